/*
 * Provides a touch-driven eraser and restore brush over a sticker bitmap, with pan, zoom and a
 * bounded history. onTouchEvent maps finger positions through the inverse of the shared canvas
 * matrix into bitmap coordinates and builds strokePath. onDraw renders the last saved state with
 * that path applied into compositeBitmap. Once a stroke ends, onDraw pushes a snapshot onto both
 * history lists and enables the owner's buttons from their sizes through UndoRedoStageListener.
 * Brush setters rebuild the paints through initPaints, which must have run once before a
 * restore-mode draw, since only the clear branch creates the paints on demand.
 */
package app.eraser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import sticker.ImageItem;
import util.MatrixUtils;

public class EraserView extends View {

    /**
     * When true, single-finger touches pan through gd instead of drawing; set by setMode with
     * DRAW_MODE_PAN.
     */
    public boolean gestureMode;
    public Matrix canvasMatrix;
    public UndoRedoStageListener undoRedoListener;
    public ScaleGestureDetector sgd;
    public GestureDetector gd;
    /**
     * Set by a two-finger event and cleared on the next down or up; while set, moves add nothing
     * to the path and no cursor is drawn.
     */
    public boolean multiTouch = false;
    public CallbackListener callbackListener;
    public Bitmap stickerBitmap;
    /**
     * Off-screen buffer the size of the sticker, where each frame's state, stroke and cursor are
     * combined before being drawn to the view.
     */
    public Bitmap compositeBitmap;
    public Canvas compositeCanvas;
    public Paint erasePaint;
    public Paint cursorPaint;
    public Paint maskPaint;
    /**
     * Last touch in bitmap coordinates, after mapping through inverseMatrix.
     */
    public float[] touchPoint;

    /**
     * Midpoint of the two fingers in view coordinates, used as the zoom pivot.
     */
    public float focusX = 0.0f;
    public float focusY = 0.0f;

    public float scaleFactor;

    public Matrix pipMatrix;

    public Path strokePath = new Path();

    /**
     * Index 0 is the untouched sticker copy and is never trimmed; the last entry is the state
     * shown. redoStack may hold more entries, which are the states redo can bring back.
     */
    public List<Bitmap> undoStack = new ArrayList<>();
    public List<Bitmap> redoStack = new ArrayList<>();
    /** The eraser screen's names for the two stacks (same lists). */
    public List<Bitmap> states = undoStack;
    public List<Bitmap> history = redoStack;

    /**
     * Inverse of canvasMatrix, refreshed at the start of every onDraw and used by onTouchEvent.
     */
    public Matrix inverseMatrix = new Matrix();

    public float hardness = 50.0f;
    public float eraserSize = 50.0f; // mặc định

    /**
     * Set on ACTION_UP when the path has points; the next onDraw commits the snapshot and clears
     * the flag.
     */
    public boolean strokeFinished = false;

    public int bitmapAlpha = 255;
    /**
     * Only DRAW_MODE_CLEAR and DRAW_MODE_RESTORE rebuild the composite in onDraw.
     */
    public int drawMode = DRAW_MODE_CLEAR;
    public boolean isClicked = false;

    private static final int DRAW_MODE_CLEAR = 2;
    private static final int DRAW_MODE_RESTORE = 3;
    private static final int DRAW_MODE_PAN = 4;

