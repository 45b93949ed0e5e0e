package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in for GPUImage's GPUImageSharpenFilter (see GPUImageFilter): the centre raised by the
 * sharpness against its four side neighbours (0 unchanged, negative blurs).
 */
public class GPUImageSharpenFilter extends GPUImage3x3ConvolutionFilter {
    public GPUImageSharpenFilter() {
        setSharpness(0f);
    }

    public void setSharpness(float s) {
        setConvolutionKernel(new float[]{0f, -s, 0f, -s, 1f + 4f * s, -s, 0f, -s, 0f});
    }
}
