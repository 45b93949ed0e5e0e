/*
 * Turns slider progress into letter spacing on the selected text sticker's paint, mapped onto 0 to
 * 1 em, and redraws the sticker. With no selected sticker, nothing happens.
 */
package text.editor.listeners;

import android.os.Build;
import android.widget.SeekBar;

import crown.heart.emoji.photo.editor.art.advance.cache.animator.TextFragment;

import sticker.TextStickerView;
import util.ValueMapper;

public class LetterSpacingListener implements SeekBar.OnSeekBarChangeListener {

    public final TextFragment fragment;

    public LetterSpacingListener(TextFragment textFragment) {
        fragment = textFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        TextStickerView textStickerView = fragment.selectedSticker;
        if (textStickerView != null) {
            // Paint.setLetterSpacing exists from API 21 onward, so older devices skip the change
            // but still redraw.
            if (Build.VERSION.SDK_INT >= 21) {
                textStickerView.getTextData().textPaint.setLetterSpacing(ValueMapper.convert(i, 0.0f, 1.0f));
            }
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
