/*
 * Third step of the interstitial chain, reaching the first listener through parent.chain. On
 * onAdUnavailable it shows adTypes index 3 with the chain's close callback, so a closed or
 * unavailable result from that last network still ends in one onComplete. With three or fewer
 * types, it completes at once.
 */
package com.bramerel.frame.ads;

import app.ads.AdConfigManager;
import ads.callbacks.InterstitialCloseCallback;

public class InterstitialChainListener3 implements InterstitialCloseCallback {
    public final InterstitialChainListener2 parent;

    public InterstitialChainListener3(InterstitialChainListener2 parent) {
        this.parent = parent;
    }

    @Override
    public void onAdUnavailable() {
        if (AdConfigManager.getInstance().adTypes.size() > 3) {
            AdHelper.showInterstitial(parent.chain.activity, parent.chain.disabled,
                    AdConfigManager.getInstance().adTypes.get(3),
                    parent.chain.secondary, parent.chain.closeCallback);
        } else {
            if (parent.chain.completion != null) {
                parent.chain.completion.onComplete();
            }
        }
    }

    @Override
    public void onAdClosed() {
        if (parent.chain.completion != null) {
            parent.chain.completion.onComplete();
        }
    }
}
