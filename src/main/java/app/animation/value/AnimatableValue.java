/*
 * Contract for a keyframed value: list its keyframes, build an animation from them, and report
 * whether it is static.
 */
package app.animation.value;

import java.util.List;

import animation.BaseKeyframeAnimation;
import keyframe.Keyframe;

public interface AnimatableValue<K, A> {
    List<Keyframe<K>> getKeyframes();

    BaseKeyframeAnimation<K, A> createAnimation();

    boolean isStatic();
}
