/*
 * Exponential ease-in-out: b at t=0, b+c at t=d, exponential growth to the midpoint, then mirrored
 * decay.
 */
package easing2;

import easing.BaseEasing;

public class ExponentialEaseInOut extends BaseEasing {

        @Override
        public Float interpolate(float t, float b, float c, float d) {
            if    (t==0) {
                return b;
            }else{
                if (t==d){
                    return  b + c;
                }else{
                    // t/(d/2) below 1 is the first half; at t=d/2 the second branch gives b + c/2.
                    if ((t/(d/2f)) < 1f){
                        return c/2f * (float) Math.pow(2f, 10f * ((t/(d/2f)) - 1f)) + b;
                    }else{
                        return c/2f * (-(float) Math.pow(2f, -10f * ((t/(d/2f)) - 1f)) + 2f) + b;
                    }
                }
            }

        }
}
