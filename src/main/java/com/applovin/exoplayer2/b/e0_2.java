package com.applovin.exoplayer2.b;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.sdk.AppLovinPostbackListener;

import crown.heart.emoji.photo.editor.art.leading.imageloader.ImageLoader;
import model.BitmapHolder;
import storage.ImageStore;
import tasks.SavedBitmapTask;

import java.io.OutputStream;
import java.util.List;

/**
 * Runnable that defers one three-argument call. b, c and d are cast back in run() according to the
 * code in a.
 */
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
        // Code 0 has no case and ends in the default branch. Every other code belongs to exactly
        // one constructor, but the codes are not in declaration order.
        switch (a) {
            case 16:
                {
                    ImageLoader loader = (ImageLoader) this.b;
                    String fileName = (String) this.c;
                    Handler handler = (Handler) this.d;
                    BitmapHolder holder = loader.bitmapHolder;
                    // The mutable copy is taken before the source is recycled. Only the copy is
                    // written and posted.
                    Bitmap bitmap = holder.bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    holder.bitmap.recycle();
                    try {
                        // Mode 0 is private, and an existing file with this name is overwritten.
                        OutputStream stream = loader.context.openFileOutput(fileName, 0);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        stream.close();
                        // If status is -1 once the write has finished, the file just written is
                        // deleted again.
                        if (loader.status == -1) {
                            loader.context.deleteFile(fileName);
                        }
                    } catch (Exception e) {
                        // Failures are only logged. The copy is still posted below.
                        Log.d("My", "Error (save Bitmap): " + e.getMessage());
                    }
                    // Runs on the handler's thread after the file work, whether or not the save
                    // succeeded.
                    handler.post(new SavedBitmapTask(loader, bitmap));
                    return;
                }
            case 15:
                {
                    ImageStore store = (ImageStore) this.b;
                    String fileName = (String) this.c;
                    // This bitmap is recycled right after compressing, so the caller must not draw
                    // it once this task has run.
                    Bitmap bitmap = (Bitmap) this.d;
                    // If opening or compressing throws, the bitmap is not recycled and only a log
                    // line is written.
                    try {
                        OutputStream stream = store.context.openFileOutput(fileName, 0);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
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
            case 14:
                com.applovin.impl.sdk.utils.m_2.z((MaxAdReviewListener) this.b, (String) this.c, (MaxAd) this.d);
                return;
            case 13:
                com.applovin.impl.sdk.utils.l_2.f((com.applovin.impl.sdk.n_2) this.b, (Bitmap) this.c, (ImageView) this.d);
                return;
            case 12:
                // For this code, b holds a String rather than a receiver object; see the
                // constructor that sets code 12.
                com.applovin.impl.sdk.utils.l_2.c((String) this.b, (com.applovin.impl.sdk.n_2) this.c, (ImageView) this.d);
                return;
            case 11:
                com.applovin.impl.sdk.network.f_2.a((com.applovin.impl.sdk.network.f_2) this.b,
                        (com.applovin.impl.sdk.network.h_2) this.c, (AppLovinPostbackListener) this.d);
                return;
            case 10:
                com.applovin.impl.sdk.b.b_2.e((com.applovin.impl.sdk.b.b_2) this.b, (com.applovin.impl.sdk.ad.e_2) this.c,
                        (Runnable) this.d);
                return;
            case 9:
                com.applovin.impl.sdk.a.b_2.a((com.applovin.impl.sdk.a.b_2) this.b, (String) this.c, (Runnable) this.d);
                return;
            case 8:
                com.applovin.impl.sdk.a.b_2.g((com.applovin.impl.sdk.a.b_2) this.b, (View) this.c, (List) this.d);
                return;
            case 7:
                com.applovin.impl.privacy.a.i_2.c((com.applovin.impl.privacy.a.i_2) this.b,
                        (com.applovin.impl.privacy.a.e_2) this.c, (Activity) this.d);
                return;
            case 6:
                com.applovin.impl.privacy.a.c_2.f((com.applovin.impl.privacy.a.c_2) this.b, (Activity) this.c,
                        (com.applovin.impl.privacy.a.c_2.a_2) this.d);
                return;
            case 5:
                com.applovin.impl.mediation.d.b_2.a((com.applovin.impl.mediation.d.b_2) this.b,
                        (com.applovin.impl.mediation.b.h_2) this.c, (com.applovin.impl.mediation.b.g_2.a_2) this.d);
                return;
            case 4:
                // Here b holds the network.i_2 argument. The call itself is a static method on
                // adview.d_2.
                com.applovin.impl.adview.d_2.b((com.applovin.impl.sdk.network.i_2) this.b, (AppLovinPostbackListener) this.c,
                        (com.applovin.impl.sdk.n_2) this.d);
                return;
            case 3:
                com.applovin.exoplayer2.m.n_2.a_2.i((com.applovin.exoplayer2.m.n_2.a_2) this.b,
                        (com.applovin.exoplayer2.v_2) this.c, (com.applovin.exoplayer2.c.h_2) this.d);
                return;
            case 2:
                com.applovin.exoplayer2.h.q_2.a_2.c((com.applovin.exoplayer2.h.q_2.a_2) this.b,
                        (com.applovin.exoplayer2.h.q_2) this.c, (com.applovin.exoplayer2.h.m_2) this.d);
                return;
            case 1:
                com.applovin.exoplayer2.d.g_2.a_2.a((com.applovin.exoplayer2.d.g_2.a_2) this.b,
                        (com.applovin.exoplayer2.d.g_2) this.c, (Exception) this.d);
                return;
            default:
                g_2.a_2.h((g_2.a_2) this.b, (com.applovin.exoplayer2.v_2) this.c, (com.applovin.exoplayer2.c.h_2) this.d);
        }
    }

    public e0_2(g_2.a_2 target, com.applovin.exoplayer2.v_2 argument, com.applovin.exoplayer2.c.h_2 extra) {
        a = 0;
        this.b = target;
        this.c = argument;
        this.d = extra;
    }

    public e0_2(com.applovin.exoplayer2.d.g_2.a_2 target, com.applovin.exoplayer2.d.g_2 argument, Exception extra) {
        a = 1;
        this.b = target;
        this.c = argument;
        this.d = extra;
    }

    public e0_2(com.applovin.exoplayer2.h.q_2.a_2 target, com.applovin.exoplayer2.h.q_2 argument,
            com.applovin.exoplayer2.h.m_2 extra) {
        a = 2;
        this.b = target;
        this.c = argument;
        this.d = extra;
    }

    public e0_2(com.applovin.exoplayer2.m.n_2.a_2 target, com.applovin.exoplayer2.v_2 argument,
            com.applovin.exoplayer2.c.h_2 extra) {
        a = 3;
        this.b = target;
        this.c = argument;
        this.d = extra;
    }

    public e0_2(com.applovin.impl.mediation.d.b_2 target, com.applovin.impl.mediation.b.h_2 argument,
            com.applovin.impl.mediation.b.g_2.a_2 extra) {
        a = 5;
        this.b = target;
        this.c = argument;
        this.d = extra;
    }

    public e0_2(com.applovin.impl.privacy.a.c_2 target, Activity argument, com.applovin.impl.privacy.a.c_2.a_2 extra) {
        a = 6;
        this.b = target;
        this.c = argument;
        this.d = extra;
    }

    public e0_2(com.applovin.impl.privacy.a.i_2 target, com.applovin.impl.privacy.a.e_2 argument, Activity extra) {
        a = 7;
        this.b = target;
        this.c = argument;
        this.d = extra;
    }

    public e0_2(com.applovin.impl.sdk.a.b_2 target, View argument, List extra) {
        a = 8;
        this.b = target;
        this.c = argument;
        this.d = extra;
    }

    public e0_2(com.applovin.impl.sdk.a.b_2 target, String argument, Runnable extra) {
        a = 9;
        this.b = target;
        this.c = argument;
        this.d = extra;
    }

    public e0_2(com.applovin.impl.sdk.b.b_2 target, com.applovin.impl.sdk.ad.e_2 argument, Runnable extra) {
        a = 10;
        this.b = target;
        this.c = argument;
        this.d = extra;
    }

    /**
     * Codes 11, 12 and 13 are not declared in numeric order, so match each by its code rather than
     * its position.
     */
    public e0_2(com.applovin.impl.sdk.n_2 target, Bitmap argument, ImageView extra) {
        a = 13;
        this.b = target;
        this.c = argument;
        this.d = extra;
    }

    public e0_2(com.applovin.impl.sdk.network.f_2 target, com.applovin.impl.sdk.network.h_2 argument,
            AppLovinPostbackListener extra) {
        a = 11;
        this.b = target;
        this.c = argument;
        this.d = extra;
    }

    public e0_2(com.applovin.impl.sdk.network.i_2 target, AppLovinPostbackListener argument,
            com.applovin.impl.sdk.n_2 extra) {
        a = 4;
        this.b = target;
        this.c = argument;
        this.d = extra;
    }

    public e0_2(MaxAdReviewListener target, String argument, MaxAd extra) {
        a = 14;
        this.b = target;
        this.c = argument;
        this.d = extra;
    }

    public e0_2(ImageLoader target, String argument, Handler extra) {
        a = 16;
        this.b = target;
        this.c = argument;
        this.d = extra;
    }

    /**
     * Takes the same n_2 and ImageView as code 13, but with a String first. The first parameter's
     * type is what picks 12 over 13.
     */
    public e0_2(String target, com.applovin.impl.sdk.n_2 argument, ImageView extra) {
        a = 12;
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
