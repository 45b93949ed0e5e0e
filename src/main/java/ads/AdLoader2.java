/*
 * Creates and loads interstitial and banner ads through the com.facebook.ads SDK and keeps the
 * latest instances in static fields shared across callers. loadInterstitial starts an asynchronous
 * load and returns the ad at once, so callers store it and later pass it to showInterstitial.
 * showInterstitial shows the ad only if it has already loaded; otherwise it reports the ad
 * unavailable and triggers a reload. loadBanner builds an AdView of a chosen height, adds it to a
 * container, and hides the container when loading is blocked or fails.
 */
package ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import ads.callbacks.BannerCallback;
import ads.callbacks.InterstitialCallback;
import ads.callbacks.InterstitialCloseCallback;

import app.ads.AdConfigManager;
import app.dialogs.AdUtils;

import util.MatrixUtils;

public class AdLoader2 {

    /**
     * Primary and secondary interstitials shared by callers; when showInterstitial is given null,
     * it refills whichever one its secondary flag selects.
     */
    public static InterstitialAd interstitialAd = null;
    public static InterstitialAd interstitialAdSecondary = null;
    /**
     * Holds the AdView from the most recent loadBanner call; each call replaces it.
     */
    public static AdView bannerAdView = null;


    /**
     * Returns the ad before loading finishes, and the outcome reaches callback later through
     * onAdLoaded or onAdFailed, so a non-null result does not mean the ad is ready.
     */
    public static InterstitialAd loadInterstitial(
            Context context,
            String id,
            InterstitialCallback callback
    ) {

        // A null or empty id reports failure at once and returns null, which a later
        // showInterstitial treats as a reason to load again.
        if (id == null || id.equals("")) {
            if (callback != null)
                callback.onAdFailed();
            return null;
        }


        Log.v("AdsLog", "FB innit interstitial id: " + id);

        InterstitialAd interstitialAd = new InterstitialAd(context, id);
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.v("AdsLog", MatrixUtils.newStringBuilder("FB Interstitial Init error: ").append(adError.getErrorMessage()).toString());

                if (callback != null)
                    callback.onAdFailed();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.v("AdsLog", "FB Interstitial init success");

                if (callback != null)
                    callback.onAdLoaded();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig().withAdListener(listener).build());


        return interstitialAd;

    }


    /**
     * Never waits for a load. Unless the ad is shown, the callback gets onAdUnavailable right away.
     */
    public static void showInterstitial(
            Context context,
            InterstitialAd interstitialAd,
            boolean secondary,
            InterstitialCloseCallback callback
    ) {

        // With no ad to show, a new load starts with no callback into the static slot chosen by
        // secondary, using the home interstitial id for the secondary slot and the regular id
        // otherwise, so a later call may find it ready.
        if (interstitialAd == null) {
            Log.v("AdsLog", "FB Interstitial mInterstitialFb = null");
            if (secondary) {
                interstitialAdSecondary = loadInterstitial(
                        context,
                        AdConfigManager.getInstance().getFbHomeInterstitialId(context),
                        null);
            } else {
                // Qualified with the class name because the parameter interstitialAd shadows the
                // static field.
                AdLoader2.interstitialAd = loadInterstitial(
                        context,
                        AdConfigManager.getInstance().getFbInterstitialId(context),
                        null);
            }

            if (callback != null)
                callback.onAdUnavailable();

            return;
        }

        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            // After the user closes the ad, the same instance is reloaded so the next show can
            // reuse it; interstitialAd here is the parameter captured by the listener.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (callback != null)
                    callback.onAdClosed();

                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.v("AdsLog", MatrixUtils.newStringBuilder("FB Interstitial error: ").append(adError.getErrorMessage()).toString());

                if (callback != null)
                    callback.onAdUnavailable();
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        interstitialAd.buildLoadAdConfig().withAdListener(listener).build();

        // Branch order matters: an invalidated ad is reported unavailable even if it is loaded,
        // and only a loaded, valid ad is shown.
        if (interstitialAd.isAdInvalidated()) {
            Log.v("AdsLog", "FB Interstitial invalidated");
            interstitialAd.buildLoadAdConfig().withAdListener(null).build();

            if (callback != null)
                callback.onAdUnavailable();
        } else if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            // The ad has not loaded yet, so a load starts for a later call to show, and
            // unavailable is reported now instead of waiting.
            interstitialAd.buildLoadAdConfig().withAdListener(null).build();
            interstitialAd.loadAd();

            if (callback != null)
                callback.onAdUnavailable();
        }


    }


    public static void loadBanner(
            Context context,
            final ViewGroup container,
            int size,
            String id,
            BannerCallback callback
    ) {

        // A blocked load hides the container so no empty space is left, and reports failure
        // without creating an AdView.
        if (id == null || id.equals("") || !AdUtils.canShowAds(context)) {
            container.setVisibility(View.GONE);

            if (callback != null)
                callback.onAdFailed();
            return;
        }


        Log.v("AdsLog", "FB banner id: " + id);

        AdSize adSize;
        // size picks the height: 2 gives the 250-high rectangle, 3 gives 90, and any other value,
        // such as 0 or 7, falls back to the 50-high banner.
        if (size == 2) {
            adSize = AdSize.RECTANGLE_HEIGHT_250;   // Medium
        } else if (size == 3) {
            adSize = AdSize.BANNER_HEIGHT_90;
        } else {
            adSize = AdSize.BANNER_HEIGHT_50;
        }

        bannerAdView = new AdView(context, id, adSize);

        // The view is added before loading so it shows in the container once content arrives; on
        // error the whole container is hidden instead.
        if (container != null)
            container.addView(bannerAdView);

        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.v("AdsLog", MatrixUtils.newStringBuilder("FB banner error: ").append(adError.getErrorMessage()).toString());
                container.setVisibility(View.GONE);

                if (callback != null)
                    callback.onAdFailed();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (callback != null)
                    callback.onAdLoaded();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        bannerAdView.loadAd(bannerAdView.buildLoadAdConfig().withAdListener(adListener).build());

    }

}
