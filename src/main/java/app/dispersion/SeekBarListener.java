/*
 * Turns seek bar movement into DispersionView updates for whichever tab the fragment's mode
 * selects. Changes not made by the user only return early, so programmatic setProgress calls from
 * the fragment do not update the view. While dragging, fade is applied on every change, but
 * stretch, size, direction and blur are applied at most once per 400 ms. onStopTrackingTouch then
 * applies the final position so the view matches where the slider was released.
 */
package app.dispersion;

import android.widget.SeekBar;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * All state lives in the fragment, and the fragment's public fields are written directly.
     */
    public final DispersionFragment fragment;

    public SeekBarListener(DispersionFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Nothing is applied until onCreateView has created the view.
        if (fragment.dispersionView == null) return;

        // Each tab first updates its label at once; stretch and size use the minimum-one label.
        // Fade is the only tab that also reaches the view on every user change.
        switch (fragment.mode) {
            case 1:
                if (!fromUser) {
                    return;
                }
                fragment.updateValueLabel(progress, true);
                break;
            case 2:
                if (!fromUser) {
                    return;
                }
                fragment.updateValueLabel(progress, true);
                break;
            case 3:
                if (!fromUser) {
                    return;
                }
                fragment.updateValueLabel(progress, false);
                break;
            case 4:
                if (!fromUser) {
                    return;
                }
                fragment.updateValueLabel(progress, false);
                fragment.dispersionView.setFade(progress);
                fragment.fadeValue = progress;
                break;
            case 5:
                if (!fromUser) {
                    return;
                }
                fragment.updateValueLabel(progress, false);
                break;
            default:
                break;
        }

        // Update the appropriate variable throttled at 400ms
        if (System.currentTimeMillis() - fragment.lastUpdateTime > 400) {
            fragment.lastUpdateTime = System.currentTimeMillis();

            switch (fragment.mode) {
                case 1:
                    synchronized (SeekBarListener.this) {
                        fragment.dispersionView.setTranslate(progress);
                        fragment.translateValue = progress;
                    }
                    break;
                case 2:
                    fragment.dispersionView.setSize(progress);
                    fragment.sizeValue = progress;
                    break;
                case 3:
                    synchronized (SeekBarListener.this) {
                        // The direction range is set to 360 again while dragging, and the label
                        // shows the raw angle rather than going through updateValueLabel.
                        seekBar.setMax(360);
                        fragment.countLabel.setText(String.valueOf(progress));
                        fragment.dispersionView.setDirection(progress);
                        fragment.directionValue = progress;
                    }
                    break;
                case 4:
                    break;
                case 5:
                    synchronized (SeekBarListener.this) {
                        fragment.dispersionView.setTransparentBlurCroppedBitmap(progress);
                        fragment.blurValue = progress;
                    }
                    break;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Record the start time when the user starts tracking the touch
        fragment.lastUpdateTime = System.currentTimeMillis();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The release point is applied here, as the throttle may have skipped the last changes.
        int progress = seekBar.getProgress();

        switch (fragment.mode) {
            case 1:
                synchronized (SeekBarListener.this) {
                    fragment.updateValueLabel(progress, true);
                    fragment.dispersionView.setTranslate(progress);
                    fragment.translateValue = progress;
                }
                break;
            case 2:
                fragment.updateValueLabel(progress, true);

                // Size, fade and blur skip the view call when the stored value already matches,
                // which avoids repeating work already done during the drag.
                if (fragment.sizeValue != progress) {
                    fragment.dispersionView.setSize(progress);
                    fragment.sizeValue = progress;
                }
                break;
            case 3:
                synchronized (SeekBarListener.this) {
                    fragment.countLabel.setText(String.valueOf(progress));
                    fragment.dispersionView.setDirection(progress);
                    fragment.directionValue = progress;
                }
                break;
            case 4:
                synchronized (SeekBarListener.this) {
                    if (fragment.fadeValue != progress) {
                        fragment.updateValueLabel(progress, false);
                        fragment.dispersionView.setFade(progress);
                        fragment.fadeValue = progress;
                    }
                }
                break;
            case 5:
                synchronized (SeekBarListener.this) {
                    if (fragment.blurValue != progress) {
                        fragment.updateValueLabel(progress, false);
                        fragment.dispersionView.setTransparentBlurCroppedBitmap(progress);
                        fragment.blurValue = progress;
                    }
                }
                break;
        }
    }
}
