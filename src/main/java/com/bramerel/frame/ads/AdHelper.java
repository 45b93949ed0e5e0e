/*
 * Static entry points that pick an ad network from a short type code and then load banners, native
 * ads or interstitials through that network's helper. Failures are reported back through the
 * caller's callback, so the caller can fall back. initAds copies stored ad ids, the show interval
 * and the ordered adTypes list out of preferences, starts the Google Mobile Ads and AppLovin SDKs,
 * and then preloads interstitials. preloadInterstitials and showInterstitialChain go through
 * AdConfigManager's adTypes in order, moving to the next entry only on a failure or unavailable
 * result; when the config is disabled, they use "am" alone. Several calls share static state, such
 * as IronSourceHelper's banner fields and each helper's lastShowTime and showInterval.
 */
package com.bramerel.frame.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.util.ArrayList;
import java.util.List;

import ads.callbacks.AdBinder;
import ads.callbacks.AdCompletionCallback;
import ads.callbacks.BannerCallback;
import ads.callbacks.InterstitialCallback;
import ads.callbacks.InterstitialCloseCallback;
import app.ads.AdConfigManager;
import app.ads.ApplovinAdHelper;
import app.ads.DefaultAdIds;
import app.ads.IronSourceHelper;
import m3.AdMobHelper;
import m3.AdMobInitListener;
import m3.AdMobNativeListener;
import m3.ApplovinInterstitialListener;
import m3.ApplovinNativeListener;
import m3.BannerAdListener;
import m3.BannerLoadListener;
import m3.IronSourceBannerListener;
import m3.IronSourceInterstitialListener;

import ads.AdLoader2;
import ads.NativeAdCallback;

import org.json.JSONArray;
import org.json.JSONException;

import app.dialogs.AdUtils;
import app.dialogs.PrefsHelper;

import app.promo.AdConfigHelper;

import app.setup.AdInitializer;

/**
 * Unified ad helper for Applovin, IronSource, AdMob and Facebook.
 */
public class AdHelper {

