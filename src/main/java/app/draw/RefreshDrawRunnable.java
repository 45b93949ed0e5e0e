/*
 * Runs a deferred refresh against the drawing fragment, chosen by the mode given at construction.
 * Mode 0 repaints the brush preview strip from drawView's colour and size. Any other mode copies
 * drawView's text settings into the text editing fragment, which it finds by the
 * "textDrawFragment" tag. DrawToolClickListener posts both with a 200 ms delay.
 */
package app.draw;

import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;

import crown.heart.emoji.photo.editor.art.leading.DrawImageFragment;

import textdraw.TextDrawFragment;

public final class RefreshDrawRunnable implements Runnable {
    /**
     * 0 refreshes the brush preview; any other value fills the text fragment.
     */
    public final int mode;
    public final DrawImageFragment fragment;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                DrawImageFragment previewFragment = this.fragment;
                // Old preview strokes are dropped before the colour and brush list change, then
                // invalidate redraws the sample line with the new settings.
                previewFragment.previewDrawView.clearStrokes();
                previewFragment.previewDrawView.setColorBrush(previewFragment.drawView.getColorBrush());
                // The brush list is rebuilt from the current size and colour rather than copied
                // from drawView.
                previewFragment.previewDrawView.setListBrush(previewFragment.buildTintedBrushes(previewFragment.drawView.getSizeBrush(), previewFragment.drawView.getColorBrush()));
                previewFragment.previewDrawView.invalidate();
                return;
            default:
                DrawImageFragment textFragment = this.fragment;
                int i = DrawImageFragment.defaultMode;
                TextDrawFragment editTextDraw = (TextDrawFragment) textFragment.getActivity().getSupportFragmentManager().findFragmentByTag("textDrawFragment");
                // If no fragment is registered under the tag yet, nothing is filled.
                if (editTextDraw != null) {
                    // From API 21 the stroked input is used, which also carries a stroke colour
                    // and width. Older versions fill the plain input with text, size, colour and
                    // font only.
                    if (Build.VERSION.SDK_INT >= 21) {
                        String text = textFragment.drawView.getTextDraw();
                        float textSize = textFragment.drawView.getSizeText();
                        int bgColor = textFragment.drawView.getColorBgText();
                        int colorText = textFragment.drawView.getColorStrokeText();
                        float sWidtht = textFragment.drawView.getStrokeWidth();
                        Typeface typeface = textFragment.drawView.getFont();
                        editTextDraw.strokedInput.setText(text);
                        // Sizes are set in raw pixels, matching the px values kept in drawView.
                        editTextDraw.strokedInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                        // The text colour and the bgImage swatch both take getColorBgText, and the
                        // strokeImage swatch takes the stroke colour.
                        editTextDraw.strokedInput.setTextColor(bgColor);
                        editTextDraw.strokedInput.setStrokeColor(colorText);
                        editTextDraw.strokedInput.setTypeface(typeface);
                        editTextDraw.strokedInput.set_strokeWidth(sWidtht);
                        editTextDraw.bgImage.setBackgroundColor(bgColor);
                        editTextDraw.strokeImage.setBackgroundColor(colorText);
                        // Stroke width is mapped onto its bar over 1 to 10 and text size over 1 to
                        // 128. The labels read the values back from the input and truncate them to
                        // int, so a size of 36.7 px shows as "Font Size: 36 px".
                        editTextDraw.sbWidthStroke.setProgress((int) editTextDraw.toPercent(editTextDraw.strokedInput.getStrokeWidth(), 1.0f, 10.0f));
                        editTextDraw.textWidthStroke.setText(" Stroke: " + ((int) editTextDraw.strokedInput.getStrokeWidth()) + " px");
                        editTextDraw.sbSize.setProgress((int) editTextDraw.toPercent(editTextDraw.strokedInput.getTextSize(), 1.0f, 128.0f));
                        editTextDraw.textSize.setText("Font Size: " + ((int) editTextDraw.strokedInput.getTextSize()) + " px");
                    } else {
                        String text2 = textFragment.drawView.getTextDraw();
                        float textSize2 = textFragment.drawView.getSizeText();
                        int bgColor2 = textFragment.drawView.getColorBgText();
                        Typeface typeface2 = textFragment.drawView.getFont();
                        editTextDraw.plainInput.setText(text2);
                        editTextDraw.plainInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize2);
                        editTextDraw.plainInput.setTextColor(bgColor2);
                        editTextDraw.plainInput.setTypeface(typeface2);
                        editTextDraw.bgImage.setBackgroundColor(bgColor2);
                        editTextDraw.sbSize.setProgress((int) editTextDraw.toPercent(editTextDraw.plainInput.getTextSize(), 1.0f, 128.0f));
                        editTextDraw.textSize.setText("Font Size: " + ((int) editTextDraw.plainInput.getTextSize()) + " px");
                    }
                }
                return;
        }

    }

    public RefreshDrawRunnable(DrawImageFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }
}
