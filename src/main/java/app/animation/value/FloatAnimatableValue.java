/*
 * Keyframed float value. The no-argument constructor yields one static keyframe of 0, and
 * createAnimation hands the keyframe list to a new float keyframe animation.
 */
package app.animation.value;

import java.util.List;

import animation.BaseKeyframeAnimation;
import animation.FloatKeyframeAnimation;
import keyframe.Keyframe;

public class FloatAnimatableValue extends BaseAnimatableValue<Float, Float> {
    public FloatAnimatableValue(List<Keyframe<Float>> list) {
        super(list);
    }

    public FloatAnimatableValue() {
        super(Float.valueOf(0.0F));
    }

    @Override
    public BaseKeyframeAnimation<Float, Float> createAnimation() {
        return new FloatKeyframeAnimation((List<Keyframe<Float>>) this.values);
    }
}
