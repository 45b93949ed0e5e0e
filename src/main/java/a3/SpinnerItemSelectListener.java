package a3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;

/**
 * The perspective screen's view (its callers name it so): the photo turned in depth about its
 * vertical axis (mode -1, horizontal) and its horizontal axis (mode -2, vertical), each by an angle
 * in degrees, as seen from twice its longer side away. setPerspective sets the angle of the mode
 * in use; the other keeps its own.
 */
public class SpinnerItemSelectListener extends View {
    public static final float MAX_ANGLE = 60f;
    public Bitmap bitmap;
    public Matrix matrixSetUp = new Matrix();
    public int mode = -1;
    public float horizontal;
    public float vertical;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public SpinnerItemSelectListener(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
    }

    public void setMatrixSetUp(Matrix matrix) {
        matrixSetUp = matrix;
        invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public void setPerspective(float degrees) {
        float angle = Math.max(-MAX_ANGLE, Math.min(MAX_ANGLE, degrees));
        if (mode == -1) {
            horizontal = angle;
        } else {
            vertical = angle;
        }
        invalidate();
    }

    /**
     * Maps the photo's corners to where they appear once turned: each corner is rotated about the
     * centre, first about the vertical axis, then about the horizontal one, and projected.
     */
    public Matrix getWarpMatrix() {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float[] src = {0, 0, w, 0, w, h, 0, h};
        float[] dst = new float[8];
        double ay = Math.toRadians(horizontal);
        double ax = Math.toRadians(vertical);
        float distance = 2 * Math.max(w, h);
        for (int i = 0; i < 8; i += 2) {
            double x = src[i] - w / 2;
            double y = src[i + 1] - h / 2;
            double x1 = x * Math.cos(ay);
            double z1 = x * Math.sin(ay);
            double y2 = y * Math.cos(ax) - z1 * Math.sin(ax);
            double z2 = y * Math.sin(ax) + z1 * Math.cos(ax);
            double scale = distance / (distance + z2);
            dst[i] = (float) (w / 2 + x1 * scale);
            dst[i + 1] = (float) (h / 2 + y2 * scale);
        }
        Matrix matrix = new Matrix();
        matrix.setPolyToPoly(src, 0, dst, 0, 4);
        return matrix;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrixSetUp);
        canvas.drawBitmap(bitmap, getWarpMatrix(), paint);
        canvas.restore();
    }

    /**
     * The turned photo at the photo's size; what it no longer covers is transparent.
     */
    public Bitmap getBitmap() {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(bitmap, getWarpMatrix(), paint);
        return result;
    }
}
