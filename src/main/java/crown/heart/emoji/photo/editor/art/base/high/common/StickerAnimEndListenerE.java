/*
 * Animation listener that overrides the end callback with an empty body and ignores the canvas
 * view passed to its constructor.
 */
package crown.heart.emoji.photo.editor.art.base.high.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class StickerAnimEndListenerE extends AnimatorListenerAdapter {
  public StickerAnimEndListenerE(StickerFragment.EditorCanvasView callback) {
  }
  @Override
  public void onAnimationEnd(Animator animation) {
  }
}
