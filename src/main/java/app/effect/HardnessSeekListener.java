/*
 * Turns user drags on the hardness seek bar into FocalBlurView hardness, mapped by the fragment's
 * mapProgress over 0 to 100; progress set from code is ignored, so callers set the view
 * themselves.
 */
package app.effect;

import android.widget.SeekBar;

import widget.FocalBlurView;

import crown.heart.emoji.photo.editor.art.builder.lists.animation.EffectFragment;

import app.editor.ui.SeekBarListener;

public class HardnessSeekListener extends SeekBarListener {

    public final EffectFragment fragment;

    public HardnessSeekListener(EffectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressUpdated(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            FocalBlurView blurView = this.fragment.motionFocalView;
            EffectFragment effectFragment = this.fragment;
            blurView.setHardness(effectFragment.mapProgress(progress, 0.0f, 100.0f));
        }
    }

}
