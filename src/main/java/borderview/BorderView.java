package borderview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * The border screen's preview. The outer border widens the picture on every side in the outer
 * colour, with corners rounded by the radius; the inner border is a frame of the inner colour laid
 * over the picture's edge with its own opacity. Widths, radius and opacity are the sliders' 0-100.
 * In mode -1 (outside) the third slider sets the radius, in mode -2 (inside) the inner opacity.
 */
public class BorderView extends View {
    public Bitmap bitmap;
    public Matrix matrixRoot = new Matrix();
    public int mode = -1;
    public int outter;
    public int inner;
    public int radius;
    public int innerOpacity = 100;
    public int colorOutter = 0xffff0000;
    public int colorInner = 0xffffffff;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public BorderView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
    }

    public void setMatrixRoot(Matrix matrix) {
        matrixRoot = matrix;
        invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOutter(int value) {
        outter = value;
        invalidate();
    }

    public void setInner(int value) {
        inner = value;
        invalidate();
    }

    public void setRadius(int value) {
        if (mode == -1) {
            radius = value;
        } else {
            innerOpacity = value;
        }
        invalidate();
    }

    public void setColorOutter(int color) {
        colorOutter = color;
        invalidate();
    }

    public void setColorInner(int color) {
        colorInner = color;
        invalidate();
    }

    /**
     * A width of 100 is a quarter of the picture's shorter side.
     */
    public int toPixels(int value) {
        return Math.round(value * Math.min(bitmap.getWidth(), bitmap.getHeight()) / 400f);
    }

    /**
     * Draws the bordered picture with its top-left corner at 0,0; it is the picture's size plus
     * twice the outer width.
     */
    public void drawBorder(Canvas canvas) {
        int out = toPixels(outter);
        RectF whole = new RectF(0, 0, bitmap.getWidth() + 2 * out, bitmap.getHeight() + 2 * out);
        float corner = radius * Math.min(whole.width(), whole.height()) / 200f;
        Path clip = new Path();
        clip.addRoundRect(whole, corner, corner, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colorOutter);
        canvas.drawRect(whole, paint);
        canvas.drawBitmap(bitmap, out, out, null);
        float in = toPixels(inner);
        if (in > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(in);
            paint.setColor(colorInner);
            paint.setAlpha(Math.round(innerOpacity * 2.55f));
            canvas.drawRect(out + in / 2, out + in / 2, out + bitmap.getWidth() - in / 2,
                    out + bitmap.getHeight() - in / 2, paint);
        }
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bordered picture is shrunk into the place the fit matrix gives the picture alone.
        int out = toPixels(outter);
        RectF place = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrixRoot.mapRect(place);
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth() + 2 * out, bitmap.getHeight() + 2 * out),
                place, Matrix.ScaleToFit.CENTER);
        canvas.save();
        canvas.concat(matrix);
        drawBorder(canvas);
        canvas.restore();
    }

    public Bitmap getBitmapFinal() {
        int out = toPixels(outter);
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth() + 2 * out, bitmap.getHeight() + 2 * out,
                Bitmap.Config.ARGB_8888);
        drawBorder(new Canvas(result));
        return result;
    }
}
