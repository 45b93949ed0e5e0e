/*
 * Quadratic ease-out; at time/duration = 0.5, −change·0.5·(−1.5) gives start + 0.75·change.
 */
package app.easing;

import easing.BaseEasing;

public class EaseOutQuad extends BaseEasing {

    @Override
    public Float ease(float time, float start, float change, float duration) {
        return -change * (time /= duration) * (time - 2) + start;
    }
}
