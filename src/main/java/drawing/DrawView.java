/*
 * Builds a lasso in bitmap pixels: onTouchEvent maps each touch through the inverse of drawMatrix,
 * extends currentPath and counts the points, and on lift closes the outline when there are more
 * than two points. closePath fills the outline into a blank bitmap of the photo's size and draws
 * the photo over it with SRC_IN, so only the pixels inside remain. It then hands copies of the
 * path and the photo to the listener. onDraw draws the photo and the dashed outline through
 * drawMatrix, so the outline stays on the photo at any zoom.
 */
package drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The free-crop lasso: the finger draws an outline over the photo; lifting it closes the outline
 * and hands the listener the outline, a copy of the photo and the photo cut out along it (both at
 * the photo's size, transparent outside the outline). Points are kept in bitmap pixels.
 */
public class DrawView extends View {
    /** Told when the finger closes an outline. */
    public interface DrawViewListener {
        void onDrawFinished(Path path, Bitmap editBitmap, Bitmap cropBitmap);
    }

    public final DrawViewListener listener;
    /**
     * The source for the cut-out; bitmap starts as this same object and is what onDraw shows.
     */
    public final Bitmap originalBitmap;
    public Bitmap bitmap;
    /** The closed outline, or null while there is none. */
    public Path drawPath;
    /**
     * The outline on screen; it is open while drawing, closed after closePath, and reset by each
     * new touch.
     */
    public Path currentPath = new Path();
    /**
     * Only its size is read, to decide whether an outline can close.
     */
    public List<PointF> points = new ArrayList<>();
    public boolean pathClosed;
    /**
     * True from down to up; moves and lifts are ignored without it.
     */
    public boolean drawing;
    public Matrix drawMatrix = new Matrix();
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public DrawView(Context context, Bitmap bitmap, DrawViewListener listener) {
        super(context);
        this.originalBitmap = bitmap;
        this.bitmap = bitmap;
        this.listener = listener;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(4.0f);
        // Dashes of 12 on and 8 off; the path is drawn in bitmap pixels, so the dashes and the
        // 4-pixel width scale with the zoom.
        linePaint.setPathEffect(new DashPathEffect(new float[]{12, 8}, 0));
    }

    public void setupMatrix(Matrix matrix) {
        // Copied so that later changes to the caller's matrix do not reach this view.
        drawMatrix = new Matrix(matrix);
        invalidate();
    }

    public Path getPath() {
        return drawPath;
    }

    /** Drops the outline being shown. */
    public void resetCanvas() {
        // points is left alone here; the next down clears it.
        currentPath.reset();
        drawPath = null;
        pathClosed = false;
        invalidate();
    }

    /** Forgets the touch in progress. */
    public void resetState() {
        // Moves and the lift are ignored until the next down.
        drawing = false;
    }

    private PointF toBitmap(MotionEvent event) {
        Matrix inverse = new Matrix();
        // If drawMatrix cannot be inverted, the identity is used and the point stays in view
        // pixels.
        drawMatrix.invert(inverse);
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PointF point = toBitmap(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new outline replaces the old one.
                points.clear();
                currentPath.reset();
                drawPath = null;
                pathClosed = false;
                drawing = true;
                points.add(point);
                currentPath.moveTo(point.x, point.y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    points.add(point);
                    currentPath.lineTo(point.x, point.y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    drawing = false;
                    points.add(point);
                    currentPath.lineTo(point.x, point.y);
                    // A tap gives only two points, from the down and the up, so it leaves the open
                    // path on screen with no cut-out.
                    if (points.size() > 2) {
                        closePath();
                    }
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void closePath() {
        // Closed before copying, so drawPath ends where it started.
        currentPath.close();
        drawPath = new Path(currentPath);
        pathClosed = true;
        // Transparent and at the photo's size, so the cut-out lines up with the photo pixel for
        // pixel.
        Bitmap cropBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cropBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The default fill paint makes an opaque mask of the outline's interior.
        canvas.drawPath(drawPath, paint);
        // SRC_IN keeps the photo only where the mask has alpha; antialiased edges come out partly
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(originalBitmap, 0, 0, paint);
        // A mutable copy for the listener, separate from originalBitmap.
        Bitmap editBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (listener != null) {
            // The listener gets its own copy of the path, so changing it leaves drawPath alone.
            listener.onDrawFinished(new Path(drawPath), editBitmap, cropBitmap);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.concat(drawMatrix);
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        canvas.drawPath(currentPath, linePaint);
        canvas.restore();
    }
}
