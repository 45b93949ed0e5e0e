package sticker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import crown.heart.emoji.photo.editor.art.base.high.common.StickerFragment;

/**
 * Shows the sticker picker above the other panels as it starts to fade in.
 */
public class BottomStickerShowListener extends AnimatorListenerAdapter {
    public final StickerFragment fragment;

    public BottomStickerShowListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        fragment.layoutBottomSticker.setVisibility(View.VISIBLE);
        fragment.layoutBottomSticker.bringToFront();
    }
}
