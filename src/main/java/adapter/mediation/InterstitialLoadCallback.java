/*
 * Handles the result of an interstitial load for a mediation adapter. On success it stores the ad
 * in the adapter, attaches an InterstitialFullScreenCallback that shares the same adapter and
 * listener, and then reports the load. On failure it forwards the error unchanged.
 */
package adapter.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    @VisibleForTesting
    public final AbstractAdViewAdapter adapter;

    @VisibleForTesting
    public final MediationInterstitialListener listener;

    public InterstitialLoadCallback(
            AbstractAdViewAdapter adapter, MediationInterstitialListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // The ad is stored and its callback is set before the listener hears of the load, so code
        // reacting to onAdLoaded already finds both in place.
        adapter.mInterstitialAd = ad;
        ad.setFullScreenContentCallback(
                new InterstitialFullScreenCallback(adapter, listener));
        listener.onAdLoaded(adapter);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        listener.onAdFailedToLoad(adapter, loadAdError);
    }
}
