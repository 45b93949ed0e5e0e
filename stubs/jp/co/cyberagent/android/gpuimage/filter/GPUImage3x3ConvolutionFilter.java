package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in for GPUImage's GPUImage3x3ConvolutionFilter (see GPUImageFilter): the 3x3 kernel, row by
 * row from the top left, summed over the neighbours.
 */
public class GPUImage3x3ConvolutionFilter extends GPUImage3x3TextureSamplingFilter {
    private float[] kernel = {0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f};

    public void setConvolutionKernel(float[] kernel) {
        this.kernel = kernel;
    }

    @Override
    protected void combine(float[] n, float[] c) {
        for (int i = 0; i < 3; i++) {
            float sum = 0;
            for (int k = 0; k < 9; k++) {
                sum += kernel[k] * n[k * 3 + i];
            }
            c[i] = sum;
        }
    }
}
