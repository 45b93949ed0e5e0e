package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in for GPUImage's GPUImageSketchFilter (see GPUImageFilter): the Sobel edges, inverted
 * (dark lines on white).
 */
public class GPUImageSketchFilter extends GPUImageSobelEdgeDetectionFilter {
    @Override
    protected void combine(float[] n, float[] c) {
        super.combine(n, c);
        c[0] = c[1] = c[2] = 1f - c[0];
    }
}
