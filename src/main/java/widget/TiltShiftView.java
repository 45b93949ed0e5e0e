/*
 * Shows a photo sharp inside a movable focus and blurred outside it, and lets touch drags move,
 * resize or turn that focus. The constructor blurs the photo once with the nested BlurEngine and
 * puts the focus at the bitmap's centre. drawComposite draws secondBitmap, then firstBitmap in an
 * offscreen layer that a linear or radial gradient trims with DST_IN; onDraw adds the guide lines
 * and icons on top, and getBitmapResult reuses the composite without them. ACTION_DOWN fixes
 * dragAction from where the finger lands, each ACTION_MOVE changes the centre, size or angle, and
 * lastX/lastY carry the previous touch point from one event to the next.
 */
package widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

/**
 * The tilt-shift screen's view, drawn at the bitmap's size: secondBitmap everywhere and
 * firstBitmap inside the focus, a band (mode -1, linear) or a circle (mode -2, radial) that fades
 * out over as much again. firstBitmap starts as the photo and secondBitmap as its blur; the demo
 * button swaps them. Dragging moves the focus; dragging the top or bottom icon resizes it and the
 * rotate icon turns the band.
 */
public class TiltShiftView extends View {
    /**
     * The layer kept sharp inside the focus; its width and height set the view's size and the
     * composite's size, and secondBitmap is drawn at the same origin, so the two are expected to
     * share a size.
     */
    public Bitmap firstBitmap;
    public Bitmap secondBitmap;
    public boolean swapped;
    /**
     * The slider's 40 of 100 mapped onto 0-25.
     */
    public int blurRadius = 10;
    /**
     * Used once, by the constructor; setting blurRadius later does not blur secondBitmap again by
     * itself.
     */
    public BlurEngine blurEngine = new BlurEngine();
    /**
     * -1 draws the linear band; any other value takes the radial branch in drawComposite and
     * onDraw.
     */
    public int mode = -1;
    /**
     * In bitmap pixels, since onMeasure sizes the view to the bitmap and touch positions are used
     * unconverted.
     */
    public float centerX;
    public float centerY;
    /**
     * Half the band's sharp width, or the sharp circle's radius; both masks fade to transparent at
     * 2 * size. A 600 x 300 photo starts at 300 / 6 = 50.
     */
    public float size;
    /**
     * In degrees; 0 gives a horizontal band, because normal() is then (0, 1).
     */
    public float angle;
    public Bitmap iconBottom;
    public Bitmap iconTop;
    public Bitmap iconRotate;
    /**
     * DST_IN keeps the layer's pixels only as far as the shader is opaque, so this paint cuts
     * firstBitmap down to the focus.
     */
    public Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 0 moves the focus, 1 resizes it, 2 turns it.
     */
    public int dragAction;
    /**
     * The previous event's position, from which ACTION_MOVE takes its move delta.
     */
    public float lastX;
    public float lastY;

    public TiltShiftView(Context context, Bitmap bitmap, int bottomIcon, int topIcon, int rotateIcon) {
        super(context);
        firstBitmap = bitmap;
        secondBitmap = blur(bitmap, blurEngine, blurRadius);
        centerX = bitmap.getWidth() / 2f;
        centerY = bitmap.getHeight() / 2f;
        // A third of the shorter side makes up the sharp area: 1200 x 800 gives size 133.3, so a
        // band 266.7 px wide.
        size = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 6f;
        iconBottom = BitmapFactory.decodeResource(getResources(), bottomIcon);
        iconTop = BitmapFactory.decodeResource(getResources(), topIcon);
        iconRotate = BitmapFactory.decodeResource(getResources(), rotateIcon);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);
        // A 2 dp stroke, so the guide lines keep the same physical width on every screen density.
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setMode(int mode) {
        this.mode = mode;
        // Redraws in the new shape; the centre, size and angle are kept, so the band and the
        // circle share one focus.
        invalidate();
    }

    public Bitmap blur(Bitmap bitmap, BlurEngine engine, int radius) {
        return engine.blur(bitmap, radius);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The specs from the parent are ignored, so the view always has the bitmap's pixel size
        // and touch coordinates equal bitmap coordinates.
        setMeasuredDimension(firstBitmap.getWidth(), firstBitmap.getHeight());
    }

