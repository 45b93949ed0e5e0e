package app.ads;

/**
 * Ad unit ids used when the remote config gave none. The app ships without ids; AdHelper.initAds
 * replaces them with the ids stored from the last config download.
 */
public class DefaultAdIds {
    public static String admobBannerDefault = "";
    public static String admobInterstitialDefault = "";
    public static String admobHomeInterstitialDefault = "";
    public static String admobNativeDefault = "";
    public static String admobRewardedDefault = "";
    public static String fbBannerDefault = "";
    public static String fbRectDefault = "";
    public static String fbInterstitialDefault = "";
    public static String fbHomeInterstitialDefault = "";
    public static String fbNativeDefault = "";
    public static String alBannerDefault = "";
    public static String alRectDefault = "";
    public static String alInterstitialDefault = "";
    public static String alNativeDefault = "";
    public static String ironSourceDefault = "";
    public static String mpBannerDefault = "";
    public static String mpRectDefault = "";
    public static String mpNativeDefault = "";
}
