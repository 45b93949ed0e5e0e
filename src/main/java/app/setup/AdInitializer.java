package app.setup;

import android.content.Context;

/** Start-up state of the ad set-up: init records the application once AdHelper.initAds has run. */
public class AdInitializer {
    private static AdInitializer instance;

    public Context appContext;

    public static synchronized AdInitializer getInstance() {
        if (instance == null) {
            instance = new AdInitializer();
        }
        return instance;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
