/*
 * Turns a hue SeekBar into a MaskFragment update: the label always shows the current value, and
 * the GPU hue filter is reapplied and the mask redrawn at most once every 350 ms while dragging,
 * plus once more on release.
 */
package mask.controls;

import android.widget.SeekBar;

import crown.heart.emoji.photo.editor.art.leading.imageloader.MaskFragment;

public class HueSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final MaskFragment fragment;

    public HueSeekListener(MaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int value = seekBar.getProgress();
        fragment.tvHueCount.setText(String.valueOf(value));
        // fragment.startTime is the throttle clock, reset on touch start. For example, with a
        // touch at t=1000, a change at 1200 is skipped and one at 1400 applies and moves the clock
        // to 1400.
        if (System.currentTimeMillis() - fragment.startTime > 350L) {
            fragment.startTime = System.currentTimeMillis();
            fragment.gpuHelper.setHue(fragment.interpolate(value, 0.0f, 360.0f));
            fragment.gpuImage.setFilter(fragment.gpuHelper);
            fragment.redrawMask();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        fragment.startTime = System.currentTimeMillis();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int value = seekBar.getProgress();
        fragment.tvHueCount.setText(String.valueOf(value));
        // Applied with no time check, so the final position always takes effect even if the last
        // drag update was skipped.
        fragment.gpuHelper.setHue(fragment.interpolate(value, 0.0f, 360.0f));
        fragment.gpuImage.setFilter(fragment.gpuHelper);
        fragment.redrawMask();
    }
}
