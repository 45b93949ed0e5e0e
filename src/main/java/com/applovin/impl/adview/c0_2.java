package com.applovin.impl.adview;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

/**
 * Runs on the stretch screen's GL thread when its seek bar moves: applies the deform at the bar's
 * value (0 to 100 as 0 to 1).
 */
public final class c0_2 implements Runnable {
    public final CGEDeformFilterWrapper a;
    public final int b;

    @Override
    public final void run() {
        a.restoreWithIntensity(b / 100.0f);
    }

    public c0_2(CGEDeformFilterWrapper filter, int progress) {
        a = filter;
        b = progress;
    }
}
