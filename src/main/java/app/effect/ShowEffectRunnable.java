/*
 * Puts a rendered bitmap into a row's effect image and then, through the loading view's queue,
 * hides the loading image 100 ms later with HideLoadingRunnable. Mode 0 passes 2 to that runnable
 * and other modes pass 1; both hide it alike.
 */
package app.effect;

import android.graphics.Bitmap;

import crown.heart.emoji.photo.editor.art.layoutmanager.TypeEffectAdapter;

public final class ShowEffectRunnable implements Runnable {


    public final int mode;
    public final TypeEffectAdapter.ViewHolder holder;

    public final Bitmap bitmap;

    public ShowEffectRunnable(TypeEffectAdapter.ViewHolder holder, Bitmap bitmap, int n) {
        this.mode = n;
        this.holder = holder;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        switch (mode) {
            default: {
                this.holder.imvEffect.setImageBitmap(this.bitmap);
                // postDelayed on imvLoading runs the hide on the UI thread, 100 ms after the image
                // is set.
                this.holder.imvLoading.postDelayed(new HideLoadingRunnable(holder, 1), 100L);
                return;
            }
            case 0:

                break;
        }
        this.holder.imvEffect.setImageBitmap(this.bitmap);
        this.holder.imvLoading.postDelayed(new HideLoadingRunnable(holder, 2), 100L);
    }


}
