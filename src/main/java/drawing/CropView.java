/*
 * Keeps the cut-out being refined as a list of bitmap snapshots per mode. Each finished finger
 * stroke is drawn by applyStroke onto a mutable copy of the shown snapshot, and commit appends
 * that copy to the active mode's list after dropping any redo entries. onTouchEvent maps screen
 * points through the inverse of drawMatrix, so strokes are stored in bitmap pixels. onDraw draws
 * the shown snapshot through drawMatrix and previews the stroke in progress in its own layer.
 * setCropBitmap must run before a stroke is committed, because applyStroke copies the shown
 * bitmap.
 */
package drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import sticker.ImageItem;

/**
 * The free-crop refine stage: shows the cut-out (transparent outside the lasso) and lets the
 * finger erase from it or paint the photo back (restore), or pan and pinch while zoomMode is on.
 * The erase and restore modes keep their own step lists (states, index of the one shown); a mode
 * change starts the new mode's list from what is shown.
 */
public class CropView extends View {
    /** Shows or hides the undo and redo buttons. */
    public interface UndoRedoListener {
        void setUndoVisible(boolean visible);

        void setRedoVisible(boolean visible);
    }

    public final ImageItem item;
    /**
     * The photo the restore brush paints from; it is drawn at the cut-out's origin, so the two
     * line up pixel for pixel when they are the same size.
     */
    public final Bitmap editBitmap;
    public final Path path;
    /**
     * Set to the newest erase state by commit, and to the shown image when switching into erase
     * mode.
     */
    public Bitmap bitmap;
    public Bitmap restoreBitmap;
    /**
     * Snapshots are shared by reference: setCropBitmap puts the same bitmap at index 0 of both
     * lists.
     */
    public final List<Bitmap> eraseStates = new ArrayList<>();
    public final List<Bitmap> restoreStates = new ArrayList<>();
    /**
     * Index of the shown state; undo is possible above 0, and redo below the last index.
     */
    public int eraseIndex;
    public int restoreIndex;
    public boolean restoreMode;
    public boolean zoomMode;
    /**
     * The stroke while the finger is down, in bitmap pixels; it is null between strokes, which
     * tells onDraw to skip the preview layer.
     */
    public Path currentStroke;
    public Path lastStroke;
    /**
     * Overlays that cover the undo and redo buttons while the action is unavailable; either may
     * stay null.
     */
    public View undoMask;
    public View redoMask;
    public UndoRedoListener undoListener;
    /**
     * Maps bitmap pixels to view pixels; touches go through its inverse, and zoom changes it in
     * place.
     */
    public Matrix drawMatrix = new Matrix();
    public int strokeWidth = 25;
    public int blurRadius = 100;
    /**
     * The previous focus point and two-finger span for zoom; a lastSpan of 0 means no pinch is in
     * progress, which is what allows one-finger panning.
     */
    public float lastX, lastY, lastSpan;
    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public CropView(Context context, ImageItem item) {
        this(context, item, null);
    }

    public CropView(Context context, ImageItem item, Path path) {
        this(context, item, item.getSavedStickerBitmap(), path);
    }

    /** Restores paint editBitmap back. */
    public CropView(Context context, Bitmap editBitmap, Path path) {
        // Used without an item, so item stays null.
        this(context, null, editBitmap, path);
    }

