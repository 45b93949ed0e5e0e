package tools;

/**
 * A strip of tool tabs; its listener is told which tab was picked.
 */
public interface ToolBar {

    interface OnToolListener {
        void onTabSelected(int position);
    }
}
