package color.math;

/**
 * Small float helpers for colour blending.
 */
public final class ColorMath {
    private ColorMath() {
    }

    /**
     * (end - start) * fraction + offset: with offset = start, the value a fraction of the way from
     * start to end.
     */
    public static float interpolate(float end, float start, float fraction, float offset) {
        return (end - start) * fraction + offset;
    }
}
