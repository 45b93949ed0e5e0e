/*
 * Keeps a mutable copy of the photo that finished strokes are burned into, in bitmap pixels, and
 * shows it through the display matrix. A touch is mapped back through the inverted matrix: DOWN
 * builds a stroke with paints fixed from the current settings, MOVE grows its path or stamps, and
 * UP adds it to strokes, clears the redo list and repaints the copy. Undo moves the last stroke to
 * undone and rebuilds the copy from originalBitmap, while redo draws just the returned stroke on
 * top. prepare must run before touches or drawing do anything.
 */
package draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The Brush tool's canvas. Strokes are burned into a copy of the photo (in bitmap pixels, shown
 * through the display matrix) and kept in a list, so undo and redo draw the list again over the
 * untouched photo. Modes: 1 stamps the brush bitmaps, 2 a solid line, 3 a dashed line, 4 a glowing
 * (neon) line; the eraser paints the untouched photo back.
 */
public class DrawView extends View {
    public View maskUndo;
    public View maskRedo;
    /**
     * Never drawn into: redrawAll repaints it as the base, and the eraser's shader reads from it.
     */
    public final Bitmap originalBitmap;
    /**
     * Null until prepare; until then touches are ignored and onDraw paints nothing.
     */
    public Bitmap sourceBitmap;
    public Canvas sourceCanvas;
    public Matrix matrix = new Matrix();
    public int mode = 2;
    public boolean eraserMode;
    /**
     * A stroke keeps this list by reference, and setBitmaps swaps in a new list, so older stamp
     * strokes keep their own brushes on redraw.
     */
    public List<Bitmap> bitmaps = new ArrayList<>();
    public int sizeBitmap = 15;
    public int strokeWidthSolid = 15;
    public int strokeWidth = 15;
    public float alphaPaint = 255;
    public int color = Color.RED;
    /**
     * Replayed in order by redrawAll; undone is a stack, emptied whenever a new stroke ends.
     */
    public final List<Stroke> strokes = new ArrayList<>();
    public final List<Stroke> undone = new ArrayList<>();
    public Stroke current;
    public float lastX, lastY;
    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public DrawView(Context context, Bitmap bitmap) {
        super(context);
        originalBitmap = bitmap;
    }

    /** A finished or running stroke: a path with its paints, or the stamps of a bitmap brush. */
    public static class Stroke {
        /**
         * Each stamp is {x, y, side, brush index}, all in bitmap pixels.
         */
        public final Path path = new Path();
        public final List<Paint> paints = new ArrayList<>();
        public List<Bitmap> bitmaps;
        public final List<float[]> stamps = new ArrayList<>();
        public Paint stampPaint;

        public void draw(Canvas canvas) {
            for (Paint paint : paints) {
                canvas.drawPath(path, paint);
            }
            for (float[] stamp : stamps) {
                Bitmap brush = bitmaps.get((int) stamp[3]);
                Matrix m = new Matrix();
                // Fits the brush into a square of side stamp[2] centred on the point: a 60x30
                // brush at side 15 scales by 0.25 and 0.5 and moves to (x-7.5, y-7.5).
                m.postScale(stamp[2] / brush.getWidth(), stamp[2] / brush.getHeight());
                m.postTranslate(stamp[0] - stamp[2] / 2, stamp[1] - stamp[2] / 2);
                canvas.drawBitmap(brush, m, stampPaint);
            }
        }
    }

    public void setMatrix(Matrix matrix) {
        // Copied, so later changes to the caller's matrix don't move the drawing until it is set
        // again.
        this.matrix = new Matrix(matrix);
        invalidate();
    }

