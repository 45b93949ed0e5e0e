/*
 * Animation listener whose end callback does nothing beyond the adapter's empty default. The
 * canvas view passed in is not stored.
 */
package crown.heart.emoji.photo.editor.art.base.high.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class StickerAnimEndListenerC extends AnimatorListenerAdapter {
  public StickerAnimEndListenerC(StickerFragment.EditorCanvasView callback) {
  }
  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
  }
}
