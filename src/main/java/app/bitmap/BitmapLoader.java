package app.bitmap;

import android.app.Activity;
import android.graphics.Bitmap;

public class BitmapLoader {

    // Decodes a file from the app's files directory on a worker thread; the callback runs on the UI thread
    public static void load(int width, int height, String fileName, Callback callback, Activity activity) {
        BitmapLoadTask task = new BitmapLoadTask(callback, width, height, activity, fileName);
        // Each call starts its own thread, so concurrent loads each get a separate thread.
        new Thread(task).start();
    }

    /**
     * Receives a null bitmap when the file is missing or cannot be decoded.
     */
    public interface Callback {
        void onBitmapLoaded(Bitmap bitmap, int width, int height);
    }

    // The same load under the names the slim tools use; the two ints reach the callback unchanged.
    public static void loadBitmap(int first, int second, String fileName, Callback callback, Activity activity) {
        load(first, second, fileName, callback, activity);
    }

    public interface Callback2 extends Callback {
    }
}
