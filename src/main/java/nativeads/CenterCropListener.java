/*
 * Sets every ImageView added to the watched container to CENTER_CROP and asks for a new layout,
 * ignoring other children and removals. NativeAdBinder attaches it to the AdMob media view.
 */
package nativeads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class CenterCropListener implements ViewGroup.OnHierarchyChangeListener {
    @Override
    public void onChildViewAdded(View parent, View child) {
        if (child instanceof ImageView) {
            // An IllegalStateException from either call is swallowed so that adding the child
            // still completes.
            try {
                ((ImageView) child).setScaleType(ImageView.ScaleType.CENTER_CROP);
                child.requestLayout();
            } catch (IllegalStateException ignored) {
            }
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {

    }
}
