/*
 * Click handler shared by two callout controls and chosen by actionType. 0 only records that the
 * keyboard is up. Any other value toggles the soft keyboard for the fragment's input field.
 */
package app.callout;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import crown.heart.emoji.photo.editor.art.layoutmanager.receivers.frames.CalloutFragment;

public final class CalloutClickListener implements View.OnClickListener {
    public final int actionType;
    public final CalloutFragment fragment;

    public CalloutClickListener(CalloutFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch(actionType) {
            case 0:
                fragment.keyboardShown = true;
                return;
            default:
                CalloutFragment fragment = this.fragment;
                int[] values = CalloutFragment.VALUES;

                InputMethodManager imm = (InputMethodManager) fragment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The toggle reads fragment.keyboardShown rather than asking the input method, so
                // every path that opens or closes the keyboard must keep that flag in step.
                if (fragment.keyboardShown) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    fragment.keyboardShown = false;
                } else {
                    // Focus is requested first because the input method opens only for a focused
                    // view.
                    fragment.inputText.requestFocus();
                    fragment.keyboardShown = true;
                    imm.showSoftInput(fragment.inputText, 0);
                }
                return;
        }
    }
}
