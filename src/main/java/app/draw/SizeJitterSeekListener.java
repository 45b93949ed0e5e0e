/*
 * Applies the brush dialog's size jitter bar to the preview brush and shows the bar's progress as
 * a percent.
 */
package app.draw;

import android.widget.SeekBar;
import android.widget.TextView;

import util.OpacityTextUtils;

import app.editor.ui.SeekBarListener;

import crown.heart.emoji.photo.editor.art.leading.DrawImageFragment;

/**
 * The brush dialog's size jitter bar: stamps scaled down to between 1.0 (progress 0) and 0.3 (100).
 */
public class SizeJitterSeekListener extends SeekBarListener {
    public final DrawImageFragment fragment;
    public final TextView label;

    public SizeJitterSeekListener(DrawImageFragment fragment, TextView label) {
        this.fragment = fragment;
        this.label = label;
    }

    @Override
    public void onProgressUpdated(SeekBar seekBar, int i, boolean z) {
        this.fragment.previewDrawView.clearStrokes();
        // scaleValue gets 1.0 as the low end and 0.3 as the high end, so a higher bar gives a
        // smaller value; the label shows raw progress i.
        this.fragment.previewDrawView.setRangeSizeJitter(this.fragment.scaleValue(i, 1.0f, 0.3f));
        OpacityTextUtils.setText(i, " %", this.label);
    }
}
