/*
 * Connects an AdjustFragment to its layout: the constructor looks up each view under source by id,
 * casts it to the field's type and stores it on the fragment, and hooks the two buttons to
 * onViewClicked; unbind undoes all of this. The binding must be built after the layout exists and
 * unbound exactly once, when the views are dropped, so that the fragment holds no views and no
 * listener keeps the fragment reachable.
 */
package crown.heart.emoji.photo.editor.art.dragswipe.render.algorithms;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import frame.art.master.crown.heart.emoji.photo.editor.R;

/**
 * Binds the fragment's views by id and sends clicks on Cancel and Done to onViewClicked.
 */
public class AdjustFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and that is how a second unbind is detected.
   */
  public AdjustFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  public View buttonCancelView;

  public View buttonDoneView;

  @UiThread
  public AdjustFragment_ViewBinding(final AdjustFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source, and the string names
    // the field and method in that error; castView throws if the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.buttonCancel, "field 'buttonCancel' and method 'onViewClicked'");
    target.buttonCancel = Utils.castView(view, R.id.buttonCancel, "field 'buttonCancel'", ImageButton.class);
    buttonCancelView = view;
    // A debounced listener ignores further clicks until the main thread has run the re-enable it
    // posts, so a fast double tap calls onViewClicked once; the clicked view is passed so the
    // handler can tell Cancel from Done.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonDone, "field 'buttonDone' and method 'onViewClicked'");
    target.buttonDone = Utils.castView(view, R.id.buttonDone, "field 'buttonDone'", ImageButton.class);
    buttonDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are only looked up and cast, so this object keeps no reference
    // of its own to them.
    target.rcvMenu = Utils.castView(Utils.findRequiredView(source, R.id.rcvMenu, "field 'rcvMenu'"), R.id.rcvMenu, "field 'rcvMenu'", RecyclerView.class);
    target.preview = Utils.castView(Utils.findRequiredView(source, R.id.preview, "field 'preview'"), R.id.preview, "field 'preview'", ImageView.class);
    target.rootView = Utils.castView(Utils.findRequiredView(source, R.id.rootView, "field 'rootView'"), R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.btnRedo = Utils.castView(Utils.findRequiredView(source, R.id.btn_redo, "field 'btnRedo'"), R.id.btn_redo, "field 'btnRedo'", ImageButton.class);
    target.btnUndo = Utils.castView(Utils.findRequiredView(source, R.id.btn_undo, "field 'btnUndo'"), R.id.btn_undo, "field 'btnUndo'", ImageButton.class);
    target.mSeekbar = Utils.castView(Utils.findRequiredView(source, R.id.mSeekbar, "field 'mSeekbar'"), R.id.mSeekbar, "field 'mSeekbar'", SeekBar.class);
    target.llSeekbar = Utils.castView(Utils.findRequiredView(source, R.id.llSeekbar, "field 'llSeekbar'"), R.id.llSeekbar, "field 'llSeekbar'", LinearLayout.class);
    target.fml_adjust_sponsored = Utils.castView(Utils.findRequiredView(source, R.id.fmliL_ads, "field 'fml_adjust_sponsored'"), R.id.fmliL_ads, "field 'fml_adjust_sponsored'", FrameLayout.class);
    target.supportFooter = Utils.castView(Utils.findRequiredView(source, R.id.supportFooter, "field 'supportFooter'"), R.id.supportFooter, "field 'supportFooter'", LinearLayout.class);
    target.tvCount = Utils.castView(Utils.findRequiredView(source, R.id.tvCount, "field 'tvCount'"), R.id.tvCount, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdjustFragment target = this.target;
    // Throws instead of doing nothing, so unbinding twice fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonCancel = null;
    target.buttonDone = null;
    target.rcvMenu = null;
    target.preview = null;
    target.rootView = null;
    target.btnRedo = null;
    target.btnUndo = null;
    target.mSeekbar = null;
    target.llSeekbar = null;
    target.fml_adjust_sponsored = null;
    target.supportFooter = null;
    target.tvCount = null;

    // Removing the listeners releases the anonymous listeners, which capture the fragment.
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
    buttonDoneView.setOnClickListener(null);
    buttonDoneView = null;
  }
}
