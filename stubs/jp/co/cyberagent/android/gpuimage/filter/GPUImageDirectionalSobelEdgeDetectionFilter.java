package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in for GPUImage's GPUImageDirectionalSobelEdgeDetectionFilter (see GPUImageFilter): the
 * Sobel gradient of the luminance, its length in r and its direction, snapped to the nearest of the
 * 8 neighbours, in g (x, right) and b (y, down) as (d + 1) / 2: 0, 0.5 or 1.
 */
public class GPUImageDirectionalSobelEdgeDetectionFilter extends GPUImage3x3TextureSamplingFilter {
    @Override
    protected void combine(float[] n, float[] c) {
        // differences first, so that a flat area gives exactly 0 and no direction
        float gx = luminanceAt(n, 2) - luminanceAt(n, 0) + 2f * (luminanceAt(n, 5) - luminanceAt(n, 3)) + luminanceAt(n, 8) - luminanceAt(n, 6);
        float gy = luminanceAt(n, 6) - luminanceAt(n, 0) + 2f * (luminanceAt(n, 7) - luminanceAt(n, 1)) + luminanceAt(n, 8) - luminanceAt(n, 2);
        float length = (float) Math.sqrt(gx * gx + gy * gy);
        float snap = length * (float) Math.sin(Math.PI / 8);
        c[0] = length;
        c[1] = (Math.abs(gx) > snap ? Math.signum(gx) + 1f : 1f) / 2f;
        c[2] = (Math.abs(gy) > snap ? Math.signum(gy) + 1f : 1f) / 2f;
    }
}
