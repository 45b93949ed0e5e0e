package drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import util.MatrixUtils;

/**
 * Clone stamp canvas. The first touch picks the spot to copy from; every stroke after it paints the
 * picture found at the same offset from the stroke, with a soft edge set by the hardness. history
 * holds the picture after each stroke, the first entry the untouched one.
 */
public class CloneDrawingView extends View {
    /**
     * -1 until the source spot is picked, -2 once picked, -3 once a stroke has been drawn.
     */
    public int mode = -1;
    public List<Bitmap> history = new ArrayList<>();
    /**
     * The picture shown; strokes are drawn into it through canvas.
     */
    public Bitmap currentBitmap;
    public Canvas canvas;
    /**
     * The picture before the stroke in progress, which the stroke copies from.
     */
    public Bitmap lastBitmap;
    public Matrix matrix = new Matrix();
    public Matrix inverse = new Matrix();
    public Path path = new Path();
    public Paint clonePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Source minus stroke start, in bitmap pixels.
     */
    public float offsetX;
    public float offsetY;
    public float touchX;
    public float touchY;
    public float strokeWidth = 40f;
    public float hardness = 50f;
    public boolean demoView;

    public CloneDrawingView(Context context, Bitmap bitmap) {
        super(context);
        currentBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(currentBitmap);
        history.add(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        lastBitmap = Bitmap.createBitmap(currentBitmap);
        clonePaint.setStyle(Paint.Style.STROKE);
        clonePaint.setStrokeCap(Paint.Cap.ROUND);
        clonePaint.setStrokeJoin(Paint.Join.ROUND);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(3f);
        markerPaint.setColor(Color.RED);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        matrix = MatrixUtils.getFitMatrix(currentBitmap, w, h);
        matrix.invert(inverse);
        updatePaint();
    }

    @Override
    protected void onDraw(Canvas viewCanvas) {
        viewCanvas.drawBitmap(demoView ? history.get(0) : currentBitmap, matrix, null);
        if (mode != -1 && !demoView) {
            float[] source = {touchX + offsetX, touchY + offsetY};
            matrix.mapPoints(source);
            viewCanvas.drawCircle(source[0], source[1], 12f, markerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        float x = point[0];
        float y = point[1];
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mode == -1) {
                    // The picked spot; the marker stays on it until the first stroke.
                    mode = -2;
                    touchX = x;
                    touchY = y;
                    offsetX = 0;
                    offsetY = 0;
                    invalidate();
                    return true;
                }
                if (mode == -2) {
                    // The first stroke fixes the offset; later strokes keep it.
                    offsetX = touchX - x;
                    offsetY = touchY - y;
                    mode = -3;
                }
                Matrix shift = new Matrix();
                shift.setTranslate(-offsetX, -offsetY);
                BitmapShader shader = new BitmapShader(lastBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                shader.setLocalMatrix(shift);
                clonePaint.setShader(shader);
                path.reset();
                path.moveTo(x, y);
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == -2) {
                    return true;
                }
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mode == -2) {
                    return true;
                }
                path.lineTo(x, y);
                drawStroke();
                history.add(currentBitmap.copy(Bitmap.Config.ARGB_8888, false));
                lastBitmap = Bitmap.createBitmap(currentBitmap);
                commitCanvas();
                touchX = x;
                touchY = y;
                invalidate();
                return true;
            default:
                return true;
        }
        drawStroke();
        touchX = x;
        touchY = y;
        invalidate();
        return true;
    }

    // The picture before the stroke with the whole stroke on top, so soft edges don't pile up.
    private void drawStroke() {
        canvas.drawBitmap(lastBitmap, 0, 0, null);
        canvas.drawPath(path, clonePaint);
    }

    /**
     * Clears the picture, before it is rebuilt from a history entry.
     */
    public void resetCanvas() {
        currentBitmap.eraseColor(Color.TRANSPARENT);
    }

    /**
     * Ends the stroke in progress: what canvas holds now is the picture.
     */
    public void commitCanvas() {
        path.reset();
    }

    /**
     * Leaves the before/after preview.
     */
    public void refresh() {
        demoView = false;
    }

    /**
     * While on, the untouched picture is shown.
     */
    public void setDemoView(boolean demoView) {
        this.demoView = demoView;
        invalidate();
    }

    public Bitmap getResultBitmap() {
        return currentBitmap;
    }

    /**
     * Brush width in screen pixels.
     */
    public void setStrokeWidth(float width) {
        strokeWidth = width;
        updatePaint();
    }

    /**
     * 100 is a hard edge; lower values soften it.
     */
    public void setHardnessEraser(float hardness) {
        this.hardness = hardness;
        updatePaint();
    }

    private void updatePaint() {
        float width = strokeWidth / MatrixUtils.getScale(matrix);
        clonePaint.setStrokeWidth(width);
        float blur = width / 2f * (100f - hardness) / 100f;
        clonePaint.setMaskFilter(blur > 0 ? new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL) : null);
    }
}
