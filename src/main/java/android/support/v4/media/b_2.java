package android.support.v4.media;

/**
 * Outlined string building that callers use to start a file or label name.
 */
public final class b_2 {
    private b_2() {
    }

    // A builder that already holds prefix, e.g. "tool_".
    public static StringBuilder a(String prefix) {
        return new StringBuilder(prefix);
    }
}
