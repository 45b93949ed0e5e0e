package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in for GPUImage's GPUImageWeakPixelInclusionFilter (see GPUImageFilter): an unchanged copy.
 */
public class GPUImageWeakPixelInclusionFilter extends GPUImageFilter {
}
