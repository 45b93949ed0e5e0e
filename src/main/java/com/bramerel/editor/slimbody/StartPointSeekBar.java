/*
 * Keeps progress as the single value and clamps it into minValue..maxValue in setProgress.
 * valueToX and xToValue convert between values and pixels on a track inset by the thumb radius at
 * each end, and both drawing and touch go through them. One touch sequence calls
 * onStartTrackingTouch on the press, onValueChanged on the press and on every move, and
 * onStopTrackingTouch on lift or cancel.
 */
package com.bramerel.editor.slimbody;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal slider over a double range (minValue to maxValue) whose filled part runs from its
 * start point, 0 or the nearer end of the range, to the thumb, so it can go either way from 0.
 * Dragging tells the listener; setProgress only moves the thumb.
 */
public class StartPointSeekBar extends View {
    /** Told about drags of the slider. */
    public interface OnSeekBarChangeListener {
        void onStartTrackingTouch(StartPointSeekBar seekBar);

        void onValueChanged(StartPointSeekBar seekBar, double value);

        void onStopTrackingTouch(StartPointSeekBar seekBar);
    }

    /**
     * Setting these fields directly does not re-clamp progress or redraw.
     */
    public double minValue = -100.0;
    public double maxValue = 100.0;
    public double progress;
    public OnSeekBarChangeListener listener;
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StartPointSeekBar(Context context) {
        this(context, null);
    }

    public StartPointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.GRAY);
        trackPaint.setStrokeWidth(4);
        fillPaint.setColor(Color.rgb(255, 64, 129));
        fillPaint.setStrokeWidth(6);
        thumbPaint.setColor(Color.WHITE);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double value) {
        progress = Math.max(minValue, Math.min(maxValue, value));
        invalidate();
    }

    private float thumbRadius() {
        // The thumb radius is a third of the view height, and never less than 4 px.
        return Math.max(4, getHeight() / 3.0f);
    }

    /** x of a value on the track. */
    public float valueToX(double value) {
        float r = thumbRadius();
        double span = maxValue - minValue;
        // With a width of 300 and a height of 30, r is 10 and the track runs from 10 to 290; value
        // 0 in -100..100 lands at 10 + 280 × 0.5 = 150. An empty range puts every value at the
        // left end.
        return (float) (r + (getWidth() - 2 * r) * (span == 0 ? 0 : (value - minValue) / span));
    }

    public double xToValue(float x) {
        float r = thumbRadius();
        float width = getWidth() - 2 * r;
        // The ratio is clamped, so touches past either end give minValue or maxValue; a track with
        // no width (before layout) gives minValue.
        double ratio = width <= 0 ? 0 : Math.max(0, Math.min(1, (x - r) / width));
        return minValue + ratio * (maxValue - minValue);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // This stops a scrolling parent from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                // fall through: the press itself moves the thumb
            case MotionEvent.ACTION_MOVE:
                setProgress(xToValue(event.getX()));
                if (listener != null) {
                    listener.onValueChanged(this, progress);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2.0f;
        canvas.drawLine(valueToX(minValue), y, valueToX(maxValue), y, trackPaint);
        // The fill starts at 0 clamped into the range: in -100..100 it starts at 0 and grows left
        // for negative values, and in 20..80 it starts at 20.
        double start = Math.max(minValue, Math.min(maxValue, 0));
        canvas.drawLine(valueToX(start), y, valueToX(progress), y, fillPaint);
        canvas.drawCircle(valueToX(progress), y, thumbRadius(), thumbPaint);
    }
}