    /**
     * Cursor outline width: 2 dp converted to pixels with the display density, e.g. 6 px at
     * density 3.
     */
    public float strokeBase = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2,
            getResources().getDisplayMetrics()
    );

    public EraserView(Context context, ImageItem fragment) {
        super(context);

        // This is the same Matrix object the sticker is drawn through, so panning and zooming
        // here also move the sticker.
        canvasMatrix = fragment.getStickerMatrix();
        stickerBitmap = fragment.getSavedStickerBitmap();

        // Both lists start with one equal copy, so undo is off (size 1) and redo is off (sizes
        // equal).
        undoStack.add(Bitmap.createBitmap(stickerBitmap)); // lịch sử bước đầu thêm 1
        redoStack.add(Bitmap.createBitmap(stickerBitmap)); // thêm 1

        gd = new GestureDetector(context, new GestureListener());
        sgd = new ScaleGestureDetector(context, new ScaleListener());

        // Same size and config as the sticker, so composite pixels line up one to one with bitmap
        // coordinates.
        compositeBitmap = Bitmap.createBitmap(stickerBitmap.getWidth(), stickerBitmap.getHeight(), stickerBitmap.getConfig());
        compositeCanvas = new Canvas(compositeBitmap);
    }

    /**
     * Gestures later apply every translate and scale to this matrix too, keeping the
     * picture-in-picture view in step with canvasMatrix.
     */
    public void setPipMatrix(Matrix m) {
        this.pipMatrix = m;
        Matrix canvasMatrix = new Matrix();
        canvasMatrix.set(m);
    }

    public final void updateUndoButton() {
        if (undoRedoListener != null) {
            // More than the seed state means at least one stroke can be undone.
            undoRedoListener.setUndoEnabled(undoStack.size() > 1);
        }
    }

    public final void updateRedoButton() {
        // Redo is on while redoStack holds states past the current one, e.g. sizes 3 and 5 leave
        // two to redo.
        undoRedoListener.setRedoEnabled(undoStack.size() < redoStack.size());
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Touches handled before the next frame map through the inverse of the matrix this frame
        // was drawn with.
        canvasMatrix.invert(inverseMatrix);
        canvas.setMatrix(canvasMatrix);

        if (drawMode == DRAW_MODE_CLEAR) {
            // Vẽ erase mask vào composite
            if (erasePaint == null) initPaints();
            erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

            // Clear mode rebuilds from the last saved state every frame and punches the live
            // stroke out with DST_OUT, so pixels under the path lose alpha; nothing is saved until
            // the stroke ends.
            compositeCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            compositeCanvas.drawBitmap((Bitmap) MatrixUtils.getFromEnd(undoStack, 1), 0, 0, null);
            compositeCanvas.drawPath(strokePath, erasePaint);
            drawCursor();
        } else if (drawMode == DRAW_MODE_RESTORE) {

            // Restore mode paints the stroke with normal compositing into the emptied buffer.
            erasePaint.setXfermode(null);//-xóa chế độ destinetion out

            compositeCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            compositeCanvas.drawPath(strokePath, erasePaint);
            // SRC_IN keeps the original sticker only where the stroke left alpha, including its
            // soft blur edge.
            compositeCanvas.drawBitmap(stickerBitmap, 0, 0, maskPaint);

            // The saved state goes on top, so visible pixels stay and only erased ones are filled
            // from the original.
            compositeCanvas.drawBitmap((Bitmap) MatrixUtils.getFromEnd(undoStack, 1), 0, 0, null);


            drawCursor();
        }

        if (strokeFinished) {
            // A stroke after an undo drops the undone states, so redo can't bring back stale ones.
            while (redoStack.size() > undoStack.size()) {
                redoStack.remove(redoStack.size() - 1);
            }
            // Copies are stored because the composite is cleared and reused on every frame.
            undoStack.add(Bitmap.createBitmap(compositeBitmap));
            redoStack.add(Bitmap.createBitmap(compositeBitmap));
            // nếu chỉ giới hạn 12 bước
            if (undoStack.size() > 12) {
                // Removing index 1 keeps the seed at 0; e.g. the twelfth stroke makes 13 entries,
                // the oldest stroke state is dropped and 12 remain. Both lists are the same size
                // here after the trim above.
                undoStack.remove(1);
                redoStack.remove(1);
            }

            // Resets the path and buffer for the next stroke; the draw below then shows the saved
            // snapshot instead of the emptied composite.
            strokePath.reset();
            compositeCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            updateUndoButton();
            updateRedoButton();
        }


        Paint paint = new Paint();
        // bitmapAlpha applies only to this final draw, so history snapshots keep full opacity.
        paint.setAlpha(bitmapAlpha);
        Bitmap payloadBitmap = compositeBitmap;

        // The flag is cleared only here, after both blocks above have read it.
        if (strokeFinished) {
            strokeFinished = false;
            payloadBitmap = (Bitmap) MatrixUtils.getFromEnd(undoStack, 1);
        }

        canvas.drawBitmap(payloadBitmap, 0, 0, paint);

    }

    /**
     * Both buttons start disabled because only the seed snapshot exists.
     */
    public void setUndoRedoStageChangeListener(UndoRedoStageListener undoRedoListener) {
        this.undoRedoListener = undoRedoListener;

        undoRedoListener.setUndoEnabled(false);

        undoRedoListener.setRedoEnabled(false);
    }


    public final void drawCursor() {
        // The cursor is skipped on the committing frame, so snapshots never contain the red
        // circle; it is also skipped during zoom and before the first move.
        if (!strokeFinished && touchPoint != null && !multiTouch && isClicked) {
            float scale = MatrixUtils.getScale(canvasMatrix);
            // Dividing by the matrix scale keeps the outline about strokeBase wide on screen: at
            // 2x zoom a 6 px width becomes 3 bitmap pixels, shown as 6.
            float adjustedStroke = strokeBase / scale;

            cursorPaint.setStrokeWidth(adjustedStroke);

            // The radius is half the eraser width, matching the stroke drawn with erasePaint in
            // the same bitmap coordinates.
            compositeCanvas.drawCircle(touchPoint[0], touchPoint[1], eraserSize / 2f, cursorPaint);
        }
    }


    public void initPaints() {
        erasePaint = new Paint();
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setAntiAlias(true);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        erasePaint.setStrokeWidth(eraserSize);

        // Full hardness or no size means no blur; zero hardness blurs by 0.9 times the size, e.g.
        // 45 for size 50; other values take their radius from MatrixUtils.computeBlur.
        if (hardness >= 100f || eraserSize <= 0f) {
            // Không có viền mờ
            erasePaint.setMaskFilter(null);
        } else if (hardness <= 0f) {
            // Mờ toàn bộ tim
            erasePaint.setMaskFilter(new BlurMaskFilter(eraserSize * 1.8f / 2f, BlurMaskFilter.Blur.NORMAL));
        } else {
            // Viền bên ngoài
            float b = MatrixUtils.computeBlur(100f, hardness, eraserSize, 1.8f, 200);
            erasePaint.setMaskFilter(new BlurMaskFilter(b, BlurMaskFilter.Blur.NORMAL));
        }

        cursorPaint = new Paint();
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setColor(Color.RED);

        maskPaint = new Paint();
        // SRC_IN draws the source only where the destination already has alpha; restore mode
        // relies on this.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Di chuyển hình ảnh theo hướng vuốt
            canvasMatrix.postTranslate(-distanceX, -distanceY);

            // The same offset goes to pipMatrix so both views pan together.
            if (pipMatrix != null) {
                pipMatrix.postTranslate(-distanceX, -distanceY);
            }
            invalidate(); // Vẽ lại view
            if (callbackListener != null) {
                callbackListener.onTransformChanged();
            }
            return true;
        }
    }

    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // getScaleFactor is the change since the previous scale event, so postScale applies it
            // cumulatively around the stored finger midpoint.
            scaleFactor = detector.getScaleFactor();

            canvasMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);

            if (pipMatrix != null) {
                pipMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            }

            invalidate();
            if (callbackListener != null) {
                callbackListener.onTransformChanged();
            }
            return true;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the scale detector first, so it sees the full pointer sequence,
        // including events handled below.
        sgd.onTouchEvent(event);

        // Any two-finger event is used only for zoom and discards the partial stroke. multiTouch
        // hides the cursor and stops drawing until the next down.
        if (event.getPointerCount() == 2) {
            multiTouch = true;
            strokePath.reset();
            float fx = (event.getX(0) + event.getX(1)) / 2f;
            focusX = fx;
            float fy = (event.getY(0) + event.getY(1)) / 2f;
            focusY = fy;
            return true;
        }

        if (gestureMode) {
            // In pan mode, single-finger input goes only to the gesture detector, whose onScroll
            // moves the matrices; no stroke is built.
            gd.onTouchEvent(event);
            return true;
        }


        // Each remaining single-finger event is mapped into bitmap coordinates, so the stroke
        // lines up with sticker pixels at any zoom.
        touchPoint = new float[]{event.getX(), event.getY()};
        inverseMatrix.mapPoints(touchPoint); // gnt đã tính qua cac phép biến đổi

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The path starts only on the first move, so a tap without movement leaves it
                // empty.
                strokeFinished = false;
                multiTouch = false;
                return true;

            case MotionEvent.ACTION_MOVE:
                // After a two-finger zoom, single-finger moves are ignored until the next down.
                if (multiTouch) {
                    break;
                }

                isClicked = true;

                if (strokePath.isEmpty()) {
                    strokePath.moveTo(touchPoint[0], touchPoint[1]);
                }
                strokePath.lineTo(touchPoint[0], touchPoint[1]);

                break;

            case MotionEvent.ACTION_UP:
                // An empty path means no move happened, so no history entry is made.
                strokeFinished = !strokePath.isEmpty();
                isClicked = false;
                multiTouch = false;
                break;

            default:
                // Other actions, such as cancel, return without a redraw.
                return true;
        }

        // The redraw after an up is what commits the stroke in onDraw.
        invalidate();
        return true;
    }

    public Bitmap getSourceBitmap() {
        return (Bitmap) MatrixUtils.getFromEnd(undoStack, 1);
    }

    /** Nothing to copy: onDraw always draws the last state of undoStack. */
    public void applyLastState() {
    }

    /**
     * Refreshes both button states from the current list sizes.
     */
    public void notifyStageChange() {
        updateUndoButton();
        updateRedoButton();
    }

    public void setCallbackListener(CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
    }

    public void setBitmapAlpha(int alpha) {
        this.bitmapAlpha = alpha;
        initPaints();
    }

    public void setSizeEraser(int ratio) {
        // Size and hardness both feed the stroke width and blur, so the paints are rebuilt at once
        // for the next frame.
        eraserSize = ratio;
        initPaints();
    }

    public void setHardnessEraser(int hardness) {
        this.hardness = hardness;
        initPaints();
    }

    /**
     * DRAW_MODE_PAN only turns gesture mode on and keeps the last draw mode; any other value turns
     * it off and becomes the draw mode.
     */
    public void setMode(int mode) {
        if (mode == DRAW_MODE_PAN) {
            gestureMode = true;
        } else {
            gestureMode = false;
            drawMode = mode;
        }
    }

    public int getBitmapAlpha() {
        return bitmapAlpha;
    }

    public int getSizeEraser() {
        // The float fields are truncated to int on read.
        return (int) eraserSize;
    }

    public int getHardness() {
        return (int) hardness;
    }

    /**
     * Enables the owner's undo and redo buttons.
     */
    public interface UndoRedoStageListener {
        void setUndoEnabled(boolean enabled);

        void setRedoEnabled(boolean enabled);
    }

    public interface CallbackListener {
        /**
         * Called after every pan step and every zoom step.
         */
        void onTransformChanged();
    }

}
