/*
 * Reacts to a callout's dismiss and select events by updating the fragment's shared
 * selectedCallout and which control panels show. Dismiss clears the selection and brings back the
 * mask options. Select makes the touched callout the only selected one.
 */
package callout.details;

import android.view.View;

import widget.CalloutTextView;

import crown.heart.emoji.photo.editor.art.trailing.roles.CalloutDetailsFragment;

public class CalloutDismissListener implements CalloutTextView.CalloutDismissCallback {
    public final CalloutDetailsFragment fragment;

    public CalloutDismissListener(CalloutDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.selectedCallout = null;
        fragment.showMaskOption();
        // maskMove follows the visibility of layoutHeaderSupport: it is visible only when the
        // header is VISIBLE, and INVISIBLE when the header is INVISIBLE or GONE.
        if (fragment.layoutHeaderSupport.getVisibility() == View.VISIBLE) {
            fragment.maskMove.setVisibility(View.VISIBLE);
        } else {
            fragment.maskMove.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The touched callout becomes the selection, as a new callout does: the others are
     * deselected and its options are shown.
     */
    @Override
    public void onSelect(CalloutTextView callout) {
        for (View view : fragment.getCalloutViews()) {
            // Each view from getCalloutViews is cast to CalloutTextView, so any other view type
            // there throws ClassCastException. The touched callout itself is skipped and keeps its
            // own selected flag.
            if (view != callout) {
                ((CalloutTextView) view).selected = false;
                view.invalidate();
            }
        }
        fragment.selectedCallout = callout;
        fragment.maskMove.setVisibility(View.INVISIBLE);
        fragment.supportFooter.setVisibility(View.VISIBLE);
        fragment.maskOption.setVisibility(View.INVISIBLE);
    }
}
