package m3;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import ads.callbacks.InterstitialCloseCallback;

/**
 * One IronSource interstitial show: closed reports onAdClosed and loads the next ad, a show
 * failure reports onAdUnavailable. It reports at most once; load results are not part of a show.
 */
public class IronSourceInterstitialListener implements LevelPlayInterstitialListener {
    public final InterstitialCloseCallback listener;
    private boolean reported;

    public IronSourceInterstitialListener(InterstitialCloseCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onAdReady(AdInfo adInfo) {
    }

    @Override
    public void onAdLoadFailed(IronSourceError error) {
    }

    @Override
    public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
        if (!reported && listener != null) {
            reported = true;
            listener.onAdUnavailable();
        }
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        if (!reported && listener != null) {
            reported = true;
            listener.onAdClosed();
        }
        IronSource.loadInterstitial();
    }
}
