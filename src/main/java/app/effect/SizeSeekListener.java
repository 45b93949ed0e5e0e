package app.effect;

import android.widget.SeekBar;

import blur.BlurView;

import crown.heart.emoji.photo.editor.art.builder.lists.animation.EffectFragment;

import app.editor.ui.SeekBarListener;

public class SizeSeekListener extends SeekBarListener {

    public final EffectFragment fragment;

    public SizeSeekListener(EffectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            BlurView blurView = this.fragment.blurView;
            EffectFragment effectFragment = this.fragment;
            blurView.setSizeFocal(effectFragment.mapProgress(progress, 1.0f, 300.0f));
        }
    }

}
