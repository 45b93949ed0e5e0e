/*
 * Drives the eraser size from its seek bar, updating drawView, the px label and a circle preview
 * that is visible only while dragging. It reports to drawCallback on each change and again when
 * the drag ends.
 */
package app.draw;

import android.widget.SeekBar;

import util.OpacityTextUtils;

import crown.heart.emoji.photo.editor.art.leading.DrawImageFragment;

public class EraserSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final DrawImageFragment fragment;

    public EraserSizeSeekListener(DrawImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Progress is scaled to 1 to 128 and truncated to whole pixels. drawCallback still
        // receives the raw progress, not the pixel size.
        int sizeEraser = (int) this.fragment.scaleValue(i, 1.0f, 128.0f);
        this.fragment.drawView.setSizeEraser(sizeEraser);
        OpacityTextUtils.setText(sizeEraser, " px", this.fragment.tvAmount);
        this.fragment.circleSizePaint.setSize(sizeEraser);
        this.fragment.drawCallback.onEraserSizeChanged(i);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.fragment.circleSizePaint.setShow(true);
        DrawImageFragment hardnessSource = this.fragment;
        hardnessSource.circleSizePaint.setHardness(hardnessSource.drawView.getHardnessEraser());
        DrawImageFragment sizeSource = this.fragment;
        // Seeds the circle from drawView's current values, so it is correct before the first
        // change arrives.
        sizeSource.circleSizePaint.setSize((int) sizeSource.drawView.getSizeEraser());
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.fragment.circleSizePaint.setShow(false);
        this.fragment.drawCallback.onEraserSizeChangeFinished();
    }
}
