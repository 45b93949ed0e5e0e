/*
 * Sine quarter-wave from start to start + end, fast at first and slowing toward animTime.
 */
package easing3;

import easing.BaseEasing;

public class CosineEaseOut extends BaseEasing {

  @Override
  public Float ease(float currentTime, float start, float end, float animTime) {
    return (float) end * (float) Math.sin((currentTime / animTime) * (Math.PI / 2)) + start;
  }
}
