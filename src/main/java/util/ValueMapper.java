package util;

/**
 * Linear maps between a slider's progress and the value it controls.
 */
public final class ValueMapper {
    private ValueMapper() {
    }

    /**
     * {@code span * progress / max + min}: progress out of max mapped onto [min, min + span].
     */
    public static float map(float span, float progress, float max, float min) {
        return span * progress / max + min;
    }

    /**
     * A progress of 0..100 mapped onto [min, max].
     */
    public static float convert(int progress, float min, float max) {
        return map(max - min, progress, 100.0f, min);
    }

    /**
     * The inverse of {@link #convert}: the 0..100 progress that shows value on a [min, max] bar.
     */
    public static float toProgress(float value, float min, float max) {
        return (value - min) * 100.0f / (max - min);
    }
}
