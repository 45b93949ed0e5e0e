/*
 * Listens for the first interstitial in showInterstitialChain. onAdClosed ends the chain with
 * completion.onComplete. onAdUnavailable shows adTypes index 1 through InterstitialChainListener2,
 * or completes when the list has a single entry. The fields carry the activity, networkError (as
 * disabled), isTool (as secondary) and the chain's close callback to the later steps.
 */
package com.bramerel.frame.ads;

import android.app.Activity;

import app.ads.AdConfigManager;
import ads.callbacks.AdCompletionCallback;
import ads.callbacks.InterstitialCloseCallback;

public class InterstitialChainListener implements InterstitialCloseCallback {
    public final AdCompletionCallback completion;
    public final Activity activity;
    public final boolean disabled;
    public final boolean secondary;
    public final InterstitialCloseCallback closeCallback;

    public InterstitialChainListener(AdCompletionCallback completion, Activity activity, boolean disabled, boolean secondary, InterstitialCloseCallback closeCallback) {
        this.completion = completion;
        this.activity = activity;
        this.disabled = disabled;
        this.secondary = secondary;
        this.closeCallback = closeCallback;
    }

    @Override
    public void onAdUnavailable() {
        if (AdConfigManager.getInstance().adTypes.size() > 1) {
            AdHelper.showInterstitial(activity, disabled, AdConfigManager.getInstance().adTypes.get(1), secondary,
                    new InterstitialChainListener2(this));
        } else {
            if (completion != null) {
                completion.onComplete();
            }
        }
    }

    @Override
    public void onAdClosed() {
        if (completion != null) {
            completion.onComplete();
        }
    }
}
