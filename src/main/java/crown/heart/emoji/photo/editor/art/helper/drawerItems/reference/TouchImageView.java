/*
 * Shows a drawable fitted and centered in the view, and lets the user pinch-zoom it between
 * minZoom and maxZoom through one Matrix that serves as the image matrix. onMeasure computes the
 * fit scale and the centering offsets, and records the fitted image size in displayWidth and
 * displayHeight. ScaleListener multiplies currentZoom and post-scales the matrix. Both paths then
 * call fixTranslation, which uses computeFixDelta to pull the zoomed image back inside the view
 * bounds. Touch events go to an ImageTouchListener built with this view, and the state fields are
 * public.
 */
package crown.heart.emoji.photo.editor.art.helper.drawerItems.reference;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import touch.ImageTouchListener;

public class TouchImageView extends AppCompatImageView {

    /**
     * Touch mode codes; onScaleBegin sets touchMode to ZOOM.
     */
    private final static int NONE = 0;
    private final static int ZOOM = 2;

    public Matrix matrix;
    /**
     * Reused nine-entry buffer that fixTranslation fills from the matrix to read the current
     * translation.
     */
    public float[] matrixValues;

    // Scale
    public ScaleGestureDetector mScaleDetector;
    /**
     * Zoom relative to the onMeasure fit, where 1 means fitted; onScale keeps it within minZoom
     * and maxZoom.
     */
    public float currentZoom = 1f;
    public float minZoom = 1f, maxZoom = 3f;

    // Drag
    public PointF lastTouch = new PointF();
    public PointF startTouch = new PointF();
    public int touchMode = NONE;

    // Size
    public float displayWidth, displayHeight;
    public int viewWidth, viewHeight, lastMeasuredHeight;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setClickable(true);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        matrix = new Matrix();
        matrixValues = new float[9];
        setImageMatrix(matrix);
        // With the MATRIX scale type the view draws through the image matrix instead of applying
        // its own fit.
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(new ImageTouchListener(this));
    }

    public void fixTranslation() {
        matrix.getValues(matrixValues);
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];
        // The content extent is the fitted size times currentZoom, so a 1000 by 500 fit at zoom 2
        // is checked as 2000 by 1000.
        float fixTransX = computeFixDelta(transX, viewWidth, displayWidth * currentZoom);
        float fixTransY = computeFixDelta(transY, viewHeight, displayHeight * currentZoom);
        if (fixTransX != 0 || fixTransY != 0) {
            matrix.postTranslate(fixTransX, fixTransY);
        }
    }

    /**
     * Returns the shift that brings trans into its allowed range: content smaller than the view
     * may sit anywhere in [0, view - content], and larger content in [view - content, 0]. For
     * example, with view 100 and content 150 the range is [-50, 0], so trans -70 returns 20, trans
     * 10 returns -10 and trans -30 returns 0.
     */
    public float computeFixDelta(float trans,
                                 float viewSize,
                                 float contentSize) {
        float minTrans, maxTrans;

        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }

        if (trans < minTrans) {
            return -trans + minTrans;
        }
        if (trans > maxTrans) {
            return -trans + maxTrans;
        }
        return 0;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Zero sizes are skipped, as is a repeat pass where both measured sizes equal the stored
        // height.
        if ((lastMeasuredHeight == viewWidth) && (lastMeasuredHeight == viewHeight)
                || viewWidth == 0 || viewHeight == 0) {
            return;
        }

        // Save Last Height
        lastMeasuredHeight = viewHeight;

        // Check Current Zoom.
        if (currentZoom != 1f) {
            // Once the image is zoomed, the fit is left as it is and only the translation is
            // re-clamped for the new view size.
            fixTranslation();
            return;
        }

        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0) {
            // Clearing the stored height lets a later measure pass retry after a drawable with a
            // real size is set.
            lastMeasuredHeight = 0;
            return;
        }

        // Drawable's real sizes.
        int bmWidth = drawable.getIntrinsicWidth();
        int bmHeight = drawable.getIntrinsicHeight();

        // For example, a 1000x800 view and a 2000x1000 drawable give scales 0.5 and 0.8; the
        // smaller one, 0.5, fits both axes and yields 1000x500.
        float fitHorizontalScale = viewWidth / (float) bmWidth;
        float fitVerticalScaele = viewHeight / (float) bmHeight;

        // Get the minimum scale number.
        float scale = Math.min(fitHorizontalScale, fitVerticalScaele);

        // Set scaling.
        matrix.setScale(scale,scale);

        // Compute layout space
        float availableHeight = viewHeight - bmHeight * scale;
        float availableWidth = viewWidth - bmWidth * scale;

        // Splitting the leftover space evenly centers the image: 300 px of spare height gives
        // transY 150 and transX 0, so displayWidth is 1000 and displayHeight is 500.
        float transY = availableHeight / 2;
        float transX = availableWidth / 2;


        matrix.postTranslate(transX, transY);


        displayWidth = viewWidth - 2 * transX;
        displayHeight = viewHeight - 2 * transY;

        setImageMatrix(matrix);

        fixTranslation();
    }

    public void setMaxZoom(float max) {
        maxZoom = max;
    }

    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            touchMode = ZOOM;
            // Returning true keeps the detector delivering onScale events for this gesture.
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scaleFactor = detector.getScaleFactor();
            float previousZoom = currentZoom;

            // Scale Zoom
            currentZoom *= scaleFactor;

            // On clamping, the factor is recomputed so the matrix lands exactly on the bound: zoom
            // 2.8 times 1.2 gives 3.36, so the factor becomes 3 / 2.8 and the zoom becomes 3.
            if (currentZoom > maxZoom) {
                scaleFactor = maxZoom / previousZoom;
                currentZoom = maxZoom;
            } else if (currentZoom < minZoom) {
                scaleFactor = minZoom / previousZoom;
                currentZoom = minZoom;
            }

            // Set zoom values.
            if (displayWidth * currentZoom <= viewWidth
                    || displayHeight * currentZoom <= viewHeight) {
                // Reset to center.
                matrix.postScale(scaleFactor, scaleFactor, viewWidth / 2, viewHeight / 2);
            } else {
                // Scale with focus
                matrix.postScale(scaleFactor, scaleFactor,
                        detector.getFocusX(), detector.getFocusY());

            }

            // Scaling about the center or the focus point can push the edges past their limits, so
            // the translation is clamped again.
            fixTranslation();
            // Returning true makes the next scale factor relative to this event, which the running
            // multiplication of currentZoom depends on.
            return true;
        }

    }
}
