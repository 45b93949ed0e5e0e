/*
 * Appends a number and a suffix to the given builder and shows the result in textView.
 */
package textdraw;

import android.widget.TextView;

public final class TextViewUtil {
    public static void appendAndSet(StringBuilder sb, int i, String str, TextView textView) {
        sb.append(i);
        sb.append(str);
        textView.setText(sb.toString());
    }
}
