package mvp;

import app.undo.ActionListener;

/**
 * The model side a fragment may report next to its presenter.
 */
public interface Model extends ActionListener {
}
