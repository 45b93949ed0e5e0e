package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in for GPUImage's GPUImageBoxBlurFilter (see GPUImageFilter): an unchanged copy.
 */
public class GPUImageBoxBlurFilter extends GPUImageFilter {
    public GPUImageBoxBlurFilter(float blurSize) {
    }
}
