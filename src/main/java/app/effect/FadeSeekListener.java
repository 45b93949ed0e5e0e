package app.effect;

import android.widget.SeekBar;

import blur.BlurView;

import crown.heart.emoji.photo.editor.art.builder.lists.animation.EffectFragment;

import app.editor.ui.SeekBarListener;

public class FadeSeekListener extends SeekBarListener {

    public final EffectFragment fragment;

    public FadeSeekListener(EffectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            BlurView blurView = this.fragment.blurView;
            EffectFragment effectFragment = this.fragment;
            blurView.setFadeFocal(effectFragment.mapProgress(progress, 0.0f, 255.0f));
        }
    }

}
