/*
 * Exponential ease-out b + c(1 − 2^(−10t/d)), returning exactly b + c at t=d.
 */
package easing2;

import easing.BaseEasing;

public class ExponentialEaseOut extends BaseEasing {

        @Override
        public Float interpolate(float t, float b, float c, float d) {
            return ((t==d) ? b + c : c * (-(float) Math.pow(2f, -10f * t /d) + 1f) + b);
        }
}
