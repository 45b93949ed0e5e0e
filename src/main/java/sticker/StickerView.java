/*
 * The data's canvasMatrix maps content coordinates (getContentRect, drawContent) to view
 * coordinates, and drawing, hit testing and gestures all go through it. A down event picks one
 * case: the delete handle, the copy handle, resize, drag or a miss. Move events change the matrix
 * in place by post-concatenating screen-space steps. Up or cancel resets the mode and reports the
 * data. lastX and lastY carry the previous pointer position between events, and getData must keep
 * returning the same object, since every edit lands on its matrix.
 */
package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.bramerel.frame.collageFunction.textsticker.BaseData;

/**
 * A sticker over a picture: its content is drawn through the data's canvasMatrix. Pressing the
 * content selects it and drags it; while selected a border and three handles show: delete (top
 * left), copy (top right, when there is an icon for it) and scale/rotate (bottom right). A double
 * tap asks for editing. Every touch ends with the touch-up listener getting the data.
 */
public abstract class StickerView extends View {
    /**
     * The mode is chosen on ACTION_DOWN, read on ACTION_MOVE and reset to none on ACTION_UP or
     * ACTION_CANCEL.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_RESIZE = 2;

    public interface OnSaveListener {
        void onSaveData(BaseData data);
    }

    /**
     * Selected: the border and handles show.
     */
    public boolean active;
    public boolean showBorder = true;
    public boolean showControls = true;
    /**
     * False lets touches pass through to the views below.
     */
    public boolean editEnabled = true;
    public Drawable addIcon;
    public Drawable deleteIcon;
    public Drawable resizeIcon;
    public TextAndStickerViewSelectedListener selectedListener;
    public OnSaveListener touchUpListener;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 24dp in pixels. It sets the drawn icon size and the border width, and it is also the hit
     * radius, twice the drawn half-size: at density 2 it is 48px, icons are drawn 48×48 and a
     * press within 48px of a corner hits the handle.
     */
    private final int iconSize;
    private final GestureDetector gestureDetector;
    /**
     * The position of the previous handled event; move deltas and the resize angle are measured
     * from it.
     */
    private int mode = MODE_NONE;
    private float lastX;
    private float lastY;

