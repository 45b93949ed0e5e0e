/*
 * Keeps the fragment's current sticker in step with sticker selection on the canvas.
 */
package app.eraser2;

import android.view.View;

import sticker.ImageItem;

public class StickerEditListener implements ImageItem.EditModeListener {
    public final EraserFragment eraserFragment;

    public StickerEditListener(EraserFragment eraserFragment) {
        this.eraserFragment = eraserFragment;
    }

    /** A pressed photo becomes the one the adjust and eraser tabs act on. */
    @Override
    public void onStickerPressed(ImageItem imageItem) {
        this.eraserFragment.currentSticker = imageItem;
    }

    /**
     * Deselection clears the current sticker and closes an open adjust panel and its tab, because
     * adjusting needs a selected sticker.
     */
    public void onStickerDeselected(ImageItem stickerEditor) {
        this.eraserFragment.currentSticker = null;
        if (this.eraserFragment.adjustPanel.getVisibility() == View.VISIBLE) {
            this.eraserFragment.adjustPanel.setVisibility(View.INVISIBLE);
            this.eraserFragment.adjustTab.setSelected(false);
        }
    }
}
