package tabs;

/**
 * A tab or thumbnail at position was tapped.
 */
public interface OnTabSelectListener {
    void onTabSelected(int position);
}
