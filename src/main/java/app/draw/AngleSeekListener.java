/*
 * Applies the brush dialog's angle bar to the preview brush and shows the value in degrees.
 */
package app.draw;

import android.widget.SeekBar;
import android.widget.TextView;

import util.OpacityTextUtils;

import app.editor.ui.SeekBarListener;

import crown.heart.emoji.photo.editor.art.leading.DrawImageFragment;

/**
 * The brush dialog's angle bar: stamps turned 0 to 360 degrees.
 */
public class AngleSeekListener extends SeekBarListener {
    public final DrawImageFragment fragment;
    public final TextView label;

    public AngleSeekListener(DrawImageFragment fragment, TextView label) {
        this.fragment = fragment;
        this.label = label;
    }

    @Override
    public void onProgressUpdated(SeekBar seekBar, int i, boolean z) {
        float angle = this.fragment.scaleValue(i, 0.0f, 360.0f);
        // The preview's strokes are cleared first, so it is not left showing strokes drawn at the
        // old angle.
        this.fragment.previewDrawView.clearStrokes();
        this.fragment.previewDrawView.setAngle(angle);
        // The label shows the angle truncated to a whole number, so 359.9 shows as 359.
        OpacityTextUtils.setText((int) angle, "°", this.label);
    }
}
