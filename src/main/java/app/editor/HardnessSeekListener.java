/*
 * Reacts to the hardness seek bar. User drags update the drawing view's eraser hardness, the
 * percent label and the brush preview. Touch start and stop show and hide the preview.
 */
package app.editor;

import android.widget.SeekBar;

import crown.heart.emoji.photo.editor.art.helper.drawerItems.differ.CloneImageActivity;

import util.OpacityTextUtils;

public class HardnessSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final CloneImageActivity activity;

    public HardnessSeekListener(CloneImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Programmatic progress changes are ignored, so setting the bar from code does not touch
        // the eraser.
        if (fromUser) {
            // The eraser gets the progress mapped into 0–100, while the preview below takes the
            // raw progress.
            activity.drawingView.setHardnessEraser(activity.progressToValue(progress, 0.0f, 100.0f));
            OpacityTextUtils.setText(progress, " %", activity.hardnessText);
            activity.brushPreview.setHardness(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        activity.brushPreview.setShow(true);
        // Both bars are read so the preview matches the current size and hardness whichever bar is
        // dragged.
        activity.brushPreview.setSize((int) activity.progressToValue((float) activity.sizeSeekBar.getProgress(), 1.0f, 128.0f));
        activity.brushPreview.setHardness(activity.hardnessSeekBar.getProgress());
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        activity.brushPreview.setShow(false);
    }
}
