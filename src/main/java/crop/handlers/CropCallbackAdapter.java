package crop.handlers;

import x2.ResultNotifier;

/**
 * Holds the crop callback so FinishWithResultCallback can reach the activity.
 */
public class CropCallbackAdapter implements ResultNotifier.ResultCallback {
    public final CropTaskCallback callback;
    public CropCallbackAdapter(CropTaskCallback callback) {

        this.callback = callback;
    }
}
