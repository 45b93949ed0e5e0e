package ads.callbacks;

/** Result of a banner load. */
public interface BannerCallback {
    void onAdLoaded();

    void onAdFailed();
}
