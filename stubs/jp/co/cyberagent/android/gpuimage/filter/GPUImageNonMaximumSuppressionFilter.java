package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in for GPUImage's GPUImageNonMaximumSuppressionFilter (see GPUImageFilter): an unchanged copy.
 */
public class GPUImageNonMaximumSuppressionFilter extends GPUImageFilter {
}
