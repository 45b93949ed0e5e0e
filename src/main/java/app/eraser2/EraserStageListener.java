package app.eraser2;

import app.eraser.EraserView;

/**
 * Attached to each new eraser view in action 5; holds the fragment.
 */
public class EraserStageListener implements EraserView.UndoRedoStageListener {
    public final EraserFragment eraserFragment;

    public EraserStageListener(EraserFragment eraserFragment) {
        this.eraserFragment = eraserFragment;
    }
}
