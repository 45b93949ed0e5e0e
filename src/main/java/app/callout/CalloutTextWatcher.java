/*
 * Mirrors every edit of the callout input into the fragment. afterTextChanged stores the text,
 * copies it into the resizable preview at the fragment's textSize, attaches a fresh resize
 * listener built around this watcher and requests layout. The two earlier callbacks are empty.
 */
package app.callout;

import android.text.Editable;
import android.text.TextWatcher;

import crown.heart.emoji.photo.editor.art.layoutmanager.receivers.frames.CalloutFragment;

public class CalloutTextWatcher implements TextWatcher {

    public final CalloutFragment fragment;

    public CalloutTextWatcher(CalloutFragment fragment) {
        this.fragment = fragment;
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int cnt, int after) {

    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int cnt) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        final String str = editable.toString();
        fragment.calloutText = str;
        fragment.resizeTextView.setText(str);
        // Setting textSize after each edit restarts the view from the fragment's base size before
        // the new layout pass.
        fragment.resizeTextView.setTextSize(fragment.textSize);
        fragment.resizeTextView.setmTextResizeListener(new com.applovin.exoplayer2.e.b.c_2(this));
        // Forces the new text and size to be measured again.
        fragment.resizeTextView.requestLayout();
    }
}
