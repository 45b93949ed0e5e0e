package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

import ads.callbacks.BannerCallback;
import app.dialogs.AdUtils;

/**
 * IronSource keeps one banner at a time: bannerView, with the hash of its activity, its container
 * and size. lastShowTime and showInterval (ms) cap how often an interstitial is shown.
 */
public class IronSourceHelper {
    public static IronSourceBannerLayout bannerView;
    public static int bannerHash;
    public static ViewGroup bannerContainer;
    public static int bannerSize;
    public static long lastShowTime;
    public static long showInterval;

    public static void init(Activity activity, String appKey) {
        if (!AdUtils.isEmpty(appKey)) {
            IronSource.init(activity, appKey);
        }
    }

    /** Destroys the kept banner when it belongs to the activity with this hash. */
    public static void destroyBanner(int hash) {
        if (bannerView != null && hash == bannerHash) {
            IronSource.destroyBanner(bannerView);
            bannerView = null;
        }
    }

    /** Size 2 is the rectangle, any other the standard banner. A failed load hides the container. */
    public static void loadBanner(Activity activity, ViewGroup container, int size, BannerCallback callback) {
        bannerView = IronSource.createBanner(activity, size == 2 ? ISBannerSize.RECTANGLE : ISBannerSize.BANNER);
        bannerView.setLevelPlayBannerListener(new LevelPlayBannerListener() {
            @Override
            public void onAdLoaded(AdInfo adInfo) {
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void onAdLoadFailed(IronSourceError error) {
                container.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onAdFailed();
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
        });
        container.addView(bannerView);
        IronSource.loadBanner(bannerView);
    }
}
