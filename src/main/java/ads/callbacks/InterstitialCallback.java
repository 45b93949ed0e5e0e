package ads.callbacks;

/** Result of an interstitial preload. */
public interface InterstitialCallback {
    void onAdLoaded();

    void onAdFailed();
}
