/*
 * Click handler for the text entry fragment whose behaviour is picked by the action code fixed at
 * construction: 0 toggles the keyboard, 1 cancels and hides the keyboard, and any other value
 * confirms the typed text. The fragment builds it with 0 for the llClick area, 1 for the keyboard
 * button and 2 for the OK button.
 */
package app.editor.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import frame.art.master.crown.heart.emoji.photo.editor.R;

public final class TextLibClickListener implements View.OnClickListener {
    public final int action;
    public final TextLibFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 1:
                TextLibFragment cJFragmentCanvasText = this.fragment;
                cJFragmentCanvasText.callback.onCancel();
                ((InputMethodManager) cJFragmentCanvasText.requireContext().getSystemService("input_method")).hideSoftInputFromWindow(cJFragmentCanvasText.inputField.getWindowToken(), 0);
                return;
            case 0:
                this.fragment.toggleKeyboard();
                return;
            default:
                Toast durationToast;
                TextLibFragment textFragment = this.fragment;
                String message = textFragment.textData.message.toString();
                // Both tests hold only for an empty message, so empty text shows a centered long
                // toast and returns without confirming.
                if (message.compareToIgnoreCase("") == 0 || message.length() == 0) {
                    if (textFragment.hostActivity == null) {
                        textFragment.hostActivity = textFragment.requireActivity();
                    }
                    durationToast = Toast.makeText(textFragment.hostActivity, textFragment.getString(R.string.canvas_text_enter_text), 1);
                    // Gravity 17 is Gravity.CENTER; the default offsets are halved.
                    durationToast.setGravity(17, durationToast.getXOffset() / 2, durationToast.getYOffset() / 2);
                    durationToast.show();
                    return;
                } else if (message.length() == 0) {
                    textFragment.textData.message = "";
                } else {
                    textFragment.textData.message = message;
                }
                // With no callback the confirmed text is dropped without notice.
                if (textFragment.callback != null) {
                    textFragment.callback.onTextConfirmed(textFragment.textData);
                    return;
                }
                return;
        }
    }

    public TextLibClickListener(TextLibFragment textLibFragment, int n) {
        this.action = n;
        this.fragment = textLibFragment;
    }
}
