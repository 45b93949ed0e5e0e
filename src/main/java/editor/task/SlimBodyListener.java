/*
 * Declares no members beyond those inherited from ActionListener.
 */
package editor.task;

import app.undo.ActionListener;

public interface SlimBodyListener extends ActionListener {
}
