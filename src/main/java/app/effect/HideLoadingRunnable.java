/*
 * Hides a list row's loading image when run; ShowEffectRunnable posts it 100 ms after setting the
 * row's effect image. Both the constructor and run switch on the mode, but every case, default
 * included, stores the holder and later sets imvLoading INVISIBLE, which hides it while keeping
 * its layout space.
 */
package app.effect;

import android.view.View;

import crown.heart.emoji.photo.editor.art.layoutmanager.TypeEffectAdapter;

public final class HideLoadingRunnable implements Runnable {

    public final int mode;
    public final TypeEffectAdapter.ViewHolder holder;

    /**
     * Every path assigns the final holder exactly once: the numbered cases and default return
     * after assigning, and case 0 breaks to the assignment after the switch.
     */
    public HideLoadingRunnable(TypeEffectAdapter.ViewHolder holder, int n) {
        this.mode = n;
        switch (this.mode) {
            default: {
                this.holder = holder;
                return;
            }
            case 3: {
                this.holder = holder;
                return;
            }
            case 2: {
                this.holder = holder;
                return;
            }
            case 1: {
                this.holder = holder;
                return;
            }
            case 0:

                break;
        }
        this.holder = holder;
    }

    @Override
    public final void run() {
        // run touches a view, so it must run on the UI thread, which posting through a View's
        // postDelayed provides.
        switch (this.mode) {
            default: {
                this.holder.imvLoading.setVisibility(View.INVISIBLE);
                return;
            }
            case 3: {
                this.holder.imvLoading.setVisibility(View.INVISIBLE);
                return;
            }
            case 2: {
                this.holder.imvLoading.setVisibility(View.INVISIBLE);
                return;
            }
            case 1: {
                this.holder.imvLoading.setVisibility(View.INVISIBLE);
                return;
            }
            case 0:

                break;
        }
        this.holder.imvLoading.setVisibility(View.INVISIBLE);
    }

}
