/*
 * Runs UI updates for BackgroundFragment once a background bitmap is ready; the action code given
 * at construction selects the update.
 */
package app.background;

public final class ActionRunnable implements Runnable {
    public final int action;
    public final BackgroundFragment fragment;

    @Override
    public final void run() {
        // Code 0 only shows srcBitmap; any other code resets the canvas preview and adds the
        // pending sticker once, then clears pendingSticker.
        switch (this.action) {
            case 0:
                this.fragment.bitmapView.setImageBitmap(this.fragment.srcBitmap);
                return;
            default:
                this.fragment.setPreviewBitmap(this.fragment.srcBitmap);
                if (this.fragment.pendingSticker) {
                    this.fragment.addSticker(this.fragment.stickerBitmap, null);
                    this.fragment.pendingSticker = false;
                    return;
                }
                return;
        }
    }


    public ActionRunnable(BackgroundFragment backgroundFragment, int i) {
        this.action = i;
        this.fragment = backgroundFragment;
    }
}
