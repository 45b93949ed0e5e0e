/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls; it loads nothing. */
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