    public StickerView(Context context, Bitmap deleteBitmap, Bitmap resizeBitmap, int addRes, int deleteRes, int resizeRes) {
        super(context);
        addIcon = icon(context, null, addRes);
        deleteIcon = icon(context, deleteBitmap, deleteRes);
        resizeIcon = icon(context, resizeBitmap, resizeRes);
        iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        // One twelfth of the icon size, e.g. 48px / 12 = 4px.
        borderPaint.setStrokeWidth(iconSize / 12f);
        // It only sees events that reach the end of onTouchEvent, so presses on the delete or copy
        // handle, misses and events while editing is disabled never count toward a double tap.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (selectedListener != null) {
                    selectedListener.onViewEditRequested(StickerView.this);
                }
                return true;
            }
        });
    }

    /**
     * A non-zero resource id wins over the bitmap. With neither, the result is null, and that
     * handle is neither drawn nor hit-testable. The copy icon is always passed a null bitmap, so
     * only addRes can give it one.
     */
    private static Drawable icon(Context context, Bitmap bitmap, int res) {
        if (res != 0) {
            return ContextCompat.getDrawable(context, res);
        }
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    public abstract BaseData getData();

    /**
     * The content's bounds in its own coordinates, before canvasMatrix.
     */
    public abstract RectF getContentRect();

    /**
     * Draws the content in its own coordinates; the canvas already carries canvasMatrix.
     */
    public abstract void drawContent(Canvas canvas);

    /**
     * Matrix.set copies the values, so later changes to the argument do not move the sticker.
     */
    public void setMatrix(Matrix matrix) {
        getData().canvasMatrix.set(matrix);
        invalidate();
    }

    public boolean isDecorateViewSelected() {
        return active;
    }

    /**
     * Unlike select and deselect, this does not notify the selected listener.
     */
    public void setDecorateViewSelected(boolean selected) {
        active = selected;
        invalidate();
    }

    public void setOnDecorateViewTouchUp(OnSaveListener listener) {
        touchUpListener = listener;
    }

    public void setTextAndStickerViewSelectedListener(TextAndStickerViewSelectedListener listener) {
        selectedListener = listener;
    }

    /**
     * The content's corners on screen as x, y pairs: top left, top right, bottom right, bottom
     * left.
     */
    public float[] getMappedCorners() {
        RectF r = getContentRect();
        // The order fixes the indices the handles use: c[0..1] delete, c[2..3] copy, c[4..5]
        // resize. With rect 0,0,100,50 and a translate of (10,20), the result is 10,20, 110,20,
        // 110,70, 10,70.
        float[] points = {r.left, r.top, r.right, r.top, r.right, r.bottom, r.left, r.bottom};
        getData().canvasMatrix.mapPoints(points);
        return points;
    }

    public boolean containsPoint(float x, float y) {
        // The screen point is mapped back into content coordinates, so the test follows rotation
        // and scale exactly. With a translate of (10,20), (60,40) becomes (50,20), inside
        // 0,0,100,50. A non-invertible matrix, such as scale 0, hits nothing.
        Matrix inverse = new Matrix();
        if (!getData().canvasMatrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return getContentRect().contains(point[0], point[1]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.concat(getData().canvasMatrix);
        drawContent(canvas);
        // Restoring first draws the border and handles in view coordinates, so their size stays
        // the same however the sticker is scaled.
        canvas.restore();
        if (!active) {
            return;
        }
        float[] c = getMappedCorners();
        if (showBorder) {
            Path path = new Path();
            path.moveTo(c[0], c[1]);
            // i = 2, 4, 6 draws to the other three corners; close returns to the top left.
            for (int i = 2; i < 8; i += 2) {
                path.lineTo(c[i], c[i + 1]);
            }
            path.close();
            canvas.drawPath(path, borderPaint);
        }
        if (showControls) {
            drawIcon(canvas, deleteIcon, c[0], c[1]);
            drawIcon(canvas, addIcon, c[2], c[3]);
            drawIcon(canvas, resizeIcon, c[4], c[5]);
        }
    }

    private void drawIcon(Canvas canvas, Drawable icon, float x, float y) {
        if (icon != null) {
            int half = iconSize / 2;
            // Centres the icon on the corner; the float-to-int casts truncate.
            icon.setBounds((int) x - half, (int) y - half, (int) x + half, (int) y + half);
            icon.draw(canvas);
        }
    }

    private boolean onIcon(Drawable icon, float iconX, float iconY, float x, float y) {
        // Handles only react while they show, so an unselected sticker's corners fall through to
        // the body test.
        return icon != null && active && showControls && Math.hypot(x - iconX, y - iconY) <= iconSize;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!editEnabled) {
            // Refusing the down event means this view gets no more events of that gesture, which
            // lets views below take it.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float[] c = getMappedCorners();
                // Handles are tested before the body, so a handle overlapping the content wins.
                if (onIcon(deleteIcon, c[0], c[1], x, y)) {
                    // Deselecting before removal lets the listener see the deselection while the
                    // view is still attached; the parent is assumed to be a ViewGroup.
                    deselect();
                    ((ViewGroup) getParent()).removeView(this);
                    return true;
                }
                if (onIcon(addIcon, c[2], c[3], x, y)) {
                    onCopy();
                    return true;
                }
                if (onIcon(resizeIcon, c[4], c[5], x, y)) {
                    mode = MODE_RESIZE;
                } else if (containsPoint(x, y)) {
                    mode = MODE_DRAG;
                } else {
                    // A miss deselects and returns false, so the same down can go on to a sticker
                    // underneath, which then selects itself.
                    if (active) {
                        deselect();
                    }
                    return false;
                }
                // onViewTouched comes first; select then raises onViewSelected.
                if (selectedListener != null) {
                    selectedListener.onViewTouched(this);
                }
                select();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                Matrix matrix = getData().canvasMatrix;
                if (mode == MODE_DRAG) {
                    // postTranslate applies the step after any existing rotation and scale, so the
                    // sticker follows the finger in screen space.
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == MODE_RESIZE) {
                    RectF r = getContentRect();
                    // Content centre on screen, e.g. (100,100). With the last point at (150,100)
                    // and the current one at (100,200), the distances are 50 and 100, so scale is
                    // 2, and the angle is 90° − 0° = 90°. A step across ±180° gives a difference
                    // near 360°, which rotates to the same place as the small step.
                    float[] center = {r.centerX(), r.centerY()};
                    matrix.mapPoints(center);
                    double before = Math.hypot(lastX - center[0], lastY - center[1]);
                    double after = Math.hypot(x - center[0], y - center[1]);
                    // A previous point exactly on the centre would divide by zero.
                    if (before > 0) {
                        float scale = (float) (after / before);
                        matrix.postScale(scale, scale, center[0], center[1]);
                    }
                    double angle = Math.atan2(y - center[1], x - center[0]) - Math.atan2(lastY - center[1], lastX - center[0]);
                    matrix.postRotate((float) Math.toDegrees(angle), center[0], center[1]);
                }
                invalidate();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                // This runs on every up, including a plain tap with no movement.
                if (touchUpListener != null) {
                    touchUpListener.onSaveData(getData());
                }
                if (selectedListener != null) {
                    selectedListener.onDataChanged(getData());
                }
                break;
            default:
                break;
        }
        // Updated on every handled event, including the down, so the first move measures from the
        // press point.
        lastX = x;
        lastY = y;
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * A press on the content: selects this sticker and shows its handles.
     */
    public void select() {
        active = true;
        // Selecting always turns the handles back on.
        showControls = true;
        invalidate();
        if (selectedListener != null) {
            selectedListener.onViewSelected(this);
        }
    }

    public void deselect() {
        active = false;
        invalidate();
        if (selectedListener != null) {
            selectedListener.onViewDeselected(this);
        }
    }

    /**
     * The copy handle; only stickers with a copy icon have it.
     */
    public void onCopy() {
    }
}
