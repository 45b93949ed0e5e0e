/*
 * Circular ease-in: with p = time/duration, it returns start + change·(1 − √(1 − p²)), which
 * starts slowly; for example p = 0.5 gives start + 0.134·change.
 */
package easing;

import easing.BaseEasing;

public class CircularEaseIn extends BaseEasing
{
    public CircularEaseIn() {
        super();
    }

    @Override
    public Float interpolate(final float time, final float start, final float change, final float duration) {
        final float progress = time / duration;
        // A time outside 0..duration makes the root's argument negative, so the result is NaN.
        return ((float) Math.sqrt(1.0f - progress * progress) - 1.0f) * -change + start;
    }
}
