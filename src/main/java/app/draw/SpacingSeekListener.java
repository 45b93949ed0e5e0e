/*
 * Applies the brush dialog's spacing bar to the preview brush and shows the spacing as a percent.
 */
package app.draw;

import android.widget.SeekBar;
import android.widget.TextView;

import util.OpacityTextUtils;

import app.editor.ui.SeekBarListener;

import crown.heart.emoji.photo.editor.art.leading.DrawImageFragment;

/**
 * The brush dialog's spacing bar: stamps 10 to 200 % of the brush size apart.
 */
public class SpacingSeekListener extends SeekBarListener {
    public final DrawImageFragment fragment;
    public final TextView label;

    public SpacingSeekListener(DrawImageFragment fragment, TextView label) {
        this.fragment = fragment;
        this.label = label;
    }

    @Override
    public void onProgressUpdated(SeekBar seekBar, int i, boolean z) {
        float spacing = this.fragment.scaleValue(i, 10.0f, 200.0f);
        // The preview's strokes are cleared first, so it is not left showing strokes drawn with
        // the old spacing.
        this.fragment.previewDrawView.clearStrokes();
        this.fragment.previewDrawView.setPercentSpacing(spacing);
        // The label shows the spacing truncated to a whole percent, so 55.5 shows as 55.
        OpacityTextUtils.setText((int) spacing, " %", this.label);
    }
}
