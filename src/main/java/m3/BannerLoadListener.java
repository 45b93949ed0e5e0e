package m3;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bramerel.frame.ads.AdHelper;

import java.util.List;

import ads.callbacks.BannerCallback;
import app.ads.AdConfigManager;

/**
 * Walks the configured network order for one banner slot: each failure tries the next entry of
 * adTypes in the emptied, shown again container; when none is left, callback hears the failure.
 */
public class BannerLoadListener implements BannerCallback {
    public final BannerCallback callback;
    public final ViewGroup container;
    public final Activity activity;
    public final int size;
    public final boolean networkError;
    public int index;

    public BannerLoadListener(BannerCallback callback, ViewGroup container, Activity activity, int size, boolean networkError) {
        this.callback = callback;
        this.container = container;
        this.activity = activity;
        this.size = size;
        this.networkError = networkError;
    }

    @Override
    public void onAdLoaded() {
        if (callback != null) {
            callback.onAdLoaded();
        }
    }

    @Override
    public void onAdFailed() {
        List<String> adTypes = AdConfigManager.getInstance().adTypes;
        index++;
        if (adTypes != null && index < adTypes.size()) {
            container.removeAllViews();
            container.setVisibility(View.VISIBLE);
            AdHelper.loadBanner(activity, container, size, networkError, adTypes.get(index), this);
        } else if (callback != null) {
            callback.onAdFailed();
        }
    }
}
