package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in for GPUImage's GPUImageToonFilter (see GPUImageFilter): an unchanged copy.
 */
public class GPUImageToonFilter extends GPUImageFilter {
}
