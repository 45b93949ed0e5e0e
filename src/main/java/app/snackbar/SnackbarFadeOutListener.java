/*
 * Listens to an animator on a snackbar. When the animation starts, views a and b of its content
 * layout fade from full alpha to zero over 180 ms, b only if visible. When it ends, the stored
 * dismiss event is passed to the snackbar's e.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class SnackbarFadeOutListener extends AnimatorListenerAdapter {

    public final int dismissEvent;
    public final BaseTransientBottomBar snackbar;

    public SnackbarFadeOutListener(BaseTransientBottomBar snackbar, int dismissEvent) {
        this.snackbar = snackbar;
        this.dismissEvent = dismissEvent;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Fade out the message and, if shown, the action view
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) this.snackbar.d;
        // Alpha is reset to 1 first so the fade starts fully opaque even if an earlier fade left
        // it lower.
        contentLayout.a.setAlpha(1.0f);
        contentLayout.a.animate().alpha(0.0f).setDuration(180).setStartDelay(0).start();
        // Only b is checked for visibility; a is always faded.
        if (contentLayout.b.getVisibility() == View.VISIBLE) {
            contentLayout.b.setAlpha(1.0f);
            contentLayout.b.animate().alpha(0.0f).setDuration(180).setStartDelay(0).start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.snackbar.e(this.dismissEvent);
    }
}
