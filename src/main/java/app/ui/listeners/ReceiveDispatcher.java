/*
 * Forwards a received response together with the owner to f_2.d when kind is 0 and to f_2.e for
 * any other kind, the caller choosing kind at construction.
 */
package app.ui.listeners;

import com.ironsource.sdk.controller.h_2;
import com.ironsource.sdk.controller.n_2;
import com.ironsource.sdk.k.f_2;

public final class ReceiveDispatcher implements n_2.a_2 {
    public final int kind;
    public final f_2 owner;

    @Override
    public final void onReceive(final h_2.a_2 response) {
        switch (this.kind) {
            case 0: {
                f_2.d(this.owner, response);
                break;
            }
            default: {
                f_2.e(this.owner, response);
                break;
            }
        }

    }


    public ReceiveDispatcher(final f_2 owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
