package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in for GPUImage's GPUImageLookupFilter (see GPUImageFilter): an unchanged copy.
 */
public class GPUImageLookupFilter extends GPUImageTwoInputFilter {
}
