/*
 * Renders glitch and colour effects from a pixel copy of a source bitmap and draws the result
 * through a fit matrix. Changing the mode or strength drops the cached bitmap and posts a redraw;
 * the next onDraw or getResultBitmap renders every pixel anew from the unchanged source copy and
 * caches it. The matrix only places the cached bitmap, so changing it never re-renders.
 */
package glitch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;

/**
 * The effect screen's glitch engine and its preview. The mode picks the effect (the names in
 * EffectFragment.effectNames: 0..6 for RGB..Pixel, 9..19 for Emboss..TVVHS) and the translate value
 * (the Amount slider, 0..100) its strength: a shift, a block size, a swirl or a tint.
 */
public class GlitchView extends View {
    private final int w;
    private final int h;
    /**
     * ARGB source pixels, row-major at index y * w + x, only read after the constructor fills
     * them, so each render starts from the original image.
     */
    private final int[] src;
    private final Matrix matrix = new Matrix();
    private int mode;
    private int amount;
    private Bitmap result;

    public GlitchView(Context context, Bitmap source) {
        super(context);
        w = source.getWidth();
        h = source.getHeight();
        src = new int[w * h];
        source.getPixels(src, 0, w, 0, 0, w, h);
    }

    public void setSetUpMatrix(Matrix fit) {
        matrix.set(fit);
        invalidate();
    }

    public void setTranslateValues(int amount) {
        this.amount = amount;
        changed();
    }

    public void setMode(int mode) {
        this.mode = mode;
        changed();
    }

    private synchronized void changed() {
        // changed and getResultBitmap share the view's lock, so clearing and rebuilding the cache
        // never interleave.
        result = null;
        // postInvalidate, unlike invalidate, may be called off the UI thread.
        postInvalidate();
    }

