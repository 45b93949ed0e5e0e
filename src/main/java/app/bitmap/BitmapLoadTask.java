/*
 * Opens the named file in the activity's files directory and decodes it into a mutable bitmap on
 * whatever thread runs it. The outcome goes to the callback on the UI thread through
 * runOnUiThread. Width and height play no part in decoding and return to the callback unchanged. A
 * decode failure and a missing file both end in the same call with a null bitmap, so the receiver
 * cannot tell them apart.
 */
package app.bitmap;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapLoadTask implements Runnable {

    public final BitmapLoader.Callback callback;
    public final int width, height;
    public final Activity activity;
    public final String name;

    public BitmapLoadTask(BitmapLoader.Callback callback, int width, int height,
                          Activity activity, String fileName) {
        this.callback = callback;
        this.width = width;
        this.height = height;
        this.activity = activity;
        this.name = fileName;
    }

    @Override
    public void run() {
        try (FileInputStream in = new FileInputStream(new File(activity.getFilesDir(), name))) {

            BitmapFactory.Options options = new BitmapFactory.Options();
            // This is only a request; the decoder may still return an immutable bitmap, which the
            // check below handles.
            options.inMutable = true;

            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) {
                activity.runOnUiThread(new NullBitmapRunnable());
                return;
            }

            if (!bitmap.isMutable()) {
                // The copy is a mutable ARGB_8888 bitmap, and the original is recycled so only the
                // copy stays in use.
                Bitmap bitmapCopy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                bitmap.recycle();
                bitmap = bitmapCopy;
            }

            // The lambda needs an effectively final variable, and bitmap may have been reassigned
            // above.
            Bitmap result = bitmap;
            activity.runOnUiThread(() -> callback.onBitmapLoaded(result, width, height));
        } catch (FileNotFoundException e) {
            activity.runOnUiThread(new FileMissingRunnable());
            e.printStackTrace();
        } catch (IOException e) {
            // Only closing the stream can fail here; the callback has already been posted.
            e.printStackTrace();
        }
    }

    public class NullBitmapRunnable implements Runnable {
        @Override
        public void run() {
            callback.onBitmapLoaded(null, width, height);
        }
    }

    public class FileMissingRunnable implements Runnable {
        @Override
        public void run() {
            callback.onBitmapLoaded(null, width, height);
        }
    }
}
