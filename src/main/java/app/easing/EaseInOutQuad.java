/*
 * Quadratic ease-in-out; at time = duration/2 the second branch gives start + change/2.
 */
package app.easing;

import easing.BaseEasing;

public class EaseInOutQuad extends BaseEasing {

    @Override
    public Float ease(float time, float start, float change, float duration) {
        return (time /= duration / 2) < 1 ? change / 2 * time * time + start : -change / 2 * ((--time) * (time - 2) - 1) + start;
    }
}
