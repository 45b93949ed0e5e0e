/*
 * Keyframed value whose animation class is chosen by the selector type2, which is fixed at
 * construction. createAnimation maps 0 to a gradient-color animation; 1, 3 and 4 to a value
 * animation with modes 0, 1 and 2; 2 to a point animation; 5 to a scale animation; and any other
 * number to a shape animation. The list is raw-typed, so its elements must suit the animation that
 * is chosen.
 */
package app.animation.value;

import java.util.List;

import animation.BaseKeyframeAnimation;
import animation.GradientColorKeyframeAnimation;
import animation.PointKeyframeAnimation;
import animation.ScaleKeyframeAnimation;
import animation.ShapeKeyframeAnimation;
import animation.ValueKeyframeAnimation;

public class IntegerAnimatableValue extends BaseAnimatableValue<Integer, Integer> {
    public final int type2;

    public IntegerAnimatableValue(List list, int type2) {
        super(list);
        this.type2 = type2;
    }

    @Override
    public BaseKeyframeAnimation createAnimation() {
        switch(type2) {
            case 0:
                return new GradientColorKeyframeAnimation((List)this.values);
            case 1:
                return new ValueKeyframeAnimation((List)this.values, 0);
            case 2:
                return new PointKeyframeAnimation((List)this.values);
            case 3:
                return new ValueKeyframeAnimation((List)this.values, 1);
            case 4:
                return new ValueKeyframeAnimation((List)this.values, 2);
            case 5:
                return new ScaleKeyframeAnimation((List)this.values);
            default:
                // Any unmatched selector, negatives included, falls through to the shape
                // animation.
                return new ShapeKeyframeAnimation((List)this.values);
        }
    }
}
