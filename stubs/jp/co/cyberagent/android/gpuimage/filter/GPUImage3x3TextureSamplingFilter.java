package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in for GPUImage's GPUImage3x3TextureSamplingFilter (see GPUImageFilter): each output pixel is
 * made from its 3x3 neighbours, lineSize pixels apart (edges repeat); here the centre, unchanged.
 */
public class GPUImage3x3TextureSamplingFilter extends GPUImageFilter {
    private float lineSize = 1f;

    public void setLineSize(float size) {
        lineSize = size;
    }

    @Override
    protected int[] filter(int[] px, int w, int h) {
        int step = Math.max(1, Math.round(lineSize));
        int[] out = new int[px.length];
        float[] n = new float[27];
        float[] c = new float[3];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                for (int k = 0; k < 9; k++) {
                    int sx = Math.max(0, Math.min(w - 1, x + (k % 3 - 1) * step));
                    int sy = Math.max(0, Math.min(h - 1, y + (k / 3 - 1) * step));
                    unpack(px[sy * w + sx], n, k * 3);
                }
                combine(n, c);
                out[y * w + x] = pack(px[y * w + x], c);
            }
        }
        return out;
    }

    /**
     * n holds r, g, b of the 9 neighbours in rows from the top left; writes the result to c.
     */
    protected void combine(float[] n, float[] c) {
        System.arraycopy(n, 12, c, 0, 3);
    }

    static float luminanceAt(float[] n, int k) {
        return n[k * 3] * 0.2125f + n[k * 3 + 1] * 0.7154f + n[k * 3 + 2] * 0.0721f;
    }
}
