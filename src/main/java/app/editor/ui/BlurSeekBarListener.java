/*
 * Maps a seek bar onto the blur of the fragment's focal view. While the user drags, progress goes
 * through mapProgress into the 1 to 24 range and is applied, and it is applied once more from the
 * final position when the touch ends. The listener casts itself to BaseFragmentListener, so only
 * subclasses of that type work.
 */
package app.editor.ui;

import android.widget.SeekBar;
import android.widget.TextView;

import app.effect.BaseFragmentListener;

import util.OpacityTextUtils;

import crown.heart.emoji.photo.editor.art.builder.lists.animation.EffectFragment;

public abstract class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public TextView textView;
    public long lastUpdateMillis = 0;

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Passes whenever the clock has moved since the last update, so only changes inside the
        // same millisecond are dropped.
        if (System.currentTimeMillis() - lastUpdateMillis > 0) {
            lastUpdateMillis = System.currentTimeMillis();
            BaseFragmentListener baseFragmentListener = (BaseFragmentListener) this;
            if (z) {
                EffectFragment effectFragment = baseFragmentListener.fragment;
                effectFragment.motionFocalView.setBlur(effectFragment.mapProgress(i, 1.0f, 24.0f));
            }
        }
        if (z && this.textView != null) {
            OpacityTextUtils.setText(i, "", this.textView);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        lastUpdateMillis = System.currentTimeMillis();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        BaseFragmentListener baseFragmentListener = (BaseFragmentListener) this;
        EffectFragment effectFragment = baseFragmentListener.fragment;
        effectFragment.motionFocalView.setBlur(effectFragment.mapProgress(progress, 1.0f, 24.0f));
    }
}
