/*
 * Saves a Bitmap as a PNG into the app's private files, choosing one of two paths by the code in a
 * (16 or 15). For 16 the bitmap is a mutable ARGB_8888 copy of the slim renderer's mesh bitmap,
 * whose original is recycled at once. After the write, a BitmapRecycler built from the copy is
 * posted to the given Handler. For 15 the caller's bitmap is written and recycled here. On both
 * paths a status of -1 seen after the write deletes the file, and any exception is only logged.
 */
package com.applovin.exoplayer2.b;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

import crown.heart.emoji.photo.editor.art.leading.imageloader.HipsSlimTool;
import mask.controls.BitmapRecycler;
import slim.SlimRenderer;
import storage.ImageStore;

import java.io.OutputStream;

public final class e0_2
        implements Runnable
{
    // Selects which call run() makes; set by the constructor used.
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    @Override
    public final void run() {
        // Each code belongs to exactly one constructor.
        switch (a) {
            case 16:
                {
                    HipsSlimTool loader = (HipsSlimTool) this.b;
                    String fileName = (String) this.c;
                    Handler handler = (Handler) this.d;
                    SlimRenderer holder = loader.slimRenderer;
                    // The copy is taken before the source is recycled, since a recycled bitmap can
                    // no longer be read; the copy outlives this method and is handed on through
                    // the Handler.
                    Bitmap bitmap = holder.meshBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    holder.meshBitmap.recycle();
                    try {
                        // Mode 0 is Context.MODE_PRIVATE, which replaces any existing file of that
                        // name.
                        OutputStream stream = loader.activity.openFileOutput(fileName, 0);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        stream.close();
                        // If currentStep is -1 once the write has finished, the file just written is
                        // deleted again.
                        if (loader.currentStep == -1) {
                            loader.activity.deleteFile(fileName);
                        }
                    } catch (Exception e) {
                        Log.d("My", "Error (save Bitmap): " + e.getMessage());
                    }
                    handler.post(new BitmapRecycler(loader, bitmap));
                    return;
                }
            case 15:
                {
                    ImageStore store = (ImageStore) this.b;
                    String fileName = (String) this.c;
                    Bitmap bitmap = (Bitmap) this.d;
                    try {
                        OutputStream stream = store.context.openFileOutput(fileName, 0);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        // The caller's bitmap is recycled right after compressing, so the caller
                        // must not draw it afterwards; if compress throws, it is not recycled.
                        bitmap.recycle();
                        stream.close();
                        if (store.status == -1) {
                            store.context.deleteFile(fileName);
                        }
                    } catch (Exception e) {
                        Log.d("My", "Error (save Bitmap): " + e.getMessage());
                    }
                    return;
                }
        }
    }

    public e0_2(HipsSlimTool target, String argument, Handler extra) {
        a = 16;
        this.b = target;
        this.c = argument;
        this.d = extra;
    }

    public e0_2(ImageStore target, String argument, Bitmap extra) {
        a = 15;
        this.b = target;
        this.c = argument;
        this.d = extra;
    }
}
