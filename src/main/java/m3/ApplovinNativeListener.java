/*
 * Passes an AppLovin native ad's outcome to an AdBinder: a filled view goes to bind, and a failed
 * load goes to refresh, which the binder then handles.
 */
package m3;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import ads.callbacks.AdBinder;

/** AppLovin native result: the filled view goes to the binder, a failure to its refresh. */
public class ApplovinNativeListener extends MaxNativeAdListener {
    public final AdBinder adBinder;
    public final Activity activity;

    public ApplovinNativeListener(AdBinder adBinder, Activity activity) {
        this.adBinder = adBinder;
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView view, MaxAd ad) {
        if (adBinder != null) {
            adBinder.bind(view);
        }
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        // With no binder, a failed load ends here: nothing is refreshed and the error goes no
        // further.
        if (adBinder != null) {
            adBinder.refresh();
        }
    }
}
