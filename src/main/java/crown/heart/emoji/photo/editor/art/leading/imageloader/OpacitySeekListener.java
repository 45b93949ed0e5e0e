/*
 * Reacts to the mask opacity slider by showing the value and updating the mask. While dragging,
 * updates are throttled to one per 350 ms, measured from a start time kept on the fragment.
 * Releasing the slider always applies the final value.
 */
package crown.heart.emoji.photo.editor.art.leading.imageloader;

import android.graphics.Bitmap;
import android.widget.SeekBar;

public class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MaskFragment fragment;

    public OpacitySeekListener(MaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int currentProgress = seekBar.getProgress();
        fragment.tvOpacityCount.setText(String.valueOf(currentProgress));

        long currentTime = System.currentTimeMillis();
        // Changes within 350 ms of the last applied one only update the label; onStopTrackingTouch
        // applies whatever was skipped.
        if (currentTime - fragment.startTime > 350) {
            fragment.startTime = System.currentTimeMillis();
            // Gradient index 0 replaces the mask with a fresh copy of the source bitmap. Any other
            // index maps progress onto an alpha from 0 to 255 and redraws the mask.
            if (fragment.selectedGradientIndex != 0) {
                fragment.maskPaint.setAlpha((int) fragment.interpolate(currentProgress, 0.0F, 255.0F));
                fragment.redrawMask();
            } else {
                fragment.maskBitmap = fragment.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
                fragment.maskView.invalidate();
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Resetting the timer here means the first movement of a drag is throttled too.
        fragment.startTime = System.currentTimeMillis();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        fragment.tvOpacityCount.setText(String.valueOf(progress));

        if (fragment.selectedGradientIndex != 0) {
            fragment.maskPaint.setAlpha((int) fragment.interpolate(progress, 0.0F, 255.0F));
            fragment.redrawMask();
        } else {
            fragment.maskBitmap = fragment.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
            fragment.maskView.invalidate();
        }
    }
}
