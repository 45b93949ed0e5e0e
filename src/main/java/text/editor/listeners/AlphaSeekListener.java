/*
 * Copies the slider's raw progress into the selected text sticker's alpha and redraws the sticker;
 * the two touch-tracking callbacks do nothing.
 */
package text.editor.listeners;

import android.widget.SeekBar;

import crown.heart.emoji.photo.editor.art.advance.cache.animator.TextFragment;

import sticker.TextStickerView;

public class AlphaSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final TextFragment fragment;

    public AlphaSeekListener(TextFragment textFragment) {
        fragment = textFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        TextStickerView textStickerView = fragment.selectedSticker;
        // Progress goes in unmapped, unlike the other sliders, and selectedSticker must be
        // non-null here.
        textStickerView.getTextData().setAlpha(i);
        textStickerView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
