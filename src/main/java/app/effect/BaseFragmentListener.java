/*
 * A BlurSeekBarListener tied to one EffectFragment, which it keeps in a final field that
 * subclasses can read.
 */
package app.effect;

import crown.heart.emoji.photo.editor.art.builder.lists.animation.EffectFragment;

import app.editor.ui.BlurSeekBarListener;

public class BaseFragmentListener extends BlurSeekBarListener {
    public final EffectFragment fragment;

    public BaseFragmentListener(EffectFragment fragment) {
        this.fragment = fragment;
    }
}
