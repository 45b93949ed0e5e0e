/*
 * Swaps the colour splash screen's child panel through the fragment's loadFragment when a tab is
 * picked; reselecting or leaving a tab does nothing.
 */
package app.imageedit;

import com.google.android.material.tabs.TabLayout;

/** Tab 0 shows the blur (brush) child, tab 1 the eraser child. */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final BlurEraserFragment fragment;

    public TabSelectedListener(BlurEraserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Any position other than 0 loads the eraser child.
        if (tab.getPosition() == 0) {
            fragment.loadFragment(fragment.blurFragment);
        } else {
            fragment.loadFragment(fragment.mEraserFragment);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
