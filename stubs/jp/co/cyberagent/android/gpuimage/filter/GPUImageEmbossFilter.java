package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in for GPUImage's GPUImageEmbossFilter (see GPUImageFilter): the emboss kernel of the
 * intensity (0 unchanged).
 */
public class GPUImageEmbossFilter extends GPUImage3x3ConvolutionFilter {
    public GPUImageEmbossFilter() {
        setIntensity(1f);
    }

    public void setIntensity(float i) {
        setConvolutionKernel(new float[]{-2f * i, -i, 0f, -i, 1f, i, 0f, i, 2f * i});
    }
}
