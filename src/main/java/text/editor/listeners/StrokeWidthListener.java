/*
 * Maps slider progress onto a stroke width of 0 to 20 for the selected text sticker and redraws
 * it, using SeekBarListener's onProgressUpdated hook.
 */
package text.editor.listeners;

import android.widget.SeekBar;

import crown.heart.emoji.photo.editor.art.advance.cache.animator.TextFragment;

import app.editor.ui.SeekBarListener;

import sticker.TextStickerView;
import util.ValueMapper;

public class StrokeWidthListener extends SeekBarListener {

    public final TextFragment fragment;

    public StrokeWidthListener(TextFragment textFragment) {
        fragment = textFragment;
    }

    @Override
    public void onProgressUpdated(SeekBar seekBar, int i, boolean z) {
        // selectedSticker must be non-null whenever the bar moves.
        TextStickerView textStickerView = fragment.selectedSticker;
        textStickerView.getTextData().setStrokeWidth(ValueMapper.convert(i, 0.0f, 20.0f));
        textStickerView.invalidate();
    }
}
