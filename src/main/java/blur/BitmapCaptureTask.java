/*
 * Produces the blurred background for a BlurBackground holder. It fills holder.canvas with a
 * colour, reads the filtered bitmap from holder.gpuImage, and can pass that bitmap through a box
 * blur on a fresh GPUImage. The result becomes holder.blurredBitmap, with a new blurCanvas drawn
 * over it. When those steps succeed, onDone is posted to the holder's handler, so the callback
 * runs on that handler's thread and not on the thread that ran this task.
 */
package blur;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBoxBlurFilter;


import java.util.Objects;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public final class BitmapCaptureTask implements Runnable
{
    public final BlurBackground holder;
    public final boolean useBlur;
    public final int color;
    public final Activity activity;
    public final float blurRadius;
    public final int fallbackColor;
    public final Runnable onDone;

    /**
     * onDone may be null. activity and blurRadius are read only when useBlur is true, and
     * fallbackColor only when it is false.
     */
    public BitmapCaptureTask(final BlurBackground holder, final boolean useBlur, final int color, final Activity activity, final float blurRadius, final int fallbackColor, final Runnable onDone) {
        this.holder = holder;
        this.useBlur = useBlur;
        this.color = color;
        this.activity = activity;
        this.blurRadius = blurRadius;
        this.fallbackColor = fallbackColor;
        this.onDone = onDone;
    }
    
    @Override
    public final void run() {
        final BlurBackground holder = this.holder;
        final boolean useBlur = this.useBlur;
        final int color = this.color;
        final Activity activity = this.activity;
        final float blurRadius = this.blurRadius;
        final int fallbackColor = this.fallbackColor;
        final Runnable onDone = this.onDone;
        // This check sits outside the try, so a null holder ends the task with a
        // NullPointerException instead of being printed and swallowed.
        Objects.requireNonNull(holder);
        try {
            Bitmap blurredBitmap;
            if (useBlur) {
                // In both branches the fill on holder.canvas happens before the filtered bitmap is
                // read from holder.gpuImage.
                holder.canvas.drawColor(color);
                final Bitmap blurredSource = holder.gpuImage.getBitmapWithFilterApplied();
                final GPUImage gpuImage = new GPUImage(activity);
                gpuImage.setImage(blurredSource);
                final GPUImageBoxBlurFilter filter = new GPUImageBoxBlurFilter(blurRadius);
                gpuImage.setFilter(filter);
                blurredBitmap = gpuImage.getBitmapWithFilterApplied();
            }
            else {
                holder.canvas.drawColor(fallbackColor);
                blurredBitmap = holder.gpuImage.getBitmapWithFilterApplied();
            }
            holder.blurredBitmap = blurredBitmap;
            // blurCanvas is rebuilt over the new bitmap, so later drawing through
            // holder.blurCanvas, as in BlurDrawTask and ColorFillTask, lands in this result.
            holder.blurCanvas = new Canvas(holder.blurredBitmap);
            if (onDone != null) {
                holder.handler.post(onDone);
            }
        }
        catch (Exception ex) {
            // A failure is only printed, and a failure that comes before the post means onDone
            // never runs.
            ex.printStackTrace();
        }
    }
}