    /** Makes the drawable copy of the photo; call once before drawing. */
    public void prepare() {
        // A mutable ARGB_8888 copy, so the canvas can draw into it while originalBitmap stays as
        // it was.
        sourceBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        sourceCanvas = new Canvas(sourceBitmap);
        updateMasks();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setEraserMode(boolean eraserMode) {
        this.eraserMode = eraserMode;
    }

    public void setBitmaps(List<Bitmap> bitmaps) {
        this.bitmaps = new ArrayList<>(bitmaps);
    }

    public void setSizeBitmap(int size) {
        sizeBitmap = size;
    }

    public void setStrokeWidthSolid(int width) {
        strokeWidthSolid = width;
    }

    /** The eraser's width. */
    public void setStrokeWidth(int width) {
        strokeWidth = width;
    }

    public void setAlphaPaint(float alpha) {
        alphaPaint = alpha;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public Bitmap getSourceBitmap() {
        return sourceBitmap;
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            // Drawn pixels can't be taken back one stroke at a time, so undo rebuilds the whole
            // copy.
            undone.add(strokes.remove(strokes.size() - 1));
            redrawAll();
        }
    }

    public void redo() {
        if (!undone.isEmpty()) {
            Stroke stroke = undone.remove(undone.size() - 1);
            strokes.add(stroke);
            // The returned stroke was the last one, so drawing it on top gives the same result as
            // a full rebuild.
            stroke.draw(sourceCanvas);
            updateMasks();
            invalidate();
        }
    }

    public void redrawAll() {
        // Cleared first because transparent parts of the original would otherwise keep old strokes
        // showing through.
        sourceCanvas.drawColor(Color.TRANSPARENT, android.graphics.PorterDuff.Mode.CLEAR);
        sourceCanvas.drawBitmap(originalBitmap, 0, 0, null);
        for (Stroke stroke : strokes) {
            stroke.draw(sourceCanvas);
        }
        updateMasks();
        invalidate();
    }

    /** A mask over a button shows it can't be used. */
    public void updateMasks() {
        if (maskUndo != null) {
            maskUndo.setVisibility(strokes.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        }
        if (maskRedo != null) {
            maskRedo.setVisibility(undone.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private Paint linePaint(float width) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(Math.max(1, width));
        paint.setColor(color);
        // Set after setColor, which replaces the alpha with the colour's own.
        paint.setAlpha((int) alphaPaint);
        return paint;
    }

    /**
     * Paints are fixed when the stroke starts, so changing settings later leaves earlier strokes
     * the same on redraw.
     */
    private Stroke newStroke() {
        Stroke stroke = new Stroke();
        if (eraserMode) {
            Paint paint = linePaint(strokeWidth);
            paint.setAlpha(255);
            // The shader paints the original's pixel at the same bitmap position, since paths are
            // in bitmap pixels. It overrides the colour, and alpha 255 gives a full restore.
            paint.setShader(new BitmapShader(originalBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            stroke.paints.add(paint);
        } else if (mode == 1) {
            stroke.bitmaps = bitmaps;
            stroke.stampPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
            stroke.stampPaint.setAlpha((int) alphaPaint);
        } else if (mode == 3) {
            Paint paint = linePaint(strokeWidthSolid);
            paint.setStrokeCap(Paint.Cap.BUTT);
            // Dashes are twice the width with gaps of one and a half widths: width 15 gives 30 on
            // and 22.5 off. BUTT caps keep those lengths exact.
            paint.setPathEffect(new DashPathEffect(new float[]{strokeWidthSolid * 2.0f, strokeWidthSolid * 1.5f}, 0));
            stroke.paints.add(paint);
        } else if (mode == 4) {
            Paint glow = linePaint(strokeWidthSolid);
            // A line blurred with a radius equal to its width, under a white core a third as wide
            // (15 gives 5).
            glow.setMaskFilter(new BlurMaskFilter(strokeWidthSolid, BlurMaskFilter.Blur.NORMAL));
            Paint core = linePaint(strokeWidthSolid / 3.0f);
            core.setColor(Color.WHITE);
            core.setAlpha((int) alphaPaint);
            stroke.paints.add(glow);
            stroke.paints.add(core);
        } else {
            stroke.paints.add(linePaint(strokeWidthSolid));
        }
        return stroke;
    }

    private void addStamp(float x, float y) {
        if (current.bitmaps == null || current.bitmaps.isEmpty()) {
            return;
        }
        // Brushes cycle by stamp count: with three bitmaps the stamps use 0, 1, 2, 0, and so on.
        int index = current.stamps.size() % current.bitmaps.size();
        float[] stamp = {x, y, Math.max(1, sizeBitmap), index};
        current.stamps.add(stamp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sourceCanvas == null) {
            return false;
        }
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        float x = point[0];
        float y = point[1];
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = newStroke();
                current.path.moveTo(x, y);
                addStamp(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (current == null) {
                    return false;
                }
                current.path.lineTo(x, y);
                if (current.bitmaps != null) {
                    // Stamps a third of the brush size apart.
                    float step = Math.max(1, sizeBitmap / 3.0f);
                    float dist = (float) Math.hypot(x - lastX, y - lastY);
                    // A zero-length move never enters the loop, so dist is never used as a divisor
                    // at 0.
                    for (float t = step; t <= dist; t += step) {
                        addStamp(lastX + (x - lastX) * t / dist, lastY + (y - lastY) * t / dist);
                    }
                    // Moves shorter than a step leave the last point where it is, so they add up
                    // until a stamp fits.
                    if (dist >= step) {
                        lastX = x;
                        lastY = y;
                    }
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Burns the finished stroke in through redrawAll, which also invalidates,
                    // hence the early return.
                    strokes.add(current);
                    undone.clear();
                    current = null;
                    redrawAll();
                    return true;
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (sourceBitmap == null) {
            return;
        }
        canvas.save();
        canvas.concat(matrix);
        canvas.drawBitmap(sourceBitmap, 0, 0, bitmapPaint);
        // The stroke in progress is drawn on the screen only; it reaches sourceBitmap when the
        // finger lifts.
        if (current != null) {
            current.draw(canvas);
        }
        canvas.restore();
    }
}
