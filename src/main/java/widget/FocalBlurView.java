package widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import util.MatrixUtils;

/**
 * The effect screen's blur preview. Mode 3 blurs the whole photo; mode 2 (radial) zooms it about the
 * focal point; mode 1 (motion) smears it along an angle; mode 0 (focal) keeps a circle about the focal
 * point sharp and blurs the rest. Modes 0 to 2 lay their blur over the photo at the fade (0..255). A
 * touch on the photo moves the focal point. getBitmap gives the result at the photo's size.
 */
public class FocalBlurView extends View {
    private final Bitmap source;
    private final Drawable targetIcon;
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private int mode = 3;
    private float blur;
    private float blurFocal;
    private float sizeFocal = 100f;
    private float hardness;
    private float fadeFocal = 255f;
    private float valueBlurRadius;
    private float angleMotion;
    /**
     * The motion smear's length, 0..1 of a tenth of the photo's diagonal; updateMotion applies it.
     */
    public float motionBlur;
    /**
     * Written with the other focal settings; the focal circle is sized by sizeFocal alone.
     */
    public float focalRatio;
    /**
     * The focal point in photo pixels, at first the centre.
     */
    private float focalX;
    private float focalY;
    private Bitmap result;

    public FocalBlurView(Context context, Bitmap source, int width, int height, int targetIconRes) {
        super(context);
        this.source = source;
        targetIcon = ContextCompat.getDrawable(context, targetIconRes);
        focalX = width / 2f;
        focalY = height / 2f;
    }

    public void setMatrixSetup(Matrix fit) {
        matrix.set(fit);
        matrix.invert(inverse);
        invalidate();
    }

    public void setModeView(int mode) {
        this.mode = mode;
        changed();
    }

    /**
     * The blur radius of mode 3, in pixels (0..25).
     */
    public void setBlur(float blur) {
        this.blur = blur;
        changed();
    }

    /**
     * The focal mode's blur, 0..0.002 for a radius of 0..25 pixels.
     */
    public void setBlurFocal(float blurFocal) {
        this.blurFocal = blurFocal;
        changed();
    }

    /**
     * The radius of the sharp circle, in screen pixels.
     */
    public void setSizeFocal(float sizeFocal) {
        this.sizeFocal = sizeFocal;
        changed();
    }

    /**
     * 100 gives a hard edge to the sharp circle, 0 one as wide as the circle.
     */
    public void setHardness(float hardness) {
        this.hardness = hardness;
        changed();
    }

    public void setFadeFocal(float fadeFocal) {
        this.fadeFocal = fadeFocal;
        changed();
    }

    /**
     * The radial zoom, 0..0.1 of the photo's size.
     */
    public void setValueBlurRadius(float valueBlurRadius) {
        this.valueBlurRadius = valueBlurRadius;
        changed();
    }

    /**
     * The motion smear's direction in degrees.
     */
    public void setAngleMotion(float angleMotion) {
        this.angleMotion = angleMotion;
        changed();
    }

    /**
     * Twice a full turn: the angle slider runs to half of this.
     */
    public float getDistanceMotion() {
        return 720f;
    }

    public void updateMotion() {
        changed();
    }

    public void invalidateFocal() {
        changed();
    }

    private void changed() {
        synchronized (this) {
            result = null;
        }
        postInvalidate();
    }

    public synchronized Bitmap getBitmap() {
        if (result == null) {
            result = render();
        }
        return result;
    }

    private Bitmap render() {
        int w = source.getWidth();
        int h = source.getHeight();
        if (mode == 3) {
            return blurred(blur);
        }
        Bitmap out = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha((int) fadeFocal);
        if (mode == 0) {
            Bitmap layer = blurred(blurFocal / 0.002f * 25f);
            float scale = matrix.mapRadius(1f);
            float inner = sizeFocal / scale;
            float feather = inner * (100f - hardness) / 100f + 1f;
            int[] px = new int[w * h];
            layer.getPixels(px, 0, w, 0, 0, w, h);
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    float a = ((float) Math.hypot(x - focalX, y - focalY) - inner) / feather;
                    int i = y * w + x;
                    px[i] = (px[i] & 0xffffff) | (int) (Math.max(0f, Math.min(1f, a)) * (px[i] >>> 24)) << 24;
                }
            }
            layer.setPixels(px, 0, w, 0, 0, w, h);
            canvas.drawBitmap(layer, 0, 0, paint);
            return out;
        }
        // Radial and motion: the average of eight copies, each zoomed or shifted one step further.
        Bitmap layer = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas layerCanvas = new Canvas(layer);
        Paint step = new Paint(Paint.FILTER_BITMAP_FLAG);
        float length = motionBlur * (float) Math.hypot(w, h) / 10f;
        for (int i = 1; i < 8; i++) {
            step.setAlpha(255 / (i + 1));
            layerCanvas.save();
            if (mode == 2) {
                float zoom = 1f + valueBlurRadius * i / 7f;
                layerCanvas.scale(zoom, zoom, focalX, focalY);
            } else {
                double angle = Math.toRadians(angleMotion);
                layerCanvas.translate((float) Math.cos(angle) * length * i / 7f, (float) Math.sin(angle) * length * i / 7f);
            }
            layerCanvas.drawBitmap(source, 0, 0, step);
            layerCanvas.restore();
        }
        canvas.drawBitmap(layer, 0, 0, paint);
        return out;
    }

    /**
     * The photo shrunk by the radius and scaled back, which blurs it by about that many pixels.
     */
    private Bitmap blurred(float radius) {
        if (radius < 1f) {
            return source.copy(Bitmap.Config.ARGB_8888, true);
        }
        return MatrixUtils.blurByScale(source, radius).copy(Bitmap.Config.ARGB_8888, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(getBitmap(), matrix, null);
        if ((mode == 0 || mode == 2) && targetIcon != null) {
            float[] p = {focalX, focalY};
            matrix.mapPoints(p);
            int r = targetIcon.getIntrinsicWidth() / 2;
            targetIcon.setBounds((int) p[0] - r, (int) p[1] - r, (int) p[0] + r, (int) p[1] + r);
            targetIcon.draw(canvas);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float[] p = {event.getX(), event.getY()};
        inverse.mapPoints(p);
        // Only a touch on the photo, so the controls around it keep theirs.
        if (mode != 0 && mode != 2 || p[0] < 0 || p[1] < 0 || p[0] > source.getWidth() || p[1] > source.getHeight()) {
            return false;
        }
        focalX = p[0];
        focalY = p[1];
        changed();
        return true;
    }
}
