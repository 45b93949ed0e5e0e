package org.wysaid.nativePort;

import android.graphics.Bitmap;

/**
 * Stand-in for CGENativeLibrary of the native CGE engine (org.wysaid android-gpuimage-plus), which no
 * registry serves. It keeps the callback the app registers for loading the textures that config
 * rules name; the configs the stand-in view applies (see ImageGLSurfaceView) name none.
 */
public class CGENativeLibrary {
    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bmp, Object arg);
    }

    public static LoadImageCallback loadImageCallback;
    public static Object loadImageCallbackArg;

    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
        loadImageCallback = callback;
        loadImageCallbackArg = arg;
    }
}
