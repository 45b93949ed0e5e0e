package layout;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Chains the set-up of ConstraintLayout children built in code.
 */
public final class ConstraintUtils {
    private ConstraintUtils() {
    }

    /**
     * Gives view its params and returns fresh params of width x height for the next view.
     */
    public static ConstraintLayout.LayoutParams applyAndCreate(View view, ConstraintLayout.LayoutParams params, int width, int height) {
        view.setLayoutParams(params);
        return new ConstraintLayout.LayoutParams(width, height);
    }
}
