/*
 * Sets the fade focal of the fragment's motionFocalView on every progress change, through
 * mapProgress with the bounds 0 and 255.
 */
package app.effect;

import android.widget.SeekBar;

import app.editor.ui.SeekBarListener;
import crown.heart.emoji.photo.editor.art.builder.lists.animation.EffectFragment;

public class FadeFocalDragListener extends SeekBarListener {
    public final EffectFragment fragment;

    public FadeFocalDragListener(EffectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressUpdated(SeekBar seekBar, int progress, boolean fromUser) {
        // There is no fromUser check here, unlike FadeFocalListener, so progress set by code also
        // changes the view.
        fragment.motionFocalView.setFadeFocal(fragment.mapProgress(progress, 0f, 255f));
    }
}
