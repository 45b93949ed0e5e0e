package easing;

/**
 * An easing curve: the value at a time between start and start + change over a duration. A curve
 * overrides one of the two names; each answers through the other.
 */
public abstract class BaseEasing {

    public Float ease(float time, float start, float change, float duration) {
        return interpolate(time, start, change, duration);
    }

    public Float interpolate(float time, float start, float change, float duration) {
        return ease(time, start, change, duration);
    }
}
