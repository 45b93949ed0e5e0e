package screen;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The screen size in pixels, read from the display metrics on each call so it follows rotation.
 */
public final class ScreenSizeHolder {
    private ScreenSizeHolder() {
    }

    public static int getWidth() {
        return metrics().widthPixels;
    }

    public static int getHeight() {
        return metrics().heightPixels;
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }
}