    /**
     * The unit vector across the band, from its centre line towards the bottom icon.
     */
    private float[] normal() {
        // Angle 0 gives (0, 1), pointing down the screen; angle 90 gives (-1, 0).
        double radians = Math.toRadians(angle);
        return new float[]{(float) -Math.sin(radians), (float) Math.cos(radians)};
    }

    public void drawComposite(Canvas canvas) {
        int width = firstBitmap.getWidth();
        int height = firstBitmap.getHeight();
        // The blur goes first across the whole area and stays visible wherever the masked sharp
        // layer ends up transparent.
        canvas.drawBitmap(secondBitmap, 0, 0, null);
        // The offscreen layer keeps DST_IN from cutting secondBitmap as well; only what is drawn
        // after this point is masked.
        int layer = canvas.saveLayer(0, 0, width, height, null);
        canvas.drawBitmap(firstBitmap, 0, 0, null);
        int[] colors = {Color.TRANSPARENT, Color.BLACK, Color.BLACK, Color.TRANSPARENT};
        if (mode == -1) {
            float[] n = normal();
            // The gradient runs from -2 * size to +2 * size along the normal, with its stops at a
            // quarter and three quarters, so it is opaque within size of the centre line and
            // transparent from 2 * size. With size 50: sharp to 50 px, fading out by 100 px; CLAMP
            // keeps everything beyond transparent.
            maskPaint.setShader(new LinearGradient(centerX - 2 * size * n[0], centerY - 2 * size * n[1],
                    centerX + 2 * size * n[0], centerY + 2 * size * n[1], colors,
                    new float[]{0f, 0.25f, 0.75f, 1f}, Shader.TileMode.CLAMP));
        } else {
            // Opaque up to half of the 2 * size radius, which is size itself, then fading to
            // transparent at 2 * size.
            maskPaint.setShader(new RadialGradient(centerX, centerY, 2 * size,
                    new int[]{Color.BLACK, Color.BLACK, Color.TRANSPARENT}, new float[]{0f, 0.5f, 1f},
                    Shader.TileMode.CLAMP));
        }
        // The mask covers the whole layer, so pixels past the gradient's end still get the clamped
        // transparent colour and are removed.
        canvas.drawRect(0, 0, width, height, maskPaint);
        // Merges the masked sharp layer down over the blur.
        canvas.restoreToCount(layer);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawComposite(canvas);
        float[] n = normal();
        if (mode == -1) {
            // (dx, dy) runs along the band, at right angles to the normal, and is twice the
            // bitmap's width long, so the lines cross the whole view at any angle.
            float dx = n[1] * firstBitmap.getWidth() * 2;
            float dy = -n[0] * firstBitmap.getWidth() * 2;
            // side is -1 and then 1: one line at each sharp edge, size away from the centre line.
            for (int side = -1; side <= 1; side += 2) {
                float x = centerX + side * size * n[0];
                float y = centerY + side * size * n[1];
                canvas.drawLine(x - dx, y - dy, x + dx, y + dy, linePaint);
            }
            // Only the band can be turned, so the rotate icon is drawn only in linear mode.
            drawIcon(canvas, iconRotate, rotateHandle());
        } else {
            canvas.drawCircle(centerX, centerY, size, linePaint);
        }
        // The top and bottom icons sit size away from the centre along the normal; in radial mode
        // they land on the circle.
        drawIcon(canvas, iconTop, new float[]{centerX - size * n[0], centerY - size * n[1]});
        drawIcon(canvas, iconBottom, new float[]{centerX + size * n[0], centerY + size * n[1]});
    }

    private float[] rotateHandle() {
        float[] n = normal();
        // 1.5 * size from the centre along the band's direction: at angle 0 it is (centerX + 1.5 *
        // size, centerY), to the right of the centre.
        return new float[]{centerX + n[1] * size * 1.5f, centerY - n[0] * size * 1.5f};
    }

    private void drawIcon(Canvas canvas, Bitmap icon, float[] at) {
        if (icon != null) {
            canvas.drawBitmap(icon, at[0] - icon.getWidth() / 2f, at[1] - icon.getHeight() / 2f, null);
        }
    }

