/*
 * Runnable that calls recycle on the bitmap handed to its constructor when it runs; the
 * HipsSlimTool argument is not kept.
 */
package mask.controls;

import android.graphics.Bitmap;

import crown.heart.emoji.photo.editor.art.leading.imageloader.HipsSlimTool;

/**
 * Recycles the given Bitmap.
 */
public class BitmapRecycler implements Runnable {
    public final Bitmap bitmap;

    public BitmapRecycler(HipsSlimTool fragment, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // After recycle the bitmap cannot be drawn, so this must run only once nothing still
        // displays it.
        bitmap.recycle();
    }
}
