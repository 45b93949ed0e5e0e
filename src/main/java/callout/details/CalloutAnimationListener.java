/*
 * Animator listener that chains a second animation: when the animation it listens to ends, it
 * starts a new 200 ms float animator from 0 to 20 whose frames go to an m_2 built around this
 * listener. The font callback attaches it, so a font change on a selected callout plays two such
 * runs back to back.
 */
package callout.details;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.applovin.exoplayer2.ui.m_2;

import crown.heart.emoji.photo.editor.art.trailing.roles.CalloutDetailsFragment;

public class CalloutAnimationListener extends AnimatorListenerAdapter {

    public final CalloutDetailsFragment fragment;

    public CalloutAnimationListener(CalloutDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 20.0f);
        valueAnimator.setDuration(200L);
        valueAnimator.addUpdateListener(new m_2(this));
        valueAnimator.start();
    }
}
