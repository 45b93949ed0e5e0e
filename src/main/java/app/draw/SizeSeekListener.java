/*
 * Applies the brush dialog's size bar to the preview by rebuilding its brushes, and shows the size
 * in pixels.
 */
package app.draw;

import android.widget.SeekBar;
import android.widget.TextView;

import util.OpacityTextUtils;

import app.editor.ui.SeekBarListener;

import crown.heart.emoji.photo.editor.art.leading.DrawImageFragment;

/**
 * The brush dialog's size bar: 10 to 128 px, the preview's brushes are rebuilt at that size.
 */
public class SizeSeekListener extends SeekBarListener {
    public final DrawImageFragment fragment;
    public final TextView label;

    public SizeSeekListener(DrawImageFragment fragment, TextView label) {
        this.fragment = fragment;
        this.label = label;
    }

    @Override
    public void onProgressUpdated(SeekBar seekBar, int i, boolean z) {
        // Truncated to whole pixels, so the brushes and the label use the same integer.
        int size = (int) this.fragment.scaleValue(i, 10.0f, 128.0f);
        this.fragment.previewDrawView.clearStrokes();
        // The brushes are rebuilt with the preview's current brush colour, so a size change keeps
        // the chosen tint.
        this.fragment.previewDrawView.setListBrush(this.fragment.buildTintedBrushes(size, this.fragment.previewDrawView.getColorBrush()));
        OpacityTextUtils.setText(size, " px", this.label);
    }
}
