/*
 * Binds DrawImageFragment's view fields from a source view and sends clicks on the Back, Done,
 * Undo and Redo buttons to the fragment's onViewClicked. The constructor fills every @BindView
 * field of the fragment and keeps the target and the four button views. unbind reverses this
 * exactly once, nulling all those fields and detaching the click listeners. It must run before the
 * fragment uses any bound view.
 */
package crown.heart.emoji.photo.editor.art.leading;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.bramerel.editor.view.CircleSizePaint;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import i.b_2;
import i.c_2;

public class DrawImageFragment_ViewBinding implements Unbinder {
   /**
    * The bound fragment; unbind sets it to null, which marks the bindings as cleared and makes a
    * second unbind throw.
    */
   public DrawImageFragment target;
   /**
    * These four button views are kept only so that unbind can remove their click listeners.
    */
   public View btnBackView;
   public View btnDoneView;
   public View btnUndoView;
   public View btnRedoView;

   @UiThread
   public DrawImageFragment_ViewBinding(final DrawImageFragment target, View source) {
      this.target = target;
      View view = c_2.b(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
      target.btnBack = c_2.a(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
      this.btnBackView = view;
      // An anonymous b_2 whose a method forwards the clicked view to target.onViewClicked; the
      // other three buttons get the same kind of listener.
      view.setOnClickListener(new b_2() {
         @Override
         public void a(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = c_2.b(source, R.id.btnDone, "field 'btnDone' and method 'onViewClicked'");
      target.btnDone = c_2.a(view, R.id.btnDone, "field 'btnDone'", ImageButton.class);
      this.btnDoneView = view;
      view.setOnClickListener(new b_2() {
         @Override
         public void a(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = c_2.b(source, R.id.btnUndo, "field 'btnUndo' and method 'onViewClicked'");
      target.btnUndo = c_2.a(view, R.id.btnUndo, "field 'btnUndo'", ImageButton.class);
      this.btnUndoView = view;
      view.setOnClickListener(new b_2() {
         @Override
         public void a(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = c_2.b(source, R.id.btnRedo, "field 'btnRedo' and method 'onViewClicked'");
      target.btnRedo = c_2.a(view, R.id.btnRedo, "field 'btnRedo'", ImageButton.class);
      this.btnRedoView = view;
      view.setOnClickListener(new b_2() {
         @Override
         public void a(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      // The remaining 25 fields receive views but no listeners; the tool rows and seek bars get
      // their listeners later, in the fragment's setupViews.
      target.rootImage = c_2.a(c_2.b(source, R.id.rootImage, "field 'rootImage'"), R.id.rootImage, "field 'rootImage'", RelativeLayout.class);
      // maskUndo, maskRedo and the four tool rows are typed View, so they take the first call's
      // result directly, with no class argument.
      target.maskUndo = c_2.b(source, R.id.maskUndo, "field 'maskUndo'");
      target.maskRedo = c_2.b(source, R.id.maskRedo, "field 'maskRedo'");
      target.llDraw = c_2.b(source, R.id.llDraw, "field 'llDraw'");
      target.llEraser = c_2.b(source, R.id.llEraser, "field 'llEraser'");
      target.llText = c_2.b(source, R.id.llText, "field 'llText'");
      target.imvDraw = c_2.a(c_2.b(source, R.id.imvDraw, "field 'imvDraw'"), R.id.imvDraw, "field 'imvDraw'", ImageView.class);
      target.tvDraw = c_2.a(c_2.b(source, R.id.tvDraw, "field 'tvDraw'"), R.id.tvDraw, "field 'tvDraw'", TextView.class);
      target.imvEraser = c_2.a(c_2.b(source, R.id.imvEraser, "field 'imvEraser'"), R.id.imvEraser, "field 'imvEraser'", ImageView.class);
      target.tvEraser = c_2.a(c_2.b(source, R.id.tvEraser, "field 'tvEraser'"), R.id.tvEraser, "field 'tvEraser'", TextView.class);
      target.imvText = c_2.a(c_2.b(source, R.id.imvText, "field 'imvText'"), R.id.imvText, "field 'imvText'", ImageView.class);
      target.tvText = c_2.a(c_2.b(source, R.id.tvText, "field 'tvText'"), R.id.tvText, "field 'tvText'", TextView.class);
      target.tvSbTitle = c_2.a(c_2.b(source, R.id.sbTitle, "field 'tvSbTitle'"), R.id.sbTitle, "field 'tvSbTitle'", TextView.class);
      target.tvAmount = c_2.a(c_2.b(source, R.id.textAmount, "field 'tvAmount'"), R.id.textAmount, "field 'tvAmount'", TextView.class);
      target.sbSize = c_2.a(c_2.b(source, R.id.seekBarAmount, "field 'sbSize'"), R.id.seekBarAmount, "field 'sbSize'", SeekBar.class);
      target.tvSbTitleHardness = c_2.a(c_2.b(source, R.id.sbTitleHardness, "field 'tvSbTitleHardness'"), R.id.sbTitleHardness, "field 'tvSbTitleHardness'", TextView.class);
      target.tvAmountHardness = c_2.a(c_2.b(source, R.id.textAmountHardness, "field 'tvAmountHardness'"), R.id.textAmountHardness, "field 'tvAmountHardness'", TextView.class);
      target.sbHardness = c_2.a(c_2.b(source, R.id.seekBarAmountHardness, "field 'sbHardness'"), R.id.seekBarAmountHardness, "field 'sbHardness'", SeekBar.class);
      target.btnPreview = c_2.a(c_2.b(source, R.id.BtnPreview, "field 'btnPreview'"), R.id.BtnPreview, "field 'btnPreview'", ImageButton.class);
      target.circleSizePaint = c_2.a(c_2.b(source, R.id.circleSize, "field 'circleSizePaint'"), R.id.circleSize, "field 'circleSizePaint'", CircleSizePaint.class);
      target.llSb = c_2.a(c_2.b(source, R.id.llSb, "field 'llSb'"), R.id.llSb, "field 'llSb'", LinearLayout.class);
      target.llShape = c_2.b(source, R.id.llShape, "field 'llShape'");
      target.imvShape = c_2.a(c_2.b(source, R.id.imvShape, "field 'imvShape'"), R.id.imvShape, "field 'imvShape'", ImageView.class);
      target.tvShape = c_2.a(c_2.b(source, R.id.tvShape, "field 'tvShape'"), R.id.tvShape, "field 'tvShape'", TextView.class);
      target.fml_edit_sponsored = c_2.a(c_2.b(source, R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'"), R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'", FrameLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      DrawImageFragment target = this.target;
      if (target == null) {
         // A second call fails here instead of nulling the fields again.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // target is cleared before anything else, so the rest of this branch can only run once.
         this.target = null;
         target.btnBack = null;
         target.btnDone = null;
         target.btnUndo = null;
         target.btnRedo = null;
         target.rootImage = null;
         target.maskUndo = null;
         target.maskRedo = null;
         target.llDraw = null;
         target.llEraser = null;
         target.llText = null;
         target.imvDraw = null;
         target.tvDraw = null;
         target.imvEraser = null;
         target.tvEraser = null;
         target.imvText = null;
         target.tvText = null;
         target.tvSbTitle = null;
         target.tvAmount = null;
         target.sbSize = null;
         target.tvSbTitleHardness = null;
         target.tvAmountHardness = null;
         target.sbHardness = null;
         target.btnPreview = null;
         target.circleSizePaint = null;
         target.llSb = null;
         target.llShape = null;
         target.imvShape = null;
         target.tvShape = null;
         target.fml_edit_sponsored = null;
         // Passing null removes whatever click listener the view holds at this point, including
         // one set after binding, such as those setupViews puts on btnUndo and btnRedo.
         this.btnBackView.setOnClickListener(null);
         this.btnBackView = null;
         this.btnDoneView.setOnClickListener(null);
         this.btnDoneView = null;
         this.btnUndoView.setOnClickListener(null);
         this.btnUndoView = null;
         this.btnRedoView.setOnClickListener(null);
         this.btnRedoView = null;
      }
   }
}
