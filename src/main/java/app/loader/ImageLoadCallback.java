/*
 * Callback for a bitmap load: onBitmapReady gives the bitmap with its EXIF data and path, and
 * onFailure gives the exception.
 */
package app.loader;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yalantis.ucrop.model.ExifInfo;

public interface ImageLoadCallback {

    void onBitmapReady(@NonNull Bitmap bitmap, @NonNull ExifInfo info, @NonNull String imagePath, @Nullable String imageName);
    void onFailure(@NonNull Exception exception);

}
