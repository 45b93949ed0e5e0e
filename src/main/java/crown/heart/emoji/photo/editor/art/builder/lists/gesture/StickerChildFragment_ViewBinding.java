/*
 * Looks up the view rcv_data in the given root, casts it to RecyclerView and stores it in the
 * fragment, and unbind clears it again. Only the first unbind succeeds, because the target
 * reference is nulled there and a second call throws.
 */
package crown.heart.emoji.photo.editor.art.builder.lists.gesture;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import i.ViewFinder;

public class StickerChildFragment_ViewBinding implements Unbinder {
  public StickerChildFragment target;

  @UiThread
  public StickerChildFragment_ViewBinding(StickerChildFragment target, View source) {
    this.target = target;

    target.recyclerView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rcv_data, "field 'recyclerView'"), R.id.rcv_data, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickerChildFragment target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
