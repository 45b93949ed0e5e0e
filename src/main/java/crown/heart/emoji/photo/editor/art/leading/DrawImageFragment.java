/*
 * Drawing screen of the editor. setupViews loads brush bitmaps from the folders under assets/draw
 * and shape names from assets/shape/stroke. It then stacks a CanvasView showing sourceBitmap under
 * a BrushPreviewView that gets the same fit matrix, and wires the tool rows, undo and redo, seek
 * bars and preview button. brushBitmaps is the shared brush set: loadBrushSet refills it and
 * buildTintedBrushes recolors it, while tintBitmap and loadShapeBitmap color shapes through a
 * DST_IN mask. activity is cached in onCreate before setupViews reads it, and onViewClicked ends
 * the screen, passing drawView's result to EditActivity on Done.
 */
package crown.heart.emoji.photo.editor.art.leading;

import brush.BrushPreviewView;

import draw.DrawCallbackImpl;
import app.draw.DrawToolClickListener;
import app.draw.EraserHardnessSeekListener;
import app.draw.EraserSizeSeekListener;
import app.eraser.DrawingView;
import app.imageedit.BlurEraserFragment;
import app.ui.TintHelper;
import app.undo.ActionListener;
import app.undo.Attachable;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.flask.colorpicker.ColorPickerView;

import colordialog.ColorPickerClickListener;
import colordialog.ColorPickerDialogBuilder;
import com.bramerel.editor.view.CircleSizePaint;

import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import blur.BlurFragment;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import canvas.CanvasView;

import text.editor.listeners.DialogButtonAction;
import text.editor.listeners.ItemSelectAction;

import textdraw.TextDrawFragment;

import ui.SwitchTouchListener;

import util.MatrixUtils;
import util.ValueMapper;

import permission.PermissionChecker;

import base.BaseFragment;

public class DrawImageFragment extends BaseFragment<Object, Object> {
   /**
    * Brush shape code that refreshCopedImage turns into the circle brush; any other code selects
    * the blur brush.
    */
   public static final int defaultMode = 0;
   public FragmentActivity activity;
   @BindView(R.id.btnBack)
   public ImageButton btnBack;
   @BindView(R.id.btnDone)
   public ImageButton btnDone;
   @BindView(R.id.BtnPreview)
   public ImageButton btnPreview;
   @BindView(R.id.btnRedo)
   public ImageButton btnRedo;
   @BindView(R.id.btnUndo)
   public ImageButton btnUndo;
   public List<Bitmap> brushBitmaps;
   @BindView(R.id.circleSize)
   public CircleSizePaint circleSizePaint;
   /**
    * Shows the brush bitmap that refreshCopedImage builds, inside rootImage.
    */
   public ImageView copedImageView;
   /**
    * 70 dp converted to pixels in setupViews, e.g. 210 px at density 3.0.
    */
   public int iconSizePx;
   @BindView(R.id.fml_edit_sponsored)
   public FrameLayout fml_edit_sponsored;
   public BlurFragment.DrawCallback drawCallback;
   public DrawingView drawHelper;
   /**
    * One entry per folder under assets/draw: that folder's path plus the first file name it lists.
    */
   public List<String> drawAssetPaths;
   /**
    * Subfolder names under assets/draw; loadBrushSet indexes into this array, so it must be filled
    * before that call.
    */
   public String[] drawFolders;
   public BrushPreviewView drawView;
   @BindView(R.id.imvDraw)
   public ImageView imvDraw;
   @BindView(R.id.imvEraser)
   public ImageView imvEraser;
   @BindView(R.id.imvShape)
   public ImageView imvShape;
   @BindView(R.id.imvText)
   public ImageView imvText;
   @BindView(R.id.llDraw)
   public View llDraw;
   @BindView(R.id.llEraser)
   public View llEraser;
   @BindView(R.id.llSb)
   public LinearLayout llSb;
   @BindView(R.id.llShape)
   public View llShape;
   @BindView(R.id.llText)
   public View llText;
   @BindView(R.id.maskRedo)
   public View maskRedo;
   @BindView(R.id.maskUndo)
   public View maskUndo;
   public DisplayMetrics displayMetrics;
   public int screenHeight;
   public int screenWidth;
   /**
    * File names under assets/shape/stroke, or null if listing them threw.
    */
   public List<String> shapeNames;
   @BindView(R.id.rootImage)
   public RelativeLayout rootImage;
   @BindView(R.id.seekBarAmountHardness)
   public SeekBar sbHardness;
   @BindView(R.id.seekBarAmount)
   public SeekBar sbSize;
   /**
    * Never assigned in this class, so it must be set before setupViews, which builds the canvas,
    * drawing view and fit matrix from it.
    */
   public Bitmap sourceBitmap;
   /**
    * 100 dp in pixels, e.g. 300 px at density 3.0.
    */
   public int shapeSizePx;
   @BindView(R.id.textAmount)
   public TextView tvAmount;
   @BindView(R.id.textAmountHardness)
   public TextView tvAmountHardness;
   @BindView(R.id.tvDraw)
   public TextView tvDraw;
   @BindView(R.id.tvEraser)
   public TextView tvEraser;
   @BindView(R.id.sbTitle)
   public TextView tvSbTitle;
   @BindView(R.id.sbTitleHardness)
   public TextView tvSbTitleHardness;
   @BindView(R.id.tvShape)
   public TextView tvShape;
   @BindView(R.id.tvText)
   public TextView tvText;
   public AlertDialog.Builder alertBuilder;
   public BrushPreviewView previewDrawView;
   /**
    * Pattern 0.##### prints up to five decimals and drops trailing zeros, so 2.0 gives 2 and 1.25
    * gives 1.25.
    */
   public DecimalFormat decimalFormat;
   public Bitmap cachedBitmap;
   public int selectedIndex = 0;
   /**
    * Starting brush size; resetDrawMode restores this same 22.
    */
   public int brushSize = 22;

