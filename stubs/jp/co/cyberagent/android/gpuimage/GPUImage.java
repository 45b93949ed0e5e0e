package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Stand-in for GPUImage's GPUImage (jp.co.cyberagent.android:gpuimage), which renders through OpenGL
 * ES and EGL and cannot run on this host: it keeps the image and the filter, and renders the filter
 * on the CPU (see GPUImageFilter.apply).
 */
public class GPUImage {
    private GPUImageFilter filter = new GPUImageFilter();
    private Bitmap currentBitmap;

    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void setImage(Bitmap bitmap) {
        currentBitmap = bitmap;
    }

    /**
     * A new mutable bitmap of the image with the filter applied.
     */
    public Bitmap getBitmapWithFilterApplied() {
        return filter.apply(currentBitmap);
    }
}
