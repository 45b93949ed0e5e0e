package ads.callbacks;

/**
 * The continuation behind an ad step ("show an ad, then go on"). AdHelper.showInterstitialChain
 * calls onComplete exactly once, whether an ad was shown, skipped or unavailable.
 */
public interface AdCompletionCallback {
    void onComplete();
}
