/* Stand-in for the Facebook Audience Network SDK, which no registry serves: only the members the app calls; it loads nothing. */
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
