package canvas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap through a matrix, under the views a tool stacks on it. With touch turned off it
 * lets every touch through to the views below the stack's top.
 */
public class CanvasView extends View {
    public Bitmap srcBitmap;
    public Matrix canvasMatrix = new Matrix();
    public boolean canTouch = true;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public CanvasView(Context context, Bitmap bitmap) {
        super(context);
        this.srcBitmap = bitmap;
    }

    public void setCanableTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    public void setMatrixRoot(Matrix matrix) {
        canvasMatrix = matrix;
        invalidate();
    }

    public Matrix getCanvasMatrix() {
        return canvasMatrix;
    }

    public Bitmap getSrcBitmap() {
        return srcBitmap;
    }

    public void setBitmapOrigin(Bitmap bitmap) {
        srcBitmap = bitmap;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (srcBitmap != null && !srcBitmap.isRecycled()) {
            canvas.drawBitmap(srcBitmap, canvasMatrix, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return canTouch && super.onTouchEvent(event);
    }
}
