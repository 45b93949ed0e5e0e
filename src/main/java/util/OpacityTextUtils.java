package util;

import android.widget.TextView;

/**
 * Writes a slider's value into its label.
 */
public final class OpacityTextUtils {
    private OpacityTextUtils() {
    }

    /**
     * Shows value followed by suffix, e.g. 40 and " %" give "40 %".
     */
    public static void setText(int value, String suffix, TextView textView) {
        textView.setText(value + suffix);
    }
}
