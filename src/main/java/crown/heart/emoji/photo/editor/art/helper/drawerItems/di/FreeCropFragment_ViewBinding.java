/*
 * Connects a FreeCropFragment to its layout: the constructor finds each view under source by id,
 * casts it to the field's type and stores it on the fragment, and sends clicks on eleven buttons
 * to the fragment's onViewClicked with the clicked view; unbind clears the fields and listeners
 * again. Every clickable view is also kept in a field of this object so unbind can reach it after
 * the fragment's fields are cleared. The binding must be built once the layout exists and unbound
 * exactly once, when the fragment lets its views go.
 */
package crown.heart.emoji.photo.editor.art.helper.drawerItems.di;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import frame.art.master.crown.heart.emoji.photo.editor.R;

/**
 * Binds the free-crop fragment's views and sends the clicks of its buttons to onViewClicked.
 * unbind reverses all of it.
 */
public class FreeCropFragment_ViewBinding implements Unbinder {
   /**
    * The bound fragment; unbind sets it to null, which is what a second unbind call detects.
    */
   public FreeCropFragment target;
   /**
    * The views that got click listeners, kept so unbind can detach each listener from the exact
    * view it was set on.
    */
   public View btnRedoView;
   public View btnUndoView;
   public View btnClearView;
   public View btnCutView;
   public View btnEraserView;
   public View btnRedrawView;
   public View btnZoomView;
   public View btnBackView;
   public View btnNextView;
   public View btnDoneView;
   public View btnCancelCropView;

