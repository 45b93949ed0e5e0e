/*
 * Turns raw touches on a TouchImageView into pan and zoom by editing state the view itself holds:
 * touchMode, lastTouch, startTouch and matrix. Each event goes to the view's scale detector first,
 * then one finger drags; the matrix is pushed back to the view after every event.
 */
package touch;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import crown.heart.emoji.photo.editor.art.helper.drawerItems.reference.TouchImageView;

/**
 * Touches of a TouchImageView: two fingers zoom through its scale detector, one finger drags the
 * image within the bounds that fixTranslation keeps.
 */
public final class ImageTouchListener implements View.OnTouchListener {
    private static final int NONE = 0;
    private static final int DRAG = 1;

    public final TouchImageView view;

    public ImageTouchListener(TouchImageView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Fed before the drag logic, so a pinch reaches the detector on every event, whatever the
        // switch below does with it.
        view.mScaleDetector.onTouchEvent(event);
        PointF current = new PointF(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.lastTouch.set(current);
                view.startTouch.set(current);
                view.touchMode = DRAG;
                break;
            case MotionEvent.ACTION_MOVE:
                if (view.touchMode == DRAG) {
                    // Moves by the step since the last event: a finger going from (100, 200) to
                    // (110, 195) posts (10, -5).
                    view.matrix.postTranslate(current.x - view.lastTouch.x, current.y - view.lastTouch.y);
                    view.fixTranslation();
                    view.lastTouch.set(current);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A touch that did not move is a click.
                if (view.touchMode == DRAG && Math.abs(current.x - view.startTouch.x) < 3
                        && Math.abs(current.y - view.startTouch.y) < 3) {
                    view.performClick();
                }
                view.touchMode = NONE;
                break;
            // Lifting one finger of two ends the drag, so the finger left down moves nothing until
            // a new ACTION_DOWN and the image does not jump to it.
            case MotionEvent.ACTION_POINTER_UP:
                view.touchMode = NONE;
                break;
        }
        view.setImageMatrix(view.matrix);
        view.invalidate();
        // Consuming ACTION_DOWN is what keeps the later events of the gesture coming here.
        return true;
    }
}
