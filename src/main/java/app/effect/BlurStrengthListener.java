package app.effect;

import android.widget.SeekBar;

import app.editor.ui.SeekBarListener;
import widget.FocalBlurView;
import crown.heart.emoji.photo.editor.art.builder.lists.animation.EffectFragment;

public class BlurStrengthListener extends SeekBarListener {
    public final EffectFragment fragment;

    public BlurStrengthListener(EffectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressUpdated(SeekBar seekBar, int progress, boolean fromUser) {
        // Only changes made by the user apply.
        if (fromUser) {
            FocalBlurView motionFocalView = fragment.motionFocalView;
            // The strength field is written directly, so updateMotion() must follow it for the view to
            // reflect the new value.
            motionFocalView.motionBlur = fragment.mapProgress(progress, 0f, 1f);
            motionFocalView.updateMotion();
        }
    }
}
