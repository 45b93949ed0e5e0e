package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in for GPUImage's GPUImageBoxBlurFilter (see GPUImageFilter): the mean of r, g and b over
 * the square of 2 * blurSize + 1 pixels (rounded; edges repeat), as a row pass and a column pass.
 */
public class GPUImageBoxBlurFilter extends GPUImageFilter {
    private final float blurSize;

    public GPUImageBoxBlurFilter(float blurSize) {
        this.blurSize = blurSize;
    }

    @Override
    protected int[] filter(int[] px, int w, int h) {
        int r = Math.max(0, Math.round(blurSize));
        return blurRows(blurRows(px, w, h, r), h, w, r);
    }

    /**
     * Averages each row of the w x h pixels over 2r + 1 pixels and gives the result transposed
     * (h x w), so a second call blurs the columns and turns it back.
     */
    private static int[] blurRows(int[] px, int w, int h, int r) {
        int[] out = new int[px.length];
        int n = 2 * r + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int[] sum = new int[3];
            for (int k = -r; k <= r; k++) {
                int p = px[row + Math.max(0, Math.min(w - 1, k))];
                for (int s = 0; s < 3; s++) {
                    sum[s] += p >> 16 - 8 * s & 255;
                }
            }
            for (int x = 0; x < w; x++) {
                int p = px[row + x] & 0xff000000;
                int in = px[row + Math.min(w - 1, x + r + 1)];
                int gone = px[row + Math.max(0, x - r)];
                for (int s = 0; s < 3; s++) {
                    p |= (sum[s] + n / 2) / n << 16 - 8 * s;
                    sum[s] += (in >> 16 - 8 * s & 255) - (gone >> 16 - 8 * s & 255);
                }
                out[x * h + y] = p;
            }
        }
        return out;
    }
}
