/*
 * One listener class serves several toolbar buttons, and the action code fixed at construction
 * picks the behavior. Codes 0, 1 and 2 hand a mesh toggle, redo or undo task to p.b(true, ...).
 * Code 3 starts the save path through BitmapSaveCallback, which finishes the activity once the
 * file is written. Any other code finishes the activity with its animation.
 */
package crown.heart.emoji.photo.editor.art.home.filter;

import android.view.View;

import com.bramerel.editor.features.picphoto.view.ImageHandleGLSurfaceView;

public final class ToolbarClickListener implements View.OnClickListener {

    public final int action;
    public final StretchActivity activity;

    public ToolbarClickListener(StretchActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
        switch (action) {
            case 0:
                activity.p.b(true,new MeshToggleTask(activity));
                break;
            case 1:
                activity.p.b(true,new RedoTask(activity));
                break;
            case 2:
                activity.p.b(true,new UndoTask(activity));
                break;
            case 3:
                // F is hidden and M is shown before the readback starts, so this view state holds
                // until the callback finishes the activity or a write fails.
                activity.F.setVisibility(View.INVISIBLE);
                activity.M.setVisibility(View.VISIBLE);
                ImageHandleGLSurfaceView surfaceView = activity.p;
                BitmapSaveCallback saveCallback = new BitmapSaveCallback(activity);
                // Read back the rendered bitmap on the GL thread
                surfaceView.getResultBitmap(saveCallback);
                break;
            default:
                activity.finishWithAnimation();
                break;

        }
    }
}
