/* Stand-in for the Facebook Audience Network SDK, which no registry serves: only the members the app calls; it loads nothing. */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/** The "AdChoices" corner of a native ad; empty here. */
public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
