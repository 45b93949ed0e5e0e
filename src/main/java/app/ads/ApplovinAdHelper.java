package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

import ads.callbacks.AdBinder;
import ads.callbacks.BannerCallback;
import app.dialogs.AdUtils;

/**
 * AppLovin MAX: the loaded interstitial, the shared native loader, and the show cap
 * (lastShowTime, showInterval in ms).
 */
public class ApplovinAdHelper {
    public static MaxInterstitialAd interstitialAd;
    public static MaxNativeAdLoader nativeLoader;
    public static long lastShowTime;
    public static long showInterval;

    /** Starts loading the interstitial of this id, so a later show finds it. */
    public static void init(Activity activity, String interstitialId) {
        loadInterstitial(activity, interstitialId);
    }

    public static void loadInterstitial(Activity activity, String id) {
        if (AdUtils.isEmpty(id)) {
            return;
        }
        interstitialAd = new MaxInterstitialAd(id, activity);
        interstitialAd.loadAd();
    }

    /** Size 2 is the MREC, any other the banner. A failed load hides the container. */
    public static void loadBanner(Activity activity, ViewGroup container, int size, String id, BannerCallback callback) {
        if (AdUtils.isEmpty(id)) {
            container.setVisibility(View.GONE);
            if (callback != null) {
                callback.onAdFailed();
            }
            return;
        }
        MaxAdView adView = new MaxAdView(id, size == 2 ? MaxAdFormat.MREC : MaxAdFormat.BANNER, activity);
        adView.setListener(new ViewListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                container.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onAdFailed();
                }
            }
        });
        container.addView(adView);
        adView.loadAd();
    }

    /**
     * A rectangle in a native slot: the binder gets the MREC view and loads it once it is placed;
     * no id or a failed load goes to refresh.
     */
    public static void loadNative(Activity activity, String id, AdBinder adBinder) {
        if (AdUtils.isEmpty(id)) {
            if (adBinder != null) {
                adBinder.refresh();
            }
            return;
        }
        MaxAdView adView = new MaxAdView(id, MaxAdFormat.MREC, activity);
        adView.setListener(new ViewListener() {
            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                if (adBinder != null) {
                    adBinder.refresh();
                }
            }
        });
        if (adBinder != null) {
            adBinder.bind(adView);
        }
    }

    /** A banner listener that ignores every event its subclass does not override. */
    abstract static class ViewListener implements MaxAdViewAdListener {
        @Override
        public void onAdLoaded(MaxAd ad) {
        }

        @Override
        public void onAdHidden(MaxAd ad) {
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
        }

        @Override
        public void onAdClicked(MaxAd ad) {
        }

        @Override
        public void onAdExpanded(MaxAd ad) {
        }

        @Override
        public void onAdCollapsed(MaxAd ad) {
        }
    }
}
