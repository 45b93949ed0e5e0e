package sticker;

/**
 * The owner of a text sticker's taps.
 */
public interface SingleTapListener {
}
