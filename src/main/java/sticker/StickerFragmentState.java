package sticker;

import androidx.fragment.app.Fragment;

/**
 * The sticker fragment a screen shows over itself, if any, found again by its tag.
 */
public class StickerFragmentState {
    public Fragment fragment;
}
