/*
 * Binds FrameChildFragment's recyclerView field to the rcv_data view under a root view, and clears
 * it again in unbind. unbind works once per binding and throws IllegalStateException on a repeated
 * call.
 */
package crown.heart.emoji.photo.editor.art.leading.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewFinder;

import butterknife.Unbinder;

import frame.art.master.crown.heart.emoji.photo.editor.R;

public class FrameChildFragment_ViewBinding implements Unbinder {
    public FrameChildFragment target;

    @UiThread
    public FrameChildFragment_ViewBinding(FrameChildFragment target, View source) {
        this.target = target;
        target.recyclerView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rcv_data, "field 'recyclerView'"), R.id.rcv_data,
                "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FrameChildFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling this.target first is what makes a second unbind call reach the exception.
        this.target = null;
        target.recyclerView = null;
    }
}
