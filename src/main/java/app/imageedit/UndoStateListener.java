package app.imageedit;

import android.view.View;

import app.eraser.DrawingView;

/** The masks cover the undo/redo buttons while there is nothing to undo or redo. */
public class UndoStateListener implements DrawingView.OnUndoStateListener {
    public final BlurEraserFragment fragment;

    public UndoStateListener(BlurEraserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUndoStateChanged(boolean canUndo, boolean canRedo) {
        fragment.maskLayoutUndo.setVisibility(canUndo ? View.GONE : View.VISIBLE);
        fragment.maskLayoutRedo.setVisibility(canRedo ? View.GONE : View.VISIBLE);
    }
}
