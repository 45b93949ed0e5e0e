/*
 * Second step of the interstitial chain. onAdUnavailable shows adTypes index 2 through
 * InterstitialChainListener3, or completes when there are only two types, and onAdClosed
 * completes. It reads the activity, flags and completion from the first listener held in chain, so
 * every step shares one completion.
 */
package com.bramerel.frame.ads;

import app.ads.AdConfigManager;
import ads.callbacks.InterstitialCloseCallback;

public class InterstitialChainListener2 implements InterstitialCloseCallback {
    public final InterstitialChainListener chain;

    public InterstitialChainListener2(InterstitialChainListener chain) {
        this.chain = chain;
    }

    @Override
    public void onAdUnavailable() {
        if (AdConfigManager.getInstance().adTypes.size() > 2) {
            AdHelper.showInterstitial(chain.activity, chain.disabled, AdConfigManager.getInstance().adTypes.get(2), chain.secondary,
                    new InterstitialChainListener3(this));
        } else {
            if (chain.completion != null) {
                chain.completion.onComplete();
            }
        }
    }

    @Override
    public void onAdClosed() {
        if (chain.completion != null) {
            chain.completion.onComplete();
        }
    }
}
