/*
 * Applies the brush dialog's angle jitter bar to the preview brush and shows the value in degrees.
 */
package app.draw;

import android.widget.SeekBar;
import android.widget.TextView;

import util.OpacityTextUtils;

import app.editor.ui.SeekBarListener;

import crown.heart.emoji.photo.editor.art.leading.DrawImageFragment;

/**
 * The brush dialog's angle jitter bar: stamps turned by up to 0 to 180 degrees either way at random.
 */
public class AngleJitterSeekListener extends SeekBarListener {
    public final DrawImageFragment fragment;
    public final TextView label;

    public AngleJitterSeekListener(DrawImageFragment fragment, TextView label) {
        this.fragment = fragment;
        this.label = label;
    }

    @Override
    public void onProgressUpdated(SeekBar seekBar, int i, boolean z) {
        float jitter = this.fragment.scaleValue(i, 0.0f, 180.0f);
        // The preview's strokes are cleared before the new jitter is set, so it is not left
        // showing strokes drawn with the old value.
        this.fragment.previewDrawView.clearStrokes();
        this.fragment.previewDrawView.setAngleJitter(jitter);
        // The label gets the value truncated to whole degrees, so 90.7 shows as 90.
        OpacityTextUtils.setText((int) jitter, "°", this.label);
    }
}
