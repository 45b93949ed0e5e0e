/*
 * Handles an IronSource LevelPlay banner used in a native ad slot: only a failed load acts, by
 * asking the AdBinder to refresh, while success, clicks and screen events are ignored.
 */
package m3;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

import ads.callbacks.AdBinder;

/** IronSource banner in a native slot: the binder already holds the view, a failure goes to its refresh. */
public class IronSourceBannerListener implements LevelPlayBannerListener {
    public final AdBinder adBinder;

    public IronSourceBannerListener(AdBinder adBinder) {
        this.adBinder = adBinder;
    }

    /**
     * A load needs no binding here, so success does nothing.
     */
    @Override
    public void onAdLoaded(AdInfo adInfo) {
    }

    @Override
    public void onAdLoadFailed(IronSourceError error) {
        // With a null binder, a failure is dropped silently.
        if (adBinder != null) {
            adBinder.refresh();
        }
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
    }

    @Override
    public void onAdLeftApplication(AdInfo adInfo) {
    }

    @Override
    public void onAdScreenPresented(AdInfo adInfo) {
    }

    @Override
    public void onAdScreenDismissed(AdInfo adInfo) {
    }
}
