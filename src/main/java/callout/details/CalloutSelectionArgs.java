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

    /**
     * 0: a new callout's text view was fitted; an empty one takes the selected callout's text. 1:
     * that text was fitted, so the selected callout redraws.
     */
    @Override
    public void onTextResized() {
        if (position == 0) {
            fragment.initEmptyCallout(callback);
        } else if (fragment.selectedCallout != null) {
            fragment.selectedCallout.invalidate();
        }
    }
}
