/* Stand-in for the Google Mobile Ads SDK (AdMob), which no registry serves: only the members the app calls; it loads nothing. */
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(int code, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
