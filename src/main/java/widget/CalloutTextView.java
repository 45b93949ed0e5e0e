/*
 * Draws one speech bubble and lets the user edit it, with all placement kept in canvasMatrix. The
 * attached text view supplies the size, paint, spacing and text that getBitmap uses to render the
 * bubble on each onDraw. place() centres the callout once both views have a size, and touches then
 * rotate, scale, skew or move it by posting to that matrix. setAutoResizeTextView must come before
 * setTypeface, getBitmap or corners(), which read the text view without a null check.
 */
package widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.bramerel.editor.features.covermaker.CalloutView;

import crown.heart.emoji.photo.editor.art.advance.more.AutoResizeTextView;

/**
 * One callout: the bubble drawable, filled with the fill colour, with the text of its
 * AutoResizeTextView (which the screen keeps invisible beside it, at the bubble's size) centred on
 * it, drawn through canvasMatrix (bubble pixels to this view). While selected it shows a frame and
 * four handles: delete (top left), rotate (top right), skew (bottom left) and resize (bottom
 * right); dragging the bubble moves it and selects it (the listener hears of it). A touch
 * outside a selected callout deselects it.
 */
public class CalloutTextView extends CalloutView {
    /**
     * onDismiss is called both when the delete handle removes the callout and when a touch outside
     * deselects it.
     */
    public interface CalloutDismissCallback {
        void onDismiss();

        /**
         * A touch on the bubble selected callout.
         */
        void onSelect(CalloutTextView callout);
    }

    /**
     * ACTION_DOWN picks the mode, ACTION_MOVE applies it, and any other action resets it to NONE.
     */
    private static final int NONE = 0, MOVE = 1, RESIZE = 2, ROTATE = 3, SKEW = 4;

    public boolean selected;
    private int resDrawable;
    private final Bitmap deleteIcon, resizeIcon, skewIcon, rotateIcon;
    private final float iconSize;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix canvasMatrix = new Matrix();
    /**
     * Once true, place() no longer recentres, so a matrix from setCanvasMatrix or an earlier
     * placement is kept.
     */
    private boolean placed;
    private AutoResizeTextView autoResizeTextView;
    private CalloutDismissCallback calloutListener;
    private String text;
    private int fillColor;
    private Typeface font;
    private int opacity = 255;
    private int touchMode = NONE;
    private float lastX, lastY;

    public CalloutTextView(Context context, int resDrawable, int deleteRes, int resizeRes, int skewRes, int rotateRes) {
        super(context);
        this.resDrawable = resDrawable;
        deleteIcon = BitmapFactory.decodeResource(getResources(), deleteRes);
        resizeIcon = BitmapFactory.decodeResource(getResources(), resizeRes);
        skewIcon = BitmapFactory.decodeResource(getResources(), skewRes);
        rotateIcon = BitmapFactory.decodeResource(getResources(), rotateRes);
        // 24 dp in pixels, e.g. 48 at density 2. It serves as the drawn icon's edge and as the hit
        // radius in near(), and sets the frame stroke at 4 px.
        iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(iconSize / 12f);
        framePaint.setColor(Color.WHITE);
    }

    public void setTextContent(String text) {
        this.text = text;
    }

    /**
     * The callout's text; the text of its text view when none was set.
     */
    public String getText() {
        // A text set through setTextContent takes precedence over the view's text.
        if (text == null && autoResizeTextView != null) {
            return autoResizeTextView.getText().toString();
        }
        return text;
    }

