package widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * The overlay screen's preview: the photo fitted by the given matrix, and over it the chosen
 * overlay stretched onto the photo's on-screen rectangle with an adjustable alpha.
 */
public class OverlayView2 extends View {
    public Bitmap bgBitmap;
    public Matrix bgMatrix;
    public Bitmap overlayBitmap;
    /**
     * Maps overlayBitmap onto viewRect.
     */
    public Matrix overlayMatrix;
    /**
     * The photo's rectangle on screen.
     */
    public Rect viewRect = new Rect();
    public Paint overlayPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

    public OverlayView2(Context context, Matrix matrix, Bitmap bitmap) {
        super(context);
        this.bgBitmap = bitmap;
        this.bgMatrix = matrix;
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(rect);
        rect.round(viewRect);
        overlayMatrix = new Matrix(matrix);
    }

    public void setOverlayBitmap(Bitmap bitmap) {
        this.overlayBitmap = bitmap;
    }

    /**
     * alpha runs from 0 (overlay hidden) to 255 (overlay opaque).
     */
    public void setAlphaBitmap(float alpha) {
        overlayPaint.setAlpha(Math.round(Math.max(0, Math.min(255, alpha))));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bgBitmap, bgMatrix, null);
        if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
            canvas.drawBitmap(overlayBitmap, overlayMatrix, overlayPaint);
        }
    }

    /**
     * The photo at its own size with the overlay stretched over all of it.
     */
    public Bitmap getBgBitmap() {
        Bitmap result = bgBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
            new Canvas(result).drawBitmap(overlayBitmap, null,
                    new Rect(0, 0, result.getWidth(), result.getHeight()), overlayPaint);
        }
        return result;
    }
}
