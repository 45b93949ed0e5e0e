package sticker;

import android.widget.SeekBar;

import crown.heart.emoji.photo.editor.art.base.high.common.StickerFragment;

/**
 * The sticker eraser's size bar: progress is a percentage of a fifth of the sticker's width, the
 * same scale the eraser opens with. The circle preview shows while the bar is dragged.
 */
public class SizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final StickerFragment fragment;

    public SizeSeekBarListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && fragment.eraserView != null && fragment.selectedSticker != null) {
            int size = fragment.selectedSticker.stickerBitmap.getWidth() / 5 * progress / 100;
            fragment.eraserView.setSizeEraser(size);
            fragment.circleSizePaint.setSize(size);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (fragment.eraserView != null) {
            fragment.circleSizePaint.setSize(fragment.eraserView.getSizeEraser());
        }
        fragment.circleSizePaint.setShow(true);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        fragment.circleSizePaint.setShow(false);
    }
}
