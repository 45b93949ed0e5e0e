/*
 * Groups two integer-keyframed values and two float-keyframed values into one holder with final
 * public fields. Any of the four may be null; the constructor stores them in argument order
 * without checks, so callers must pass them in the declared order and test each for null.
 */
package app.animation.value;

import androidx.annotation.Nullable;

public class AnimatableTransformHolder {
    @Nullable
    public final IntegerAnimatableValue firstAnimatable;
    @Nullable
    public final IntegerAnimatableValue secondAnimatable;
    @Nullable
    public final FloatAnimatableValue firstValue;
    @Nullable
    public final FloatAnimatableValue secondValue;

    public AnimatableTransformHolder(
            @Nullable IntegerAnimatableValue firstAnimatable,
            @Nullable IntegerAnimatableValue secondAnimatable,
            @Nullable FloatAnimatableValue firstValue,
            @Nullable FloatAnimatableValue secondValue
    ) {
        this.firstAnimatable = firstAnimatable;
        this.secondAnimatable = secondAnimatable;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
