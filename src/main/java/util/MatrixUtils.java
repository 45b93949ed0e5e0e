package util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.List;

/**
 * Matrix and layout arithmetic shared by the editor's views.
 */
public final class MatrixUtils {
    private MatrixUtils() {
    }

    /**
     * Scales bitmap to fit inside width x height, keeping its aspect ratio, and centres it there.
     * A 2000x1000 bitmap in 1080x1500 gets scale 0.54 and is moved down by (1500 - 540) / 2.
     */
    public static Matrix getFitMatrix(Bitmap bitmap, int width, int height) {
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate(centerOffset(bitmap.getWidth(), scale, 2.0f, width / 2.0f),
                centerOffset(bitmap.getHeight(), scale, 2.0f, height / 2.0f));
        return matrix;
    }

    /**
     * Maps the whole of src onto dst.
     */
    public static Matrix createMatrix(Rect src, Rect dst) {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(src), new RectF(dst), Matrix.ScaleToFit.FILL);
        return matrix;
    }

    /**
     * The offset that centres a side of length * scale on half: half - length * scale / divisor.
     */
    public static float centerOffset(float length, float scale, float divisor, float half) {
        return half - length * scale / divisor;
    }

    /**
     * A copy of bitmap scaled to fit inside width x height, keeping its aspect ratio.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /**
     * bitmap shrunk by factor and scaled back with filtering, which blurs it by about factor pixels.
     */
    public static Bitmap blurByScale(Bitmap bitmap, float factor) {
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() / factor)),
                Math.max(1, Math.round(bitmap.getHeight() / factor)), true);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }

    /**
     * The scale a matrix applies along x, rotation included.
     */
    public static float getScale(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    public static float getTranslateX(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MTRANS_X];
    }

    public static float getTranslateY(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MTRANS_Y];
    }

    /**
     * The k-th element from the end of list: 1 is the last one.
     */
    public static Object getFromEnd(List<?> list, int k) {
        return list.get(list.size() - k);
    }

    /**
     * The blur radius of a soft brush edge: (full - hardness) * size * factor / divisor, e.g.
     * (100 - 80) * 25 * 1.8 / 200 = 4.5.
     */
    public static float computeBlur(float full, float hardness, float size, float factor, float divisor) {
        return (full - hardness) * size * factor / divisor;
    }

    /** A log message builder that starts with prefix. */
    public static StringBuilder newStringBuilder(String prefix) {
        return new StringBuilder(prefix);
    }
}
