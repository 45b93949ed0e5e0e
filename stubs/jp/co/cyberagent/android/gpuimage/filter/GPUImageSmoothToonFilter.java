package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in for GPUImage's GPUImageSmoothToonFilter (see GPUImageFilter): a 3x3 Gaussian blur
 * (1 2 1 weights), then the toon filter, so faint edges and noise give fewer black lines.
 */
public class GPUImageSmoothToonFilter extends GPUImageToonFilter {
    @Override
    protected int[] filter(int[] px, int w, int h) {
        GPUImage3x3ConvolutionFilter blur = new GPUImage3x3ConvolutionFilter();
        blur.setConvolutionKernel(new float[]{1 / 16f, 2 / 16f, 1 / 16f, 2 / 16f, 4 / 16f, 2 / 16f, 1 / 16f, 2 / 16f, 1 / 16f});
        return super.filter(blur.filter(px, w, h), w, h);
    }
}
