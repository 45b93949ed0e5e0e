/*
 * Passes each raw progress value of a seek bar straight to the translate values of the fragment's
 * eraserView, with no scaling and no fromUser check, so progress set by code applies too.
 */
package app.effect;

import android.widget.SeekBar;

import app.editor.ui.SeekBarListener;
import crown.heart.emoji.photo.editor.art.builder.lists.animation.EffectFragment;

public class TranslateListener extends SeekBarListener {
    public final EffectFragment fragment;

    public TranslateListener(EffectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressUpdated(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.eraserView.setTranslateValues(progress);
    }
}
