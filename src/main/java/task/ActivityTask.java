package task;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import com.bramerel.frame.async.MyAsyncTask;

import java.io.FileOutputStream;

/**
 * Hands a bitmap to another screen through the private file "temp": onPrepare runs on the UI
 * thread, the first bitmap is written there as PNG in the background, then onReady runs on the UI
 * thread.
 */
public abstract class ActivityTask extends MyAsyncTask<Bitmap, Void, Boolean> {
    public final AppCompatActivity activity;

    public ActivityTask(AppCompatActivity activity) {
        this.activity = activity;
    }

    public abstract void onPrepare();

    public abstract void onReady();

    @Override
    public void onPreExecute() {
        onPrepare();
    }

    @Override
    public Boolean doInBackground(Bitmap... bitmaps) {
        try (FileOutputStream out = activity.openFileOutput("temp", Context.MODE_PRIVATE)) {
            return bitmaps[0].compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }

    @Override
    public void onPostExecute(Boolean written) {
        onReady();
    }
}
