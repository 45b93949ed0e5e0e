/*
 * Handles three toolbar buttons by action code: 0 closes the activity with a fade transition, 1
 * undoes the last drawing step, and any other value starts a save. Saving hides the save button
 * and shows the progress view. It then posts a BitmapSaveRunnable with action 0 after 100 ms,
 * which moves the work to its own thread.
 */
package app.editor;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import crown.heart.emoji.photo.editor.art.helper.drawerItems.differ.CloneImageActivity;

import drawing.CloneDrawingView;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import util.MatrixUtils;

public final class ToolbarClickListener implements View.OnClickListener {

    public final int action;
    public final CloneImageActivity cloneImageActivity;

    public ToolbarClickListener(CloneImageActivity cloneImageAct, int i) {
        this.action = i;
        this.cloneImageActivity = cloneImageAct;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                cloneImageActivity.finish();
                cloneImageActivity.overridePendingTransition(R.anim.jfade_in, R.anim.jfade_out);
                return;
            case 1:
                // Undo the last step
                CloneDrawingView draw = cloneImageActivity.drawingView;
                // At least two history entries are needed, so one entry always remains after an
                // undo.
                if (!draw.history.isEmpty() && draw.history.size() != 1) {
                    draw.history.remove(draw.history.size() - 1);
                    if (draw.mode == -3) {
                        draw.resetCanvas();
                        // In mode -3 the canvas is cleared and redrawn from the history entry that
                        // MatrixUtils.getFromEnd returns after the removal.
                        draw.canvas.drawBitmap((Bitmap) MatrixUtils.getFromEnd(draw.history, 1), 0, 0, null);
                        draw.commitCanvas();
                    }
                    draw.invalidate();
                    draw.refresh();
                    // lastBitmap is rebuilt from currentBitmap as it stands after the undo.
                    draw.lastBitmap = Bitmap.createBitmap(draw.currentBitmap);
                    return;
                }
                return;
            default:
                cloneImageActivity.saveButton.setVisibility(View.INVISIBLE);
                cloneImageActivity.progressView.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new BitmapSaveRunnable(cloneImageActivity, 0), 100);
                return;
        }
    }
}
