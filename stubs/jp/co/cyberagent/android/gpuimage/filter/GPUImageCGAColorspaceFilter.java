package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in for GPUImage's GPUImageCGAColorspaceFilter (see GPUImageFilter): an unchanged copy.
 */
public class GPUImageCGAColorspaceFilter extends GPUImageFilter {
}
