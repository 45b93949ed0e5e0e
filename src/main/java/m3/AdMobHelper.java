/*
 * Loads and shows AdMob interstitials for two slots, a primary and a secondary, whose ad unit ids
 * come from AdConfigManager. A load stores its ad in the slot's static field and reports through
 * an optional InterstitialCallback. showInterstitial shows an ad the caller passes in, empties
 * that slot and immediately loads a replacement, while one shared timestamp limits how often any
 * ad appears. All state is static, so both slots share one cap.
 */
package m3;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.callbacks.InterstitialCallback;
import ads.callbacks.InterstitialCloseCallback;
import app.ads.AdConfigManager;
import app.dialogs.AdUtils;

/**
 * Keeps the two loaded AdMob interstitials: the primary one and the secondary (home/tool) one.
 * lastShowTime and showInterval (ms) cap how often one is shown.
 */
public class AdMobHelper {
    public static InterstitialAd primaryInterstitial;
    public static InterstitialAd secondaryInterstitial;
    /**
     * Showing from either slot restarts the cap for both. Both fields start at 0, so the first
     * show always passes the check.
     */
    public static long lastShowTime;
    public static long showInterval;

    public static void loadInterstitial(Context context, String id, InterstitialCallback callback) {
        load(context, id, false, callback);
    }

    public static void loadSecondaryInterstitial(Context context, String id, InterstitialCallback callback) {
        load(context, id, true, callback);
    }

    private static void load(Context context, String id, boolean secondary, InterstitialCallback callback) {
        // An empty id fails at once through the callback and never starts a request.
        if (AdUtils.isEmpty(id)) {
            if (callback != null) {
                callback.onAdFailed();
            }
            return;
        }
        InterstitialAd.load(context, id, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The new ad replaces whatever the slot held.
                if (secondary) {
                    secondaryInterstitial = ad;
                } else {
                    primaryInterstitial = ad;
                }
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                if (callback != null) {
                    callback.onAdFailed();
                }
            }
        });
    }

    /**
     * With no loaded ad, a load starts for a later call and this one reports onAdUnavailable.
     * Within the cap it reports onAdClosed without an ad. Otherwise the ad is shown and used up:
     * its dismissal reports onAdClosed, a show failure onAdUnavailable, and the next one loads.
     */
    public static void showInterstitial(Activity activity, InterstitialCloseCallback listener, boolean networkError, InterstitialAd ad, boolean secondary) {
        AdConfigManager config = AdConfigManager.getInstance();
        // The id of the slot being shown, used below to reload it.
        String id = secondary ? config.getAdmobHomeInterstitialId(activity) : config.getAdmobInterstitialId(activity);
        if (ad == null) {
            load(activity, id, secondary, null);
            if (listener != null) {
                listener.onAdUnavailable();
            }
            return;
        }
        // With showInterval 30000 and the last show 20 s ago, this reports onAdClosed and leaves
        // the ad in its slot. Because of the <=, an elapsed time exactly equal to the interval
        // still counts as inside the cap.
        if (System.currentTimeMillis() - lastShowTime <= showInterval) {
            if (listener != null) {
                listener.onAdClosed();
            }
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                if (listener != null) {
                    listener.onAdUnavailable();
                }
            }
        });
        // The slot is emptied before the show, so a repeated call that passes the field's value
        // cannot show the same ad again.
        if (secondary) {
            secondaryInterstitial = null;
        } else {
            primaryInterstitial = null;
        }
        lastShowTime = System.currentTimeMillis();
        ad.show(activity);
        // The reload starts right after the show; if it succeeds, it fills the slot again.
        load(activity, id, secondary, null);
    }
}
