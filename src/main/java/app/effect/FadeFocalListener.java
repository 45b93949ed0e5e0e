/*
 * Sets the fade focal of the fragment's motionFocalView from user moves of a seek bar, through
 * mapProgress with the bounds 0 and 255.
 */
package app.effect;

import android.widget.SeekBar;

import app.editor.ui.SeekBarListener;
import crown.heart.emoji.photo.editor.art.builder.lists.animation.EffectFragment;

public class FadeFocalListener extends SeekBarListener {
    public final EffectFragment fragment;

    public FadeFocalListener(EffectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressUpdated(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user moves count; progress set by code leaves the view as it is.
        if (fromUser)
            fragment.motionFocalView.setFadeFocal(fragment.mapProgress(progress, 0f, 255f));
    }
}