    private CropView(Context context, ImageItem item, Bitmap editBitmap, Path path) {
        super(context);
        this.item = item;
        this.editBitmap = editBitmap;
        this.path = path;
        // A software layer is set because hardware-accelerated canvases do not draw
        // BlurMaskFilter, which brushPaint uses for soft edges.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /** The cut-out to refine; it starts both step lists. */
    public void setCropBitmap(Bitmap cropBitmap) {
        // An immutable ARGB_8888 copy, so strokes never write into the caller's bitmap;
        // applyStroke makes a fresh mutable copy for each stroke.
        bitmap = cropBitmap.copy(Bitmap.Config.ARGB_8888, false);
        // Both modes start from the same image, so the first switch carries it over unchanged.
        restoreBitmap = bitmap;
        eraseStates.clear();
        eraseStates.add(bitmap);
        eraseIndex = 0;
        restoreStates.clear();
        restoreStates.add(bitmap);
        restoreIndex = 0;
        updateUndoRedoMasks();
        invalidate();
    }

    /** The cut-out as it is shown. */
    public Bitmap getCropBitmap() {
        return restoreMode ? restoreBitmap : bitmap;
    }

    public Path getPath() {
        return path;
    }

    public void setUndoListener(UndoRedoListener listener) {
        undoListener = listener;
        updateUndoRedoMasks();
    }

    public void setupMatrix(Matrix matrix) {
        // Copied so that later zoom gestures do not change the caller's matrix.
        drawMatrix = new Matrix(matrix);
        invalidate();
    }

    /** Hardness 0 to 100: below 100 the brush edge is soft. */
    public void setBlurRadius(int hardness) {
        blurRadius = hardness;
    }

    /** Brush size in screen pixels. */
    public void setStrokeWidth(int width) {
        strokeWidth = width;
    }

    /**
     * The shown image becomes the first and only state of the new mode, so the history of the mode
     * being left is dropped. Asking for the mode already active does nothing.
     */
    public void setRestore(boolean restore) {
        if (restore == restoreMode) {
            return;
        }
        // Read before restoreMode flips, because getCropBitmap picks its field by the mode.
        Bitmap shown = getCropBitmap();
        restoreMode = restore;
        if (restore) {
            restoreBitmap = shown;
            restoreStates.clear();
            restoreStates.add(shown);
            restoreIndex = 0;
        } else {
            bitmap = shown;
            eraseStates.clear();
            eraseStates.add(shown);
            eraseIndex = 0;
        }
        updateUndoRedoMasks();
    }

    /**
     * Reads the active mode's list. Example: with three states, index 1 gives both undo and redo,
     * and index 2 gives only undo.
     */
    public void updateUndoRedoMasks() {
        List<Bitmap> states = restoreMode ? restoreStates : eraseStates;
        int index = restoreMode ? restoreIndex : eraseIndex;
        boolean canUndo = index > 0;
        boolean canRedo = index < states.size() - 1;
        if (undoMask != null) {
            // The mask is made visible when the action is unavailable, so it covers the button.
            undoMask.setVisibility(canUndo ? View.INVISIBLE : View.VISIBLE);
        }
        if (redoMask != null) {
            redoMask.setVisibility(canRedo ? View.INVISIBLE : View.VISIBLE);
        }
        if (undoListener != null) {
            undoListener.setUndoVisible(canUndo);
            undoListener.setRedoVisible(canRedo);
        }
    }

    /** The erase or restore paint, its width and softness in bitmap pixels. */
    public Paint brushPaint() {
        // mapRadius(1) gives the matrix's scale. Dividing by it turns the screen width into bitmap
        // pixels, so the stroke looks strokeWidth wide both in the onDraw preview, which is drawn
        // through drawMatrix, and in applyStroke, which draws straight into the bitmap. Example:
        // 25 at scale 2.5 gives 10. A zero scale falls back to 1.
        float scale = drawMatrix.mapRadius(1.0f);
        float width = strokeWidth / (scale > 0 ? scale : 1.0f);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // At least one bitmap pixel wide when zoomed far in.
        paint.setStrokeWidth(Math.max(1.0f, width));
        if (blurRadius < 100) {
            // The blur grows as hardness drops, and the 0.5 keeps the radius above zero. Example:
            // hardness 50 and width 10 give 50*10*1.8/200+0.5 = 5.0.
            paint.setMaskFilter(new BlurMaskFilter((100 - blurRadius) * width * 1.8f / 200.0f + 0.5f, BlurMaskFilter.Blur.NORMAL));
        }
        if (restoreMode) {
            // Restore paints the photo's own pixels under the stroke; CLAMP repeats the edge
            // pixels beyond the photo.
            paint.setShader(new BitmapShader(editBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        } else {
            // DST_OUT removes the destination in proportion to the stroke's alpha, so soft edges
            // erase only partly.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        }
        return paint;
    }

    /** The shown cut-out with the stroke applied. */
    public Bitmap applyStroke(Path stroke) {
        // A mutable copy keeps the stored states untouched; each stroke costs one full bitmap.
        Bitmap result = getCropBitmap().copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawPath(stroke, brushPaint());
        return result;
    }

    /**
     * Entries after the index are redo history and are dropped before the append. Example: four
     * states at index 1 lose entries 3 and 2, and the new one lands at index 2.
     */
    private void commit(Bitmap state) {
        if (restoreMode) {
            while (restoreStates.size() > restoreIndex + 1) {
                restoreStates.remove(restoreStates.size() - 1);
            }
            restoreStates.add(state);
            restoreIndex = restoreStates.size() - 1;
            restoreBitmap = state;
        } else {
            while (eraseStates.size() > eraseIndex + 1) {
                eraseStates.remove(eraseStates.size() - 1);
            }
            eraseStates.add(state);
            eraseIndex = eraseStates.size() - 1;
            bitmap = state;
        }
        updateUndoRedoMasks();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomMode) {
            // In zoom mode every event goes to the pan and pinch handling, and no stroke is
            // started.
            return zoom(event);
        }
        Matrix inverse = new Matrix();
        // If drawMatrix cannot be inverted, invert leaves inverse as the identity.
        drawMatrix.invert(inverse);
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentStroke = new Path();
                currentStroke.moveTo(point[0], point[1]);
                // A dot for a tap.
                currentStroke.lineTo(point[0] + 0.1f, point[1]);
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no stroke started is ignored.
                if (currentStroke != null) {
                    currentStroke.lineTo(point[0], point[1]);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentStroke != null) {
                    currentStroke.lineTo(point[0], point[1]);
                    // The stroke is committed only on lift, so one undo step covers a whole
                    // stroke.
                    commit(applyStroke(currentStroke));
                    lastStroke = currentStroke;
                    currentStroke = null;
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /** One finger pans, two fingers pinch. */
    private boolean zoom(MotionEvent event) {
        int action = event.getActionMasked();
        if (event.getPointerCount() >= 2) {
            // A pinch scales about the midpoint by the ratio of spans. Example: a span going from
            // 100 to 150 scales by 1.5.
            float span = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
            float cx = (event.getX(0) + event.getX(1)) / 2;
            float cy = (event.getY(0) + event.getY(1)) / 2;
            // A previous two-finger event must have set lastSpan, so the first one only records
            // it.
            if (action == MotionEvent.ACTION_MOVE && lastSpan > 0) {
                drawMatrix.postScale(span / lastSpan, span / lastSpan, cx, cy);
            }
            lastSpan = span;
            lastX = cx;
            lastY = cy;
        } else {
            // A one-finger move pans by the distance since the last event; panning resumes only
            // after a down or up resets lastSpan to 0.
            if (action == MotionEvent.ACTION_MOVE && lastSpan == 0) {
                drawMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            }
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
                lastSpan = 0;
            }
            lastX = event.getX();
            lastY = event.getY();
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap shown = getCropBitmap();
        // Nothing is drawn until setCropBitmap provides a bitmap.
        if (shown == null) {
            return;
        }
        canvas.save();
        canvas.concat(drawMatrix);
        if (currentStroke != null) {
            // The preview goes into its own layer the size of the cut-out, so a DST_OUT erase
            // clears only the cut-out's pixels and not whatever lies under the view.
            canvas.saveLayer(0, 0, shown.getWidth(), shown.getHeight(), null);
            canvas.drawBitmap(shown, 0, 0, bitmapPaint);
            canvas.drawPath(currentStroke, brushPaint());
            canvas.restore();
        } else {
            canvas.drawBitmap(shown, 0, 0, bitmapPaint);
        }
        canvas.restore();
    }
}
