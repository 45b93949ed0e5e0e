/*
 * Draws nothing until setShow(true). Each setter stores its value and invalidates the view. onDraw
 * reads all four fields afresh on every draw and builds a new blur filter whenever hardness is
 * below 100.
 */
package com.bramerel.editor.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the brush while its size, hardness or opacity is being set: a circle of the brush's
 * diameter in the middle of the view, its edge softer the lower the hardness (0 to 100).
 */
public class CircleSizePaint extends View {
    public boolean show;
    public int size = 15;
    public int hardness = 100;
    public int alphaPaint = 255;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleSizePaint(Context context) {
        super(context);
        // A software layer is needed because mask filters such as BlurMaskFilter are not drawn on
        // hardware-accelerated canvases on many platform versions.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public CircleSizePaint(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public void setShow(boolean show) {
        this.show = show;
        invalidate();
    }

    public void setSize(int size) {
        this.size = size;
        invalidate();
    }

    public void setHardness(int hardness) {
        this.hardness = hardness;
        invalidate();
    }

    public void setAlphaPaint(int alpha) {
        alphaPaint = alpha;
        invalidate();
    }

    public int getAlphaPaint() {
        return alphaPaint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!show) {
            return;
        }
        // size is the diameter, so the radius is half of it.
        float radius = size / 2.0f;
        paint.setColor(Color.WHITE);
        paint.setAlpha(alphaPaint);
        // The blur grows as hardness drops: size 40 gives radius 20, hardness 50 gives 50 × 20 /
        // 100 + 0.5 = 10.5, and hardness 0 gives 20.5. The added 0.5 keeps the radius above zero,
        // as BlurMaskFilter requires.
        paint.setMaskFilter(hardness < 100 ? new BlurMaskFilter((100 - hardness) * radius / 100.0f + 0.5f, BlurMaskFilter.Blur.NORMAL) : null);
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, radius, paint);
    }
}