    public void setAutoResizeTextView(AutoResizeTextView textView) {
        autoResizeTextView = textView;
        // The text is refitted on the text view's layout, so the bubble redraws after each one.
        textView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> refresh(this));
    }

    public AutoResizeTextView getAutoResizeTextView() {
        return autoResizeTextView;
    }

    public void setCalloutListener(CalloutDismissCallback listener) {
        calloutListener = listener;
    }

    public void setCurrentResDrawable(int resDrawable) {
        this.resDrawable = resDrawable;
        invalidate();
    }

    public int getResDrawable() {
        return resDrawable;
    }

    /**
     * Paints the bubble in this colour; 0 keeps the drawable's own colours.
     */
    public void setColorFill(int color) {
        fillColor = color;
        invalidate();
    }

    public int getfillColor() {
        return fillColor;
    }

    public void setTypeface(Typeface typeface) {
        font = typeface;
        autoResizeTextView.setTypeface(typeface);
        invalidate();
    }

    public Typeface getFont() {
        return font;
    }

    /**
     * @param percent 0 to 100
     */
    public void setOpacity(int percent) {
        // Percent becomes an alpha by integer division: 50 gives 127 and 100 gives 255.
        opacity = percent * 255 / 100;
        invalidate();
    }

    /**
     * @return 0 to 255
     */
    public int getOpacity() {
        return opacity;
    }

    /**
     * A copy of the matrix from bubble pixels to this view.
     */
    public Matrix getCanvasMatrix() {
        // A copy, so callers cannot move the callout by editing the returned matrix.
        return new Matrix(canvasMatrix);
    }

    public void setCanvasMatrix(Matrix matrix) {
        canvasMatrix.set(matrix);
        // Marks the callout as placed so the next place() does not move it back to the centre.
        placed = true;
        invalidate();
    }

    /**
     * The bubble and its text at the text view's size, with the opacity applied.
     */
    public Bitmap getBitmap() {
        // At least 1, because Bitmap.createBitmap rejects a zero width or height.
        int width = Math.max(1, autoResizeTextView.getWidth());
        int height = Math.max(1, autoResizeTextView.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // One layer for bubble and text, so the opacity is applied once to the whole image and
        // text over the bubble does not show the bubble through it.
        canvas.saveLayerAlpha(0, 0, width, height, opacity);
        // mutate() gives this drawable its own state, so the colour filter does not reach other
        // drawables loaded from the same resource.
        Drawable bubble = ContextCompat.getDrawable(getContext(), resDrawable).mutate();
        bubble.setBounds(0, 0, width, height);
        if (fillColor != 0) {
            // SRC_IN keeps the drawable's alpha, its shape, and replaces every colour with the
            // fill.
            bubble.setColorFilter(new PorterDuffColorFilter(fillColor, PorterDuff.Mode.SRC_IN));
        }
        bubble.draw(canvas);
        // A copy, so setting the colour here leaves the text view's own paint unchanged.
        TextPaint paint = new TextPaint(autoResizeTextView.getPaint());
        paint.setColor(autoResizeTextView.getCurrentTextColor());
        int left = autoResizeTextView.getCompoundPaddingLeft();
        int top = autoResizeTextView.getCompoundPaddingTop();
        int textWidth = Math.max(1, width - left - autoResizeTextView.getCompoundPaddingRight());
        int textHeight = height - top - autoResizeTextView.getCompoundPaddingBottom();
        CharSequence content = autoResizeTextView.getText();
        StaticLayout layout = new StaticLayout(content, paint, textWidth, Layout.Alignment.ALIGN_CENTER,
                autoResizeTextView.getLineSpacingMultiplier(), autoResizeTextView.getLineSpacingExtra(),
                autoResizeTextView.getIncludeFontPadding());
        // Centres the text block vertically: a text area 200 high with a layout 80 high shifts it
        // 60 below the top padding.
        canvas.translate(left, top + (textHeight - layout.getHeight()) / 2f);
        layout.draw(canvas);
        // Closes the alpha layer opened by saveLayerAlpha, which merges it into the bitmap.
        canvas.restore();
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing to draw until the text view is laid out, since every size here comes from it.
        if (autoResizeTextView == null || autoResizeTextView.getWidth() == 0) {
            return;
        }
        // Placing again here covers a text view that got its size after this view's onLayout.
        place();
        canvas.drawBitmap(getBitmap(), canvasMatrix, null);
        if (selected) {
            float[] corners = corners();
            for (int i = 0; i < 8; i += 2) {
                // The indices wrap modulo 8, so the last edge runs from bottom left, at 6 and 7,
                // back to top left, at 0 and 1.
                canvas.drawLine(corners[i], corners[i + 1], corners[(i + 2) % 8], corners[(i + 3) % 8], framePaint);
            }
            drawIcon(canvas, deleteIcon, corners[0], corners[1]);
            drawIcon(canvas, rotateIcon, corners[2], corners[3]);
            drawIcon(canvas, resizeIcon, corners[4], corners[5]);
            drawIcon(canvas, skewIcon, corners[6], corners[7]);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        place();
    }

    /**
     * A new callout starts in the middle of the view, once it and its text view have a size.
     */
    private void place() {
        if (!placed && getWidth() > 0 && autoResizeTextView != null && autoResizeTextView.getWidth() > 0) {
            // View 1080x1500 and text view 400x200 give a translation of (340, 650).
            canvasMatrix.setTranslate((getWidth() - autoResizeTextView.getWidth()) / 2f, (getHeight() - autoResizeTextView.getHeight()) / 2f);
            placed = true;
        }
    }

    /**
     * The bubble's corners in this view: top left, top right, bottom right, bottom left.
     */
    private float[] corners() {
        float width = autoResizeTextView.getWidth();
        float height = autoResizeTextView.getHeight();
        // The bubble's own rectangle, in its pixels, before mapping.
        float[] corners = {0, 0, width, 0, width, height, 0, height};
        canvasMatrix.mapPoints(corners);
        return corners;
    }

    private void drawIcon(Canvas canvas, Bitmap icon, float x, float y) {
        if (icon != null) {
            float half = iconSize / 2f;
            canvas.drawBitmap(icon, null, new RectF(x - half, y - half, x + half, y + half), null);
        }
    }

    private boolean near(float x, float y, float[] corners, int corner) {
        // Corner indices run 0 top left, 1 top right, 2 bottom right, 3 bottom left. The hit
        // radius is iconSize, twice the icon's half edge, so the touch area is larger than the
        // icon.
        return Math.hypot(x - corners[corner * 2], y - corners[corner * 2 + 1]) <= iconSize;
    }

    private boolean onBubble(float x, float y) {
        Matrix inverse = new Matrix();
        // Mapping the touch back into bubble pixels lets the test stay an upright rectangle check
        // however the bubble is rotated or skewed.
        canvasMatrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= autoResizeTextView.getWidth() && point[1] <= autoResizeTextView.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (autoResizeTextView == null || autoResizeTextView.getWidth() == 0) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        float[] corners = corners();
        // The midpoint of the top left to bottom right diagonal is the centre for any affine
        // matrix, skew included.
        float centerX = (corners[0] + corners[4]) / 2f;
        float centerY = (corners[1] + corners[5]) / 2f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Handles are tested before the bubble and only while selected, so a handle
                // overlapping the bubble wins.
                if (selected && near(x, y, corners, 0)) {
                    ViewGroup parent = (ViewGroup) getParent();
                    if (parent != null) {
                        // The text view is removed together with the callout, since it exists only
                        // to supply the callout's text.
                        parent.removeView(autoResizeTextView);
                        parent.removeView(this);
                    }
                    if (calloutListener != null) {
                        calloutListener.onDismiss();
                    }
                    // Returns before lastX and lastY are stored, because the callout is gone.
                    return true;
                } else if (selected && near(x, y, corners, 1)) {
                    touchMode = ROTATE;
                } else if (selected && near(x, y, corners, 2)) {
                    touchMode = RESIZE;
                } else if (selected && near(x, y, corners, 3)) {
                    touchMode = SKEW;
                } else if (onBubble(x, y)) {
                    touchMode = MOVE;
                    selected = true;
                    if (calloutListener != null) {
                        calloutListener.onSelect(this);
                    }
                } else {
                    if (selected) {
                        selected = false;
                        invalidate();
                        if (calloutListener != null) {
                            calloutListener.onDismiss();
                        }
                    }
                    // Returning false passes the touch on to views beneath, which lets another
                    // callout take it.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == MOVE) {
                    canvasMatrix.postTranslate(x - lastX, y - lastY);
                } else if (touchMode == RESIZE || touchMode == ROTATE) {
                    // The change in the finger's angle about the centre since the last event:
                    // moving from straight right to straight below rotates by 90 degrees.
                    double angle = Math.toDegrees(Math.atan2(y - centerY, x - centerX) - Math.atan2(lastY - centerY, lastX - centerX));
                    canvasMatrix.postRotate((float) angle, centerX, centerY);
                    float before = (float) Math.hypot(lastX - centerX, lastY - centerY);
                    if (touchMode == RESIZE && before > 0) {
                        // The ratio of distances from the centre: a finger going from 100 to 150
                        // pixels away scales by 1.5. Resize rotates as well, rotate only turns.
                        float scale = (float) Math.hypot(x - centerX, y - centerY) / before;
                        canvasMatrix.postScale(scale, scale, centerX, centerY);
                    }
                } else if (touchMode == SKEW) {
                    Matrix inverse = new Matrix();
                    canvasMatrix.invert(inverse);
                    float[] points = {lastX, lastY, x, y};
                    inverse.mapPoints(points);
                    float height = autoResizeTextView.getHeight();
                    // The horizontal step in bubble pixels divided by half the height, skewed
                    // about the bubble's centre, shifts the bottom edge by exactly that step. For
                    // example, 10 pixels on a 200 high bubble gives kx 0.1.
                    canvasMatrix.preSkew((points[2] - points[0]) * 2f / height, 0, autoResizeTextView.getWidth() / 2f, height / 2f);
                }
                break;
            default:
                // Up, cancel and pointer events end the gesture.
                touchMode = NONE;
                break;
        }
        // Stored after every handled event, so each move applies only the step since the previous
        // one.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
