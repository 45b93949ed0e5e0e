/*
 * Binds OverlayFragment's five view fields from its inflated layout by id, casting each view to
 * the type its field needs, and clears them again in unbind. No click listeners are attached here,
 * so unbind only nulls references. A second unbind throws because target is already null.
 */
package crown.heart.emoji.photo.editor.art.builder.lists.datasource;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewFinder;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import frame.art.master.crown.heart.emoji.photo.editor.R;

public class OverlayFragment_ViewBinding implements Unbinder {
    public OverlayFragment target;

    @UiThread
    public OverlayFragment_ViewBinding(OverlayFragment overlayFragment, View source) {
        this.target = overlayFragment;
        // Each lookup requires the id to exist in the layout and names the field in its
        // description; the cast then requires the view found to be of the given class.
        overlayFragment.btnBack = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.buttonCancel, "field 'btnBack'"), R.id.buttonCancel, "field 'btnBack'", ImageButton.class);
        overlayFragment.btnDone = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.buttonSave, "field 'btnDone'"), R.id.buttonSave, "field 'btnDone'", ImageButton.class);
        overlayFragment.reOverlay = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.reOverlay, "field 'reOverlay'"), R.id.reOverlay, "field 'reOverlay'", RecyclerView.class);
        // The layout field is looked up through butterknife's Utils rather than ViewFinder, with
        // the same arguments.
        overlayFragment.layout = Utils.castView(Utils.findRequiredView(source, R.id.layout, "field 'layout'"), R.id.layout, "field 'layout'", FrameLayout.class);
        overlayFragment.sbOpacity = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.sbOpacity, "field 'sbOpacity'"), R.id.sbOpacity, "field 'sbOpacity'", SeekBar.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        OverlayFragment overlayFragment = this.target;
        if (overlayFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any repeated unbind call fail at the check above.
        this.target = null;
        overlayFragment.btnBack = null;
        overlayFragment.btnDone = null;
        overlayFragment.reOverlay = null;
        overlayFragment.layout = null;
        overlayFragment.sbOpacity = null;
    }
}
