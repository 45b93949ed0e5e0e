/*
 * Stores one string; highlightEnabled is accepted but not kept.
 */
package app.holder;

public class TextHolder {
    public String text;

    public TextHolder(String text, boolean highlightEnabled) {
        this.text = text; // Ignore highlightEnabled
    }
}