    /**
     * Parses a JSON array string into a list of strings.
     */
    public static List<String> parseStringList(String jsonArray) throws JSONException {
        // Throws JSONException when the text is not a JSON array. Elements that are not strings
        // are kept in their string form, so ["a",3] gives "a" and "3".
        JSONArray array = new JSONArray(jsonArray);
        List<String> result = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            result.add(array.optString(i));
        }
        return result;
    }

    /**
     * Loads a banner into containerView on the network named by adType. On the "am" branch, size
     * 1, 2 and 3 pick the banner, medium rectangle and smart banner sizes, and size 2 also selects
     * the rectangle id on the "fb" and "al" branches. networkError hides the container but still
     * reports onAdLoaded, so a caller that falls back on onAdFailed stops there. The branches that
     * give up in this method report onAdFailed.
     */
    public static void loadBanner(Activity activity, ViewGroup containerView, int size, boolean networkError, String adType, BannerCallback listener) {

        if (networkError) {
            containerView.setVisibility(View.GONE);
            if (listener != null) {
                listener.onAdLoaded();
            }
        } else {
            if (adType == null) {
                if (listener != null) {
                    listener.onAdFailed();
                }
            } else if (adType.equals("am")) {
                String adsId = AdConfigManager.getInstance().getAdmobRectangleId(activity);
                if (networkError) {
                    containerView.setVisibility(View.GONE);
                    if (listener != null) {
                        listener.onAdLoaded();
                    }

                } else {
                    // A banner is built only when there is both a non-empty id and a live
                    // connection. Otherwise the container is hidden, and onAdFailed lets the
                    // caller move on.
                    if (!AdUtils.isEmpty(adsId) && AdUtils.isNetworkAvailable(activity)) {
                        Log.v("AdLog", "Admob banner id: " + adsId);
                        AdView adView = new AdView(activity);
                        adView.setAdUnitId(adsId);
                        // Sizes other than 1, 2 or 3 set no AdSize here.
                        if (size == 2) {
                            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                        } else if (size == 3) {
                            adView.setAdSize(AdSize.SMART_BANNER);
                        } else if (size == 1) {
                            adView.setAdSize(AdSize.BANNER);
                        }

                        // The container and the caller's listener go to BannerAdListener, which
                        // receives this AdView's load events.
                        adView.setAdListener(new BannerAdListener(containerView, listener));

                        // The view is added to the container before loadAd, so it is already in
                        // place while the request runs.
                        containerView.addView(adView);
                        AdRequest adRequest = new AdRequest.Builder().build();
                        adView.loadAd(adRequest);
                    } else {
                        containerView.setVisibility(View.GONE);
                        if (listener != null) {
                            listener.onAdFailed();
                        }
                    }
                }
            } else if (adType.equals("sa")) {
                if (listener != null) {
                    listener.onAdFailed();
                }
            } else if (adType.equals("fb")) {
                if (size == 2) {
                    AdConfigManager adConfigManager = AdConfigManager.getInstance();
                    String adsId;
                    // A configured id that is null or empty falls back to the DefaultAdIds value,
                    // which initAds may have replaced with a stored id.
                    if (!(adConfigManager.fbRectBannerId == null) && !adConfigManager.fbRectBannerId.equals("")) {
                        AdInitializer.getInstance();
                        adsId = adConfigManager.fbRectBannerId;
                    } else {
                        AdInitializer.getInstance();
                        adsId = DefaultAdIds.fbRectDefault;
                    }
                    AdLoader2.loadBanner(activity, containerView, size, adsId, listener);
                } else {
                    AdConfigManager adConfigManager = AdConfigManager.getInstance();
                    String adsId;
                    if (!(adConfigManager.fbBannerId == null) && !adConfigManager.fbBannerId.equals("")) {
                        AdInitializer.getInstance();
                        adsId = adConfigManager.fbBannerId;
                    } else {
                        AdInitializer.getInstance();
                        adsId = DefaultAdIds.fbBannerDefault;
                    }
                    AdLoader2.loadBanner(activity, containerView, size, adsId, listener);
                }
            } else if (adType.equals("al")) {
                // The rectangle uses getApplovinRectId with size 2. Every other size is passed on
                // as 1, so size 3 becomes a standard banner on this branch.
                if (size == 2) {
                    ApplovinAdHelper.loadBanner(activity, containerView, 2, AdConfigManager.getInstance().getApplovinRectId(activity), listener);
                } else {
                    AdConfigManager adConfigManager = AdConfigManager.getInstance();
                    String adsId;
                    if (!(adConfigManager.alBannerId == null) && !adConfigManager.alBannerId.equals("")) {
                        AdInitializer.getInstance();
                        adsId = adConfigManager.alBannerId;
                    } else {
                        AdInitializer.getInstance();
                        adsId = DefaultAdIds.alBannerDefault;
                    }
                    ApplovinAdHelper.loadBanner(activity, containerView, 1, adsId, listener);
                }
            } else if (adType.equals("is")) {
                // Unlike the other branches, this one checks containerView for null before hiding
                // it when offline.
                if (!AdUtils.isNetworkAvailable(activity)) {
                    if (containerView != null) {
                        containerView.setVisibility(View.GONE);
                    }
                    if (listener != null) {
                        listener.onAdFailed();
                    }
                } else {
                    // The banner recorded under the last activity hash is destroyed before a new
                    // one loads. This activity's hash, container and size are then recorded, so
                    // the next load here or in loadNative's "is" branch can destroy it.
                    IronSourceHelper.destroyBanner(IronSourceHelper.bannerHash);

                    Log.v("AdLog", "IronSource load banner");
                    IronSourceHelper.loadBanner(activity, containerView, size, listener);
                    IronSourceHelper.bannerHash = activity.hashCode();
                    IronSourceHelper.bannerContainer = containerView;
                    IronSourceHelper.bannerSize = size;
                }
            } else if (adType.equals("mp")) {
                if (size == 2) {
                    AdConfigManager adConfigManager = AdConfigManager.getInstance();
                    if (!(adConfigManager.mpRectId == null) && !adConfigManager.mpRectId.equals("")) {
                        AdInitializer.getInstance();
                    } else {
                        AdInitializer.getInstance();
                    }
                } else {
                    AdConfigManager adConfigManager = AdConfigManager.getInstance();
                    if (!(adConfigManager.mpBannerId == null) && !adConfigManager.mpBannerId.equals("")) {
                        AdInitializer.getInstance();
                    } else {
                        AdInitializer.getInstance();
                    }
                }
                // No "mp" banner loads, so the next network is tried.
                if (listener != null) {
                    listener.onAdFailed();
                }
            } else {
                if (listener != null) {
                    listener.onAdFailed();
                }
            }
        }
    }

    /**
     * Results go to adBinder as bind with the ad, or as refresh when there is none. A null, "sa" or unknown
     * type fails at once. layout is the view layout for the al branch.
     */
    public static void loadNative(Activity activity, String type, ViewGroup containerView, int layout, boolean networkError, AdBinder adBinder) {
        if (type == null) {
            if (adBinder != null) {
                adBinder.refresh();
            }
        } else if (type.equals("am")) {
            String adsId;

            AdConfigManager adConfigManager = AdConfigManager.getInstance();
            // Same rule as for banners: a null or empty configured native id falls back to
            // DefaultAdIds.admobNativeDefault.
            if (!(adConfigManager.admobNativeId == null) && !adConfigManager.admobNativeId.equals("")) {
                AdInitializer.getInstance();
                adsId = adConfigManager.admobNativeId;
            } else {
                AdInitializer.getInstance();
                adsId = DefaultAdIds.admobNativeDefault;
            }
            // With no native id the AdMob rectangle id is tried. The binder gets refresh only
            // when both are empty.
            if (AdUtils.isEmpty(adsId)) {
                String adsIdRect = AdConfigManager.getInstance().getAdmobRectangleId(activity);
                if (AdUtils.isEmpty(adsIdRect)) {
                    // fallback
                    if (adBinder != null) {
                        adBinder.refresh();
                    }
                } else {
                    // fallback to admob rect banner
                    Log.v("AdLog", "Admob native rectangle id: " + adsIdRect);
                    // A medium rectangle AdView stands in for the native ad and is handed to the
                    // binder through bind.
                    AdView adView = new AdView(activity);
                    adView.setAdUnitId(adsIdRect);
                    adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    if (adBinder != null) {
                        adBinder.bind(adView);
                    }
                }

            } else {

                Log.v("AdLog", "Admob native id: " + adsId);
                // forNativeAd passes each loaded ad to bind, and AdMobNativeListener, holding the
                // same binder, receives the loader's other events.
                AdLoader adLoader = new AdLoader.Builder(activity, adsId)
                        .forNativeAd(ad -> {
                            if (adBinder != null) {
                                adBinder.bind(ad);
                            }
                        })
                        .withAdListener(new AdMobNativeListener(adBinder))
                        .build();
                adLoader.loadAd(new AdRequest.Builder().build());

            }
        } else if (type.equals("sa")) {
            if (adBinder != null) {
                adBinder.refresh();
            }
        } else if (type.equals("fb")) {
            String adsId;
            AdConfigManager adConfigManager = AdConfigManager.getInstance();
            if (!(adConfigManager.fbNativeId == null) && !adConfigManager.fbNativeId.equals("")) {
                AdInitializer.getInstance();
                adsId = adConfigManager.fbNativeId;
            } else {
                AdInitializer.getInstance();
                adsId = DefaultAdIds.fbNativeDefault;
            }
            Log.v("AdLog", "FB native id: " + adsId);
            // FB loadNativeAd
            if (adsId == null || adsId.equals("")) {
                Log.v("AdLog", "FB NativeAds failed adsId = null");
                if (adBinder != null) {
                    adBinder.refresh();
                }
            } else {
                NativeAd nativeAd = new NativeAd(activity, adsId);
                // NativeAdCallback is given both the binder and the NativeAd it listens to.
                NativeAdCallback adListener = new NativeAdCallback(adBinder, nativeAd);

                nativeAd.loadAd(nativeAd.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build());
            }
        } else if (type.equals("al")) {
            String adsId;
            AdConfigManager adConfigManager = AdConfigManager.getInstance();
            if (!(adConfigManager.alNativeId == null) && !adConfigManager.alNativeId.equals("")) {
                AdInitializer.getInstance();
                adsId = adConfigManager.alNativeId;
            } else {
                AdInitializer.getInstance();
                adsId = DefaultAdIds.alNativeDefault;
            }
            // With no native id, the AppLovin rectangle id is passed to
            // ApplovinAdHelper.loadNative instead.
            if (AdUtils.isEmpty(adsId)) {
                String adsIdRect = AdConfigManager.getInstance().getApplovinRectId(activity);
                ApplovinAdHelper.loadNative(activity, adsIdRect, adBinder);
            } else {
                Log.v("AdLog", "Applovin getNativeView id: " + adsId);

                // nativeLoader is static and is created once, with the id and activity of the
                // first call that gets here; later calls reuse that loader. Only its listener is
                // replaced on each call, so results go to the latest binder.
                if (ApplovinAdHelper.nativeLoader == null) {
                    ApplovinAdHelper.nativeLoader = new MaxNativeAdLoader(adsId, activity);
                    ApplovinAdHelper.nativeLoader.setRevenueListener(ad -> { });
                }
                ApplovinAdHelper.nativeLoader.setNativeAdListener(new ApplovinNativeListener(adBinder, activity));

                // layout must contain views with these ids, because the binder maps the ad's
                // title, body, advertiser, icon, media, options and call-to-action onto them.
                final MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(layout)
                        .setTitleTextViewId(R.id.ad_headline)
                        .setBodyTextViewId(R.id.ad_body)
                        .setAdvertiserTextViewId(R.id.ad_sponsor)
                        .setIconImageViewId(R.id.ad_app_icon)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.ad_call_to_action)
                        .build();
                ApplovinAdHelper.nativeLoader.loadAd(new MaxNativeAdView(binder, activity));
            }
        } else if (type.equals("is")) {
            if (!AdUtils.isNetworkAvailable(activity)) {
                if (adBinder != null) {
                    adBinder.refresh();
                }
            } else {
                // Any earlier IronSource banner is destroyed, and a rectangle banner is created
                // and bound at once, before any load result arrives. IronSourceBannerListener gets
                // its later events, and bannerSize 2 is recorded to match RECTANGLE.
                IronSourceHelper.destroyBanner(IronSourceHelper.bannerHash);

                IronSourceHelper.bannerView = IronSource.createBanner(activity, ISBannerSize.RECTANGLE);
                IronSourceHelper.bannerView.setLevelPlayBannerListener(new IronSourceBannerListener(adBinder));

                Log.v("AdLog", "IronSource NATIVE loadBanner");
                if (adBinder != null) {
                    adBinder.bind(IronSourceHelper.bannerView);
                }

                IronSourceHelper.bannerHash = activity.hashCode();
                IronSourceHelper.bannerContainer = containerView;
                IronSourceHelper.bannerSize = 2;
            }
        } else if (type.equals("mp")) {
            AdConfigManager adConfigManager = AdConfigManager.getInstance();
            if (!(adConfigManager.mpNativeId == null) && !adConfigManager.mpNativeId.equals("")) {
                AdInitializer.getInstance();
            } else {
                AdInitializer.getInstance();
            }
            // No "mp" native ad loads, so the binder falls back.
            if (adBinder != null) {
                adBinder.refresh();
            }
        } else {
            if (adBinder != null) {
                adBinder.refresh();
            }
        }
    }

    /**
     * Branches handled here report onAdClosed for networkError, a null, "sa" or unknown type, or a
     * show interval that has not yet passed. They report onAdUnavailable when there is no id, no
     * ready ad or no connection. The chain listeners move to the next network only on
     * onAdUnavailable.
     */
    public static void showInterstitial(Activity activity, boolean networkError, String adType, boolean isTool, InterstitialCloseCallback listener) {
        if (networkError) {
            if (listener != null) {
                listener.onAdClosed();
            }
        } else {
            if (adType == null) {
                if (listener != null) {
                    listener.onAdClosed();
                }
            } else if (adType.equals("sa")) {
                if (listener != null) {
                    listener.onAdClosed();
                }
            } else if (adType.equals("am")) {
                // isTool selects AdMobHelper.secondaryInterstitial and passes true. Otherwise the
                // primary interstitial is used with false.
                if (isTool) {
                    AdMobHelper.showInterstitial(activity, listener, networkError, AdMobHelper.secondaryInterstitial, true);
                } else {
                    AdMobHelper.showInterstitial(activity, listener, networkError, AdMobHelper.primaryInterstitial, false);
                }
            } else if (adType.equals("fb")) {
                // interstitialAdSecondary is the ad that loadInterstitial created from
                // getFbHomeInterstitialId.
                if (isTool) {
                    AdLoader2.showInterstitial(activity, AdLoader2.interstitialAdSecondary, true, listener);
                } else {
                    AdLoader2.showInterstitial(activity, AdLoader2.interstitialAd, false, listener);
                }
            } else if (adType.equals("al")) {
                String adsId = AdConfigManager.getInstance().getApplovinInterstitialId(activity);
                Log.v("AdLog", "Applovin show interstitial id: " + adsId);
                if (AdUtils.isEmpty(adsId)) {
                    if (listener != null) {
                        listener.onAdUnavailable();
                    }
                } else {
                    // When ApplovinAdHelper.interstitialAd is null, a load is started with adsId
                    // and this call reports onAdUnavailable, so a chain moves on.
                    MaxInterstitialAd applovinInterstitial = ApplovinAdHelper.interstitialAd;
                    if (applovinInterstitial != null) {
                        // The shared static interstitial gets a new listener on each show, so its
                        // events go to this call's listener.
                        applovinInterstitial.setListener(new ApplovinInterstitialListener(listener));

                        // An ad is shown only when more than showInterval ms have passed since the
                        // last show. For example, with showInterval 30000 and the last show 20000
                        // ms ago, 20000 > 30000 is false, so onAdClosed is reported without an ad.
                        if ((System.currentTimeMillis() - ApplovinAdHelper.lastShowTime) > ApplovinAdHelper.showInterval) {
                            if (ApplovinAdHelper.interstitialAd.isReady()) {
                                ApplovinAdHelper.interstitialAd.showAd();
                                // lastShowTime changes only after showAd, so an ad that was not
                                // ready does not start a new interval.
                                ApplovinAdHelper.lastShowTime = System.currentTimeMillis();
                            } else {
                                if (listener != null) {
                                    listener.onAdUnavailable();
                                }
                            }
                        } else {
                            if (listener != null) {
                                listener.onAdClosed();
                            }
                        }
                    } else {
                        // fallback
                        ApplovinAdHelper.loadInterstitial(activity, adsId);
                        if (listener != null) {
                            listener.onAdUnavailable();
                        }
                    }
                }
            } else if (adType.equals("is")) {
                if (AdUtils.isNetworkAvailable(activity)) {
                    // The global IronSource interstitial listener is replaced on each call, so
                    // only the latest caller hears its events.
                    IronSource.setLevelPlayInterstitialListener(new IronSourceInterstitialListener(listener));

                    // Same interval rule as the "al" branch, but with IronSourceHelper's own
                    // lastShowTime. setShowInterval gives both the same interval, while each keeps
                    // its own last show time.
                    if ((System.currentTimeMillis() - IronSourceHelper.lastShowTime) > IronSourceHelper.showInterval) {
                        // If no ad is ready, a load is requested for a later call and this call
                        // reports onAdUnavailable.
                        if (IronSource.isInterstitialReady()) {
                            IronSource.showInterstitial();
                            IronSourceHelper.lastShowTime = System.currentTimeMillis();
                        } else {
                            // fallback
                            IronSource.loadInterstitial();
                            if (listener != null) {
                                listener.onAdUnavailable();
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.onAdClosed();
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onAdUnavailable();
                    }
                }
            } else if (adType.equals("mp")) {
                // "mp" shows no interstitial, so a chain moves on to the next network.
                if (listener != null) {
                    listener.onAdUnavailable();
                }
            } else {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        }
    }

    /**
     * Tells adCallback either to stop (onAdLoaded) or to try the next type (onAdFailed). "al",
     * "is" and "mp" report onAdLoaded at once without loading anything here, so
     * preloadInterstitials stops at them.
     */
    public static void loadInterstitial(Context context, String type, InterstitialCallback adCallback) {
        if (type == null) {
            if (adCallback != null) {
                adCallback.onAdFailed();
            }
        } else if (type.equals("sa")) {
            if (adCallback != null) {
                adCallback.onAdFailed();
            }
        } else if (type.equals("am")) {
            // Both the primary and the home interstitial ids are loaded, but only the primary load
            // reports to adCallback.
            AdMobHelper.loadInterstitial(context, AdConfigManager.getInstance().getAdmobInterstitialId(context), adCallback);
            AdMobHelper.loadSecondaryInterstitial(context, AdConfigManager.getInstance().getAdmobHomeInterstitialId(context), null);
        } else if (type.equals("fb")) {
            // The returned ads are kept in AdLoader2's static fields, which showInterstitial reads
            // for "fb".
            AdLoader2.interstitialAd = AdLoader2.loadInterstitial(context, AdConfigManager.getInstance().getFbInterstitialId(context), adCallback);
            AdLoader2.interstitialAdSecondary = AdLoader2.loadInterstitial(context, AdConfigManager.getInstance().getFbHomeInterstitialId(context), null);
        } else if (type.equals("al")) {
            if (adCallback != null) {
                adCallback.onAdLoaded();
            }
        } else if (type.equals("is")) {
            if (adCallback != null) {
                adCallback.onAdLoaded();
            }
        } else if (type.equals("mp")) {
            if (adCallback != null) {
                adCallback.onAdLoaded();
            }
        } else {
            if (adCallback != null) {
                adCallback.onAdFailed();
            }
        }
    }

    /**
     * Tries up to four adTypes entries in order, each only after the one before it reports
     * onAdFailed. For example, with ["sa","am"], "sa" fails at once and "am" is loaded. When
     * enabled, adTypes must hold at least one entry, since get(0) is read directly. When disabled,
     * only "am" is loaded, with no callback.
     */
    public static void preloadInterstitials(Context context) {
        if (AdConfigManager.getInstance().isEnabled()) {
            loadInterstitial(context, AdConfigManager.getInstance().adTypes.get(0), new InterstitialCallback() {
                @Override
                public void onAdFailed() {
                    if (AdConfigManager.getInstance().adTypes.size() > 1) {
                        loadInterstitial(context, AdConfigManager.getInstance().adTypes.get(1), new InterstitialCallback() {
                            @Override
                            public void onAdFailed() {
                                if (AdConfigManager.getInstance().adTypes.size() > 2) {
                                    loadInterstitial(context, AdConfigManager.getInstance().adTypes.get(2), new InterstitialCallback() {
                                        @Override
                                        public void onAdFailed() {
                                            if (AdConfigManager.getInstance().adTypes.size() > 3) {
                                                // The fourth attempt gets a null callback, so
                                                // entries after index 3 are never tried.
                                                loadInterstitial(context, AdConfigManager.getInstance().adTypes.get(3), null);
                                            }
                                        }

                                        @Override
                                        public void onAdLoaded() {

                                        }
                                    });
                                }
                            }

                            @Override
                            public void onAdLoaded() {

                            }
                        });
                    }
                }

                @Override
                public void onAdLoaded() {

                }
            });
        } else {
            // default loadInterstitial
            loadInterstitial(context, "am", null);
        }
    }

    public static void initAds(Context context, String prefsId) {
        // The preferences name is set first, because every PrefsHelper read below and the
        // SharedPreferences lookup use PrefsHelper.prefName.
        PrefsHelper.prefName = prefsId;
        String adsId;

        // Each stored non-empty id replaces the matching DefaultAdIds value; a missing or empty
        // one keeps the value already there.
        adsId = PrefsHelper.getString2(context, "am_ba");
        if (!AdUtils.isEmpty(adsId)) DefaultAdIds.admobBannerDefault = adsId;
        adsId = PrefsHelper.getString2(context, "am_in");
        if (!AdUtils.isEmpty(adsId)) DefaultAdIds.admobInterstitialDefault = adsId;
        adsId = PrefsHelper.getString2(context, "am_home_in");
        if (!AdUtils.isEmpty(adsId)) DefaultAdIds.admobHomeInterstitialDefault = adsId;
        adsId = PrefsHelper.getString2(context, "am_na");
        if (!AdUtils.isEmpty(adsId)) DefaultAdIds.admobNativeDefault = adsId;
        adsId = PrefsHelper.getString2(context, "am_vi");
        if (!AdUtils.isEmpty(adsId)) DefaultAdIds.admobRewardedDefault = adsId;
        adsId = PrefsHelper.getString2(context, "am_oa");
        if (!AdUtils.isEmpty(adsId)) {}
        // FB
        adsId = PrefsHelper.getString2(context, "fb_ba");
        if (!AdUtils.isEmpty(adsId)) DefaultAdIds.fbBannerDefault = adsId;
        adsId = PrefsHelper.getString2(context, "fb_re");
        if (!AdUtils.isEmpty(adsId)) DefaultAdIds.fbRectDefault = adsId;
        adsId = PrefsHelper.getString2(context, "fb_in");
        if (!AdUtils.isEmpty(adsId)) DefaultAdIds.fbInterstitialDefault = adsId;
        adsId = PrefsHelper.getString2(context, "fb_home_in");
        if (!AdUtils.isEmpty(adsId)) DefaultAdIds.fbHomeInterstitialDefault = adsId;
        adsId = PrefsHelper.getString2(context, "fb_na");
        if (!AdUtils.isEmpty(adsId)) DefaultAdIds.fbNativeDefault = adsId;
        adsId = PrefsHelper.getString2(context, "fb_vi");
        if (!AdUtils.isEmpty(adsId)) {}
        adsId = PrefsHelper.getString2(context, "sa_id");
        if (!AdUtils.isEmpty(adsId)) {}

        // Interval
        SharedPreferences sharedPrefs = context.getSharedPreferences(PrefsHelper.prefName, Context.MODE_PRIVATE);
        // A per_inner of 0, or a missing one, keeps each helper's current interval. A positive
        // value goes to all three helpers.
        long per_inner = sharedPrefs.getLong("per_inner", 0);
        if (per_inner > 0) {
            setShowInterval(per_inner);
        }
        // Applovin
        adsId = PrefsHelper.getString2(context, "al_ba");
        if (!AdUtils.isEmpty(adsId)) DefaultAdIds.alBannerDefault = adsId;
        adsId = PrefsHelper.getString2(context, "al_re");
        if (!AdUtils.isEmpty(adsId)) DefaultAdIds.alRectDefault = adsId;
        adsId = PrefsHelper.getString2(context, "al_in");
        if (!AdUtils.isEmpty(adsId)) DefaultAdIds.alInterstitialDefault = adsId;
        adsId = PrefsHelper.getString2(context, "al_vi");
        if (!AdUtils.isEmpty(adsId)) {}
        adsId = PrefsHelper.getString2(context, "al_na");
        if (!AdUtils.isEmpty(adsId)) DefaultAdIds.alNativeDefault = adsId;
        // IronSource
        adsId = PrefsHelper.getString2(context, "is_id");
        if (!AdUtils.isEmpty(adsId)) DefaultAdIds.ironSourceDefault = adsId;
        adsId = PrefsHelper.getString2(context, "mp_ba");
        if (!AdUtils.isEmpty(adsId)) DefaultAdIds.mpBannerDefault = adsId;
        adsId = PrefsHelper.getString2(context, "mp_re");
        if (!AdUtils.isEmpty(adsId)) DefaultAdIds.mpRectDefault = adsId;
        adsId = PrefsHelper.getString2(context, "mp_in");
        if (!AdUtils.isEmpty(adsId)) {}
        adsId = PrefsHelper.getString2(context, "mp_vi");
        if (!AdUtils.isEmpty(adsId)) {}
        adsId = PrefsHelper.getString2(context, "mp_na");
        if (!AdUtils.isEmpty(adsId)) DefaultAdIds.mpNativeDefault = adsId;

        // Misc
        String adTypeList = PrefsHelper.getString2(context, "ad_type_list");
        // ad_type_list is a JSON array of type codes, and its order becomes the order in which the
        // chains try networks. Invalid JSON is logged and leaves adTypes unchanged.
        if (!AdUtils.isEmpty(adTypeList)) {
            try {
                JSONArray array = new JSONArray(adTypeList);
                List<String> result = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    result.add(array.optString(i));
                }
                AdConfigManager.getInstance().setAdTypes(result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reward types and the allowed and forbidden nation lists are parsed the same way, and
        // each is left unchanged if it is missing or invalid.
        String rewardTypeList = PrefsHelper.getString2(context, "ad_reward_type_list");
        if (!AdUtils.isEmpty(rewardTypeList)) {
            try {
                List<String> rewardTypes = parseStringList(rewardTypeList);
                AdConfigManager.getInstance().rewardTypes = rewardTypes;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String nationAllow = PrefsHelper.getString2(context, "nation_allow");
        if (!AdUtils.isEmpty(nationAllow)) {
            try {
                List<String> allowNations = parseStringList(nationAllow);
                AdConfigManager.getInstance().allowNations = allowNations;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String nationForbid = PrefsHelper.getString2(context, "nation_forbid");
        if (!AdUtils.isEmpty(nationForbid)) {
            try {
                List<String> forbidNations = parseStringList(nationForbid);
                AdConfigManager.getInstance().forbidNations = forbidNations;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String appId = PrefsHelper.getString2(context, "app_id");
        AdConfigHelper.changeAppId(context, appId);

        // The SDK start calls come after all ids and lists are in place and before
        // preloadInterstitials, and AdInitializer's init runs last.
        MobileAds.initialize(context, AdMobInitListener.INSTANCE);

        // AppLovin is told to use MAX mediation before its SDK is initialised; the init callback
        // does nothing.
        AppLovinSdk.getInstance(context).setMediationProvider("max");
        AppLovinSdk.initializeSdk(context, configuration -> { });

        preloadInterstitials(context);

        AdInitializer.getInstance().init(context);
    }

    /**
     * Gives all three helpers the same minimum gap between interstitial shows. The AppLovin and
     * IronSource branches of showInterstitial compare it with currentTimeMillis differences, so it
     * is in milliseconds there.
     */
    public static void setShowInterval(long showInterval) {
        AdMobHelper.showInterval = showInterval;
        ApplovinAdHelper.showInterval = showInterval;
        IronSourceHelper.showInterval = showInterval;
    }

    /**
     * When the config is enabled, the first adTypes entry is loaded with a BannerLoadListener
     * built from the same view, activity and bannerType. Otherwise an "am" banner loads with no
     * listener. networkError is always false here.
     */
    public static void showBanner(Activity activity, ViewGroup bannerView, int bannerType) {
        if (AdConfigManager.getInstance().isEnabled()) {
            BannerLoadListener admobBannerListener = new BannerLoadListener(null, bannerView, activity, bannerType, false);
            loadBanner(activity, bannerView, bannerType, false, AdConfigManager.getInstance().adTypes.get(0), admobBannerListener);
        } else {
            // default banner admob
            loadBanner(activity, bannerView, bannerType, false, "am", null);
        }
    }

    public static void showInterstitialChain(Activity activity, AdCompletionCallback listener, boolean networkError, boolean isTool) {
        // Turns both a closed ad and an unavailable ad into a single onComplete for the caller.
        InterstitialCloseCallback callback = new InterstitialCloseCallback() {
            @Override
            public void onAdUnavailable() {
                if (listener != null) {
                    listener.onComplete();
                }
            }

            @Override
            public void onAdClosed() {
                if (listener != null) {
                    listener.onComplete();
                }
            }
        };
        // When enabled, InterstitialChainListener starts at adTypes index 0, moves to later
        // entries on onAdUnavailable, and carries networkError down as its disabled flag. When
        // disabled, only "am" is tried and callback receives its result directly.
        if (AdConfigManager.getInstance().isEnabled()) {
            InterstitialChainListener interstitialListener = new InterstitialChainListener(listener, activity, networkError, isTool, callback);
            showInterstitial(activity, networkError, AdConfigManager.getInstance().adTypes.get(0), isTool, interstitialListener);
        } else {
            // default showInterstitial admob
            showInterstitial(activity, networkError, "am", isTool, callback);
        }
    }

}
