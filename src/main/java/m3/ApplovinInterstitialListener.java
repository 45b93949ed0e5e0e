package m3;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import ads.callbacks.InterstitialCloseCallback;
import app.ads.ApplovinAdHelper;

/**
 * One AppLovin interstitial show: hidden reports onAdClosed and loads the next ad, a display
 * failure reports onAdUnavailable. It reports at most once; load results are not part of a show.
 */
public class ApplovinInterstitialListener implements MaxAdListener {
    public final InterstitialCloseCallback listener;
    private boolean reported;

    public ApplovinInterstitialListener(InterstitialCloseCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        if (!reported && listener != null) {
            reported = true;
            listener.onAdClosed();
        }
        ApplovinAdHelper.interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        if (!reported && listener != null) {
            reported = true;
            listener.onAdUnavailable();
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }
}
