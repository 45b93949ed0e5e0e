/*
 * Holds the fragment for the adapter's listener callbacks; it declares no methods of its own.
 */
package app.callout;

import adapter.CalloutAdapter;

import crown.heart.emoji.photo.editor.art.layoutmanager.receivers.frames.CalloutFragment;

public class CalloutFragmentListener implements CalloutAdapter.Listener {
    public final CalloutFragment fragment;

    public CalloutFragmentListener(CalloutFragment fragment) {
        this.fragment = fragment;
    }
}
