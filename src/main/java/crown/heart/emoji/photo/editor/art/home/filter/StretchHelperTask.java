/*
 * Maps each touch from view coordinates to image pixels through the inverted image matrix of
 * activity.p. Each move hands activity.p.c a lambda that drags the mesh from the previous point
 * (mode 0) or restores it around the touch. lastX and lastY carry the previous point between
 * events. A stroke that moved hands this task to activity.p.b, so run pushes one undo step per
 * stroke.
 */
package crown.heart.emoji.photo.editor.art.home.filter;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import editor.task.EditorTaskRunnable;

/**
 * Turns strokes on the stretch view into mesh deforms, and each finished stroke into an undo step.
 */
public class StretchHelperTask implements View.OnTouchListener, Runnable {
    public final StretchActivity activity;
    public float lastX;
    public float lastY;
    public boolean moved;

    public StretchHelperTask(StretchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // With no q there is nothing to deform, and returning false leaves the event unconsumed.
        if (activity.q == null) {
            return false;
        }
        // The touch in image pixels
        float[] point = {event.getX(), event.getY()};
        Matrix inverse = new Matrix();
        activity.p.getImageMatrix().invert(inverse);
        inverse.mapPoints(point);
        // Copied into locals because lambdas can only capture effectively final locals, and lastX
        // and lastY change at the end of this call.
        float fromX = lastX;
        float fromY = lastY;
        float toX = point[0];
        float toY = point[1];
        float w = activity.p.image.getWidth();
        float h = activity.p.image.getHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A tap that never moves leaves moved false, so no undo step is pushed.
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                moved = true;
                if (activity.mode == 0) {
                    activity.p.c(true, () -> activity.q.forwardDeform(fromX, fromY, toX, toY, w, h, activity.radius, 1f));
                } else {
                    activity.p.c(true, () -> activity.q.restoreWithPoint(toX, toY, w, h, activity.radius, 0.5f));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (moved) {
                    activity.p.b(true, this);
                }
                break;
        }
        // Stored for every action, DOWN included, so the first move drags from the down point.
        lastX = toX;
        lastY = toY;
        return true;
    }

    /**
     * On the GL thread: the stroke becomes an undo step; the strength bar is reset a little later.
     */
    @Override
    public void run() {
        activity.q.pushDeformStep();
        activity.p.postDelayed(new EditorTaskRunnable(this), 200);
    }
}
