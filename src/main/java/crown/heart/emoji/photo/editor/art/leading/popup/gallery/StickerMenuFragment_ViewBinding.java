/*
 * Looks up the pager and list views by id in the inflated layout, checks that each exists and has
 * the expected type, and stores them on the fragment, keeping a reference to it until unbind.
 */
package crown.heart.emoji.photo.editor.art.leading.popup.gallery;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import binding.ViewFinder;

/**
 * Fills the two bound fields of the fragment from its inflated view. unbind() clears them again.
 */
public class StickerMenuFragment_ViewBinding implements Unbinder {
    public StickerMenuFragment target;

    @UiThread
    public StickerMenuFragment_ViewBinding(StickerMenuFragment stickerMenuFragment, View view) {
        this.target = stickerMenuFragment;
        // A missing view fails with an error naming the field, and castView checks the view's type
        // against ViewPager.
        stickerMenuFragment.viewPager = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.view_pagger, "field 'viewPager'"), R.id.view_pagger, "field 'viewPager'", ViewPager.class);
        stickerMenuFragment.recyclerView = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.rcv_data, "field 'recyclerView'"), R.id.rcv_data, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StickerMenuFragment stickerMenuFragment = this.target;
        if (stickerMenuFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a second unbind call hits the null check and throws.
        this.target = null;
        stickerMenuFragment.viewPager = null;
        stickerMenuFragment.recyclerView = null;
    }
}
