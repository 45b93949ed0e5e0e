package jp.co.cyberagent.android.gpuimage.filter;

import java.util.Arrays;

/**
 * Stand-in for GPUImage's GPUImageKuwaharaFilter (see GPUImageFilter): of the four (radius + 1)
 * square windows that meet at each pixel (edges repeat), the mean colour of the one whose r, g and
 * b vary least; flattens texture while keeping edges sharp.
 */
public class GPUImageKuwaharaFilter extends GPUImageFilter {
    private final int radius = 3;

    @Override
    protected int[] filter(int[] px, int w, int h) {
        int[] out = new int[px.length];
        float[] c = new float[3];
        float[] best = new float[3];
        float[] sums = new float[6]; // r, g, b, then their squares
        float n = (radius + 1) * (radius + 1);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float least = Float.MAX_VALUE;
                for (int q = 0; q < 4; q++) {
                    Arrays.fill(sums, 0f);
                    for (int j = 0; j <= radius; j++) {
                        for (int i = 0; i <= radius; i++) {
                            int sx = Math.max(0, Math.min(w - 1, x + (q % 2 == 0 ? -i : i)));
                            int sy = Math.max(0, Math.min(h - 1, y + (q < 2 ? -j : j)));
                            unpack(px[sy * w + sx], c, 0);
                            for (int k = 0; k < 3; k++) {
                                sums[k] += c[k];
                                sums[k + 3] += c[k] * c[k];
                            }
                        }
                    }
                    float variance = 0;
                    for (int k = 0; k < 3; k++) {
                        sums[k] /= n;
                        variance += sums[k + 3] / n - sums[k] * sums[k];
                    }
                    if (variance < least) {
                        least = variance;
                        System.arraycopy(sums, 0, best, 0, 3);
                    }
                }
                out[y * w + x] = pack(px[y * w + x], best);
            }
        }
        return out;
    }
}
