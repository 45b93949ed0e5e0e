/*
 * Refreshes the blurred layer without a second blur pass, for a holder whose canvas, gpuImage,
 * blurCanvas and postAction are already set.
 */
package blur;

import android.graphics.Bitmap;

/**
 * Fills holder.canvas with the colour, draws the Bitmap from gpuImage.getBitmapWithFilterApplied() at the origin of
 * blurCanvas, then posts postAction.
 */
public final class ColorFillTask implements Runnable
{
    public final int mode;
    public final BlurBackground holder;
    public final int color;
    
    /**
     * mode only selects a switch branch; mode 0 and every other value run the same fill, draw and
     * post steps.
     */
    public ColorFillTask(final BlurBackground holder, final int color, final int mode) {
        this.mode = mode;
        this.holder = holder;
        this.color = color;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final BlurBackground holder = this.holder;
                final int color = this.color;
                holder.canvas.drawColor(color);
                holder.blurCanvas.drawBitmap(holder.gpuImage.getBitmapWithFilterApplied(), 0.0f, 0.0f, null);
                holder.handler.post(holder.postAction);
                return;
            }
            default: {
                final BlurBackground holder2 = holder;
                final int color2 = color;
                holder2.canvas.drawColor(color2);
                final Bitmap bitmap = holder2.gpuImage.getBitmapWithFilterApplied();
                holder2.blurCanvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
                holder2.handler.post(holder2.postAction);
                return;
            }
        }
    }
}
