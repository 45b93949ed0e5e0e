/*
 * Reads the freshly filled source through holder.gpuImage and blurs it with a box filter of
 * blurRadius on a throwaway GPUImage. The result is drawn onto the existing holder.blurCanvas, and
 * holder.postAction is then posted to the holder's handler.
 */
package blur;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBoxBlurFilter;


import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * Like ColorFillTask, but the source Bitmap is passed through a box blur before it is drawn onto
 * blurCanvas.
 */
public final class BlurDrawTask implements Runnable
{
    public final BlurBackground holder;
    public final int color;
    public final Context context;
    public final float blurRadius;
    
    /**
     * context only backs the temporary GPUImage, and blurRadius goes straight into
     * GPUImageBoxBlurFilter.
     */
    public BlurDrawTask(final BlurBackground holder, final int color, final Context context, final float blurRadius) {
        this.holder = holder;
        this.color = color;
        this.context = context;
        this.blurRadius = blurRadius;
    }
    
    @Override
    public final void run() {
        final BlurBackground holder = this.holder;
        final int color = this.color;
        final Context context = this.context;
        final float blurRadius = this.blurRadius;
        holder.canvas.drawColor(color);
        final Bitmap blurredSource = holder.gpuImage.getBitmapWithFilterApplied();
        final GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(blurredSource);
        final GPUImageBoxBlurFilter filter = new GPUImageBoxBlurFilter(blurRadius);
        // The filter is set before the result is read.
        gpuImage.setFilter(filter);
        final Bitmap blurredBitmap = gpuImage.getBitmapWithFilterApplied();
        // holder.blurCanvas must already exist, for example the one created by BitmapCaptureTask.
        // Nothing here catches a failure, so one escapes to whatever runs the task, and postAction
        // is then not posted.
        holder.blurCanvas.drawBitmap(blurredBitmap, 0.0f, 0.0f, null);
        holder.handler.post(holder.postAction);
    }
}
