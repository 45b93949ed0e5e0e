package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in for GPUImage's GPUImageLaplacianFilter (see GPUImageFilter): the Laplacian kernel, moved
 * up by 0.5 so that negative responses show.
 */
public class GPUImageLaplacianFilter extends GPUImage3x3ConvolutionFilter {
    public GPUImageLaplacianFilter() {
        setConvolutionKernel(new float[]{0.5f, 1f, 0.5f, 1f, -6f, 1f, 0.5f, 1f, 0.5f});
    }

    @Override
    protected void combine(float[] n, float[] c) {
        super.combine(n, c);
        for (int i = 0; i < 3; i++) {
            c[i] += 0.5f;
        }
    }
}
