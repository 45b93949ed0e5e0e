/*
 * Implements several factory and callback interfaces with one class whose int kind picks the
 * behaviour in each method's switch. Thirty shared instances, kinds 0 to 29, are built once in the
 * static block, and each interface method maps a kind to one static factory or call, with a
 * default branch for every other kind. Some methods ignore the kind altogether: the Uri overload,
 * invoke and release act the same for any instance. Picking an instance therefore means picking
 * the kind its case labels expect, since an unmatched kind silently falls to the default branch.
 */
package com.applovin.exoplayer2.a;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.d.d0_2;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.i.ac;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.j.i_2;
import com.applovin.exoplayer2.l.h_2;

import java.util.Map;

public final class p_2 implements com.applovin.exoplayer2.l.p_2.b_2, g_2.a_2, h_2, com.applovin.exoplayer2.d.h_2.a_2, l_2, com.applovin.exoplayer2.g.e.g_2.a_2 {
    public final static p_2 b;
    public final static p_2 c;
    public final static p_2 d;
    public final static p_2 e;
    public final static p_2 f;
    public final static p_2 g;
    public final static p_2 h;
    public final static p_2 i;
    public final static p_2 j;
    public final static p_2 k;
    public final static p_2 l;
    public final static p_2 m;
    public final static p_2 n;
    public final static p_2 o;
    public final static p_2 p;
    public final static p_2 q;
    public final static p_2 r;
    public final static p_2 s;
    public final static p_2 t;
    public final static p_2 u;
    public final static p_2 v;
    public final static p_2 w;
    public final static p_2 x;
    public final static p_2 y;
    public final static p_2 z;
    public final static p_2 A;
    public final static p_2 B;
    public final static p_2 C;
    public final static p_2 D;
    public final static p_2 E;

    static {
        b = new p_2(0);
        c = new p_2(1);
        d = new p_2(2);
        e = new p_2(3);
        f = new p_2(4);
        g = new p_2(5);
        h = new p_2(6);
        i = new p_2(7);
        j = new p_2(8);
        k = new p_2(9);
        l = new p_2(10);
        m = new p_2(11);
        n = new p_2(12);
        o = new p_2(13);
        p = new p_2(14);
        q = new p_2(15);
        r = new p_2(16);
        s = new p_2(17);
        t = new p_2(18);
        u = new p_2(19);
        v = new p_2(20);
        w = new p_2(21);
        x = new p_2(22);
        y = new p_2(23);
        z = new p_2(24);
        A = new p_2(25);
        B = new p_2(26);
        C = new p_2(27);
        D = new p_2(28);
        E = new p_2(29);
    }

    /**
     * Kind read by each switch below; kind 0 matches no case label and so always takes the default
     * branch.
     */
    public final int a;

    /**
     * Public, so kinds beyond 29 can be created too; those fall to every default branch.
     */
    public p_2(int kind) {
        this.a = kind;
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map headers) {
        // Passes this instance on with the URI and headers, whatever its kind.
        return b0_2.a(this, uri, headers);
    }

    @Override
    public void accept(Object object) {
        // Kind 2 calls hI, kind 3 calls hG, and every other kind calls hH on the cast object.
        switch (this.a) {
            case 2:
                ((com.applovin.exoplayer2.d.g_2.a_2) object).hI();
                return;
            case 3:
                ((com.applovin.exoplayer2.d.g_2.a_2) object).hG();
                return;
            default:
                ((com.applovin.exoplayer2.d.g_2.a_2) object).hH();
                return;
        }
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Example: k has kind 9 and returns e.e.d_2.a(), while kind 11 matches no case here and
        // uses the default list.
        switch (this.a) {
            default:
                // Covers kinds 0 to 5, 11 and 21 to 29 plus any other value.
                return b();
            case 6:
                return com.applovin.exoplayer2.e.a.a_2.a();
            case 7:
                return com.applovin.exoplayer2.e.b.b_2.a();
            case 8:
                return com.applovin.exoplayer2.e.c.b_2.a();
            case 9:
                return com.applovin.exoplayer2.e.e.d_2.a();
            case 10:
                return com.applovin.exoplayer2.e.f.d_2.a();
            case 12:
                return com.applovin.exoplayer2.e.g.e_2.a();
            case 13:
                return com.applovin.exoplayer2.e.g.g_2.a();
            case 14:
                return com.applovin.exoplayer2.e.h.c_2.a();
            case 15:
                return com.applovin.exoplayer2.e.i.a_2.a();
            case 16:
                return ac.a();
            case 17:
                return com.applovin.exoplayer2.e.i.c_2.a();
            case 18:
                return com.applovin.exoplayer2.e.i.e_2.a();
            case 19:
                return com.applovin.exoplayer2.e.i.w_2.a();
            case 20:
                return com.applovin.exoplayer2.e.j.a_2.a();
        }
    }

    @Override
    public boolean evaluate(int first, int second, int third, int fourth, int fifth) {
        // Only kind 11 uses the e.f.d_2 check; every other kind, 0 included, uses g.e.g_2.d with
        // the same five ints.
        switch (a) {
            default:
                return com.applovin.exoplayer2.g.e.g_2.d(first, second, third, fourth, fifth);
            case 11:
                return com.applovin.exoplayer2.e.f.d_2.b(first, second, third, fourth, fifth);
        }
    }

    @Override
    public g_2 fromBundle(Bundle bundle) {
        // Kinds 1 and 23 to 28 map to specific bundle readers; every other kind uses m.b_2.a.
        switch (this.a) {
            default:
                return com.applovin.exoplayer2.m.b_2.a(bundle);
            case 1:
                return com.applovin.exoplayer2.b.d_2.a(bundle);
            case 23:
                return com.applovin.exoplayer2.h.a.a_2.a(bundle);
            case 24:
                return com.applovin.exoplayer2.h.a.a_2.a_3.a(bundle);
            case 25:
                return com.applovin.exoplayer2.i.a_2.a(bundle);
            case 26:
                return com.applovin.exoplayer2.j.c_2.c_3.b(bundle);
            case 27:
                return com.applovin.exoplayer2.j.c_2.e_2.a(bundle);
            case 28:
                return i_2.a(bundle);
        }
    }

    @Override
    public void invoke(Object object, com.applovin.exoplayer2.l.m_2 timeline) {
        // Forwards to a_2.i0 with the timeline for any kind.
        a_2.i0((b_2) object, timeline);
    }

    @Override
    public void release() {
        // Calls d0_2.a() whatever the kind.
        d0_2.a();
    }

    private com.applovin.exoplayer2.e.h_2[] b() {
        return b0_2.b();
    }
}
