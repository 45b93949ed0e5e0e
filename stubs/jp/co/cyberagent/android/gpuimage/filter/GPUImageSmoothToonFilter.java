package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in for GPUImage's GPUImageSmoothToonFilter (see GPUImageFilter): an unchanged copy.
 */
public class GPUImageSmoothToonFilter extends GPUImageFilter {
}
