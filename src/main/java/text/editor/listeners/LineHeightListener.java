/*
 * Maps slider progress onto a line height between -30 and 100 for the selected text sticker, lays
 * the sticker out again and redraws it. With no selected sticker, the move is ignored.
 */
package text.editor.listeners;

import android.widget.SeekBar;

import crown.heart.emoji.photo.editor.art.advance.cache.animator.TextFragment;

import sticker.TextStickerView;
import util.ValueMapper;

public class LineHeightListener implements SeekBar.OnSeekBarChangeListener {

    public final TextFragment fragment;

    public LineHeightListener(TextFragment textFragment) {
        fragment = textFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        TextStickerView textStickerView = fragment.selectedSticker;
        if (textStickerView != null) {
            textStickerView.getTextData().setLineHeight(ValueMapper.convert(i, -30.0f, 100.0f));
            // Unlike the other sliders, this one lays the sticker out again before requesting the
            // redraw.
            textStickerView.relayout();
            textStickerView.invalidate();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
