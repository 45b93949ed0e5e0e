/*
 * Runs when the fade-out animation ends. INVISIBLE rather than GONE keeps the picker's place in
 * the layout.
 */
package sticker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import crown.heart.emoji.photo.editor.art.base.high.common.StickerFragment;

/**
 * Hides the sticker picker once it has faded out.
 */
public class BottomStickerHideListener extends AnimatorListenerAdapter {
    public final StickerFragment fragment;

    public BottomStickerHideListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.layoutBottomSticker.setVisibility(View.INVISIBLE);
    }
}
