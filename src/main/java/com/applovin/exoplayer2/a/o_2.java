/*
 * Adapts a stored set of three objects to two callback interfaces: the constructor used fixes the
 * argument types and a tag, and the firing method casts the fields back. invoke always forwards to
 * a_2.O with the tag-0 types, while onClick picks between two debugger handlers by tag.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.j.h_2;

import java.util.List;

public final class o_2
        implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.impl.mediation.debugger.ui.d.d_2.a_2 {

    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public o_2(com.applovin.impl.mediation.debugger.ui.a.c_2 target, com.applovin.impl.sdk.n_2 payload, com.applovin.impl.mediation.debugger.b.a.a_2 extra) {
        this.b = target;
        this.c = payload;
        this.d = extra;
        this.a = 1;
    }

    public o_2(com.applovin.impl.mediation.debugger.ui.a.d_2 target, List payload, com.applovin.impl.sdk.n_2 extra) {
        this.b = target;
        this.c = payload;
        this.d = extra;
        this.a = 2;
    }

    /**
     * Tag-0 form, meant for invoke.
     */
    public o_2(b_2.a_2 target, ad payload, h_2 extra) {
        this.a = 0;
        this.b = target;
        this.c = payload;
        this.d = extra;
    }

    @Override
    public void invoke(Object object) {
        // Ignores the tag; an instance built with another constructor throws ClassCastException
        // here.
        a_2.O((b_2.a_2) this.b, (ad) this.c, (h_2) this.d, (b_2) object);
    }

    @Override
    public void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 adapter, com.applovin.impl.mediation.debugger.ui.d.c_2 listItem) {
        // Tag 2 takes the default branch with the sdk stored in d, while tag 1 keeps the sdk in c;
        // a tag-0 instance would also reach default and fail the cast to d_2.
        switch (this.a) {
            default:
                com.applovin.impl.mediation.debugger.ui.a.d_2 screen = (com.applovin.impl.mediation.debugger.ui.a.d_2) this.b;
                List list = (List) this.c;
                com.applovin.impl.sdk.n_2 sdk = (com.applovin.impl.sdk.n_2) this.d;
                com.applovin.impl.mediation.debugger.ui.a.d_2.a(screen, list, sdk, adapter, listItem);
                break;
            case 1:
                com.applovin.impl.mediation.debugger.ui.a.c_2 detailScreen = (com.applovin.impl.mediation.debugger.ui.a.c_2) this.b;
                com.applovin.impl.sdk.n_2 sdk2 = (com.applovin.impl.sdk.n_2) this.c;
                com.applovin.impl.mediation.debugger.b.a.a_2 entry = (com.applovin.impl.mediation.debugger.b.a.a_2) this.d;
                com.applovin.impl.mediation.debugger.ui.a.c_2.d(detailScreen, sdk2, entry, adapter, listItem);
                break;
        }
    }
}
