/*
 * Holds the optional animated properties of a layer transform (anchor point, position, opacity,
 * rotation, end opacity, skew, skew angle and X/Y scale) as final public fields set once in the
 * constructor. Any of the nine may be null, and the no-argument constructor leaves all of them
 * null, so readers must check each field before use. As a content model it yields no drawable
 * content: toContent returns null for whatever effects manager and layer it receives.
 */
package app.animation.value;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.layer.BaseLayer;

import content.AnchorPointValue;
import content.Content;
import effects.EffectsManager;
import model.ContentModel;

public class AnimatableTransform implements ContentModel {
    @Nullable
    public final AnchorPointValue anchorPoint;
    @Nullable
    public final AnimatableValue<PointF, PointF> position;
    @Nullable
    public final IntegerAnimatableValue opacity;
    @Nullable
    public final FloatAnimatableValue rotation;
    @Nullable
    public final IntegerAnimatableValue opacityEnd;
    @Nullable
    public final FloatAnimatableValue skew;
    @Nullable
    public final FloatAnimatableValue skewAngle;
    @Nullable
    public final FloatAnimatableValue scaleX;
    @Nullable
    public final FloatAnimatableValue scaleY;

    /**
     * Builds a transform with no animated properties by passing null for all nine arguments to the
     * full constructor.
     */
    public AnimatableTransform() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Stores each argument as given, without copying or checks, so a null argument leaves that
     * property absent.
     */
    public AnimatableTransform(
            @Nullable AnchorPointValue anchorPoint,
            @Nullable AnimatableValue<PointF, PointF> position,
            @Nullable IntegerAnimatableValue opacity,
            @Nullable FloatAnimatableValue rotation,
            @Nullable IntegerAnimatableValue opacityEnd,
            @Nullable FloatAnimatableValue skew,
            @Nullable FloatAnimatableValue skewAngle,
            @Nullable FloatAnimatableValue scaleX,
            @Nullable FloatAnimatableValue scaleY
    ) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.opacity = opacity;
        this.rotation = rotation;
        this.opacityEnd = opacityEnd;
        this.skew = skew;
        this.skewAngle = skewAngle;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /**
     * Returning null means this model adds no content of its own when content is built from
     * models.
     */
    @Override
    @Nullable
    public Content toContent(EffectsManager effectsManager, BaseLayer layer) {
        return null;
    }


}
