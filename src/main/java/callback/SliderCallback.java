package callback;

/**
 * Told the position of the tapped label row.
 */
public interface SliderCallback {
    void onSliderProgress(int position);
}
