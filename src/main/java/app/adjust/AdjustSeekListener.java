/*
 * Reacts to user drags on an adjustment slider by storing the new progress in the fragment's slot
 * for the selected filter, showing it as text and replacing the preview with a freshly rendered
 * bitmap. Changes made from code are ignored, so setting the slider programmatically never
 * re-renders.
 */
package app.adjust;

import util.OpacityTextUtils;

import android.widget.SeekBar;

import crown.heart.emoji.photo.editor.art.dragswipe.render.algorithms.AdjustFragment;

public class AdjustSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final AdjustFragment fragment;

    public AdjustSeekListener(AdjustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user-driven changes count; otherwise a programmatic setProgress would also write
        // into filterValues and trigger a render.
        if (fromUser) {
            AdjustFragment f = this.fragment;
            // Stores progress at filterValues[filterIndex] for indices 0 to 7; any other index
            // stores nothing but still updates the text and preview below.
            switch (f.filterIndex) {
                case 0:
                    f.filterValues[0] = progress;
                    break;
                case 1:
                    f.filterValues[1] = progress;
                    break;
                case 2:
                    f.filterValues[2] = progress;
                    break;
                case 3:
                    f.filterValues[3] = progress;
                    break;
                case 4:
                    f.filterValues[4] = progress;
                    break;
                case 5:
                    f.filterValues[5] = progress;
                    break;
                case 6:
                    f.filterValues[6] = progress;
                    break;
                case 7:
                    f.filterValues[7] = progress;
                    break;
            }
            OpacityTextUtils.setText(progress, "", f.tvCount);
            // Renders again on every progress step, so the preview follows the slider
            // continuously.
            f.preview.setImageBitmap(f.renderCurrentFilter());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
