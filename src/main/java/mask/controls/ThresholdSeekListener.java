/*
 * Maps a SeekBar to MaskFragment.setOverlayAlpha. While dragging, updates are throttled to one per
 * 350 ms using the fragment's startTime clock, and the final value is always applied on release.
 */
package mask.controls;

import android.widget.SeekBar;

import crown.heart.emoji.photo.editor.art.leading.imageloader.MaskFragment;

public class ThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final MaskFragment fragment;

    public ThresholdSeekListener(MaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // startTime lives on the fragment and is reset when a touch starts, so the first 350 ms of
        // each drag pass without an update.
        if (System.currentTimeMillis() - fragment.startTime > 350L) {
            fragment.startTime = System.currentTimeMillis();
            int alpha = seekBar.getProgress();
            fragment.setOverlayAlpha(alpha);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        fragment.startTime = System.currentTimeMillis();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // No time check here, so the released position always reaches the overlay.
        int alpha = seekBar.getProgress();
        fragment.setOverlayAlpha(alpha);
    }
}
