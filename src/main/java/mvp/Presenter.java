package mvp;

import app.undo.ActionListener;
import app.undo.Attachable;

/**
 * A presenter a fragment hands to its base class, which attaches the fragment's view to it.
 */
public interface Presenter extends Attachable<ActionListener> {
}
