/*
 * Feeds horizontal wheel scrolling into the perspective fragment's matrix view. Mode -1 updates
 * and stores horizontalDegree, mode -2 verticalDegree, and the reset label shows the new angle in
 * whole degrees; scroll start and end do nothing.
 */
package app.effect;

import crown.heart.emoji.photo.editor.art.builder.lists.animation.PerspectiveFragment;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public class PerspectiveWheelListener implements HorizontalProgressWheelView.ScrollingListener {

    public final PerspectiveFragment fragment;

    public PerspectiveWheelListener(PerspectiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(float delta, float totalDistance) {
        // The wheel reports pixels; as on the crop screen, 42 of them make a degree, added to the
        // angle the mode in use keeps.
        float to = delta / 42f + (fragment.matrixView.getMode() == -1 ? fragment.horizontalDegree : fragment.verticalDegree);
        // Example: horizontalDegree 10 and delta 84 give 84 / 42 + 10 = 12, shown as "12 °"; the
        // int cast truncates toward zero, so -2.7 shows as "-2 °". In any other mode the sum is
        // taken from verticalDegree but nothing changes.
        if (fragment.matrixView.getMode() == -1) {
            fragment.matrixView.setPerspective(to);
            fragment.horizontalDegree = to;
            fragment.resetDegree.setText((((int) fragment.horizontalDegree) + " °"));
        } else if (fragment.matrixView.getMode() == -2) {
            fragment.matrixView.setPerspective(to);
            fragment.verticalDegree = to;
            fragment.resetDegree.setText((((int) fragment.verticalDegree) + " °"));
        }
    }

    @Override
    public void onScrollStart() {

    }

    @Override
    public void onScrollEnd() {

    }


}
