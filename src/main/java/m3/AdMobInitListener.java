/*
 * Serves as the MobileAds start-up listener and ignores the completion status; it holds no state,
 * so one shared instance suffices.
 */
package m3;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** MobileAds start-up needs no follow-up. */
public final class AdMobInitListener implements OnInitializationCompleteListener {
    public static final AdMobInitListener INSTANCE = new AdMobInitListener();

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
