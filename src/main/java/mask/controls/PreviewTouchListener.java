package mask.controls;

import android.view.MotionEvent;
import android.view.View;

import crown.heart.emoji.photo.editor.art.leading.imageloader.HipsSlimTool;

/**
 * Shows the source bitmap while the view is pressed and the working bitmap once it is released.
 */
public class PreviewTouchListener implements View.OnTouchListener {

    public final HipsSlimTool owner;

    public PreviewTouchListener(HipsSlimTool fragment) {
        owner = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes ACTION_DOWN, which is what makes the later ACTION_UP reach this
        // listener.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                owner.scaleView.setImageBitmap(owner.sourceBitmap);
                break;
            // A cancelled gesture also restores the working bitmap, so the preview never stays on
            // the source.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                owner.scaleView.setImageBitmap(owner.workingBitmap);
                break;
        }
        return true;
    }
}
