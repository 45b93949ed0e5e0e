/*
 * Looks up each required view in source by id, casts it to its field's type and stores it on the
 * target fragment. The Cancel and Done buttons also get listeners that forward the clicked view to
 * target.onViewClicked. The button views are kept here so unbind can detach those listeners after
 * the fragment's fields are nulled. unbind may run once, and target doubles as the bound flag.
 */
package crown.heart.emoji.photo.editor.art.layoutmanager.receivers.frames;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import crown.heart.emoji.photo.editor.art.advance.more.AutoResizeTextView;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import binding.ViewClickListener;
import binding.ViewFinder;

/**
 * Binds the views of a CalloutFragment's layout to that fragment's fields and routes the Cancel and
 * Done clicks to onViewClicked.
 */
public class CalloutFragment_ViewBinding implements Unbinder {
    public CalloutFragment target;

    /**
     * Held apart from target's fields because unbind clears those first and still needs these
     * views to remove their listeners.
     */
    public View cancelButtonView, doneButtonView;

    @UiThread
    public CalloutFragment_ViewBinding(final CalloutFragment target, View source) {
        this.target = target;

        View cancelView = ViewFinder.findRequiredView(source, R.id.buttonCancel, "field 'buttonCancel' and method 'onViewClicked'");
        target.buttonCancel = ViewFinder.castView(cancelView, R.id.buttonCancel, "field 'buttonCancel'", ImageButton.class);
        cancelButtonView = cancelView;
        // The anonymous listener captures target, so the view keeps a reference to the fragment
        // until unbind removes the listener.
        cancelView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View doneView = ViewFinder.findRequiredView(source, R.id.buttonDone, "field 'buttonDone' and method 'onViewClicked'");
        target.buttonDone = ViewFinder.castView(doneView, R.id.buttonDone, "field 'buttonDone'", ImageButton.class);
        doneButtonView = doneView;
        doneView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // Views without listeners are found and cast in one step; none of them is kept here, since
        // unbind only has to null the fields.
        target.inputText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.inputText, "field 'inputText'"), R.id.inputText, "field 'inputText'", EditText.class);
        target.rootView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout, "field 'rootView'"), R.id.layout, "field 'rootView'", LinearLayout.class);
        target.resizeTextView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.resizeText, "field 'resizeTextView'"), R.id.resizeText, "field 'resizeTextView'", AutoResizeTextView.class);
        target.rcvCallout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rcvCallout, "field 'rcvCallout'"), R.id.rcvCallout, "field 'rcvCallout'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CalloutFragment target = this.target;
        // A second unbind throws, because target is null once bindings are cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.buttonCancel = null;
        target.buttonDone = null;
        target.inputText = null;
        target.rootView = null;
        target.resizeTextView = null;
        target.rcvCallout = null;

        // Dropping the listeners releases the views' hold on the fragment captured in them.
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        doneButtonView.setOnClickListener(null);
        doneButtonView = null;
    }
}
