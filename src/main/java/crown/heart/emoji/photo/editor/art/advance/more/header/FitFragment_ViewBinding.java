/*
 * Binder for a FitFragment and its root view. The constructor finds three required views by id and
 * gives each a debouncing listener that passes the click to onViewClicked. unbind later removes
 * those listeners and drops every reference it holds.
 */
package crown.heart.emoji.photo.editor.art.advance.more.header;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import frame.art.master.crown.heart.emoji.photo.editor.R;

public class FitFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null and checks it as its guard, so a second unbind throws.
   */
  public FitFragment target;

  public View viewButtonCancel;

  public View viewBtnEraser;

  public View viewButtonDone;

  @UiThread
  public FitFragment_ViewBinding(final FitFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout has no view with this id; the text is used only
    // in the error message.
    view = Utils.findRequiredView(source, R.id.buttonCancel, "method 'onViewClicked'");
    viewButtonCancel = view;
    // A second click on any view bound this way is ignored if it comes before the listener
    // re-enables itself on the next main-thread pass. A double tap therefore calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEraser, "method 'onViewClicked'");
    viewBtnEraser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonDone, "method 'onViewClicked'");
    viewButtonDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewButtonCancel.setOnClickListener(null);
    viewButtonCancel = null;
    viewBtnEraser.setOnClickListener(null);
    viewBtnEraser = null;
    viewButtonDone.setOnClickListener(null);
    viewButtonDone = null;
  }
}
