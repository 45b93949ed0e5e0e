/*
 * Sets the motion angle of the fragment's motionFocalView from user moves of a seek bar.
 */
package app.effect;

import android.widget.SeekBar;

import app.editor.ui.SeekBarListener;
import widget.FocalBlurView;
import crown.heart.emoji.photo.editor.art.builder.lists.animation.EffectFragment;

public class MotionAngleListener extends SeekBarListener {
    public final EffectFragment fragment;

    public MotionAngleListener(EffectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressUpdated(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            FocalBlurView motionFocalView = fragment.motionFocalView;
            // The upper bound is half the current motion distance and is read again on each
            // change, so a distance of 100 gives the bounds 0 and 50.
            motionFocalView.setAngleMotion(fragment.mapProgress(progress, 0f,
                    motionFocalView.getDistanceMotion() / 2.0f));
        }
    }
}
