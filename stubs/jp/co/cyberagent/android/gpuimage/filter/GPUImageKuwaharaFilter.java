package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in for GPUImage's GPUImageKuwaharaFilter (see GPUImageFilter): an unchanged copy.
 */
public class GPUImageKuwaharaFilter extends GPUImageFilter {
}
