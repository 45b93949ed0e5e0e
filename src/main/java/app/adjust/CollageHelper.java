package app.adjust;

import app.ads.AdConfigManager;

/**
 * Whether the screens show their ad slots: only while the ad config names a network order.
 */
public class CollageHelper {

    public static boolean shouldShowAds() {
        return AdConfigManager.getInstance().isEnabled();
    }

    public static boolean isAdEnabled() {
        return shouldShowAds();
    }
}
