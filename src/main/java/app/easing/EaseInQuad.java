/*
 * Quadratic ease-in: start + change·(time/duration)², so halfway gives start + change/4.
 */
package app.easing;

import easing.BaseEasing;

public class EaseInQuad extends BaseEasing {

    @Override
    public Float ease(float time, float start, float change, float duration) {
        return change * (time /= duration) * time + start;
    }
}
