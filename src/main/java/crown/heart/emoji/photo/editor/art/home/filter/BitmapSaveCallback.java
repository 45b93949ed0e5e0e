/*
 * Receives the rendered bitmap from the GL view and writes it as a PNG to the activity's private
 * file named temp. On success it reports RESULT_OK with an empty intent, finishes the activity and
 * plays a fade transition. If opening or writing the file throws, the stack trace is printed and
 * the activity stays open.
 */
package crown.heart.emoji.photo.editor.art.home.filter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

import org.wysaid.view.ImageGLSurfaceView;

public class BitmapSaveCallback implements ImageGLSurfaceView.QueryResultBitmapCallback {
    public final StretchActivity activity;

    public BitmapSaveCallback(StretchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void get(Bitmap paramBitmap) {
        try {
            OutputStream sos = activity.openFileOutput("temp", Context.MODE_PRIVATE);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            paramBitmap.compress(Bitmap.CompressFormat.PNG, 100, sos);
            sos.close();
            Intent localIntent = new Intent();
            // -1 is Activity.RESULT_OK.
            activity.setResult(-1, localIntent);
            activity.finish();
            activity.overridePendingTransition(R.anim.jfade_in, R.anim.jfade_out);
            return;
        } catch (FileNotFoundException localFileNotFoundException) {
            localFileNotFoundException.printStackTrace();
            return;
        } catch (IOException localIOException) {
            localIOException.printStackTrace();
        }
    }
}
