/*
 * Static helpers for unit conversion, URI and size checks, geometry and color math.
 * interpolateColor is the main path: it decodes two ARGB ints, converts the color channels to
 * linear light with srgbToLinear, blends each channel through ColorMath.interpolate, and encodes
 * the result again with linearToSrgb.
 */
package color.math;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.TypedValue;

public class ColorUtils2 {
    /**
     * Uses the display's density; for example, 8 dp at density 2.0 gives 16.0 px.
     */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()
        );
    }

    /**
     * True only for content: URIs whose authority is the MediaStore one; null gives false.
     */
    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null
                && "content".equals(uri.getScheme())
                && MediaStore.AUTHORITY.equals(uri.getAuthority());
    }

    /**
     * Both sides must differ from Integer.MIN_VALUE and fit within 512 by 384. For example,
     * 512×384 passes and 513×100 fails. Negative sizes other than MIN_VALUE also pass.
     */
    public static boolean isValidSize(int width, int height) {
        return width != Integer.MIN_VALUE
                && height != Integer.MIN_VALUE
                && width <= 512
                && height <= 384;
    }

    /**
     * Euclidean distance; for example, (0, 0) to (3, 4) gives 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * Throws an IllegalArgumentException without a message when the condition is false.
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static int interpolateColor(
            float fraction,
            int startColor,
            int endColor
    ) {
        // Equal colors return at once, which skips the round trip through linear space and its
        // rounding.
        if (startColor == endColor) return startColor;

        // Color channels are blended in linear space, alpha as is
        float startA = ((startColor >> 24) & 0xFF) / 255f;
        float startR = srgbToLinear(((startColor >> 16) & 0xFF) / 255f);
        float startG = srgbToLinear(((startColor >> 8) & 0xFF) / 255f);
        float startB = srgbToLinear((startColor & 0xFF) / 255f);

        float endA = ((endColor >> 24) & 0xFF) / 255f;
        float endR = srgbToLinear(((endColor >> 16) & 0xFF) / 255f);
        float endG = srgbToLinear(((endColor >> 8) & 0xFF) / 255f);
        float endB = srgbToLinear((endColor & 0xFF) / 255f);

        // Each call gets the end value, the start value, the fraction and the start value again,
        // in that order.
        float a = ColorMath.interpolate(endA, startA, fraction, startA);
        float r = ColorMath.interpolate(endR, startR, fraction, startR);
        float g = ColorMath.interpolate(endG, startG, fraction, startG);
        float b = ColorMath.interpolate(endB, startB, fraction, startB);

        float rSrgb = linearToSrgb(r) * 255f;
        float gSrgb = linearToSrgb(g) * 255f;
        float bSrgb = linearToSrgb(b) * 255f;

        // Channels are rounded and packed as ARGB. Alpha shifted by 24 sets the sign bit when it
        // is 128 or more, so opaque results are negative ints.
        return (Math.round(a * 255f) << 24)
                | (Math.round(rSrgb) << 16)
                | (Math.round(gSrgb) << 8)
                | Math.round(bSrgb);
    }

    /**
     * Linear blend: fraction 0 gives min and 1 gives max; for example, lerp(10, 20, 0.25) = 12.5.
     */
    public static float lerp(float min, float max, float fraction) {
        return (1 - fraction) * min + fraction * max;
    }

    /**
     * Standard sRGB decoding on input from 0 to 1: a linear segment up to 0.04045 and a 2.4 power
     * curve above it. For example, 0.5 maps to about 0.214.
     */
    public static float srgbToLinear(float component) {
        return component <= 0.04045f
                ? component / 12.92f
                : (float) Math.pow((component + 0.055f) / 1.055f, 2.4f);
    }

    /**
     * Inverse of srgbToLinear, with its own break point at 0.0031308; for example, 0.214 maps back
     * to about 0.5.
     */
    public static float linearToSrgb(float component) {
        return component <= 0.0031308f
                ? component * 12.92f
                : (float) (1.055f * Math.pow(component, 1f / 2.4f) - 0.055f);
    }

    /**
     * For example, 0.5 gives 128, because 127.5 rounds up.
     */
    public static int toByteComponent(float component) {
        return Math.round(component * 255f);
    }

    public static String toHexString(int color, boolean includeAlpha) {
        // Without alpha the color is masked to its low 24 bits, so 0x80FF0000 gives "#FF0000";
        // with alpha the same color gives "#80FF0000".
        return String.format(
                        includeAlpha ? "#%08X" : "#%06X",
                        0xFFFFFFFF & (includeAlpha ? -1 : 0xFFFFFF) & color
                )
                .toUpperCase();
    }
}
