/*
 * Animation listener that defers its end callback to AnimatorListenerAdapter, whose default is
 * empty. It ignores the canvas view given to its constructor.
 */
package crown.heart.emoji.photo.editor.art.base.high.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class StickerAnimEndListenerD extends AnimatorListenerAdapter {
    public StickerAnimEndListenerD(StickerFragment.EditorCanvasView callback) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }
}
