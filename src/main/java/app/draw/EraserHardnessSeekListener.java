/*
 * Keeps the eraser hardness in step with its seek bar, and shows a circle preview of the eraser
 * only while the bar is being dragged. The progress value is used as the hardness with no scaling.
 * The fragment's drawCallback is told of each change and of the end of the drag.
 */
package app.draw;

import android.widget.SeekBar;

import util.OpacityTextUtils;

import crown.heart.emoji.photo.editor.art.leading.DrawImageFragment;

public class EraserHardnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final DrawImageFragment fragment;

    public EraserHardnessSeekListener(DrawImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        this.fragment.drawView.setHardnessEraser(i);
        OpacityTextUtils.setText(i, " %", this.fragment.tvAmountHardness);
        this.fragment.circleSizePaint.setHardness(i);
        this.fragment.drawCallback.onEraserHardnessChanged(i);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.fragment.circleSizePaint.setShow(true);
        DrawImageFragment hardnessSource = this.fragment;
        // Seeds the circle from drawView's current hardness and size, so it is correct before the
        // first change arrives.
        hardnessSource.circleSizePaint.setHardness(hardnessSource.drawView.getHardnessEraser());
        DrawImageFragment sizeSource = this.fragment;
        sizeSource.circleSizePaint.setSize((int) sizeSource.drawView.getSizeEraser());
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.fragment.circleSizePaint.setShow(false);
        this.fragment.drawCallback.onEraserHardnessChangeFinished();
    }
}
