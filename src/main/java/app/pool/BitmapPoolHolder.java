package app.pool;

import android.content.Context;

import app.animation.value.BaseAnimatableValue;
import app.callback.LoadCallback;

/**
 * Pairs a LoadCallback with an animatable value; pool stays publicly reassignable.
 */
public class BitmapPoolHolder extends BaseAnimatableValue {

    public LoadCallback pool;

    public BitmapPoolHolder(LoadCallback pool, Context context) {
        super(2);
        this.pool = pool;
    }
}
