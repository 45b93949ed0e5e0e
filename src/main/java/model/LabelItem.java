package model;

/**
 * A text label shown as one row or tab of a list.
 */
public class LabelItem {
    public final String name;

    public LabelItem(String name) {
        this.name = name;
    }
}
