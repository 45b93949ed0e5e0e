/*
 * Links the eraser hardness seek bar to the StickerFragment. Each progress value goes to both the
 * eraser view and the circle preview paint. The preview is shown only between the start and the
 * stop of a drag.
 */
package sticker;

import android.widget.SeekBar;

import crown.heart.emoji.photo.editor.art.base.high.common.StickerFragment;
import app.eraser.EraserView;

public class EraserSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final StickerFragment fragment;

    public EraserSeekBarListener(StickerFragment fragment){
        this.fragment = fragment;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.eraserView.setHardnessEraser(progress);
        fragment.circleSizePaint.setHardness(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        fragment.circleSizePaint.setShow(true);
        EraserView eraserView = fragment.eraserView;
        if (eraserView != null) {
            // When a drag starts, the preview takes the eraser's current hardness, but only if an
            // eraser view exists.
            fragment.circleSizePaint.setHardness(eraserView.getHardness());
        }

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        fragment.circleSizePaint.setShow(false);
    }
}
