/*
 * Turns user moves of a seek bar into the blur focal of the fragment's motionFocalView, through
 * mapProgress with the bounds 0 and 0.002.
 */
package app.effect;

import android.widget.SeekBar;

import app.editor.ui.SeekBarListener;
import crown.heart.emoji.photo.editor.art.builder.lists.animation.EffectFragment;

public class BlurFocalListener extends SeekBarListener {
    public final EffectFragment fragment;

    public BlurFocalListener(EffectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressUpdated(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set by code, with fromUser false, is ignored, so the view keeps its focal.
        if (fromUser)
            fragment.motionFocalView.setBlurFocal(fragment.mapProgress(progress, 0, 0.002f));
    }
}
