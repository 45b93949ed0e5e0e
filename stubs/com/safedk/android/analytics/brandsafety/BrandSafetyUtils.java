/* Stand-in for the SafeDK SDK, which no registry serves: only the members the app calls. */
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;

/** Would record an ad click for brand-safety reports; there is nothing to record here. */
public class BrandSafetyUtils {
    public static void detectAdClick(Intent intent, String sdkPackage) {
    }
}
