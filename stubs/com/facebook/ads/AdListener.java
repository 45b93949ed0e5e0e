/* Stand-in for the Facebook Audience Network SDK, which no registry serves: only the members the app calls; it loads nothing. */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
