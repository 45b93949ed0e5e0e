package app.eraser2;

import android.view.View;

import sticker.StickerEditor;

public class StickerEditListener implements StickerEditor.StickerViewEditModeListener {
    public final EraserFragment eraserFragment;

    public StickerEditListener(EraserFragment eraserFragment) {
        this.eraserFragment = eraserFragment;
    }

    public void onStickerDeselected(StickerEditor stickerEditor) {
        // Clearing currentSticker disables the adjust, eraser, opacity and blur controls. The
        // adjust panel closes because it has no sticker left to act on.
        this.eraserFragment.currentSticker = null;
        if (this.eraserFragment.adjustPanel.getVisibility() == View.VISIBLE) {
            this.eraserFragment.adjustPanel.setVisibility(View.INVISIBLE);
            this.eraserFragment.adjustTab.setSelected(false);
        }
    }
}
