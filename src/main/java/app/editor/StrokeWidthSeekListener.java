/*
 * Reacts to the brush-size seek bar. User drags set the drawing view's stroke width and the
 * preview size from the progress mapped into 1–128, and update the px label. Touch start and stop
 * show and hide the preview.
 */
package app.editor;

import android.widget.SeekBar;

import crown.heart.emoji.photo.editor.art.helper.drawerItems.differ.CloneImageActivity;

import util.OpacityTextUtils;

public class StrokeWidthSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final CloneImageActivity activity;

    public StrokeWidthSeekListener(CloneImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Only user drags count, so progress set from code leaves the stroke width as it is.
        if (fromUser) {
            activity.drawingView.setStrokeWidth(activity.progressToValue((float) progress, 1.0f, 128.0f));
            OpacityTextUtils.setText(progress, " px", activity.sizeText);
            // The preview takes the same mapped value truncated to int, while the stroke width
            // keeps the float.
            activity.brushPreview.setSize((int) activity.progressToValue((float) progress, 1.0f, 128.0f));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        activity.brushPreview.setShow(true);
        activity.brushPreview.setSize((int) activity.progressToValue((float) activity.sizeSeekBar.getProgress(), 1.0f, 128.0f));
        activity.brushPreview.setHardness(activity.hardnessSeekBar.getProgress());
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        activity.brushPreview.setShow(false);
    }
}
