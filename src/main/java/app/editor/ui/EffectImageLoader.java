/*
 * Supplies images to the CGE native filter library from the app's assets under "effect/" and
 * recycles each bitmap once the library reports it is done with it.
 */
package app.editor.ui;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;

import java.io.IOException;
import java.io.InputStream;

import org.wysaid.nativePort.CGENativeLibrary;

public class EffectImageLoader implements CGENativeLibrary.LoadImageCallback {
    public final EditActivity activity;

    public EffectImageLoader(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bitmap loadImage(String name, Object arg) {
        AssetManager am = activity.getAssets();
        InputStream is;
        try {
            is = am.open("effect/" + name);
        } catch (final IOException e) {
            // A missing asset yields null instead of an exception, leaving the library to deal
            // with the absent image.
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        return bitmap;
    }

    @Override
    public void loadImageOK(Bitmap bmp, Object arg) {
        // The bitmap is recycled here, so no other code may keep using it after the library's
        // callback.
        bmp.recycle();
    }
}
