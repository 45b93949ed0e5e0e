/* Stand-in for the IronSource (LevelPlay) SDK, which no registry serves: only the members the app calls; it loads nothing. */
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

public interface LevelPlayInterstitialListener {
    void onAdReady(AdInfo adInfo);

    void onAdLoadFailed(IronSourceError error);

    void onAdShowFailed(IronSourceError error, AdInfo adInfo);

    void onAdClosed(AdInfo adInfo);
}
