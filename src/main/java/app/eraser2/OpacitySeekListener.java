/*
 * Turns the opacity seek bar's progress into a sticker alpha through ValueMapper.map with 255, 100
 * and 0, cast to int. The alpha goes to the current sticker, and nothing changes when no sticker
 * is selected.
 */
package app.eraser2;

import android.widget.SeekBar;

import util.ValueMapper;

public class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EraserFragment eraserFragment;

    public OpacitySeekListener(EraserFragment eraserFragment) {
        this.eraserFragment = eraserFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (eraserFragment.currentSticker != null) {
            eraserFragment.currentSticker.setBitmapAlpha((int)ValueMapper.map(progress, 255f, 100f, 0f));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
