package easing3;

import easing.BaseEasing;

public class SineEaseIn extends BaseEasing {

    @Override
    public Float ease(float currentTime, float start, float end, float animTime) {
        // One minus the cosine rises from 0 to 1 over animTime. The result goes from start to start + end.
        return -end * (float) Math.cos((currentTime / animTime) * (Math.PI / 2)) + end + start;
    }
}