    public synchronized Bitmap getResultBitmap() {
        if (result == null) {
            result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            result.setPixels(render(), 0, w, 0, 0, w, h);
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(getResultBitmap(), matrix, null);
    }

    private int[] render() {
        int t = amount;
        int[] out = new int[w * h];
        float cx = w / 2f;
        float cy = h / 2f;
        float radius = Math.min(w, h) / 2f;
        // A hue of t * 3.6 degrees maps 0..100 onto the full colour wheel, e.g. t = 50 gives 180;
        // only mode 18 uses it.
        float[] hsv = {t * 3.6f, 1f, 1f};
        int tint = Color.HSVToColor(hsv);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = at(x, y);
                int a = p & 0xff000000;
                int r = p >> 16 & 255;
                int g = p >> 8 & 255;
                int b = p & 255;
                // The weights sum to 256, so the shift by 8 yields a luminance in 0..255.
                int l = (r * 77 + g * 150 + b * 29) >> 8;
                float dx = x - cx;
                float dy = y - cy;
                float d = (float) Math.hypot(dx, dy);
                // Modes 7, 8 and any value not listed fall to default and keep the source pixel.
                switch (mode) {
                    case 0: // RGB: red left, green up, blue right
                        // With t = 10, pixel (50, 50) takes red from (60, 50), green from (50, 60)
                        // and blue from (40, 50).
                        p = a | at(x + t, y) & 0xff0000 | at(x, y + t) & 0xff00 | at(x - t, y) & 0xff;
                        break;
                    case 1: // RB
                        p = a | at(x + t, y) & 0xff0000 | g << 8 | at(x - t, y) & 0xff;
                        break;
                    case 2: // GB
                        p = a | r << 16 | at(x + t, y) & 0xff00 | at(x - t, y) & 0xff;
                        break;
                    case 3: // RG
                        p = a | at(x + t, y) & 0xff0000 | at(x - t, y) & 0xff00 | b;
                        break;
                    case 4: // Negative
                        p = a | ~p & 0xffffff;
                        break;
                    case 5: // Swirl: turns more towards the centre
                        if (d < radius) {
                            // The turn is the full t / 10 radians at the centre and falls to 0 at
                            // the radius; t = 50 at half the radius turns 1.25.
                            double turn = t / 10.0 * Math.pow(1 - d / radius, 2);
                            double angle = Math.atan2(dy, dx) + turn;
                            p = at((int) (cx + d * Math.cos(angle)), (int) (cy + d * Math.sin(angle)));
                        }
                        break;
                    case 6: { // Pixel: blocks of t pixels
                        int s = Math.max(2, t);
                        // Snaps to the block's top-left pixel: s = 8, x = 13 gives 8. The floor of
                        // 2 also avoids % by zero at t = 0.
                        p = at(x - x % s, y - y % s);
                        break;
                    }
                    case 9: { // Emboss
                        // Flat areas give 128, mid-grey; t is not used here.
                        int e = 128 + lum(at(x + 1, y + 1)) - lum(at(x - 1, y - 1));
                        p = grey(a, e);
                        break;
                    }
                    case 10: // Sepia
                        p = a | clamp(r * 0.393f + g * 0.769f + b * 0.189f) << 16
                                | clamp(r * 0.349f + g * 0.686f + b * 0.168f) << 8 | clamp(r * 0.272f + g * 0.534f + b * 0.131f);
                        break;
                    case 11: // Bulge: magnifies the centre
                        if (d < radius && d > 0) {
                            // Samples at radius * (d / radius)^(1 + t / 100), which lies inside d
                            // and so magnifies the centre: t = 100 and d = radius / 2 sample at
                            // radius / 4.
                            float k = (float) Math.pow(d / radius, 1 + t / 100f) * radius / d;
                            p = at((int) (cx + dx * k), (int) (cy + dy * k));
                        }
                        break;
                    case 12: { // Cross: dark diagonal lines every s pixels
                        int s = Math.max(4, t + 4);
                        // Java's % is negative when x < y, so adding s and taking % again brings
                        // the value into 0..s-1.
                        if ((x + y) % s == 0 || ((x - y) % s + s) % s == 0) {
                            p = a;
                        }
                        break;
                    }
                    case 13: { // glitch: rows shifted in bands
                        // Bands are 12 rows tall; t = 30 shifts band 0 by -30 and band 1 by -10,
                        // since 7919 % 7 is 2.
                        int shift = ((y / 12 * 7919) % 7 - 3) * t / 3;
                        p = a | at(x + shift + t / 4, y) & 0xff0000 | at(x + shift, y) & 0xffff;
                        break;
                    }
                    case 14: { // neon: the colour kept on edges only
                        int e = Math.abs(lum(at(x + 1, y)) - lum(at(x - 1, y))) + Math.abs(lum(at(x, y + 1)) - lum(at(x, y - 1)));
                        // The edge strength of 0..510 is boosted by t; flat areas go black and the
                        // colour of strong edges is doubled, then clamped.
                        float k = Math.min(1f, e * (1 + t / 25f) / 255f);
                        p = a | clamp(r * k * 2) << 16 | clamp(g * k * 2) << 8 | clamp(b * k * 2);
                        break;
                    }
                    case 15: { // droste: the photo repeated within itself
                        float sx = x;
                        float sy = y;
                        // On the centre row, points within 0.3 of the width from the centre are
                        // pushed out by 1 / 0.6, up to 4 times: 0.1w becomes 0.167w, then 0.278w,
                        // then 0.463w, where the loop stops.
                        for (int i = 0; i < 4 && Math.abs(sx - cx) < w * 0.3f && Math.abs(sy - cy) < h * 0.3f; i++) {
                            sx = cx + (sx - cx) / 0.6f;
                            sy = cy + (sy - cy) / 0.6f;
                        }
                        p = at((int) sx, (int) sy);
                        break;
                    }
                    case 16: // scanline: every other band of rows darkened
                        // Bands are t / 10 rows tall, at least 1; t = 30 darkens rows 3-5, 9-11
                        // and so on.
                        if (y / Math.max(1, t / 10) % 2 == 1) {
                            // Halves each channel; the mask drops the bits that shifted across
                            // into the next channel.
                            p = a | (p >> 1 & 0x7f7f7f);
                        }
                        break;
                    case 17: // redpaper
                        p = a | clamp(64 + l * 0.75f) << 16 | clamp(l * 0.3f) << 8 | clamp(l * 0.25f);
                        break;
                    case 18: // colortint: the grey tinted with a hue of t * 3.6 degrees
                        p = a | (Color.red(tint) * l / 255) << 16 | (Color.green(tint) * l / 255) << 8 | Color.blue(tint) * l / 255;
                        break;
                    case 19: { // TVVHS: split colours and dark scanlines
                        int s = Math.max(1, t / 5);
                        p = at(x + s, y) & 0xff0000 | at(x, y) & 0xff00 | at(x - s, y) & 0xff;
                        p = a | (y % 2 == 0 ? p : p >> 1 & 0x7f7f7f);
                        break;
                    }
                    default:
                        break;
                }
                out[y * w + x] = p;
            }
        }
        return out;
    }

    private int at(int x, int y) {
        // Clamping to the edge makes out-of-range samples repeat the border pixels instead of
        // failing.
        return src[Math.max(0, Math.min(h - 1, y)) * w + Math.max(0, Math.min(w - 1, x))];
    }

    private static int lum(int p) {
        return ((p >> 16 & 255) * 77 + (p >> 8 & 255) * 150 + (p & 255) * 29) >> 8;
    }

    private static int grey(int a, int v) {
        v = clamp(v);
        return a | v << 16 | v << 8 | v;
    }

    private static int clamp(float v) {
        return Math.max(0, Math.min(255, (int) v));
    }
}
