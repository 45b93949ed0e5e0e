/*
 * Represents a 2D point animated as two independent float values, one per axis. It has no combined
 * keyframe list, so getKeyframes always throws. isStatic is true only when both axes are static,
 * and createAnimation builds a fresh animation for each axis and joins the two into one point
 * animation.
 */
package app.animation.value;

import android.graphics.PointF;

import java.util.List;

import animation.BaseKeyframeAnimation;
import animation.SplitPointKeyframeAnimation;
import keyframe.Keyframe;

public class SplitPointAnimatableValue implements AnimatableValue<PointF, PointF> {
    public final FloatAnimatableValue xValue;
    public final FloatAnimatableValue yValue;

    public SplitPointAnimatableValue(FloatAnimatableValue xValue, FloatAnimatableValue yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public boolean isStatic() {
        return xValue.isStatic() && yValue.isStatic();
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        return new SplitPointKeyframeAnimation(xValue.createAnimation(), yValue.createAnimation());
    }
}
