package app.effect;

import android.widget.SeekBar;

import app.draw.FocalSeekBarListener;
import app.focal.MotionFocalView;
import crown.heart.emoji.photo.editor.art.builder.lists.animation.EffectFragment;

public class BlurStrengthListener extends FocalSeekBarListener {
    public final EffectFragment fragment;

    public BlurStrengthListener(EffectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only changes made by the user apply.
        if (fromUser) {
            MotionFocalView motionFocalView = fragment.motionFocalView;
            // The strength field is written directly, so update() must follow it for the view to
            // reflect the new value.
            motionFocalView.blurStrength = fragment.mapProgress(progress, 0f, 1f);
            motionFocalView.update();
        }
    }
}
