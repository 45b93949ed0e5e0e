/*
 * Connects an EffectFragment to the views of its inflated layout, and later disconnects it. The
 * constructor finds each view by id inside the source view, casts it to the field's type and
 * stores it on the fragment. It also wires the cancel and done buttons so their clicks call the
 * fragment's onViewClicked. unbind reverses this: it nulls every view field on the fragment and
 * removes the two click listeners, after which the binding cannot be used again. Build it once the
 * layout exists and before the fragment touches any bound field.
 */
package crown.heart.emoji.photo.editor.art.builder.lists.animation;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import i.ViewClickListener;
import i.ViewFinder;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * Implements butterknife's Unbinder, so its owner can keep this object and call unbind when the
 * views go away.
 */
public class EffectFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public EffectFragment target;

  /**
   * Keeps the cancel button view apart from target.buttonCancel, so unbind can still remove its
   * click listener after the fragment field has been nulled.
   */
  public View viewButtonCancel;

  /**
   * Same role as viewButtonCancel, for the done button.
   */
  public View viewButtonDone;

  /**
   * Binds in a fixed order: root layout, the two buttons with their listeners, the two lists, the
   * footers, the text views, the seek bars, the two image views, the support container and the
   * eraser button. The text passed with each id names the field, and for the two buttons also the
   * click method.
   */
  @UiThread
  public EffectFragment_ViewBinding(final EffectFragment target, View source) {
    this.target = target;

    View view;
    // Only the root goes through butterknife's Utils, where a missing id or a view of the wrong
    // class throws IllegalStateException. Every later lookup passes the same arguments to
    // ViewFinder.
    target.rootView = Utils.castView(Utils.findRequiredView(source, R.id.layout, "field 'rootView'"), R.id.layout, "field 'rootView'", RelativeLayout.class);
    // The view is kept in a local so that one object gets the cast field, the stored reference for
    // unbind and the listener.
    view = ViewFinder.findRequiredView(source, R.id.buttonCancel, "field 'buttonCancel' and method 'onViewClicked'");
    target.buttonCancel = ViewFinder.castView(view, R.id.buttonCancel, "field 'buttonCancel'", ImageButton.class);
    viewButtonCancel = view;
    // Both buttons forward the clicked view itself, so the fragment's single onViewClicked must
    // tell cancel from done by the view it receives.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.buttonDone, "field 'buttonDone' and method 'onViewClicked'");
    target.buttonDone = ViewFinder.castView(view, R.id.buttonDone, "field 'buttonDone'", ImageButton.class);
    viewButtonDone = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on, views are bound without listeners, so unbind only has to null these fields.
    target.rcvFilter = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rcvFilter, "field 'rcvFilter'"), R.id.rcvFilter, "field 'rcvFilter'", RecyclerView.class);
    target.rcvMenu = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rcvMenu, "field 'rcvMenu'"), R.id.rcvMenu, "field 'rcvMenu'", RecyclerView.class);
    target.layoutSupport1 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.supportFooter1, "field 'layoutSupport1'"), R.id.supportFooter1, "field 'layoutSupport1'", LinearLayout.class);
    target.layoutSupport2 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.supportFooter2, "field 'layoutSupport2'"), R.id.supportFooter2, "field 'layoutSupport2'", LinearLayout.class);
    target.layoutSupport3 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.supportFooter3, "field 'layoutSupport3'"), R.id.supportFooter3, "field 'layoutSupport3'", LinearLayout.class);
    target.layoutSupport4 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.supportFooter4, "field 'layoutSupport4'"), R.id.supportFooter4, "field 'layoutSupport4'", LinearLayout.class);
    // Text views come in groups of one, two, three and four by their id prefixes, 1 + 2 + 3 + 4 =
    // 10 in all. The tvCount views and the sk seek bars below repeat the same ten slots.
    target.tv1_1 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv1_1, "field 'tv1_1'"), R.id.tv1_1, "field 'tv1_1'", TextView.class);
    target.tv2_1 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv2_1, "field 'tv2_1'"), R.id.tv2_1, "field 'tv2_1'", TextView.class);
    target.tv2_2 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv2_2, "field 'tv2_2'"), R.id.tv2_2, "field 'tv2_2'", TextView.class);
    target.tv3_1 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv3_1, "field 'tv3_1'"), R.id.tv3_1, "field 'tv3_1'", TextView.class);
    target.tv3_2 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv3_2, "field 'tv3_2'"), R.id.tv3_2, "field 'tv3_2'", TextView.class);
    target.tv3_3 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv3_3, "field 'tv3_3'"), R.id.tv3_3, "field 'tv3_3'", TextView.class);
    target.tv4_1 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv4_1, "field 'tv4_1'"), R.id.tv4_1, "field 'tv4_1'", TextView.class);
    target.tv4_2 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv4_2, "field 'tv4_2'"), R.id.tv4_2, "field 'tv4_2'", TextView.class);
    target.tv4_3 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv4_3, "field 'tv4_3'"), R.id.tv4_3, "field 'tv4_3'", TextView.class);
    target.tv4_4 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv4_4, "field 'tv4_4'"), R.id.tv4_4, "field 'tv4_4'", TextView.class);
    target.tvCount1_1 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvCount1_1, "field 'tvCount1_1'"), R.id.tvCount1_1, "field 'tvCount1_1'", TextView.class);
    target.tvCount2_1 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvCount2_1, "field 'tvCount2_1'"), R.id.tvCount2_1, "field 'tvCount2_1'", TextView.class);
    target.tvCount2_2 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvCount2_2, "field 'tvCount2_2'"), R.id.tvCount2_2, "field 'tvCount2_2'", TextView.class);
    target.tvCount3_1 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvCount3_1, "field 'tvCount3_1'"), R.id.tvCount3_1, "field 'tvCount3_1'", TextView.class);
    target.tvCount3_2 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvCount3_2, "field 'tvCount3_2'"), R.id.tvCount3_2, "field 'tvCount3_2'", TextView.class);
    target.tvCount3_3 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvCount3_3, "field 'tvCount3_3'"), R.id.tvCount3_3, "field 'tvCount3_3'", TextView.class);
    target.tvCount4_1 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvCount4_1, "field 'tvCount4_1'"), R.id.tvCount4_1, "field 'tvCount4_1'", TextView.class);
    target.tvCount4_2 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvCount4_2, "field 'tvCount4_2'"), R.id.tvCount4_2, "field 'tvCount4_2'", TextView.class);
    target.tvCount4_3 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvCount4_3, "field 'tvCount4_3'"), R.id.tvCount4_3, "field 'tvCount4_3'", TextView.class);
    target.tvCount4_4 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvCount4_4, "field 'tvCount4_4'"), R.id.tvCount4_4, "field 'tvCount4_4'", TextView.class);
    target.sk1_1 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.sk1_1, "field 'sk1_1'"), R.id.sk1_1, "field 'sk1_1'", SeekBar.class);
    target.sk2_1 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.sk2_1, "field 'sk2_1'"), R.id.sk2_1, "field 'sk2_1'", SeekBar.class);
    target.sk2_2 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.sk2_2, "field 'sk2_2'"), R.id.sk2_2, "field 'sk2_2'", SeekBar.class);
    target.sk3_1 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.sk3_1, "field 'sk3_1'"), R.id.sk3_1, "field 'sk3_1'", SeekBar.class);
    target.sk3_2 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.sk3_2, "field 'sk3_2'"), R.id.sk3_2, "field 'sk3_2'", SeekBar.class);
    target.sk3_3 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.sk3_3, "field 'sk3_3'"), R.id.sk3_3, "field 'sk3_3'", SeekBar.class);
    target.sk4_1 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.sk4_1, "field 'sk4_1'"), R.id.sk4_1, "field 'sk4_1'", SeekBar.class);
    target.sk4_2 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.sk4_2, "field 'sk4_2'"), R.id.sk4_2, "field 'sk4_2'", SeekBar.class);
    target.sk4_3 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.sk4_3, "field 'sk4_3'"), R.id.sk4_3, "field 'sk4_3'", SeekBar.class);
    target.sk4_4 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.sk4_4, "field 'sk4_4'"), R.id.sk4_4, "field 'sk4_4'", SeekBar.class);
    // Bound as the wysaid library's ImageGLSurfaceView, so the layout entry with id imageGL is
    // expected to be that class.
    target.mImageGLView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.imageGL, "field 'mImageGLView'"), R.id.imageGL, "field 'mImageGLView'", ImageGLSurfaceView.class);
    target.gpuImage = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.gpuImage, "field 'gpuImage'"), R.id.gpuImage, "field 'gpuImage'", ImageView.class);
    // The id llSb feeds the field viewSupportShowing. The id and the field name differ, so search
    // by id when editing the layout.
    target.viewSupportShowing = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.llSb, "field 'viewSupportShowing'"), R.id.llSb, "field 'viewSupportShowing'", RelativeLayout.class);
    target.btnEraser = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.btnEraser, "field 'btnEraser'"), R.id.btnEraser, "field 'btnEraser'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EffectFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here. A field added there needs a matching
    // line here, or the fragment keeps holding a view from a layout that is gone.
    target.rootView = null;
    target.buttonCancel = null;
    target.buttonDone = null;
    target.rcvFilter = null;
    target.rcvMenu = null;
    target.layoutSupport1 = null;
    target.layoutSupport2 = null;
    target.layoutSupport3 = null;
    target.layoutSupport4 = null;
    target.tv1_1 = null;
    target.tv2_1 = null;
    target.tv2_2 = null;
    target.tv3_1 = null;
    target.tv3_2 = null;
    target.tv3_3 = null;
    target.tv4_1 = null;
    target.tv4_2 = null;
    target.tv4_3 = null;
    target.tv4_4 = null;
    target.tvCount1_1 = null;
    target.tvCount2_1 = null;
    target.tvCount2_2 = null;
    target.tvCount3_1 = null;
    target.tvCount3_2 = null;
    target.tvCount3_3 = null;
    target.tvCount4_1 = null;
    target.tvCount4_2 = null;
    target.tvCount4_3 = null;
    target.tvCount4_4 = null;
    target.sk1_1 = null;
    target.sk2_1 = null;
    target.sk2_2 = null;
    target.sk3_1 = null;
    target.sk3_2 = null;
    target.sk3_3 = null;
    target.sk4_1 = null;
    target.sk4_2 = null;
    target.sk4_3 = null;
    target.sk4_4 = null;
    target.mImageGLView = null;
    target.gpuImage = null;
    target.viewSupportShowing = null;
    target.btnEraser = null;

    // Listeners are removed through the stored views, because target.buttonCancel and
    // target.buttonDone are already null by now. The stored references are then dropped as well.
    viewButtonCancel.setOnClickListener(null);
    viewButtonCancel = null;
    viewButtonDone.setOnClickListener(null);
    viewButtonDone = null;
  }
}
