/*
 * Connects an EraserView's undo and redo availability to the fragment: each callback enables or
 * disables undoButton or redoButton with the given flag.
 */
package app.eraser2;

import app.eraser.EraserView;

public class EraserStageListener implements EraserView.UndoRedoStageListener {
    public final EraserFragment eraserFragment;

    public EraserStageListener(EraserFragment eraserFragment) {
        this.eraserFragment = eraserFragment;
    }

    @Override
    public void setUndoEnabled(boolean enabled) {
        eraserFragment.undoButton.setEnabled(enabled);
    }

    @Override
    public void setRedoEnabled(boolean enabled) {
        eraserFragment.redoButton.setEnabled(enabled);
    }
}
