/*
 * Turns user moves of a seek bar into the blur radius of the fragment's motionFocalView, through
 * mapProgress with the bounds 0 and 0.1.
 */
package app.effect;

import android.widget.SeekBar;

import app.editor.ui.SeekBarListener;
import crown.heart.emoji.photo.editor.art.builder.lists.animation.EffectFragment;

public class BlurRadiusListener extends SeekBarListener {
    public final EffectFragment fragment;

    public BlurRadiusListener(EffectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressUpdated(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set by code, with fromUser false, is ignored, so the view keeps its radius.
        if (fromUser)
            fragment.motionFocalView.setValueBlurRadius(fragment.mapProgress(progress, 0f, 0.1f));
    }
}
