/*
 * Both onDraw and onTouchEvent get each cell's colour from colorAt, so a tap selects exactly the
 * colour drawn under it. onDraw outlines every cell whose colour equals the selected one, in black
 * on light colours and white on dark ones. The view measures as a square as wide as its width, or
 * 280 dp when the width is unspecified.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import colorpicker.ColorChangeListener;

/**
 * Stand-in for the QuadFlask colour picker's ColorPickerView (a JitPack-only library): a square
 * grid of density hues across by density shades down (light to dark, the last column grey). A tap
 * picks that cell's colour and tells the colour-changed listeners.
 */
public class ColorPickerView extends View {

    /**
     * The library's wheel styles; the stand-in draws the same grid for each.
     */
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    private final List<ColorChangeListener> colorChangedListeners = new ArrayList<>();
    private final Paint paint = new Paint();
    private final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        super(context);
        selectionPaint.setStyle(Paint.Style.STROKE);
        selectionPaint.setStrokeWidth(4);
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void addOnColorChangedListener(ColorChangeListener listener) {
        colorChangedListeners.add(listener);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public Integer[] getAllColors() {
        return new Integer[]{selectedColor};
    }

    /**
     * The colour of the cell in column (hue) and row (shade).
     */
    public int colorAt(int column, int row) {
        float shade = (row + 1f) / (density + 1f);
        if (column == density - 1) {
            return Color.HSVToColor(new float[]{0, 0, 1 - shade});
        }
        float hue = 360f * column / (density - 1);
        return shade < 0.5f
                ? Color.HSVToColor(new float[]{hue, shade * 2, 1})
                : Color.HSVToColor(new float[]{hue, 1, 2 - shade * 2});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fallback = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, getResources().getDisplayMetrics());
        int side = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? fallback : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / density;
        for (int column = 0; column < density; column++) {
            for (int row = 0; row < density; row++) {
                paint.setColor(colorAt(column, row));
                canvas.drawRect(column * cell, row * cell, (column + 1) * cell, (row + 1) * cell, paint);
                if (paint.getColor() == selectedColor) {
                    selectionPaint.setColor(Color.luminance(selectedColor) > 0.5f ? Color.BLACK : Color.WHITE);
                    canvas.drawRect(column * cell + 2, row * cell + 2, (column + 1) * cell - 2, (row + 1) * cell - 2, selectionPaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0) {
            return false;
        }
        float cell = (float) getWidth() / density;
        int column = Math.min(density - 1, Math.max(0, (int) (event.getX() / cell)));
        int row = Math.min(density - 1, Math.max(0, (int) (event.getY() / cell)));
        setSelectedColor(colorAt(column, row));
        for (ColorChangeListener listener : colorChangedListeners) {
            listener.onColorChanged(selectedColor);
        }
        return true;
    }
}
