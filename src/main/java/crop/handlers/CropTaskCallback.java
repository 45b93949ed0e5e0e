/*
 * Receives the uCrop result for a crop started from the crop button. On success it restores the
 * buttons, decodes the saved file and runs FinishWithResultCallback. On failure it only restores
 * the buttons so the screen stays usable.
 */
package crop.handlers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import crown.heart.emoji.photo.editor.art.advance.cache.CropActivity;

public class CropTaskCallback implements BitmapCropCallback {
    public final CropActivity activity;

    public CropTaskCallback(CropActivity activity) {
        super();

        this.activity = activity;
    }

    /**
     * The cropped file is decoded and handed back through "temp"; FinishWithResultCallback then
     * closes the screen with RESULT_OK.
     */
    @Override
    public void onBitmapCropped(Uri resultUri, int imageWidth, int imageHeight) {
        activity.runOnUiThread(new HideProgressRunnable(this, 0));
        // decodeFile returns null if the file can't be decoded, and that null is passed on to the
        // task unchanged.
        Bitmap cropped = BitmapFactory.decodeFile(resultUri.getPath());
        new FinishWithResultCallback(new CropCallbackAdapter(this), activity).execute(cropped);
    }

    @Override
    public void onCropFailure(Throwable t) {
        activity.runOnUiThread(new HideProgressRunnable(this, 1));
    }
}
