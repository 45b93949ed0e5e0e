package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

/**
 * Stand-in for GPUImage's GPUImageFilter (jp.co.cyberagent.android:gpuimage), whose GL shaders
 * cannot run on this host. A filter holds its parameters; apply renders it on the CPU in its
 * per-pixel (color), 3x3 or small-window (filter) form. This plain filter gives an unchanged copy.
 */
public class GPUImageFilter {

    /**
     * A new mutable ARGB_8888 bitmap of the source with this filter applied; alpha is kept.
     */
    public Bitmap apply(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(filter(px, w, h), 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * Filters the ARGB pixels of a w x h image; by default each pixel through color.
     */
    protected int[] filter(int[] px, int w, int h) {
        float[] c = new float[3];
        for (int i = 0; i < px.length; i++) {
            px[i] = pack(px[i], unpack(px[i], c, 0));
        }
        return px;
    }

    /**
     * The per-pixel form on r, g, b in 0..1 (c[0..2]); none here.
     */
    protected void color(float[] c) {
    }

    static float[] unpack(int p, float[] c, int at) {
        c[at] = (p >> 16 & 255) / 255f;
        c[at + 1] = (p >> 8 & 255) / 255f;
        c[at + 2] = (p & 255) / 255f;
        return c;
    }

    /**
     * Runs color on c and packs the result with the alpha of p.
     */
    int pack(int p, float[] c) {
        color(c);
        return p & 0xff000000 | channel(c[0]) << 16 | channel(c[1]) << 8 | channel(c[2]);
    }

    static int channel(float v) {
        return v != v ? 0 : Math.max(0, Math.min(255, Math.round(v * 255f)));
    }

    static float luminance(float[] c, float r, float g, float b) {
        return c[0] * r + c[1] * g + c[2] * b;
    }
}
