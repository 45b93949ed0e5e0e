package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in for GPUImage's GPUImageSobelEdgeDetectionFilter (see GPUImageFilter): the Sobel gradient
 * length of the luminance, as grey.
 */
public class GPUImageSobelEdgeDetectionFilter extends GPUImage3x3TextureSamplingFilter {
    @Override
    protected void combine(float[] n, float[] c) {
        float tl = luminanceAt(n, 0), t = luminanceAt(n, 1), tr = luminanceAt(n, 2);
        float l = luminanceAt(n, 3), r = luminanceAt(n, 5);
        float bl = luminanceAt(n, 6), b = luminanceAt(n, 7), br = luminanceAt(n, 8);
        float h = -tl - 2f * t - tr + bl + 2f * b + br;
        float v = -bl - 2f * l - tl + br + 2f * r + tr;
        c[0] = c[1] = c[2] = (float) Math.sqrt(h * h + v * v);
    }
}