   /**
    * Rebuilds the brush preview for a shape code and width: defaultMode gives a circle brush, any
    * other code a blur brush, both made by BlurEraserFragment at brushWidth. The view is taken out
    * of rootImage and added back, which leaves it as rootImage's last child.
    */
   public static void refreshCopedImage(DrawImageFragment eraser, int brushShape, int brushWidth) {
      eraser.rootImage.removeView(eraser.copedImageView);
      Bitmap brushBmp;
      if (brushShape == defaultMode) {
         brushBmp = BlurEraserFragment.createCircleBrush(brushWidth, eraser.activity);
      } else {
         brushBmp = BlurEraserFragment.createBlurBrush(brushWidth, eraser.activity);
      }

      eraser.copedImageView.setImageBitmap(brushBmp);
      eraser.rootImage.addView(eraser.copedImageView);
   }

   @Override
   public void setupViews() {
      // A fresh list, which must exist before loadBrushSet clears and fills it near the end of
      // this method.
      this.brushBitmaps = new ArrayList();
      this.decimalFormat = new DecimalFormat("0.#####");
      // Screen size and every dp conversion below come from these metrics; activity must already
      // be set by onCreate.
      this.displayMetrics = this.activity.getResources().getDisplayMetrics();
      DisplayMetrics metrics = this.displayMetrics;
      this.screenWidth = metrics.widthPixels;
      this.screenHeight = metrics.heightPixels;
      this.iconSizePx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70.0F, metrics);
      this.shapeSizePx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100.0F, this.displayMetrics);
      this.drawAssetPaths = new ArrayList();
      // Undo, redo and the four tool rows all use DrawToolClickListener, each with its own code
      // from 0 to 5.
      this.btnUndo.setOnClickListener(new DrawToolClickListener(this, 0));
      this.btnRedo.setOnClickListener(new DrawToolClickListener(this, 1));
      // The fragment's own layout holds the brush preview; it is not attached to the activity yet.
      this.copedImageView = (ImageView)this.rootView.findViewById(R.id.copedImage);
      this.drawHelper = new DrawingView(this.getContext(), this.sourceBitmap, Boolean.FALSE);
      this.drawCallback = new DrawCallbackImpl(this);
      this.llDraw.setOnClickListener(new DrawToolClickListener(this, 2));
      this.llEraser.setOnClickListener(new DrawToolClickListener(this, 3));
      this.llText.setOnClickListener(new DrawToolClickListener(this, 4));
      this.llShape.setOnClickListener(new DrawToolClickListener(this, 5));
      this.sbSize.setOnSeekBarChangeListener(new EraserSizeSeekListener(this));
      this.sbHardness.setOnSeekBarChangeListener(new EraserHardnessSeekListener(this));
      this.drawAssetPaths.clear();

      try {
         // An IOException here or inside the loop is only logged, and the paths found so far are
         // kept.
         this.drawFolders = this.getContext().getAssets().list("draw");

         for(int i = 0; i < this.drawFolders.length; ++i) {
            String folderPath = "draw/" + this.drawFolders[i];
            String[] folderFiles = this.getContext().getAssets().list(folderPath);
            // Only the first file each folder lists is recorded, giving draw/<folder>/<first
            // file>.
            this.drawAssetPaths.add(folderPath + "/" + folderFiles[0]);
         }
      } catch (IOException e) {
         e.printStackTrace();
      }

      ArrayList<String> strokeNames = new ArrayList();

      try {
         String[] strokeFiles = this.getContext().getAssets().list("shape/stroke");

         for(int i = 0; i < strokeFiles.length; ++i) {
            strokeNames.add(strokeFiles[i]);
         }
      } catch (IOException e) {
         e.printStackTrace();
         // On failure shapeNames becomes null rather than an empty list.
         strokeNames = null;
      }

      this.shapeNames = strokeNames;
      // Fits sourceBitmap into the full screen width and the screen height less 106 dp; at 2400 px
      // tall and density 3.0 that is 2400 - 318 = 2082 px.
      Matrix matrix = MatrixUtils.getFitMatrix(this.sourceBitmap, this.screenWidth, (int)(this.screenHeight - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 106.0F, this.displayMetrics)) - 0);
      CanvasView canvasView = new CanvasView(this.getContext(), this.sourceBitmap);
      canvasView.setMatrixRoot(matrix);
      canvasView.setCanableTouch(false);
      this.drawView = new BrushPreviewView(this.getContext(), this.sourceBitmap);
      BrushPreviewView brushView = this.drawView;
      View undoMask = this.maskUndo;
      View redoMask = this.maskRedo;
      brushView.maskUndoView = undoMask;
      brushView.maskRedoView = redoMask;
      // drawView gets the same fit matrix as canvasView, so both place sourceBitmap the same way.
      brushView.setCanvasMatrix(matrix);
      this.drawView.setViewBg(canvasView);
      TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0F, this.displayMetrics);
      // Order matters: canvasView is added first, so drawView is drawn on top of it and receives
      // touches before it.
      this.rootImage.addView(canvasView);
      this.rootImage.addView(this.drawView);
      // Loads the brushes of the first draw folder; the preview list below is built from this set.
      this.loadBrushSet(0);
      brushView = this.drawView;
      ArrayList<Bitmap> previewBrushes = new ArrayList();
      Iterator<Bitmap> brushIterator = this.brushBitmaps.iterator();

      while(brushIterator.hasNext()) {
         // Each preview is a 10×10 copy scaled without filtering.
         previewBrushes.add(Bitmap.createScaledBitmap(brushIterator.next(), 10, 10, false));
      }

      brushView.setListBrush(previewBrushes);

      try {
         // The first stroke shape in listing order is the starting shape, matching
         // setIndexShape(0) below.
         this.drawView.setShapeBitmap(BitmapFactory.decodeStream(this.getContext().getAssets().open("shape/stroke/" + (String)this.shapeNames.get(0))));
      } catch (IOException e) {
         e.printStackTrace();
      }

      this.drawView.setIndexShape(0);
      // Draw starts as the selected tool, so its icon and label get the selected colors.
      TintHelper.applySelectedTint(this.activity, this.imvDraw);
      this.tvDraw.setTextColor(this.getResources().getColor(R.color.text_select_main));
      this.btnPreview.setOnTouchListener(new SwitchTouchListener(this));
      this.circleSizePaint.setShow(false);
   }

   /**
    * Returns to plain drawing: restores brushSize to 22 and turns off drawView's eraser, text and
    * shape modes. It then resets every toolbar item before marking Draw as selected; the reset
    * must come first or it would undo that selection.
    */
   public void resetDrawMode() {
      this.brushSize = 22;
      this.drawView.setErasering(false);
      this.drawView.setTexting(false);
      this.drawView.setIsShape(false);
      this.resetToolbarColors();
      TintHelper.applySelectedTint(this.activity, this.imvDraw);
      this.tvDraw.setTextColor(this.getResources().getColor(R.color.tint_select_main));
   }

   /**
    * Copies src into a new bitmap of the same size and config, drawn with paint alpha set from
    * alphaPercent truncated to an int. Paint alpha runs from 0 to 255, so 127.9 gives 127, about
    * half opacity.
    */
   public final Bitmap applyAlpha(Bitmap src, float alphaPercent) {
      Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
      Canvas c = new Canvas(out);
      Paint p = new Paint();
      p.setAlpha((int)alphaPercent);
      c.drawBitmap(src, 0.0F, 0.0F, p);
      return out;
   }

   /**
    * Recolors src to one flat color. The new bitmap is cleared and filled with color, then src is
    * drawn with DST_IN, which keeps the fill only where src has alpha, scaled by that alpha. A src
    * pixel at alpha 128 with an opaque color gives that color at about half alpha; fully
    * transparent src pixels stay transparent.
    */
   public final Bitmap tintBitmap(Bitmap src, int color) {
      Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
      Canvas canvas = new Canvas(out);
      Rect rect = new Rect(0, 0, src.getWidth(), src.getHeight());
      Paint paint = new Paint();
      paint.setAntiAlias(true);
      paint.setColor(color);
      canvas.drawColor(0, PorterDuff.Mode.CLEAR);
      canvas.drawRect(rect, paint);
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
      canvas.drawBitmap(src, 0.0F, 0.0F, paint);
      return out;
   }

   /**
    * Decodes shapeName from assets/shape/stroke when isStroke is true, otherwise from
    * assets/shape/fill, then recolors it through tintBitmap.
    */
   public final Bitmap loadShapeBitmap(String shapeName, boolean isStroke, int color) {
      Bitmap base;
      if (isStroke) {
         try {
            base = BitmapFactory.decodeStream(this.getContext().getAssets().open("shape/stroke/" + shapeName));
         } catch (IOException e) {
            e.printStackTrace();
            base = null;
         }
      } else {
         try {
            base = BitmapFactory.decodeStream(this.getContext().getAssets().open("shape/fill/" + shapeName));
         } catch (IOException e) {
            e.printStackTrace();
            base = null;
         }
      }

      return this.tintBitmap(base, color);
   }

   /**
    * Builds one size×size ARGB_8888 bitmap per entry of brushBitmaps, in the same order, each
    * colored with the same DST_IN mask that tintBitmap uses; an empty brushBitmaps gives an empty
    * list.
    */
   public final List<Bitmap> buildTintedBrushes(int size, int color) {
      List<Bitmap> outList = new ArrayList();
      Rect rect = new Rect(0, 0, size, size);
      Paint paint = new Paint();
      paint.setAntiAlias(true);
      paint.setColor(color);
      Iterator<Bitmap> brushIterator = this.brushBitmaps.iterator();

      while(brushIterator.hasNext()) {
         Bitmap brush = brushIterator.next();
         // Scaled without filtering to size×size, whatever the brush's aspect ratio, so the mask
         // lines up with rect.
         Bitmap scaledBrush = Bitmap.createScaledBitmap(brush, size, size, false);
         // each brush gets its own bitmap and starts with a plain fill
         Bitmap dst = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(dst);
         // The paint is shared across iterations and still holds DST_IN from the previous brush.
         // Without this reset the fill would be masked against a cleared canvas and the bitmap
         // would stay transparent.
         paint.setXfermode(null);
         canvas.drawColor(0, PorterDuff.Mode.CLEAR);
         canvas.drawRect(rect, paint);
         paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
         canvas.drawBitmap(scaledBrush, 0.0F, 0.0F, paint);
         outList.add(dst);
      }

      return outList;
   }

   /**
    * Puts all four tool icons and labels back to their unselected colors; resetDrawMode then
    * highlights Draw.
    */
   public final void resetToolbarColors() {
      TintHelper.applyMainTint(this.activity, this.imvDraw);
      TintHelper.applyMainTint(this.activity, this.imvEraser);
      TintHelper.applyMainTint(this.activity, this.imvText);
      TintHelper.applyMainTint(this.activity, this.imvShape);
      this.tvDraw.setTextColor(this.activity.getResources().getColor(R.color.text_main));
      this.tvEraser.setTextColor(this.activity.getResources().getColor(R.color.text_main));
      this.tvText.setTextColor(this.activity.getResources().getColor(R.color.text_main));
      this.tvShape.setTextColor(this.activity.getResources().getColor(R.color.text_main));
   }

   /**
    * Replaces brushBitmaps with every file in assets/draw/<drawFolders[folderIndex]>, decoded in
    * listing order. drawFolders must be filled and folderIndex must lie within it; an IOException
    * stops the loop and keeps the brushes decoded so far.
    */
   public final void loadBrushSet(int folderIndex) {
      // Cleared first so that switching folders replaces the set instead of appending to it.
      this.brushBitmaps.clear();

      try {
         String[] fileNames = this.getContext().getAssets().list("draw/" + this.drawFolders[folderIndex]);

         for(int i = 0; i < fileNames.length; ++i) {
            Bitmap b = BitmapFactory.decodeStream(this.getContext().getAssets().open("draw/" + this.drawFolders[folderIndex] + "/" + fileNames[i]));
            this.brushBitmaps.add(b);
         }
      } catch (IOException e) {
         e.printStackTrace();
      }
   }

   /**
    * Maps value linearly from [min, max] to [0, 100]: value 30 in [10, 50] gives 20 × 100 / 40 =
    * 50. Values outside the range fall below 0 or above 100, and equal min and max divide by zero,
    * which in float arithmetic gives infinity or NaN.
    */
   public float toPercent(float value, float min, float max) {
      return (value - min) * 100.0F / (max - min);
   }

   /**
    * Opens a flower-wheel color picker that starts at -1, which as an ARGB int is opaque white. cb
    * is passed on only inside the wrapper given, with the builder, to the OK button's listener;
    * Cancel uses DialogButtonAction.DRAW_DONE.
    */
   public final void showColorPicker(DrawImageFragment.ColorCallback cb) {
      Context ctx = this.getContext();
      ColorPickerDialogBuilder builder = new ColorPickerDialogBuilder(ctx);
      builder.builder.setTitle("Color Picker");
      builder.initialColor(-1);
      builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
      builder.colorPickerView.setDensity(12);
      ItemSelectAction colorChangedListener = ItemSelectAction.DRAW_ITEM;
      builder.colorPickerView.addOnColorChangedListener(colorChangedListener);
      com.applovin.exoplayer2.e.b.c_2 colorCallback = new com.applovin.exoplayer2.e.b.c_2(cb);
      androidx.appcompat.app.AlertDialog.Builder dialogBuilder = builder.builder;
      ColorPickerClickListener positiveListener = new ColorPickerClickListener(builder, colorCallback);
      dialogBuilder.setPositiveButton("OK", positiveListener);
      DialogButtonAction cancelListener = DialogButtonAction.DRAW_DONE;
      dialogBuilder.setNegativeButton("Cancel", cancelListener);
      builder.build().show();
   }

   /**
    * Returns null, so no undo attachable is supplied to the base class; undo and redo go through
    * the btnUndo and btnRedo listeners set in setupViews.
    */
   @Override
   public Attachable getUndoAttachable() {
      return null;
   }

   /**
    * Also null, so no undo action listener is supplied.
    */
   @Override
   public ActionListener getUndoListener() {
      return null;
   }

   /**
    * Back closes the fragment. Done, if PermissionChecker allows it, passes drawView's result
    * bitmap to EditActivity, pops the back stack and removes this fragment; otherwise it only
    * shows a toast and the screen stays open. Undo and Redo match neither branch, so nothing
    * happens for them here, and the casts need the host to be an EditActivity.
    */
   @OnClick({R.id.btnBack, R.id.btnDone, R.id.btnUndo, R.id.btnRedo})
   public void onViewClicked(View view) {
      int id = view.getId();
      if (id != R.id.btnBack) {
         if (id == R.id.btnDone) {
            if (PermissionChecker.hasPermission(this.getActivity())) {
               ((EditActivity)this.getActivity()).applyBitmap(this.drawView.getResultBitmap());
               this.getActivity().getSupportFragmentManager().popBackStack();
               ((EditActivity)this.getActivity()).removeFragment(this);
               return;
            }

            Toast.makeText(this.getActivity(), "Don't save image!!!", Toast.LENGTH_SHORT).show();
         }
      } else {
         this.closeFragment();
      }

   }

   /**
    * When the fragment tagged textDrawFragment is visible, Back finishes its text entry through
    * onDoneClicked instead of leaving this screen; otherwise the base class handles it.
    */
   @Override
   public void onBackPressed() {
      TextDrawFragment frg = (TextDrawFragment)this.getActivity().getSupportFragmentManager().findFragmentByTag("textDrawFragment");
      if (frg != null && frg.isVisible()) {
         frg.onDoneClicked();
      } else {
         super.onBackPressed();
      }
   }

   /**
    * Caches the host activity; setupViews, refreshCopedImage and the tint calls all read activity,
    * so it must be set before they run.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.activity = this.getActivity();
   }

   @Override
   public void onStartLoad() {
   }

   @Override
   public void onStopLoad() {
   }

   public float scaleValue(int progress, float min, float max) {
      float range = max - min;
      return ValueMapper.map(range, (float)progress, 100.0F, min);
   }

   @Override
   public int getLayoutId() {
      return R.layout.jactivity_draw_image;
   }

   /**
    * Receives the color int chosen in showColorPicker.
    */
   public interface ColorCallback {
      void onColorSelected(int color);
   }
}
