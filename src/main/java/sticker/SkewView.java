package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Skews a sticker: its bitmap is drawn over the sticker with each corner moved to a handle that
 * can be dragged. Corners are in the bitmap's own coordinates, top left, top right, bottom right,
 * bottom left; srcPoints are where they started, dstPoints (and points) where they are now.
 * applySkew gives the sticker the skewed bitmap.
 */
public class SkewView extends View {

    /**
     * The corner pairs the warp maps from (src2) and to (dst2).
     */
    public static class SkewImage {
        public float[] src2;
        public float[] dst2;

        public float[] getSrc2() {
            return src2.clone();
        }

        public void setSrc2(float[] src) {
            src2 = src;
        }

        public void setDst2(float[] dst) {
            dst2 = dst;
        }

        public Matrix getWarp() {
            Matrix warp = new Matrix();
            warp.setPolyToPoly(src2, 0, dst2, 0, 4);
            return warp;
        }
    }

    public final ImageItem imageItem;
    public final Bitmap bitmap;
    public float[] srcPoints;
    public float[] dstPoints;
    public float[][] points = new float[4][2];
    public SkewImage skewImage = new SkewImage();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    private int dragged = -1;

    public SkewView(Context context, ImageItem imageItem, Bitmap bitmap) {
        super(context);
        this.imageItem = imageItem;
        this.bitmap = bitmap;
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        srcPoints = new float[]{0, 0, w, 0, w, h, 0, h};
        dstPoints = srcPoints.clone();
        for (int i = 0; i < 4; i++) {
            points[i][0] = dstPoints[2 * i];
            points[i][1] = dstPoints[2 * i + 1];
        }
        skewImage.setSrc2(srcPoints.clone());
        skewImage.setDst2(dstPoints);
        handleRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        handlePaint.setColor(Color.WHITE);
    }

    public void setBitmapAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidate();
    }

    public int getBitmapAlpha() {
        return paint.getAlpha();
    }

    /**
     * Bitmap coordinates to the screen: the warp, then the sticker's matrix.
     */
    private Matrix getDrawMatrix() {
        Matrix matrix = skewImage.getWarp();
        matrix.postConcat(imageItem.getStickerMatrix());
        return matrix;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, getDrawMatrix(), paint);
        float[] handles = new float[8];
        for (int i = 0; i < 4; i++) {
            handles[2 * i] = points[i][0];
            handles[2 * i + 1] = points[i][1];
        }
        imageItem.getStickerMatrix().mapPoints(handles);
        for (int i = 0; i < 8; i += 2) {
            canvas.drawCircle(handles[i], handles[i + 1], handleRadius, handlePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Matrix inverse = new Matrix();
        imageItem.getStickerMatrix().invert(inverse);
        float[] touch = {event.getX(), event.getY()};
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = -1;
                for (int i = 0; i < 4; i++) {
                    float[] handle = {points[i][0], points[i][1]};
                    imageItem.getStickerMatrix().mapPoints(handle);
                    if (Math.hypot(handle[0] - touch[0], handle[1] - touch[1]) <= 2 * handleRadius) {
                        dragged = i;
                    }
                }
                return dragged >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragged >= 0) {
                    inverse.mapPoints(touch);
                    points[dragged][0] = touch[0];
                    points[dragged][1] = touch[1];
                    dstPoints[2 * dragged] = touch[0];
                    dstPoints[2 * dragged + 1] = touch[1];
                    skewImage.setDst2(dstPoints);
                    invalidate();
                }
                return true;
            default:
                dragged = -1;
                return true;
        }
    }

    /**
     * Draws the skewed bitmap into one just large enough for it and gives it to the sticker,
     * moving the sticker's matrix by the new bitmap's offset so nothing moves on screen.
     */
    public void applySkew() {
        Matrix warp = skewImage.getWarp();
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        warp.mapRect(bounds);
        Bitmap skewed = Bitmap.createBitmap(Math.max(1, Math.round(bounds.width())), Math.max(1, Math.round(bounds.height())), Bitmap.Config.ARGB_8888);
        warp.postTranslate(-bounds.left, -bounds.top);
        new Canvas(skewed).drawBitmap(bitmap, warp, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        imageItem.getStickerMatrix().preTranslate(bounds.left, bounds.top);
        imageItem.setStickerSource(skewed);
    }
}
