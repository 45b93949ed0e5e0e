package text.editor.listeners;

import android.widget.SeekBar;

import crown.heart.emoji.photo.editor.art.advance.cache.animator.TextFragment;

import sticker.TextStickerView;

import util.ValueMapper;

public class BlurShadowListener implements SeekBar.OnSeekBarChangeListener {

    public final TextFragment fragment;

    public BlurShadowListener(TextFragment textFragment) {
        fragment = textFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        TextStickerView textStickerView = fragment.selectedSticker;
        if (textStickerView != null) {
            // Progress 0..100 is mapped onto a blur of 0..50, the range TextFragment maps the
            // stored blur back onto the bar with. A missing sticker view is ignored.
            textStickerView.getTextData().setBlurShadow(ValueMapper.convert(i, 0.0f, 50.0f));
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
