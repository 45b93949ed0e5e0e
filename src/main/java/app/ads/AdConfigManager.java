package app.ads;

import android.content.Context;

import java.util.List;

import app.dialogs.AdUtils;
import app.dialogs.PrefsHelper;
import m3.AdMobHelper;

/**
 * The remote ad config: the network order (adTypes, e.g. ["am","fb","al"]), the ad unit ids per
 * network and the country lists. An id getter returns the configured id, else the DefaultAdIds one.
 */
public class AdConfigManager {
    private static AdConfigManager instance;

    public List<String> adTypes;
    public List<String> rewardTypes;
    public List<String> allowNations;
    public List<String> forbidNations;
    public List<String> adListNativeDetail;

    /** IronSource app key from the config. */
    public String adId;
    public String admobBannerId, admobInterstitialId, admobHomeInterstitialId, admobNativeId;
    public String fbBannerId, fbRectBannerId, fbInterstitialId, fbHomeInterstitialId, fbNativeId;
    public String alBannerId, alRectId, alInterstitialId, alNativeId;
    public String mpBannerId, mpRectId, mpNativeId;

    public static synchronized AdConfigManager getInstance() {
        if (instance == null) {
            instance = new AdConfigManager();
        }
        return instance;
    }

    /** Ads follow the configured network order only when there is one. */
    public boolean isEnabled() {
        return adTypes != null && !adTypes.isEmpty();
    }

    public void setAdTypes(List<String> adTypes) {
        this.adTypes = adTypes;
    }

    public boolean hasSa() {
        return adTypes != null && adTypes.contains("sa");
    }

    public String getAdmobRectangleId(Context context) {
        return pick(admobBannerId, DefaultAdIds.admobBannerDefault);
    }

    public String getAdmobInterstitialId(Context context) {
        return pick(admobInterstitialId, DefaultAdIds.admobInterstitialDefault);
    }

    public String getAdmobHomeInterstitialId(Context context) {
        return pick(admobHomeInterstitialId, DefaultAdIds.admobHomeInterstitialDefault);
    }

    public String getFbInterstitialId(Context context) {
        return pick(fbInterstitialId, DefaultAdIds.fbInterstitialDefault);
    }

    public String getFbHomeInterstitialId(Context context) {
        return pick(fbHomeInterstitialId, DefaultAdIds.fbHomeInterstitialDefault);
    }

    public String getApplovinRectId(Context context) {
        return pick(alRectId, DefaultAdIds.alRectDefault);
    }

    public String getApplovinInterstitialId(Context context) {
        return pick(alInterstitialId, DefaultAdIds.alInterstitialDefault);
    }

    /** The AdMob interstitial id stored by the last config download. */
    public String getSavedAmInterstitial(Context context) {
        return PrefsHelper.getString2(context, "am_in");
    }

    /**
     * Takes the ids of a config download. When the AdMob interstitial id changed, the interstitial
     * is loaded again with the new id.
     */
    public void updateAdIds(Context context, String amBa, String amIn, String amHomeIn, String amVi, String amNa, String amOa, boolean sameInterstitial,
                            String fbBa, String fbRe, String fbIn, String fbHomeIn, String fbVi, String fbNa, String saId,
                            String alBa, String alRe, String alIn, String alVi, String alNa, String isId,
                            String mpBa, String mpRe, String mpIn, String mpVi, String mpNa) {
        admobBannerId = amBa;
        admobInterstitialId = amIn;
        admobHomeInterstitialId = amHomeIn;
        admobNativeId = amNa;
        fbBannerId = fbBa;
        fbRectBannerId = fbRe;
        fbInterstitialId = fbIn;
        fbHomeInterstitialId = fbHomeIn;
        fbNativeId = fbNa;
        alBannerId = alBa;
        alRectId = alRe;
        alInterstitialId = alIn;
        alNativeId = alNa;
        adId = isId;
        mpBannerId = mpBa;
        mpRectId = mpRe;
        mpNativeId = mpNa;
        if (!sameInterstitial) {
            AdMobHelper.loadInterstitial(context, getAdmobInterstitialId(context), null);
        }
    }

    private static String pick(String configured, String fallback) {
        return AdUtils.isEmpty(configured) ? fallback : configured;
    }
}
