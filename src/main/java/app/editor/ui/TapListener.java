/*
 * Single-tap listener attached to each new text sticker, holding the controller, the activity, the
 * sticker container and the int id that createTextCallback received.
 */
package app.editor.ui;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import sticker.SingleTapListener;

public class TapListener implements SingleTapListener {

    public final FragmentActivity activity;
    public final int index;
    public final ViewGroup container;
    public final TextStickerController owner;

    public TapListener(TextStickerController controller, FragmentActivity fragmentActivity, ViewGroup viewGroup, int i) {

        owner = controller;
        activity = fragmentActivity;
        container = viewGroup;
        index = i;
    }
}
