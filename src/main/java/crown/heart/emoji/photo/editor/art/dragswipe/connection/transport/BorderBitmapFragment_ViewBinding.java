/*
 * Connects the two buttons in the fragment's view to its onViewClicked handler and later removes
 * that connection. The constructor finds each button by id in sourceView and gives it a debouncing
 * listener that forwards the clicked view to the fragment. unbind clears target and detaches both
 * listeners, and it can run only once per binding.
 */
package crown.heart.emoji.photo.editor.art.dragswipe.connection.transport;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import frame.art.master.crown.heart.emoji.photo.editor.R;

public class BorderBitmapFragment_ViewBinding implements Unbinder {
    public BorderBitmapFragment target;
    public View cancelCropButton;
    public View nextButton;

    @UiThread
    public BorderBitmapFragment_ViewBinding(BorderBitmapFragment targetView, View sourceView) {
        this.target = targetView;

        // findRequiredView throws if the id is absent from sourceView, and the string names the
        // bound method in that error message.
        View cancelView = Utils.findRequiredView(sourceView, R.id.btnCancelCrop1, "method 'onViewClicked'");
        this.cancelCropButton = cancelView;
        DebouncingOnClickListener cancelClickListener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetView.onViewClicked(v);
            }
        };

        cancelView.setOnClickListener(cancelClickListener);

        View nextView = Utils.findRequiredView(sourceView, R.id.btnNext, "method 'onViewClicked'");
        this.nextButton = nextView;
        DebouncingOnClickListener nextClickListener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetView.onViewClicked(v);
            }
        };


        nextView.setOnClickListener(nextClickListener);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target already null and throws here, before it can dereference the
        // button fields the first call nulled.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        this.cancelCropButton.setOnClickListener(null);
        this.cancelCropButton = null;


        this.nextButton.setOnClickListener(null);
        this.nextButton = null;
    }
}
