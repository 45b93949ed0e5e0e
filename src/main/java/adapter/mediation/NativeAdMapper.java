/*
 * Builds a mediation native-ad mapper by copying the assets of a UnifiedNativeAd into it, from
 * headline and images through store, price and the video controller. Both override flags are set
 * to true, so impression recording and click handling are left to the mapper rather than to the
 * SDK.
 */
package adapter.mediation;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zze;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import java.util.Map;

public final class NativeAdMapper extends UnifiedNativeAdMapper {
  public NativeAdMapper(UnifiedNativeAd unifiedAd) {
    setHeadline(unifiedAd.getHeadline());
    setImages(unifiedAd.getImages());
    setBody(unifiedAd.getBody());
    setIcon(unifiedAd.getIcon());
    setCallToAction(unifiedAd.getCallToAction());
    setAdvertiser(unifiedAd.getAdvertiser());
    setStarRating(unifiedAd.getStarRating());
    setStore(unifiedAd.getStore());
    setPrice(unifiedAd.getPrice());
    zzd(unifiedAd.zza());
    setOverrideImpressionRecording(true);
    setOverrideClickHandling(true);
    zze(unifiedAd.getVideoController());
  }

  @Override
  public final void trackViews(View view, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews) {
    if (view instanceof zzg) {
      zzg adView = (zzg) view;
      throw null;
    }
    if (((zze) zze.zza.get(view)) != null) {
      throw null;
    }
  }
}
