package font;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Typefaces from font files in the assets.
 */
public final class FontLoader {
    private FontLoader() {
    }

    /**
     * The typeface of the asset at path, or null when it cannot be read.
     */
    public static Typeface load(Context context, String path) {
        try {
            return Typeface.createFromAsset(context.getAssets(), path);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
