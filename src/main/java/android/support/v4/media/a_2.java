package android.support.v4.media;

/**
 * Outlined string building: a number and a suffix appended to a started name.
 */
public final class a_2 {
    private a_2() {
    }

    // "tool_" + 3 + ".png" gives "tool_3.png".
    public static String a(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
