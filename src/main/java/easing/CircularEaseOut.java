/*
 * Circular ease-out: with p = time/duration − 1, running from −1 to 0, it returns start +
 * change·√(1 − p²), which moves fast at first; halfway gives start + 0.866·change.
 */
package easing;

import easing.BaseEasing;

public class CircularEaseOut extends BaseEasing
{
    public CircularEaseOut() {
        super();
    }

    @Override
    public Float interpolate(final float time, final float start, final float change, final float duration) {
        final float progress = time / duration - 1.0f;
        return change * (float) Math.sqrt(1.0f - progress * progress) + start;
    }
}
