/*
 * Animation listener whose end callback only calls AnimatorListenerAdapter's empty default. The
 * constructor keeps no reference to the canvas view it is given.
 */
package crown.heart.emoji.photo.editor.art.base.high.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class StickerAnimEndListenerB extends AnimatorListenerAdapter {
  public StickerAnimEndListenerB(StickerFragment.EditorCanvasView callback) {
  }
  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
  }
}
