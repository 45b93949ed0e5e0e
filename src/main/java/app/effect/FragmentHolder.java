/*
 * Holds one EffectFragment as a TypeEffectAdapter.EffectListener, so the row callbacks and
 * PreviewRunnable can reach its bitmaps, index lists and views.
 */
package app.effect;

import crown.heart.emoji.photo.editor.art.builder.lists.animation.EffectFragment;
import crown.heart.emoji.photo.editor.art.layoutmanager.TypeEffectAdapter;

public class FragmentHolder implements TypeEffectAdapter.EffectListener {
    public final EffectFragment fragment;

    public FragmentHolder(EffectFragment fragment) {
        this.fragment = fragment;
    }
}
