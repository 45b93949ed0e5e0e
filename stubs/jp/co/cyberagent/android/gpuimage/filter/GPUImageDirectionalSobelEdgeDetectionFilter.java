package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in for GPUImage's GPUImageDirectionalSobelEdgeDetectionFilter (see GPUImageFilter): an unchanged copy.
 */
public class GPUImageDirectionalSobelEdgeDetectionFilter extends GPUImageFilter {
}
