package ads.callbacks;

/**
 * Result of one interstitial show. onAdClosed means done (an ad was shown and closed, or none is
 * due); onAdUnavailable means this network has no ad, so a chain tries the next one.
 */
public interface InterstitialCloseCallback {
    void onAdUnavailable();

    void onAdClosed();
}
