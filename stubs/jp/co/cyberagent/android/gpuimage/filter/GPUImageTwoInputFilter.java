package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

/**
 * Stand-in for GPUImage's GPUImageTwoInputFilter (see GPUImageFilter): keeps the second image for
 * its subclasses (GPUImageLookupFilter); on its own an unchanged copy.
 */
public class GPUImageTwoInputFilter extends GPUImageFilter {
    public Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
