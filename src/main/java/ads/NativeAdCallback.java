/*
 * Listens for one native ad's load result and either hands the ad to an AdBinder for display or
 * asks the binder to refresh. Every failure path, whether an SDK error or a failed check in
 * onAdLoaded, ends in refresh(), and a null binder simply drops the result.
 */
package ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import ads.callbacks.AdBinder;

import util.MatrixUtils;

public class NativeAdCallback implements NativeAdListener {

    public final AdBinder callback;
    public final NativeAd nativeAd;

    public NativeAdCallback(AdBinder ab, NativeAd nad) {
        callback = ab;
        nativeAd = nad;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.v("AdsLog", MatrixUtils.newStringBuilder("FB NativeAds failed: ").append(adError.getErrorMessage()).toString());
        if (callback != null)
            callback.refresh();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The loaded ad must be the same instance this listener was built for, compared by
        // identity, and it must be loaded and not invalidated before it is bound.
        if (nativeAd == null || nativeAd != ad) {
            Log.v("AdsLog", "FB NativeAds failed: null");

            if (callback != null)
                callback.refresh();

            return;
        }

        if (!nativeAd.isAdLoaded()) {
            Log.v("AdsLog", "FB NativeAds failed: not loaded");

            if (callback != null)
                callback.refresh();

            return;
        }

        if (nativeAd.isAdInvalidated()) {
            Log.v("AdsLog", "FB NativeAds failed: isAdInvalidated");

            if (callback != null)
                callback.refresh();

            return;
        }

        // Clears any earlier view registration on this ad before the binder attaches it to new
        // views.
        nativeAd.unregisterView();

        if (callback != null)
            callback.bind(nativeAd);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
