package m3;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import ads.callbacks.AdBinder;

/** A failed AdMob native load goes to the binder's refresh. */
public class AdMobNativeListener extends AdListener {
    public final AdBinder adBinder;

    public AdMobNativeListener(AdBinder adBinder) {
        this.adBinder = adBinder;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        if (adBinder != null) {
            adBinder.refresh();
        }
    }
}
