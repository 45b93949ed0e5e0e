/* Stand-in for the Google Mobile Ads SDK (AdMob), which no registry serves: only the members the app calls; it loads nothing. */
package com.google.android.gms.ads;

import android.content.Context;

/** Sizes in dp, as the real SDK defines them; SMART_BANNER's height follows the screen height. */
public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    private final int height;

    public AdSize(int width, int height) {
        this.height = height;
    }

    public int getHeightInPixels(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int dp = height;
        if (height == -2) {
            int screenDp = (int) (context.getResources().getDisplayMetrics().heightPixels / density);
            dp = screenDp <= 400 ? 32 : screenDp <= 720 ? 50 : 90;
        }
        return (int) (dp * density + 0.5f);
    }
}
