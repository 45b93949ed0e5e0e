package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in for GPUImage's GPUImageToonFilter (see GPUImageFilter): black where the Sobel gradient
 * length of the luminance passes the threshold (0.2), elsewhere r, g and b rounded to 10 levels.
 */
public class GPUImageToonFilter extends GPUImageSobelEdgeDetectionFilter {
    private final float threshold = 0.2f;
    private final float quantizationLevels = 10f;

    @Override
    protected void combine(float[] n, float[] c) {
        super.combine(n, c);
        boolean edge = c[0] > threshold;
        for (int i = 0; i < 3; i++) {
            c[i] = edge ? 0f : (float) Math.floor(n[12 + i] * quantizationLevels + 0.5f) / quantizationLevels;
        }
    }
}
