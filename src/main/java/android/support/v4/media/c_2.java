package android.support.v4.media;

/**
 * Outlined string building: two parts joined into a builder that callers extend.
 */
public final class c_2 {
    private c_2() {
    }

    // ("font_text", "/") gives a builder holding "font_text/".
    public static StringBuilder a(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
