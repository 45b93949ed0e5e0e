package mvp;

import app.undo.ActionListener;

/**
 * The view a fragment's presenter is attached to.
 */
public interface ViewCallback extends ActionListener {
}
