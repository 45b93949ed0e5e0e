/*
 * Cosine curve from start at time 0 to start + end at animTime, slow at both ends.
 */
package easing3;

import easing.BaseEasing;

public class CosineEaseInOut extends BaseEasing {

  @Override
  public Float ease(float currentTime, float start, float end, float animTime) {
    return (float) -end
      / 2 * ((float) Math.cos(Math.PI * currentTime / animTime) - 1) + start;
  }
}
