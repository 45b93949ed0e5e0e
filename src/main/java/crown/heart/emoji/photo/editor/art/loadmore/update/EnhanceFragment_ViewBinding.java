/*
 * Wires an EnhanceFragment to its layout: the constructor finds each view in source by resource
 * id, casts it to the widget type of the matching target field and assigns it. Six of those views
 * also get a click listener that forwards every click to the fragment's onViewClicked, and they
 * are kept in this object's fields because unbind needs them to detach the listeners. The
 * constructor must run before the fragment uses its view fields, and unbind must be called only
 * once afterwards; it clears the fragment's fields and drops every reference this binding holds.
 */
package crown.heart.emoji.photo.editor.art.loadmore.update;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import binding.ViewClickListener;
import binding.ViewFinder;

public class EnhanceFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  public EnhanceFragment target;

  /**
   * Kept only so that unbind can remove the listener set on the cancel button; the other five
   * ...View fields do the same for their own buttons.
   */
  public View buttonCancelView;

  public View btnUndoView;

  public View btnRedoView;

  public View buttonDoneView;

  public View btnEnhanceView;

  public View btnSaturationView;

  /**
   * Must run on the UI thread. Every id listed must be present in source, because each result is
   * cast and stored straight into a target field.
   */
  @UiThread
  public EnhanceFragment_ViewBinding(final EnhanceFragment target, View source) {
    this.target = target;

    // One local is reused for every lookup; after each cast it is also the view that receives a
    // listener or is kept for unbind.
    View view;
    view = ViewFinder.findRequiredView(source, R.id.layout, "field 'rootView'");
    target.rootView = ViewFinder.castView(view, R.id.layout, "field 'rootView'", LinearLayout.class);
    view = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.buttonCancel, "field 'buttonCancel' and method 'onViewClicked'");
    target.buttonCancel = ViewFinder.castView(view, frame.art.master.crown.heart.emoji.photo.editor.R.id.buttonCancel, "field 'buttonCancel'", ImageButton.class);
    buttonCancelView = view;
    // The anonymous listener captures target, so the view holds a reference to the fragment until
    // unbind clears the listener.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnUndo, "field 'btnUndo' and method 'onViewClicked'");
    target.btnUndo = ViewFinder.castView(view, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnUndo, "field 'btnUndo'", ImageButton.class);
    btnUndoView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnRedo, "field 'btnRedo' and method 'onViewClicked'");
    target.btnRedo = ViewFinder.castView(view, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnRedo, "field 'btnRedo'", ImageButton.class);
    btnRedoView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.buttonDone, "field 'buttonDone' and method 'onViewClicked'");
    target.buttonDone = ViewFinder.castView(view, frame.art.master.crown.heart.emoji.photo.editor.R.id.buttonDone, "field 'buttonDone'", ImageButton.class);
    buttonDoneView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // applyHeader and supportFooter get no listener, so only the target field is set and nothing
    // is kept here for unbind.
    view = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.apply_header, "field 'applyHeader'");
    target.applyHeader = ViewFinder.castView(view, frame.art.master.crown.heart.emoji.photo.editor.R.id.apply_header, "field 'applyHeader'", LinearLayout.class);
    view = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.supportFooter, "field 'supportFooter'");
    target.supportFooter = ViewFinder.castView(view, frame.art.master.crown.heart.emoji.photo.editor.R.id.supportFooter, "field 'supportFooter'", LinearLayout.class);
    // btnEnhance and btnSaturation are cast to Button, not ImageButton, to match their target
    // field types. Like the four buttons above, they route to the same onViewClicked, which
    // receives the clicked view.
    view = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnEnhance, "field 'btnEnhance' and method 'onViewClicked'");
    target.btnEnhance = ViewFinder.castView(view, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnEnhance, "field 'btnEnhance'", Button.class);
    btnEnhanceView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnSaturation, "field 'btnSaturation' and method 'onViewClicked'");
    target.btnSaturation = ViewFinder.castView(view, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnSaturation, "field 'btnSaturation'", Button.class);
    btnSaturationView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.fml_enhance_sponsored, "field 'fmlEnhanceSponsored'");
    target.fmlEnhanceSponsored = ViewFinder.castView(view, frame.art.master.crown.heart.emoji.photo.editor.R.id.fml_enhance_sponsored, "field 'fmlEnhanceSponsored'", FrameLayout.class);
    view = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.menu, "field 'menu'");
    target.menu = ViewFinder.castView(view, frame.art.master.crown.heart.emoji.photo.editor.R.id.menu, "field 'menu'", LinearLayout.class);
    view = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.previewImage, "field 'preImage'");
    target.preImage = ViewFinder.castView(view, frame.art.master.crown.heart.emoji.photo.editor.R.id.previewImage, "field 'preImage'", ImageView.class);
    view = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.sbEnhance, "field 'sbEnhance'");
    target.sbEnhance = ViewFinder.castView(view, frame.art.master.crown.heart.emoji.photo.editor.R.id.sbEnhance, "field 'sbEnhance'", SeekBar.class);
    view = ViewFinder.findRequiredView(source, frame.art.master.crown.heart.emoji.photo.editor.R.id.coutEnhance, "field 'tvCount'");
    target.tvCount = ViewFinder.castView(view, frame.art.master.crown.heart.emoji.photo.editor.R.id.coutEnhance, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before anything else, so a repeated call hits the
    // null check and throws instead of clearing twice.
    EnhanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields means the fragment no longer keeps the layout's widgets
    // reachable after unbinding.
    target.rootView = null;
    target.buttonCancel = null;
    target.btnUndo = null;
    target.btnRedo = null;
    target.buttonDone = null;
    target.applyHeader = null;
    target.supportFooter = null;
    target.btnEnhance = null;
    target.btnSaturation = null;
    target.fmlEnhanceSponsored = null;
    target.menu = null;
    target.preImage = null;
    target.sbEnhance = null;
    target.tvCount = null;

    // Listeners are removed before the kept views are dropped, since each listener still reaches
    // the fragment through the captured target.
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
    btnUndoView.setOnClickListener(null);
    btnUndoView = null;
    btnRedoView.setOnClickListener(null);
    btnRedoView = null;
    buttonDoneView.setOnClickListener(null);
    buttonDoneView = null;
    btnEnhanceView.setOnClickListener(null);
    btnEnhanceView = null;
    btnSaturationView.setOnClickListener(null);
    btnSaturationView = null;
  }
}
