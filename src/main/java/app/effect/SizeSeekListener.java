/*
 * Turns user drags on the size seek bar into FocalBlurView focal size, mapped by the fragment's
 * mapProgress over 1 to 300; progress set from code is ignored, so callers set the view
 * themselves.
 */
package app.effect;

import android.widget.SeekBar;

import widget.FocalBlurView;

import crown.heart.emoji.photo.editor.art.builder.lists.animation.EffectFragment;

import app.editor.ui.SeekBarListener;

public class SizeSeekListener extends SeekBarListener {

    public final EffectFragment fragment;

    public SizeSeekListener(EffectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressUpdated(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            FocalBlurView blurView = this.fragment.motionFocalView;
            EffectFragment effectFragment = this.fragment;
            blurView.setSizeFocal(effectFragment.mapProgress(progress, 1.0f, 300.0f));
        }
    }

}
