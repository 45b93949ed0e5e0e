package crown.heart.emoji.photo.editor.art.base.high.common;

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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.editor.view.CircleSizePaint;

import frame.art.master.crown.heart.emoji.photo.editor.R;

/**
 * Binder for a StickerFragment and its root view. The constructor looks up every view field it
 * fills by id, casts each view to the field's declared type and stores it on the fragment. The
 * eleven clickable views also get a debouncing listener that forwards to onViewClicked. unbind
 * reverses this and may run only once: it clears every fragment field, then detaches and forgets
 * the eleven clickable views. Between construction and unbind, the fragment's fields point at
 * views of this one layout.
 */
public class StickerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets this to null and uses that as the sign that the bindings
   * are already cleared.
   */
  public StickerFragment target;

  /**
   * Each of these eleven fields keeps a clickable view only so that unbind can remove its
   * listener. The fragment's own field may hold the same view under a narrower type.
   */
  public View viewButtonCancel;

  public View viewButtonDone;

  /**
   * Same object as target.buttonRotateLeft, which holds it as an ImageButton.
   */
  public View viewButtonRotateLeft;

  public View viewButtonRotateRight;

  public View viewButtonVertical;

  public View viewButtonHorizontal;

  /**
   * Undo and redo are kept here so their listeners can be removed; the fragment holds the same
   * views in buttonUndo and buttonRedo.
   */
  public View viewButtonUndo;

  public View viewButtonRedo;

  /**
   * The clickable container stored as target.imvReDrawll. Only this view gets a listener;
   * imvReDraw and textReDraw do not.
   */
  public View viewImvReDrawll;

  public View viewImvEraserll;

  /**
   * Same object as target.btZoom, which holds it as a LinearLayout.
   */
  public View viewBtnZoom;

  /**
   * Must run on the main thread after the fragment's layout has been inflated into source. Each
   * lookup throws IllegalStateException naming the field if the id is missing. Each cast throws
   * the same exception if the view's class does not match. A layout change that renames or retypes
   * one of these views therefore fails here rather than later.
   */
  @UiThread
  public StickerFragment_ViewBinding(final StickerFragment target, View source) {
    this.target = target;

    View view;
    // Plain lookups like this one bind a field without adding a listener. The description string
    // appears only in the error message.
    target.mainEditorView = Utils.castView(Utils.findRequiredView(source, R.id.mainEditorView, "field 'mainEditorView'"), R.id.mainEditorView, "field 'mainEditorView'", RelativeLayout.class);
    // Stored uncast as a View, so any view type under this id is accepted. The same object goes
    // into the fragment and into viewButtonCancel.
    view = Utils.findRequiredView(source, R.id.buttonCancel, "field 'buttonCancel' and method 'onViewClicked'");
    target.buttonCancel = view;
    viewButtonCancel = view;
    // The anonymous listener captures target, so the view keeps a reference to the fragment until
    // unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Done is bound exactly like cancel: uncast, stored in both places, and forwarded to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.buttonDone, "field 'buttonDone' and method 'onViewClicked'");
    target.buttonDone = view;
    viewButtonDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fragment field is typed as ImageButton, while the listener is set on the uncast view;
    // both refer to the same object.
    view = Utils.findRequiredView(source, R.id.buttonRotateLeft, "field 'buttonRotateLeft' and method 'onViewClicked'");
    target.buttonRotateLeft = Utils.castView(view, R.id.buttonRotateLeft, "field 'buttonRotateLeft'", ImageButton.class);
    viewButtonRotateLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonRotateRight, "field 'buttonRotateRight' and method 'onViewClicked'");
    target.buttonRotateRight = Utils.castView(view, R.id.buttonRotateRight, "field 'buttonRotateRight'", ImageButton.class);
    viewButtonRotateRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // buttonVertical and buttonHorizontal follow the same pattern as the rotate buttons: they are
    // cast to ImageButton and routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.buttonVertical, "field 'buttonVertical' and method 'onViewClicked'");
    target.buttonVertical = Utils.castView(view, R.id.buttonVertical, "field 'buttonVertical'", ImageButton.class);
    viewButtonVertical = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonHorizontal, "field 'buttonHorizontal' and method 'onViewClicked'");
    target.buttonHorizontal = Utils.castView(view, R.id.buttonHorizontal, "field 'buttonHorizontal'", ImageButton.class);
    viewButtonHorizontal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // applyHeader must be a LinearLayout in the layout; any other class fails the cast check.
    target.applyHeader = Utils.castView(Utils.findRequiredView(source, R.id.apply_header, "field 'applyHeader'"), R.id.apply_header, "field 'applyHeader'", LinearLayout.class);
    target.rcyTopicSticker = Utils.castView(Utils.findRequiredView(source, R.id.rcyTopicSticker, "field 'rcyTopicSticker'"), R.id.rcyTopicSticker, "field 'rcyTopicSticker'", RecyclerView.class);
    // The field and id names differ here; the description string uses the field name rcyDetails.
    target.rcyDetails = Utils.castView(Utils.findRequiredView(source, R.id.rcyStickerDetails, "field 'rcyDetails'"), R.id.rcyStickerDetails, "field 'rcyDetails'", RecyclerView.class);
    // The option rows mix ConstraintLayout and LinearLayout, and each cast must match the class
    // used for that id in the layout.
    target.llStickerGroup = Utils.castView(Utils.findRequiredView(source, R.id.llStickerGroup, "field 'llStickerGroup'"), R.id.llStickerGroup, "field 'llStickerGroup'", ConstraintLayout.class);
    target.llOptionMenu = Utils.castView(Utils.findRequiredView(source, R.id.llOptionMenu, "field 'llOptionMenu'"), R.id.llOptionMenu, "field 'llOptionMenu'", LinearLayout.class);
    target.llOptionSkew = Utils.castView(Utils.findRequiredView(source, R.id.llOptionSkew, "field 'llOptionSkew'"), R.id.llOptionSkew, "field 'llOptionSkew'", ConstraintLayout.class);
    target.llOptionEraser = Utils.castView(Utils.findRequiredView(source, R.id.llOptionEraser, "field 'llOptionEraser'"), R.id.llOptionEraser, "field 'llOptionEraser'", LinearLayout.class);
    target.llOptionBlur = Utils.castView(Utils.findRequiredView(source, R.id.llOptionBlur, "field 'llOptionBlur'"), R.id.llOptionBlur, "field 'llOptionBlur'", ConstraintLayout.class);
    target.llOptionTransparent = Utils.castView(Utils.findRequiredView(source, R.id.llOptionTransparent, "field 'llOptionTransparent'"), R.id.llOptionTransparent, "field 'llOptionTransparent'", ConstraintLayout.class);
    target.llOptionRotate = Utils.castView(Utils.findRequiredView(source, R.id.llOptionRotate, "field 'llOptionRotate'"), R.id.llOptionRotate, "field 'llOptionRotate'", ConstraintLayout.class);
    // The panels from llSkew through llColor get no listeners here; they are only stored on the
    // fragment.
    target.llSkew = Utils.castView(Utils.findRequiredView(source, R.id.llSkew, "field 'llSkew'"), R.id.llSkew, "field 'llSkew'", RelativeLayout.class);
    target.llEraser = Utils.castView(Utils.findRequiredView(source, R.id.llEraser, "field 'llEraser'"), R.id.llEraser, "field 'llEraser'", RelativeLayout.class);
    target.llBlur = Utils.castView(Utils.findRequiredView(source, R.id.llBlur, "field 'llBlur'"), R.id.llBlur, "field 'llBlur'", ConstraintLayout.class);
    target.llAdjust = Utils.castView(Utils.findRequiredView(source, R.id.llAdjust, "field 'llAdjust'"), R.id.llAdjust, "field 'llAdjust'", ConstraintLayout.class);
    target.llEffect = Utils.castView(Utils.findRequiredView(source, R.id.llEffect, "field 'llEffect'"), R.id.llEffect, "field 'llEffect'", ConstraintLayout.class);
    target.llTransparent = Utils.castView(Utils.findRequiredView(source, R.id.llTransparent, "field 'llTransparent'"), R.id.llTransparent, "field 'llTransparent'", RelativeLayout.class);
    target.llRotate = Utils.castView(Utils.findRequiredView(source, R.id.llRotate, "field 'llRotate'"), R.id.llRotate, "field 'llRotate'", RelativeLayout.class);
    target.llColor = Utils.castView(Utils.findRequiredView(source, R.id.llColor, "field 'llColor'"), R.id.llColor, "field 'llColor'", RelativeLayout.class);
    // The eraser row is clickable. imvEraser and txtEraser, bound below, are stored without a
    // listener.
    view = Utils.findRequiredView(source, R.id.imvEraserll, "field 'imvEraserll' and method 'onViewClicked'");
    target.imvEraserll = Utils.castView(view, R.id.imvEraserll, "field 'imvEraserll'", LinearLayout.class);
    viewImvEraserll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound from id btnZoom into the field btZoom, and the error text uses the field name.
    view = Utils.findRequiredView(source, R.id.btnZoom, "field 'btZoom' and method 'onViewClicked'");
    target.btZoom = Utils.castView(view, R.id.btnZoom, "field 'btZoom'", LinearLayout.class);
    viewBtnZoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOptionColor = Utils.castView(Utils.findRequiredView(source, R.id.llOptionColor, "field 'llOptionColor'"), R.id.llOptionColor, "field 'llOptionColor'", ConstraintLayout.class);
    target.imvEraser = Utils.castView(Utils.findRequiredView(source, R.id.imvEraser, "field 'imvEraser'"), R.id.imvEraser, "field 'imvEraser'", ImageView.class);
    target.txtEraser = Utils.castView(Utils.findRequiredView(source, R.id.txtEraser, "field 'txtEraser'"), R.id.txtEraser, "field 'txtEraser'", TextView.class);
    // imvReDrawll is the third clickable LinearLayout, after imvEraserll and btZoom.
    view = Utils.findRequiredView(source, R.id.imvReDrawll, "field 'imvReDrawll' and method 'onViewClicked'");
    target.imvReDrawll = Utils.castView(view, R.id.imvReDrawll, "field 'imvReDrawll'", LinearLayout.class);
    viewImvReDrawll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imvReDraw, textReDraw, imvZoom and textZoom are only stored; none of them gets a listener of
    // its own.
    target.imvReDraw = Utils.castView(Utils.findRequiredView(source, R.id.imvReDraw, "field 'imvReDraw'"), R.id.imvReDraw, "field 'imvReDraw'", ImageView.class);
    target.textReDraw = Utils.castView(Utils.findRequiredView(source, R.id.textReDraw, "field 'textReDraw'"), R.id.textReDraw, "field 'textReDraw'", TextView.class);
    target.imvZoom = Utils.castView(Utils.findRequiredView(source, R.id.imvZoom, "field 'imvZoom'"), R.id.imvZoom, "field 'imvZoom'", ImageView.class);
    target.textZoom = Utils.castView(Utils.findRequiredView(source, R.id.textZoom, "field 'textZoom'"), R.id.textZoom, "field 'textZoom'", TextView.class);
    // resetSkew is a ConstraintLayout, while the done controls below are ImageButtons. None of
    // these six views gets a listener in this binder.
    target.resetSkew = Utils.castView(Utils.findRequiredView(source, R.id.resetSkew, "field 'resetSkew'"), R.id.resetSkew, "field 'resetSkew'", ConstraintLayout.class);
    target.doneSkew = Utils.castView(Utils.findRequiredView(source, R.id.doneSkew, "field 'doneSkew'"), R.id.doneSkew, "field 'doneSkew'", ImageButton.class);
    // doneEraser is stored uncast as a View, so it is the only done control whose class is not
    // checked.
    target.doneEraser = Utils.findRequiredView(source, R.id.doneEraser, "field 'doneEraser'");
    target.doneTransparent = Utils.castView(Utils.findRequiredView(source, R.id.doneTransparent, "field 'doneTransparent'"), R.id.doneTransparent, "field 'doneTransparent'", ImageButton.class);
    target.doneBlur = Utils.castView(Utils.findRequiredView(source, R.id.doneBlur, "field 'doneBlur'"), R.id.doneBlur, "field 'doneBlur'", ImageButton.class);
    target.doneRotate = Utils.castView(Utils.findRequiredView(source, R.id.doneRotate, "field 'doneRotate'"), R.id.doneRotate, "field 'doneRotate'", ImageButton.class);
    // Undo and redo, like cancel and done, are stored as plain Views and route their clicks to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.buttonUndo, "field 'buttonUndo' and method 'onViewClicked'");
    target.buttonUndo = view;
    viewButtonUndo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonRedo, "field 'buttonRedo' and method 'onViewClicked'");
    target.buttonRedo = view;
    viewButtonRedo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field and id names differ here: layoutBottomSticker comes from fragment_list_sticker.
    target.layoutBottomSticker = Utils.castView(Utils.findRequiredView(source, R.id.fragment_list_sticker, "field 'layoutBottomSticker'"), R.id.fragment_list_sticker, "field 'layoutBottomSticker'", FrameLayout.class);
    target.flEraserSticker = Utils.castView(Utils.findRequiredView(source, R.id.fl_eraser_sticker, "field 'flEraserSticker'"), R.id.fl_eraser_sticker, "field 'flEraserSticker'", FrameLayout.class);
    // The field name fml_edit_sponsored is used as it stands and matches its id.
    target.fml_edit_sponsored = Utils.castView(Utils.findRequiredView(source, R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'"), R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'", FrameLayout.class);
    // The opacity and blur bars are cast to AppCompatSeekBar, while seekBarSize and
    // seekBarHardness below are cast to plain SeekBar.
    target.skbStickerOpacity = Utils.castView(Utils.findRequiredView(source, R.id.skbStickerOpacity, "field 'skbStickerOpacity'"), R.id.skbStickerOpacity, "field 'skbStickerOpacity'", AppCompatSeekBar.class);
    // sbBlur is bound from the id sbBlurSticker.
    target.sbBlur = Utils.castView(Utils.findRequiredView(source, R.id.sbBlurSticker, "field 'sbBlur'"), R.id.sbBlurSticker, "field 'sbBlur'", AppCompatSeekBar.class);
    target.btnShopSticker = Utils.castView(Utils.findRequiredView(source, R.id.btnShopSticker, "field 'btnShopSticker'"), R.id.btnShopSticker, "field 'btnShopSticker'", ImageButton.class);
    target.llShop = Utils.castView(Utils.findRequiredView(source, R.id.llShop, "field 'llShop'"), R.id.llShop, "field 'llShop'", RelativeLayout.class);
    // reColor is a RecyclerView, while btnPicker and btnBackColor are ImageButtons with no
    // listener set here.
    target.reColor = Utils.castView(Utils.findRequiredView(source, R.id.reColor, "field 'reColor'"), R.id.reColor, "field 'reColor'", RecyclerView.class);
    target.btnPicker = Utils.castView(Utils.findRequiredView(source, R.id.btnPicker, "field 'btnPicker'"), R.id.btnPicker, "field 'btnPicker'", ImageButton.class);
    target.btnBackColor = Utils.castView(Utils.findRequiredView(source, R.id.btnBackColor, "field 'btnBackColor'"), R.id.btnBackColor, "field 'btnBackColor'", ImageButton.class);
    target.seekBarSize = Utils.castView(Utils.findRequiredView(source, R.id.seekBarSize, "field 'seekBarSize'"), R.id.seekBarSize, "field 'seekBarSize'", SeekBar.class);
    target.seekBarHardness = Utils.castView(Utils.findRequiredView(source, R.id.seekBarHardness, "field 'seekBarHardness'"), R.id.seekBarHardness, "field 'seekBarHardness'", SeekBar.class);
    // circleSizePaint comes from the id circleSize and must be an actual CircleSizePaint view, or
    // the cast check throws.
    target.circleSizePaint = Utils.castView(Utils.findRequiredView(source, R.id.circleSize, "field 'circleSizePaint'"), R.id.circleSize, "field 'circleSizePaint'", CircleSizePaint.class);
  }

  /**
   * Clears the fragment's fields first and the listeners second. Both steps are needed: the first
   * stops the fragment referencing the views, and the second stops the views referencing the
   * fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy is needed because this.target is set to null before the fragment's fields are
    // cleared through it.
    StickerFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the fragment with no views from this layout, so it can
    // outlive its view without keeping that view alive.
    target.mainEditorView = null;
    target.buttonCancel = null;
    target.buttonDone = null;
    target.buttonRotateLeft = null;
    target.buttonRotateRight = null;
    target.buttonVertical = null;
    target.buttonHorizontal = null;
    target.applyHeader = null;
    target.rcyTopicSticker = null;
    target.rcyDetails = null;
    target.llStickerGroup = null;
    target.llOptionMenu = null;
    target.llOptionSkew = null;
    target.llOptionEraser = null;
    target.llOptionBlur = null;
    target.llOptionTransparent = null;
    target.llOptionRotate = null;
    target.llSkew = null;
    target.llEraser = null;
    target.llBlur = null;
    target.llAdjust = null;
    target.llEffect = null;
    target.llTransparent = null;
    target.llRotate = null;
    target.llColor = null;
    target.imvEraserll = null;
    target.btZoom = null;
    target.llOptionColor = null;
    target.imvEraser = null;
    target.txtEraser = null;
    target.imvReDrawll = null;
    target.imvReDraw = null;
    target.textReDraw = null;
    target.imvZoom = null;
    target.textZoom = null;
    target.resetSkew = null;
    target.doneSkew = null;
    target.doneEraser = null;
    target.doneTransparent = null;
    target.doneBlur = null;
    target.doneRotate = null;
    target.buttonUndo = null;
    target.buttonRedo = null;
    target.layoutBottomSticker = null;
    target.flEraserSticker = null;
    target.fml_edit_sponsored = null;
    target.skbStickerOpacity = null;
    target.sbBlur = null;
    target.btnShopSticker = null;
    target.llShop = null;
    target.reColor = null;
    target.btnPicker = null;
    target.btnBackColor = null;
    target.seekBarSize = null;
    target.seekBarHardness = null;
    target.circleSizePaint = null;

    // Removing each listener drops the anonymous object that captured target, so the views no
    // longer reference the fragment.
    viewButtonCancel.setOnClickListener(null);
    viewButtonCancel = null;
    viewButtonDone.setOnClickListener(null);
    viewButtonDone = null;
    viewButtonRotateLeft.setOnClickListener(null);
    viewButtonRotateLeft = null;
    viewButtonRotateRight.setOnClickListener(null);
    viewButtonRotateRight = null;
    viewButtonVertical.setOnClickListener(null);
    viewButtonVertical = null;
    viewButtonHorizontal.setOnClickListener(null);
    viewButtonHorizontal = null;
    // The row and zoom containers are detached the same way as the buttons, in the order they were
    // bound.
    viewImvEraserll.setOnClickListener(null);
    viewImvEraserll = null;
    viewBtnZoom.setOnClickListener(null);
    viewBtnZoom = null;
    viewImvReDrawll.setOnClickListener(null);
    viewImvReDrawll = null;
    viewButtonUndo.setOnClickListener(null);
    viewButtonUndo = null;
    viewButtonRedo.setOnClickListener(null);
    viewButtonRedo = null;
  }
}
