/*
 * Applies the shape dialog's opacity bar to the drawing view's shapes and to a preview image, and
 * labels it.
 */
package app.draw;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import util.OpacityTextUtils;

import app.editor.ui.SeekBarListener;

import crown.heart.emoji.photo.editor.art.leading.DrawImageFragment;

/**
 * The shape dialog's opacity bar: the shape's alpha 0 to 255, shown as the bar's percent and on
 * the preview.
 */
public class ShapeOpacitySeekListener extends SeekBarListener {
    public final DrawImageFragment fragment;
    public final TextView label;
    public final ImageView preview;

    public ShapeOpacitySeekListener(DrawImageFragment fragment, TextView label, ImageView preview) {
        this.fragment = fragment;
        this.label = label;
        this.preview = preview;
    }

    @Override
    public void onProgressUpdated(SeekBar seekBar, int i, boolean z) {
        // Truncated to a whole alpha step; the label below still uses the raw progress i, not this
        // alpha.
        int opacity = (int) this.fragment.scaleValue(i, 0.0f, 255.0f);
        this.fragment.drawView.setOpacityShape(opacity);
        // applyAlpha is given the fragment's cachedBitmap on every move, not the image the preview
        // currently shows.
        this.preview.setImageBitmap(this.fragment.applyAlpha(this.fragment.cachedBitmap, opacity));
        OpacityTextUtils.setText(i, " %", this.label);
    }
}
