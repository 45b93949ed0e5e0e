package jp.co.cyberagent.android.gpuimage.filter;

import java.util.List;

/**
 * Stand-in for GPUImage's GPUImageFilterGroup (see GPUImageFilter): its filters in list order.
 */
public class GPUImageFilterGroup extends GPUImageFilter {
    private final List<GPUImageFilter> filters;

    public GPUImageFilterGroup(List<GPUImageFilter> filters) {
        this.filters = filters;
    }

    @Override
    protected int[] filter(int[] px, int w, int h) {
        for (GPUImageFilter f : filters) {
            px = f.filter(px, w, h);
        }
        return px;
    }
}
