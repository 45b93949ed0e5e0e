/*
 * Relays an AdMob banner's load outcome to a BannerCallback, and on failure first hides the banner
 * container so an empty slot takes no space.
 */
package m3;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import ads.callbacks.BannerCallback;

/** AdMob banner result: a failure hides the container. */
public class BannerAdListener extends AdListener {
    public final ViewGroup container;
    public final BannerCallback listener;

    public BannerAdListener(ViewGroup container, BannerCallback listener) {
        this.container = container;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Runs before the null check, so container must be non-null; a retry in the same container
        // has to make it visible again.
        container.setVisibility(View.GONE);
        if (listener != null) {
            listener.onAdFailed();
        }
    }
}
