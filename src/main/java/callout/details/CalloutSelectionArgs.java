package callout.details;

import widget.CalloutStyleMenu;

import crown.heart.emoji.photo.editor.art.trailing.roles.CalloutDetailsFragment;

/**
 * Bundles the fragment, the style menu and the row position. All three are final and fixed at
 * construction.
 */
public final class CalloutSelectionArgs implements CalloutStyleMenu.StyleSelectionListener {
    public final int position;
    public final CalloutDetailsFragment fragment;
    public final CalloutStyleMenu callback;

    public CalloutSelectionArgs(CalloutDetailsFragment fragment, CalloutStyleMenu callback, int position) {
        this.position = position;
        this.fragment = fragment;
        this.callback = callback;
    }
}
