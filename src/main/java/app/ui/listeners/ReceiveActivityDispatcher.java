/*
 * Forwards a received h_2.a_2 response to one of two static methods on f_2, chosen by kind, which
 * the constructor sets from the argument type: a c_2 gives kind 0 and is passed to f_2.f, an
 * Activity gives kind 1 and is passed to f_2.c. A JSONException from either call propagates to the
 * caller.
 */
package app.ui.listeners;

import android.app.Activity;

import com.ironsource.sdk.controller.h_2;
import com.ironsource.sdk.controller.n_2;
import com.ironsource.sdk.k.c_2;
import com.ironsource.sdk.k.f_2;

import org.json.JSONException;

public final class ReceiveActivityDispatcher implements n_2.a_2 {
    public final int kind;

    public final f_2 owner;
    public final Object activity;

    @Override
    public final void onReceive(final h_2.a_2 response) throws JSONException {
        switch (this.kind) {
            case 0: {
                f_2.f(this.owner, (c_2)this.activity, response);
                break;
            }
            default: {
                f_2.c(this.owner, (Activity)this.activity, response);
                break;
            }
        }

    }


    public ReceiveActivityDispatcher(final f_2 owner, final Activity activity) {
        this.kind = 1;
        this.owner = owner;
        this.activity = activity;
    }

    public ReceiveActivityDispatcher(final f_2 owner, final c_2 activity) {
        this.kind = 0;
        this.owner = owner;
        this.activity = activity;
    }
}