    private boolean near(float x, float y, float[] at) {
        // A touch counts as on a handle within 32 dp of its centre.
        return Math.hypot(x - at[0], y - at[1]) < 32 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] n = normal();
                // The rotate handle is tested first, so it wins where it overlaps an icon, and it
                // is tested only in linear mode, where it is drawn.
                if (mode == -1 && near(x, y, rotateHandle())) {
                    dragAction = 2;
                } else if (near(x, y, new float[]{centerX - size * n[0], centerY - size * n[1]})
                        || near(x, y, new float[]{centerX + size * n[0], centerY + size * n[1]})) {
                    // Either icon resizes, and the size is symmetric about the centre, so both
                    // edges move together.
                    dragAction = 1;
                } else {
                    // A touch anywhere else, even far from the focus, drags the whole focus.
                    dragAction = 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragAction == 0) {
                    // Adds the movement since the last event, so the focus keeps its offset from
                    // the finger.
                    centerX += x - lastX;
                    centerY += y - lastY;
                } else if (dragAction == 1) {
                    // The size becomes the finger's distance from the centre, at least 8 px: a
                    // finger 30 px across and 40 px down gives 50.
                    size = Math.max(8, (float) Math.hypot(x - centerX, y - centerY));
                } else {
                    // atan2 gives the finger's direction from the centre; rotateHandle lies along
                    // (cos angle, sin angle), so the handle follows the finger.
                    angle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
                }
                invalidate();
                break;
            default:
                break;
        }
        // Updated on every event, ACTION_DOWN included, so the first move measures from where the
        // finger landed.
        lastX = x;
        lastY = y;
        // Returning true keeps the later events of the gesture coming to this view.
        return true;
    }

    /**
     * The photo as shown: the blur outside the focus, at the bitmap's size.
     */
    public Bitmap getBitmapResult() {
        // A new ARGB_8888 bitmap at firstBitmap's size holds the same composite onDraw shows,
        // without the lines and icons.
        Bitmap result = Bitmap.createBitmap(firstBitmap.getWidth(), firstBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        drawComposite(new Canvas(result));
        return result;
    }

    /**
     * A box blur run three times over rows and columns, which comes close to a Gaussian blur.
     */
    public static class BlurEngine {
        public Bitmap blur(Bitmap bitmap, int radius) {
            // A mutable ARGB_8888 copy, so the caller's bitmap is never changed; a radius below 1
            // returns the copy as it is.
            Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            if (radius < 1) {
                return result;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            // blurRows writes its output transposed, so this buffer holds the image turned on its
            // side between the two halves of a pass.
            int[] turned = new int[width * height];
            result.getPixels(pixels, 0, width, 0, 0, width, height);
            for (int i = 0; i < 3; i++) {
                blurRows(pixels, turned, width, height, radius);
                // The second call blurs the columns and turns the image back, so after each pass
                // pixels is upright again.
                blurRows(turned, pixels, height, width, radius);
            }
            result.setPixels(pixels, 0, width, 0, 0, width, height);
            return result;
        }

        /**
         * Averages each pixel of in with the radius pixels on either side in its row, edges
         * repeated, and writes the rows of in as the columns of out.
         */
        private static void blurRows(int[] in, int[] out, int width, int height, int radius) {
            // The window holds 2 * radius + 1 pixels; with radius 10 that is 21.
            int span = 2 * radius + 1;
            for (int y = 0; y < height; y++) {
                int row = y * width;
                int[] sum = new int[4];
                for (int i = -radius; i <= radius; i++) {
                    // The first window is centred on x = 0; indices below 0 are clamped to 0, so
                    // the edge pixel counts radius + 1 times.
                    add(sum, in[row + Math.max(0, Math.min(width - 1, i))], 1);
                }
                for (int x = 0; x < width; x++) {
                    // Each channel's sum divided by span and packed back with alpha in the top
                    // byte; integer division rounds down, and a sum is at most 255 * span, which
                    // fits an int.
                    out[x * height + y] = (sum[0] / span) << 24 | (sum[1] / span) << 16
                            | (sum[2] / span) << 8 | sum[3] / span;
                    // Slides the window one step: the pixel entering at x + radius + 1 is added
                    // and the one leaving at x - radius is removed, both clamped to the row.
                    add(sum, in[row + Math.min(width - 1, x + radius + 1)], 1);
                    add(sum, in[row + Math.max(0, x - radius)], -1);
                }
            }
        }

        private static void add(int[] sum, int pixel, int sign) {
            // >>> for alpha, so a pixel with its top bit set gives 0 to 255 rather than a negative
            // value.
            sum[0] += sign * (pixel >>> 24);
            sum[1] += sign * (pixel >> 16 & 0xff);
            sum[2] += sign * (pixel >> 8 & 0xff);
            sum[3] += sign * (pixel & 0xff);
        }
    }
}
