package com.applovin.exoplayer2.ui;

import android.animation.ValueAnimator;

import callout.details.CalloutAnimationListener;

import crown.heart.emoji.photo.editor.art.advance.cache.CropActivity;
import crown.heart.emoji.photo.editor.art.trailing.roles.CalloutDetailsFragment;

import editor.task.EditorTaskRunnable;

/**
 * An animator update listener that runs one fixed action on the object it was built with, on
 * every frame. Each constructor sets the tag that matches its argument's type.
 */
public final class m_2 implements ValueAnimator.AnimatorUpdateListener {
    public final int a;
    public final Object b;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (a) {
            case 0:
                // Re-fits the selected callout's text after a font change.
                new EditorTaskRunnable((CalloutDetailsFragment) b).run();
                return;
            case 1:
                // The second run of the same refit, which shows "..." for an empty text.
                new EditorTaskRunnable((CalloutAnimationListener) b).run();
                return;
            default:
                // Zooms the crop image to the animated scale, around the crop centre.
                CropActivity activity = (CropActivity) b;
                activity.cropImageView.zoomOutImage((Float) animation.getAnimatedValue());
        }
    }

    public m_2(CalloutDetailsFragment fragment) {
        a = 0;
        b = fragment;
    }

    public m_2(CalloutAnimationListener listener) {
        a = 1;
        b = listener;
    }

    public m_2(CropActivity activity) {
        a = 2;
        b = activity;
    }
}