   /**
    * Runs on the UI thread; source is the root the ids are searched under, so each id must be
    * inside it.
    */
   @UiThread
   public FreeCropFragment_ViewBinding(final FreeCropFragment target, View source) {
      this.target = target;
      // Reused for each clickable view, since that view is needed both for the cast and to attach
      // the listener.
      View view;
      // findRequiredView throws if the id is missing from source, naming the field from the given
      // string, and castView throws if the view is not of the given class, so a layout that drops
      // or retypes a view fails here rather than later with a null or a wrong type.
      target.fmlEditSponsored = Utils.castView(Utils.findRequiredView(source, R.id.fmlEditSponsored, "field 'fmlEditSponsored'"), R.id.fmlEditSponsored, "field 'fmlEditSponsored'", FrameLayout.class);
      target.llEditSponsored = Utils.castView(Utils.findRequiredView(source, R.id.llEditSponsored, "field 'llEditSponsored'"), R.id.llEditSponsored, "field 'llEditSponsored'", LinearLayout.class);
      // The class passed to castView must be the view's own class or a superclass of it, or the
      // cast fails.
      target.llBottom = Utils.castView(Utils.findRequiredView(source, R.id.llBottom, "field 'llBottom'"), R.id.llBottom, "field 'llBottom'", RelativeLayout.class);
      target.llTop = Utils.castView(Utils.findRequiredView(source, R.id.llTop, "field 'llTop'"), R.id.llTop, "field 'llTop'", ConstraintLayout.class);
      target.rootImage = Utils.castView(Utils.findRequiredView(source, R.id.rootImage, "field 'rootImage'"), R.id.rootImage, "field 'rootImage'", RelativeLayout.class);
      target.progressNext = Utils.castView(Utils.findRequiredView(source, R.id.progressNext, "field 'progressNext'"), R.id.progressNext, "field 'progressNext'", ProgressBar.class);
      target.llBottomEraser = Utils.castView(Utils.findRequiredView(source, R.id.llBottomEraser, "field 'llBottomEraser'"), R.id.llBottomEraser, "field 'llBottomEraser'", LinearLayout.class);
      target.llTopEraser = Utils.castView(Utils.findRequiredView(source, R.id.llTopEraser, "field 'llTopEraser'"), R.id.llTopEraser, "field 'llTopEraser'", RelativeLayout.class);
      // The message also names onViewClicked, since this view is bound both to a field and to a
      // click handler.
      view = Utils.findRequiredView(source, R.id.btnClear, "field 'btnClear' and method 'onViewClicked'");
      target.btnClear = Utils.castView(view, R.id.btnClear, "field 'btnClear'", LinearLayout.class);
      this.btnClearView = view;
      // The listener captures target, so it keeps the fragment reachable from the view until
      // unbind removes it; a debounced listener ignores further clicks until the main thread has
      // run the re-enable it posts, so a fast double tap calls onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            // Every button here calls the same method with the clicked view, so onViewClicked has
            // to tell them apart by that view.
            target.onViewClicked(clicked);
         }
      });
      // Undo and Redo are ImageButtons; the maskUndo and maskRedo views are bound separately at
      // the end.
      view = Utils.findRequiredView(source, R.id.btnUndo, "field 'btnUndo' and method 'onViewClicked'");
      target.btnUndo = Utils.castView(view, R.id.btnUndo, "field 'btnUndo'", ImageButton.class);
      this.btnUndoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.btnRedo, "field 'btnRedo' and method 'onViewClicked'");
      target.btnRedo = Utils.castView(view, R.id.btnRedo, "field 'btnRedo'", ImageButton.class);
      this.btnRedoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      // Cut, Eraser, Redraw and Zoom, like Clear, are bound as LinearLayouts, and the listener
      // goes on that layout.
      view = Utils.findRequiredView(source, R.id.btnCut, "field 'btnCut' and method 'onViewClicked'");
      target.btnCut = Utils.castView(view, R.id.btnCut, "field 'btnCut'", LinearLayout.class);
      this.btnCutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.btnEraser, "field 'btnEraser' and method 'onViewClicked'");
      target.btnEraser = Utils.castView(view, R.id.btnEraser, "field 'btnEraser'", LinearLayout.class);
      this.btnEraserView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.btnRedraw, "field 'btnRedraw' and method 'onViewClicked'");
      target.btnRedraw = Utils.castView(view, R.id.btnRedraw, "field 'btnRedraw'", LinearLayout.class);
      this.btnRedrawView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.btnZoom, "field 'btnZoom' and method 'onViewClicked'");
      target.btnZoom = Utils.castView(view, R.id.btnZoom, "field 'btnZoom'", LinearLayout.class);
      this.btnZoomView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      // The last four buttons repeat the pattern as ImageButtons; adding a button means a View
      // field here, a block like this one and matching lines in unbind.
      view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
      target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
      this.btnBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
      target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", ImageButton.class);
      this.btnNextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onViewClicked'");
      target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", ImageButton.class);
      this.btnDoneView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.btnCancelCrop, "field 'btnCancelCrop' and method 'onViewClicked'");
      target.btnCancelCrop = Utils.castView(view, R.id.btnCancelCrop, "field 'btnCancelCrop'", ImageButton.class);
      this.btnCancelCropView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      // The remaining views get no listener, so only the fragment holds them and unbind just nulls
      // its fields.
      target.seekBarHardness = Utils.castView(Utils.findRequiredView(source, R.id.seekBarHardness, "field 'seekBarHardness'"), R.id.seekBarHardness, "field 'seekBarHardness'", SeekBar.class);
      target.seekBarSize = Utils.castView(Utils.findRequiredView(source, R.id.seekBarSize, "field 'seekBarSize'"), R.id.seekBarSize, "field 'seekBarSize'", SeekBar.class);
      target.textHardness = Utils.castView(Utils.findRequiredView(source, R.id.textHardness, "field 'textHardness'"), R.id.textHardness, "field 'textHardness'", TextView.class);
      target.textSize = Utils.castView(Utils.findRequiredView(source, R.id.textSize, "field 'textSize'"), R.id.textSize, "field 'textSize'", TextView.class);
      target.previewSizeAndHardness = Utils.castView(Utils.findRequiredView(source, R.id.previewSizeAndHardness, "field 'previewSizeAndHardness'"), R.id.previewSizeAndHardness, "field 'previewSizeAndHardness'", ImageView.class);
      target.imvEraser = Utils.castView(Utils.findRequiredView(source, R.id.imvEraser, "field 'imvEraser'"), R.id.imvEraser, "field 'imvEraser'", ImageView.class);
      target.imvRedraw = Utils.castView(Utils.findRequiredView(source, R.id.imvRedraw, "field 'imvRedraw'"), R.id.imvRedraw, "field 'imvRedraw'", ImageView.class);
      target.imvZoom = Utils.castView(Utils.findRequiredView(source, R.id.imvZoom, "field 'imvZoom'"), R.id.imvZoom, "field 'imvZoom'", ImageView.class);
      target.imageClear = Utils.castView(Utils.findRequiredView(source, R.id.imageClear, "field 'imageClear'"), R.id.imageClear, "field 'imageClear'", ImageView.class);
      target.imageCut = Utils.castView(Utils.findRequiredView(source, R.id.imageCut, "field 'imageCut'"), R.id.imageCut, "field 'imageCut'", ImageView.class);
      target.textEraser = Utils.castView(Utils.findRequiredView(source, R.id.textEraser, "field 'textEraser'"), R.id.textEraser, "field 'textEraser'", TextView.class);
      target.textRedraw = Utils.castView(Utils.findRequiredView(source, R.id.textRedraw, "field 'textRedraw'"), R.id.textRedraw, "field 'textRedraw'", TextView.class);
      target.textZoom = Utils.castView(Utils.findRequiredView(source, R.id.textZoom, "field 'textZoom'"), R.id.textZoom, "field 'textZoom'", TextView.class);
      target.textClear = Utils.castView(Utils.findRequiredView(source, R.id.textClear, "field 'textClear'"), R.id.textClear, "field 'textClear'", TextView.class);
      target.textCut = Utils.castView(Utils.findRequiredView(source, R.id.textCut, "field 'textCut'"), R.id.textCut, "field 'textCut'", TextView.class);
      // maskUndo and maskRedo are stored as plain Views with no cast, so a view of any type with
      // these ids is accepted.
      target.maskUndo = Utils.findRequiredView(source, R.id.maskUndo, "field 'maskUndo'");
      target.maskRedo = Utils.findRequiredView(source, R.id.maskRedo, "field 'maskRedo'");
   }

   /**
    * Must run only once; afterwards the fragment's view fields are null, so fragment code that
    * still uses them gets a NullPointerException.
    */
   @Override
   @CallSuper
   public void unbind() {
      FreeCropFragment target = this.target;
      // A null target means unbind already ran, so a second call throws instead of passing
      // silently.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      }
      // Clearing the field first marks the binding as used before the rest of the teardown runs.
      this.target = null;
      // Nulling the fragment's fields lets the views be collected while the fragment itself lives
      // on.
      target.fmlEditSponsored = null;
      target.llEditSponsored = null;
      target.llBottom = null;
      target.llTop = null;
      target.rootImage = null;
      target.progressNext = null;
      target.llBottomEraser = null;
      target.llTopEraser = null;
      target.btnClear = null;
      target.btnUndo = null;
      target.btnRedo = null;
      target.btnCut = null;
      target.btnEraser = null;
      target.btnRedraw = null;
      target.btnZoom = null;
      target.btnBack = null;
      target.btnNext = null;
      target.btnDone = null;
      target.btnCancelCrop = null;
      target.seekBarHardness = null;
      target.seekBarSize = null;
      target.textHardness = null;
      target.textSize = null;
      target.previewSizeAndHardness = null;
      target.imvEraser = null;
      target.imvRedraw = null;
      target.imvZoom = null;
      target.imageClear = null;
      target.imageCut = null;
      target.textEraser = null;
      target.textRedraw = null;
      target.textZoom = null;
      target.textClear = null;
      target.textCut = null;
      target.maskUndo = null;
      target.maskRedo = null;
      // Removing each listener drops that listener's hold on the fragment, then clearing the field
      // drops this object's hold on the view; the order among the buttons does not matter.
      this.btnRedoView.setOnClickListener(null);
      this.btnRedoView = null;
      this.btnUndoView.setOnClickListener(null);
      this.btnUndoView = null;
      this.btnClearView.setOnClickListener(null);
      this.btnClearView = null;
      this.btnCutView.setOnClickListener(null);
      this.btnCutView = null;
      this.btnEraserView.setOnClickListener(null);
      this.btnEraserView = null;
      this.btnRedrawView.setOnClickListener(null);
      this.btnRedrawView = null;
      this.btnZoomView.setOnClickListener(null);
      this.btnZoomView = null;
      this.btnBackView.setOnClickListener(null);
      this.btnBackView = null;
      this.btnNextView.setOnClickListener(null);
      this.btnNextView = null;
      this.btnDoneView.setOnClickListener(null);
      this.btnDoneView = null;
      this.btnCancelCropView.setOnClickListener(null);
      this.btnCancelCropView = null;
   }
}
