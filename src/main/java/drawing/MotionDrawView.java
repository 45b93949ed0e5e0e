/*
 * Stores outline points as whole bitmap pixels, mapped through the inverse of drawMatrix. Each
 * lift runs closeOutline, which rejects outlines of fewer than three points or with bounds under 2
 * by 2 inside the photo. Otherwise it cuts the photo inside the outline into croppedBitmap, sized
 * to those bounds, and records the cut-out's corner in boundLeft and boundTop. pathClosed then
 * makes onTouchEvent refuse touches, and motionReady makes onDraw draw the trail and the cut-out
 * over the photo in place of the dashed outline.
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
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The Motion tool's view: the finger outlines a subject on the photo; once the outline closes,
 * the subject is cut out and drawn imageCount more times behind itself, each copy further to the
 * left and fainter, as a motion trail. Points are kept in bitmap pixels.
 */
public class MotionDrawView extends View {
    /** Told when an outline closes and the trail can be applied. */
    public interface DrawListener {
        void onDrawFinished();
    }

    public final DrawListener listener;
    public final Bitmap sourceBitmap;
    public Matrix drawMatrix = new Matrix();
    public ArrayList<Point> points = new ArrayList<>();
    public Paint paint;
    /**
     * Dashes of 12 on and 8 off, in bitmap pixels, since the outline is drawn through drawMatrix.
     */
    public PathEffect pathEffect = new DashPathEffect(new float[]{12, 8}, 0);
    public float strokeWidth = 4.0f;
    public int strokeColor = Color.WHITE;
    public boolean drawStarted;
    /**
     * Set by an accepted outline; while it is true, onTouchEvent refuses every event.
     */
    public boolean pathClosed;
    /**
     * Switches onDraw from the outline to the trail.
     */
    public boolean motionReady;
    /**
     * Hides the outline in onDraw.
     */
    public boolean saving;
    public boolean firstDraw = true;
    /**
     * Hides the trail and the cut-out in onDraw.
     */
    public boolean demoMode;
    public Bitmap croppedBitmap;
    /**
     * The cut-out's top-left corner in photo pixels; the trail is placed from it.
     */
    public int boundLeft;
    public int boundTop;
    /**
     * The number of faded copies behind the cut-out.
     */
    public int imageCount = 5;
    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public MotionDrawView(Context context, Bitmap bitmap, DrawListener listener) {
        super(context);
        this.sourceBitmap = bitmap;
        this.listener = listener;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(pathEffect);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
    }

    public void setupMatrix(Matrix matrix) {
        drawMatrix = new Matrix(matrix);
        invalidate();
    }

    public void setImageCount(int count) {
        imageCount = count;
        invalidate();
    }

    /**
     * Only the bitmap changes; it is still drawn at boundLeft and boundTop.
     */
    public void setCroppedBitmap(Bitmap bitmap) {
        croppedBitmap = bitmap;
        invalidate();
    }

    public Bitmap getCroppedBitmap() {
        return croppedBitmap;
    }

    /** The outline in bitmap pixels. */
    public ArrayList<Point> getPointsList() {
        // Returns the list itself, so a caller's changes reach the view.
        return points;
    }

    /** The outline relative to the cut-out's top left corner. */
    public ArrayList<Point> getListPoint() {
        // Example: point (120, 80) with the corner at (100, 50) gives (20, 30).
        ArrayList<Point> list = new ArrayList<>();
        for (Point point : points) {
            list.add(new Point(point.x - boundLeft, point.y - boundTop));
        }
        return list;
    }

    public int getBoundLeft() {
        return boundLeft;
    }

    public int getBoundTop() {
        return boundTop;
    }

    /**
     * An open polyline through the points, empty when there are none; closeOutline closes it.
     */
    public Path outline() {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            if (i == 0) {
                path.moveTo(points.get(i).x, points.get(i).y);
            } else {
                path.lineTo(points.get(i).x, points.get(i).y);
            }
        }
        return path;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pathClosed) {
            // Returning false stops the view from receiving the rest of the gesture once an
            // outline has been accepted.
            return false;
        }
        Matrix inverse = new Matrix();
        drawMatrix.invert(inverse);
        float[] p = {event.getX(), event.getY()};
        inverse.mapPoints(p);
        // The casts truncate to whole pixels.
        Point point = new Point((int) p[0], (int) p[1]);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                firstDraw = false;
                drawStarted = true;
                points.clear();
                points.add(point);
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawStarted) {
                    points.add(point);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (drawStarted) {
                    points.add(point);
                    drawStarted = false;
                    // Every lift tries to close the outline; a rejected one clears points, so the
                    // outline disappears.
                    closeOutline();
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void closeOutline() {
        Path path = outline();
        path.close();
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // Left and top are truncated and right and bottom rounded up, so the rectangle covers the
        // outline. Example: bounds 10.4, 20.7, 50.2, 60.1 give 10, 20, 51, 61, which is 41 by 41.
        Rect rect = new Rect((int) bounds.left, (int) bounds.top, (int) Math.ceil(bounds.right), (int) Math.ceil(bounds.bottom));
        // intersect clips rect to the photo and returns false when they do not overlap at all.
        if (points.size() < 3 || !rect.intersect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight()) || rect.width() < 2 || rect.height() < 2) {
            points.clear();
            return;
        }
        boundLeft = rect.left;
        boundTop = rect.top;
        // Sized to the clipped rectangle, not to the photo.
        croppedBitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(croppedBitmap);
        // Shifting by the corner lets the path and the photo be drawn in photo coordinates while
        // landing inside the smaller bitmap.
        canvas.translate(-boundLeft, -boundTop);
        Paint mask = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawPath(path, mask);
        // SRC_IN keeps photo pixels only inside the filled outline.
        mask.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(sourceBitmap, 0, 0, mask);
        // Flags are set before the listener is called, so it sees the finished cut-out.
        pathClosed = true;
        motionReady = true;
        if (listener != null) {
            listener.onDrawFinished();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.concat(drawMatrix);
        canvas.drawBitmap(sourceBitmap, 0, 0, bitmapPaint);
        if (motionReady && croppedBitmap != null && !demoMode) {
            // Copies step a twelfth of the cut-out's width further left each, the furthest
            // faintest.
            float step = Math.max(2.0f, croppedBitmap.getWidth() / 12.0f);
            Paint copyPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
            for (int i = imageCount; i >= 1; i--) {
                // Alpha runs from 200/(n+1) for the furthest copy to 200n/(n+1) for the nearest;
                // with 5 copies, integer division gives 33 and 166. The furthest is drawn first,
                // so nearer copies lie over it.
                copyPaint.setAlpha(200 * (imageCount - i + 1) / (imageCount + 1));
                canvas.drawBitmap(croppedBitmap, boundLeft - i * step, boundTop, copyPaint);
            }
            // The cut-out itself is drawn last, at full opacity and in its own place.
            canvas.drawBitmap(croppedBitmap, boundLeft, boundTop, bitmapPaint);
        }
        // The outline shows only while drawing and needs at least two points to form a line.
        if (!saving && !motionReady && points.size() > 1) {
            canvas.drawPath(outline(), paint);
        }
        canvas.restore();
    }
}
