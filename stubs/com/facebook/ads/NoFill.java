/* Stand-in for the Facebook Audience Network SDK, which no registry serves: only the members the app calls; it loads nothing. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** Every stand-in load ends here: the listener hears onError(NO_FILL) on the main looper. */
final class NoFill {
    static void report(Ad ad, AdListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(ad, AdError.NO_FILL));
        }
    }
}
