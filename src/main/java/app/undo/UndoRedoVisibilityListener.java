/*
 * Maps CropView's undo and redo visibility callbacks onto the free-crop fragment's two buttons,
 * showing each button when its action is allowed and hiding it otherwise.
 */
package app.undo;

import android.view.View;

import drawing.CropView;

import crown.heart.emoji.photo.editor.art.helper.drawerItems.di.FreeCropFragment;

public class UndoRedoVisibilityListener implements CropView.UndoRedoListener {
    public final FreeCropFragment fragment;

    public UndoRedoVisibilityListener(FreeCropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setUndoVisible(boolean visible) {
        if (visible) {
            fragment.btnUndo.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so neighbouring
            // views don't shift when it is hidden.
            fragment.btnUndo.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setRedoVisible(boolean visible) {
        if (visible) {
            fragment.btnRedo.setVisibility(View.VISIBLE);
        } else {
            fragment.btnRedo.setVisibility(View.INVISIBLE);
        }
    }
}
