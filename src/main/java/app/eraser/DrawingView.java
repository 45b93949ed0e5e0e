/*
 * Erases or restores a covering layer over a photo with finger strokes. The constructor scales the
 * mask to the source into baseLayer and keeps topLayer as its editable copy; buildPaint turns
 * width, hardness and mode into brushPaint. onTouchEvent builds a path in image coordinates that
 * onDraw previews over topLayer. On lift the path is burnt into topLayer and handed to
 * undoHandler, whose undo and redo call back into replayStrokes to rebuild topLayer from
 * baseLayer. getResultBitmap flattens topLayer over sourceBitmap.
 */
package app.eraser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBoxBlurFilter;
import util.MatrixUtils;

/**
 * Brush view of the colour splash, blur and effect-mask tools. sourceBitmap lies underneath and a
 * top layer covers it: a grey copy (colour splash), a blurred copy (blur) or the given mask
 * (effect). A stroke erases the top layer so the source shows through; in restore mode it paints
 * the top layer back. Strokes are kept by the UndoHandler; the result is the composite.
 */
public class DrawingView extends View {
    public final Bitmap sourceBitmap;
    /**
     * The unedited top layer at the source's size; nothing draws into it, so replays and restore
     * strokes can copy from it.
     */
    public final Bitmap baseLayer;
    public final Bitmap topLayer;
    public final Canvas topCanvas;
    public final UndoHandler undoHandler = new UndoHandler(this);
    public OnUndoStateListener undoStateListener;
    public Path path;
    public Paint brushPaint;
    public int strokeWidth = 50;
    public int hardness = 50;
    public boolean restoreMode;

    public interface OnUndoStateListener {
        void onUndoStateChanged(boolean canUndo, boolean canRedo);
    }

    public DrawingView(Context context, Bitmap source, boolean blur) {
        this(context, source, blur ? blurCopy(context, source) : greyCopy(source));
    }

    public DrawingView(Context context, Bitmap source, Bitmap mask) {
        super(context);
        sourceBitmap = source;
        // Scaling the mask to the source's width and height keeps baseLayer, topLayer and
        // sourceBitmap pixel-aligned, so one offset and one shader origin serve all three.
        baseLayer = Bitmap.createScaledBitmap(mask, source.getWidth(), source.getHeight(), true);
        // A mutable ARGB_8888 copy is needed for topCanvas to draw into, and it leaves baseLayer
        // untouched.
        topLayer = baseLayer.copy(Bitmap.Config.ARGB_8888, true);
        topCanvas = new Canvas(topLayer);
        buildPaint();
    }

    public static Bitmap greyCopy(Bitmap source) {
        Bitmap grey = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(grey).drawBitmap(source, 0f, 0f, paint);
        return grey;
    }

    public static Bitmap blurCopy(Context context, Bitmap source) {
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(source);
        gpuImage.setFilter(new GPUImageBoxBlurFilter(8f));
        return gpuImage.getBitmapWithFilterApplied();
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        buildPaint();
    }

    /** The brush hardness 0..100: below 100 the brush edge is soft. */
    public void setBlurRadius(int hardness) {
        this.hardness = hardness;
        buildPaint();
    }

    public void setRestoreMode(boolean restore) {
        restoreMode = restore;
        buildPaint();
    }

    public void setOnUndoStateListener(OnUndoStateListener listener) {
        undoStateListener = listener;
        notifyUndoState();
    }

    public UndoHandler getOnUndoClick() {
        return undoHandler;
    }

    public void buildPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(strokeWidth);
        // A positive result from MatrixUtils.computeBlur softens the stroke edge; zero or less
        // leaves a hard edge.
        float blur = MatrixUtils.computeBlur(100f, hardness, strokeWidth, 1.8f, 200f);
        if (blur > 0f) {
            paint.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL));
        }
        // In restore mode the paint samples baseLayer at the same coordinates, putting the
        // original covering pixels back; otherwise DST_OUT removes top-layer alpha under the
        // stroke so the source shows through.
        if (restoreMode) {
            paint.setShader(new BitmapShader(baseLayer, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        }
        // A new Paint each time rather than changing the old one, so paints already kept by
        // undoHandler still draw their strokes as they were first drawn.
        brushPaint = paint;
    }

    /** Rebuilds the top layer from the strokes the undo handler counts as applied. */
    public void replayStrokes() {
        // Clearing first matters because drawing baseLayer over stale pixels would not reset areas
        // where baseLayer is transparent.
        topCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        topCanvas.drawBitmap(baseLayer, 0f, 0f, null);
        // Only the first count strokes are replayed, in order, each with its own paint; after one
        // undo from 3 strokes, count is 2 and strokes 0 and 1 are redrawn.
        for (int i = 0; i < undoHandler.count; i++) {
            topCanvas.drawPath(undoHandler.paths.get(i), undoHandler.paints.get(i));
        }
        notifyUndoState();
        invalidate();
    }

    public void notifyUndoState() {
        if (undoStateListener != null) {
            undoStateListener.onUndoStateChanged(undoHandler.canUndo(), undoHandler.canRedo());
        }
    }

    /** The source with what is left of the top layer drawn over it. */
    public Bitmap getResultBitmap() {
        Bitmap result = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawBitmap(topLayer, 0f, 0f, null);
        return result;
    }

    /** The image is centred vertically in the view. */
    public float offsetY() {
        // Half the spare height, e.g. view 1000 and image 600 give 200; never negative, so a
        // taller image starts at the top.
        return Math.max(0, (getHeight() - sourceBitmap.getHeight()) / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = offsetY();
        canvas.translate(0f, top);
        canvas.drawBitmap(sourceBitmap, 0f, 0f, null);
        // The live path is drawn inside its own layer so that DST_OUT clears only topLayer there,
        // not sourceBitmap drawn just before.
        int save = canvas.saveLayer(0f, 0f, topLayer.getWidth(), topLayer.getHeight(), null);
        canvas.drawBitmap(topLayer, 0f, 0f, null);
        if (path != null) {
            canvas.drawPath(path, brushPaint);
        }
        canvas.restoreToCount(save);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        // The same offset as onDraw, so path points are in bitmap coordinates and can be drawn
        // straight onto topCanvas.
        float y = event.getY() - offsetY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path = new Path();
                path.moveTo(x, y);
                // A zero-length segment, so a tap without moving still marks a round dot.
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (path != null) {
                    path.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (path != null) {
                    path.lineTo(x, y);
                    // The stroke is committed to topLayer here; until now only onDraw showed it.
                    topCanvas.drawPath(path, brushPaint);
                    // undoHandler keeps this path object, so path is then set to null instead of
                    // being reset, leaving the kept stroke unchanged.
                    undoHandler.addStroke(path, brushPaint);
                    path = null;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                path = null;
                break;
            // Other actions, such as extra pointers, are consumed without a redraw.
            default:
                return true;
        }
        invalidate();
        return true;
    }
}
