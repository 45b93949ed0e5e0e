package admanager;

import android.app.Activity;
import android.view.ViewGroup;

import com.bramerel.frame.ads.AdHelper;

import java.util.List;

import ads.callbacks.AdBinder;

/**
 * Walks a list of networks for one native slot: a loaded ad goes to target, a failure tries the
 * next network, and target.refresh runs once the list is used up.
 */
public class AdLoadCallback implements AdBinder {
    public final AdBinder target;
    public final List<String> types;
    public final Activity activity;
    public final ViewGroup container;
    public final int nativeLayout;
    public final boolean showAction;
    public int index;

    public AdLoadCallback(AdBinder target, List<String> types, Activity activity, ViewGroup container, int nativeLayout, boolean showAction) {
        this.target = target;
        this.types = types;
        this.activity = activity;
        this.container = container;
        this.nativeLayout = nativeLayout;
        this.showAction = showAction;
    }

    @Override
    public void bind(Object ad) {
        target.bind(ad);
    }

    @Override
    public void refresh() {
        index++;
        if (index < types.size()) {
            AdHelper.loadNative(activity, types.get(index), container, nativeLayout, showAction, this);
        } else {
            target.refresh();
        }
    }
}
