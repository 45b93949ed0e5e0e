/*
 * Circular ease-in-out in two halves: progress counts half-durations, the first half eases in
 * toward start + change/2, and the second half eases out to start + change.
 */
package easing;

import easing.BaseEasing;

public class CircularEaseInOut extends BaseEasing
{
    public CircularEaseInOut() {
        super();
    }

    @Override
    public Float interpolate(final float time, final float start, final float change, final float duration) {
        final float progress = time / (duration / 2.0f);
        if (progress < 1.0f) {
            return ((float) Math.sqrt(1.0f - progress * progress) - 1.0f) * (-change / 2.0f) + start;
        }
        // Shifting by 2 maps the second half to −1..0, so progress 1 gives start + change/2 from
        // both formulas and the curve stays continuous.
        final float shifted = progress - 2.0f;
        return ((float) Math.sqrt(1.0f - shifted * shifted) + 1.0f) * (change / 2.0f) + start;
    }
}
