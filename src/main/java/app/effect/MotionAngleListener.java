package app.effect;

import android.widget.SeekBar;

import app.draw.FocalSeekBarListener;
import app.focal.MotionFocalView;
import crown.heart.emoji.photo.editor.art.builder.lists.animation.EffectFragment;

public class MotionAngleListener extends FocalSeekBarListener {
    public final EffectFragment fragment;

    public MotionAngleListener(EffectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            MotionFocalView motionFocalView = fragment.motionFocalView;
            // The upper bound is half the current motion distance, so the same progress gives a
            // different angle when the distance changes. For example, a distance of 200 gives a
            // range of 0 to 100.
            motionFocalView.setAngleMotion(fragment.mapProgress(progress, 0f,
                    motionFocalView.getDistanceMotion() / 2.0f));
        }
    }
}
