package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in for GPUImage's GPUImageNonMaximumSuppressionFilter (see GPUImageFilter): GPUImage reads
 * a gradient made beforehand; here the directional Sobel pass makes it from the image. Each pixel
 * keeps its gradient length, as grey, where it is above the neighbour behind it along the gradient
 * and not below the one ahead, else black: edges thinned to one pixel.
 */
public class GPUImageNonMaximumSuppressionFilter extends GPUImage3x3TextureSamplingFilter {
    @Override
    protected int[] filter(int[] px, int w, int h) {
        return super.filter(new GPUImageDirectionalSobelEdgeDetectionFilter().filter(px, w, h), w, h);
    }

    @Override
    protected void combine(float[] n, float[] c) {
        int ahead = 4 + Math.round(n[13] * 2f - 1f) + 3 * Math.round(n[14] * 2f - 1f);
        float m = n[12];
        c[0] = c[1] = c[2] = m > n[(8 - ahead) * 3] && m >= n[ahead * 3] ? m : 0f;
    }
}
