package text.editor.listeners;

import android.widget.SeekBar;

import crown.heart.emoji.photo.editor.art.advance.cache.animator.TextFragment;

import sticker.TextStickerView;

public class BlurShadowListener implements SeekBar.OnSeekBarChangeListener {

    public final TextFragment fragment;

    public BlurShadowListener(TextFragment textFragment) {
        fragment = textFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        TextStickerView textStickerView = fragment.selectedSticker;
        if (textStickerView != null) {
            // Raw progress is passed as the blur with no mapping, so the slider's max is the blur
            // limit. A missing sticker view is ignored.
            textStickerView.getTextData().setBlurShadow(i);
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
