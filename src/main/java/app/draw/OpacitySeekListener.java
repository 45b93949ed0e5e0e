/*
 * Applies moves of the brush dialog's opacity bar to the preview view only, leaving drawView
 * untouched.
 */
package app.draw;

import android.widget.SeekBar;
import android.widget.TextView;

import util.OpacityTextUtils;

import app.editor.ui.SeekBarListener;

import crown.heart.emoji.photo.editor.art.leading.DrawImageFragment;

public class OpacitySeekListener extends SeekBarListener {
    public final DrawImageFragment fragment;
    public final TextView label;

    public OpacitySeekListener(DrawImageFragment fragment, TextView tv_opacity) {
        this.fragment = fragment;
        this.label = tv_opacity;
    }

    @Override
    public void onProgressUpdated(SeekBar seekBar, int i, boolean z) {
        // Progress is scaled to 0 to 255 for the paint, while the label keeps the raw progress
        // with a percent sign. Old preview strokes are cleared before the new opacity is applied.
        int opacity = (int) this.fragment.scaleValue(i, 0.0f, 255.0f);
        this.fragment.previewDrawView.clearStrokes();
        this.fragment.previewDrawView.setOpacityBrush(opacity);
        OpacityTextUtils.setText(i, " %", this.label);
    }
}
