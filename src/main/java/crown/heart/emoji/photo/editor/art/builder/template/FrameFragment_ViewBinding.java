/*
 * Wires a FrameFragment to its layout. The constructor finds each required view by id, casts it to
 * the expected type and stores it in the fragment's fields. It also attaches click listeners to
 * three buttons, which forward to onViewClicked, onFrameChooser and onFrameOk. Those three button
 * views are kept in fields here so that unbind can detach their listeners after it nulls every
 * fragment field. A second unbind throws IllegalStateException.
 */
package crown.heart.emoji.photo.editor.art.builder.template;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import i.ViewClickListener;
import i.ViewFinder;

public class FrameFragment_ViewBinding implements Unbinder {
  public FrameFragment target;

  /**
   * Kept only so unbind can remove the cancel button's click listener.
   */
  public View btnCancelView;

  public View imbChooseFrameView;

  public View btnOkView;

  @UiThread
  public FrameFragment_ViewBinding(final FrameFragment target, View source) {
    this.target = target;

    // Reused for each view that has both a field and a click method.
    View view;
    target.mViewPager = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.view_pagger, "field 'mViewPager'"), R.id.view_pagger, "field 'mViewPager'", ViewPager.class);
    target.sbTransparent = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.sbTransparent, "field 'sbTransparent'"), R.id.sbTransparent, "field 'sbTransparent'", SeekBar.class);
    target.rcyFrame = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rcyFrame, "field 'rcyFrame'"), R.id.rcyFrame, "field 'rcyFrame'", RecyclerView.class);
    // The description names both the field and the click method it feeds.
    view = ViewFinder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = ViewFinder.castView(view, R.id.btnCancel, "field 'btnCancel'", ImageButton.class);
    btnCancelView = view;
    // The anonymous listener captures the final target, so each click calls onViewClicked on the
    // bound fragment.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llMore = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.llMore, "field 'llMore'"), R.id.llMore, "field 'llMore'", ConstraintLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_frame_choose, "field 'imbChooseFrame' and method 'onFrameChooser'");
    target.imbChooseFrame = ViewFinder.castView(view, R.id.btn_frame_choose, "field 'imbChooseFrame'", ImageButton.class);
    imbChooseFrameView = view;
    // A click on the frame-choose button calls onFrameChooser.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onFrameChooser();
      }
    });
    // These two views are stored as plain View, with no cast to a narrower type.
    target.frameCategory = ViewFinder.findRequiredView(source, R.id.ctlFrameBottom, "field 'frameCategory'");
    target.transparentFrame = ViewFinder.findRequiredView(source, R.id.llSb, "field 'transparentFrame'");
    target.mHeader = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.header, "field 'mHeader'"), R.id.header, "field 'mHeader'", ConstraintLayout.class);
    // This lookup and the title lookup go through butterknife's Utils instead of ViewFinder, with
    // the same id, description and type arguments.
    target.mDivider = Utils.castView(Utils.findRequiredView(source, R.id.layout, "field 'mDivider'"), R.id.layout, "field 'mDivider'", LinearLayout.class);
    target.mTitle = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'", TextView.class);
    target.mViewImage = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.btn_frame_view, "field 'mViewImage'"), R.id.btn_frame_view, "field 'mViewImage'", ImageButton.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_frame_ok, "field 'mBtnOk' and method 'onFrameOk'");
    target.mBtnOk = ViewFinder.castView(view, R.id.btn_frame_ok, "field 'mBtnOk'", ImageButton.class);
    btnOkView = view;
    // A click on the OK button calls onFrameOk.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onFrameOk();
      }
    });
    target.fml_edit_sponsored = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'"), R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail at the check above, before any field
    // is touched.
    this.target = null;

    target.mViewPager = null;
    target.sbTransparent = null;
    target.rcyFrame = null;
    target.btnCancel = null;
    target.llMore = null;
    target.imbChooseFrame = null;
    target.frameCategory = null;
    target.transparentFrame = null;
    target.mHeader = null;
    target.mDivider = null;
    target.mTitle = null;
    target.mViewImage = null;
    target.mBtnOk = null;
    target.fml_edit_sponsored = null;

    // Removing the listeners drops the anonymous classes that still reference the fragment, so the
    // views stop holding it after unbind.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    imbChooseFrameView.setOnClickListener(null);
    imbChooseFrameView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
