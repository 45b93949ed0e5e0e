/*
 * Exponential ease-in: b at t=0, otherwise b + c·2^(10(t/d−1)), reaching b+c at t=d.
 */
package easing2;

import easing.BaseEasing;

public class ExponentialEaseIn extends BaseEasing {

        @Override
        public Float interpolate(float t, float b, float c, float d) {

            return ((t==0) ? b : c * (float) Math.pow(2f, 10f * ((t/d) - 1f)) + b);


        }


}
