/*
 * Passes the blur seek bar's progress straight to the current sticker's setBlurSticker, and
 * ignores the change when no sticker is selected. The touch start and stop callbacks do nothing.
 */
package app.eraser2;

import android.widget.SeekBar;

import sticker.ImageItem;

public class BlurSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EraserFragment eraserFragment;

    public BlurSeekListener(EraserFragment eraserFragment) {
        this.eraserFragment = eraserFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ImageItem stickerEditor = this.eraserFragment.currentSticker;
        if (stickerEditor != null) {
            stickerEditor.setBlurSticker(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
