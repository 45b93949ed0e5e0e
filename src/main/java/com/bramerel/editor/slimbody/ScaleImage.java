/*
 * Keeps one Matrix, imageMatrix, as the only record of where the drawable sits in the view. fit
 * overwrites it whenever the image or the view size changes, so any zoom is lost then. A
 * two-finger gesture multiplies scale and pan onto it, and single-finger points pass through its
 * inverse to reach image pixels. The stroking flag ties one stroke together: a press starts it,
 * and a lift or any second finger ends it. Moves after a pinch are therefore not reported until
 * the next press. lastSpan, lastX and lastY hold the previous two-finger frame, so each move
 * applies only its change.
 */
package com.bramerel.editor.slimbody;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows its image fitted and centred; two fingers pinch and pan it (the scale-and-move listener
 * hears of each change), one finger is reported to the touch listener in image pixels: action 0
 * press, 1 move, 2 lift, with x -1 when a second finger cancelled the stroke, and z the zoom.
 */
public class ScaleImage extends AppCompatImageView {
    public interface OnTouchInterface {
        void onWarpTouch(int action, float x, float y, float z);
    }

    public interface OnScaleAndMoveListener {
        void onScaleAndMove(float translateX, float translateY, float scaleX, float scaleY);
    }

    public OnTouchInterface touchInterface;
    public OnScaleAndMoveListener scaleAndMoveListener;
    /**
     * Every change is followed by setImageMatrix, because the view draws with the matrix it was
     * last handed.
     */
    public final Matrix imageMatrix = new Matrix();
    /**
     * True only between a one-finger press and its end; it keeps moves and lifts from being
     * reported for a stroke that was never started or was already cancelled.
     */
    public boolean stroking;
    /**
     * A lastSpan of 0 means there is no earlier two-finger frame to measure against.
     */
    public float lastSpan, lastX, lastY;

    public ScaleImage(Context context) {
        this(context, null);
    }

    public ScaleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the MATRIX scale type makes the view draw with setImageMatrix; other scale types
        // would ignore it.
        setScaleType(ScaleType.MATRIX);
    }

    public void setOnTouchInterface(OnTouchInterface touchInterface) {
        this.touchInterface = touchInterface;
    }

    public void setOnScaleAndMoveInterface(OnScaleAndMoveListener listener) {
        this.scaleAndMoveListener = listener;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        fit();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /** Fits the image into the view, centred. */
    public void fit() {
        Drawable drawable = getDrawable();
        // Before layout the view is 0 by 0 and no mapping can be made; onSizeChanged calls fit
        // again once the view has a size.
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // CENTER keeps the aspect ratio: a 2000×1000 image in a 1000×1000 view is scaled by 0.5 to
        // 1000×500 and moved down 250 px.
        imageMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(imageMatrix);
    }

    public float getScale() {
        // Only uniform scales and translations are ever applied, so the radius a unit circle maps
        // to equals the zoom factor (0.5 in the fit example).
        return imageMatrix.mapRadius(1.0f);
    }

    private float[] toImage(float x, float y) {
        Matrix inverse = new Matrix();
        // View coordinates go through the inverse: with scale 0.5 and a 250 px vertical offset, a
        // touch at (500, 500) maps to image pixel (1000, 500).
        imageMatrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (event.getPointerCount() >= 2) {
            // The first event with a second finger ends a running stroke as a lift at (-1, -1), so
            // the listener can tell a cancel apart from a real lift.
            if (stroking && touchInterface != null) {
                touchInterface.onWarpTouch(2, -1.0f, -1.0f, getScale());
            }
            stroking = false;
            float span = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
            float cx = (event.getX(0) + event.getX(1)) / 2;
            float cy = (event.getY(0) + event.getY(1)) / 2;
            // The first two-finger frame only records its span and centre; requiring lastSpan > 0
            // also keeps the division from using a zero span.
            if (action == MotionEvent.ACTION_MOVE && lastSpan > 0) {
                // The zoom is the ratio of finger distances around their midpoint: a span going
                // from 200 to 300 px scales by 1.5.
                imageMatrix.postScale(span / lastSpan, span / lastSpan, cx, cy);
                // The pan is how far the midpoint moved since the last frame.
                imageMatrix.postTranslate(cx - lastX, cy - lastY);
                setImageMatrix(imageMatrix);
                if (scaleAndMoveListener != null) {
                    float[] values = new float[9];
                    imageMatrix.getValues(values);
                    scaleAndMoveListener.onScaleAndMove(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y], values[Matrix.MSCALE_X], values[Matrix.MSCALE_Y]);
                }
            }
            // These are recorded on every two-finger event, including the second finger's press,
            // so the next move has a baseline.
            lastSpan = span;
            lastX = cx;
            lastY = cy;
            return true;
        }
        float[] point = toImage(event.getX(), event.getY());
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Clearing lastSpan makes a later pinch start fresh instead of using the span from
                // an old one.
                lastSpan = 0;
                stroking = true;
                if (touchInterface != null) {
                    touchInterface.onWarpTouch(0, point[0], point[1], getScale());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (stroking && touchInterface != null) {
                    touchInterface.onWarpTouch(1, point[0], point[1], getScale());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (stroking && touchInterface != null) {
                    touchInterface.onWarpTouch(2, point[0], point[1], getScale());
                }
                stroking = false;
                break;
            default:
                break;
        }
        return true;
    }
}
