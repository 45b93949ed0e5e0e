/*
 * Lets the user lay bitmap stickers over a base image, edit the selected sticker, pan and pinch
 * the base image, and render the whole composition into one bitmap. onCreateView builds the inner
 * EditorCanvasView only when sourceBitmap is already set, and its constructor computes
 * imageMatrix, the mapping of the base image onto the screen. setupViews then wires the option
 * buttons and opens StickerMenuFragment, whose picks reach onStickerSelected. Stickers are
 * ImageItem views inside stickerContainer; when scroll or pinch changes imageMatrix,
 * updateStickerMatrices re-maps the stickers so they move with the image. selectedSticker,
 * eraserView and the visibility of the option panels are the shared state that showDiscardDialog
 * and the click handlers read to decide what a tap means, and Done hands the output of
 * captureBitmap either to the callout screen or to EditActivity.
 */
package crown.heart.emoji.photo.editor.art.base.high.common;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bramerel.editor.features.picphoto.view.TextStickerFrameLayout;
import com.bramerel.editor.sticker.StickerData;
import com.bramerel.editor.view.CircleSizePaint;
import com.bramerel.frame.collageFunction.textsticker.BaseData;
import com.bramerel.frame.collageFunction.textsticker.MyMatrix;

import adapter.ColorAdapter;
import base.BaseFragment;
import sticker.callback.StickerClickListener;
import app.eraser.DrawingView;
import permission.PermissionChecker;
import app.holder.TextHolder;
import editor.task.SlimBodyListener;
import app.undo.ActionListener;
import app.undo.Attachable;
import presenter.StickerController;
import sticker.StickerTextListener;
import sticker.AnimUpdateListener;
import sticker.ColorPickerCallback;
import sticker.EraserSeekBarListener;
import sticker.SizeSeekBarListener;
import sticker.StickerHierarchyListener;
import sticker.StickerOptionClickListener;
import app.eraser.EraserView;
import sticker.ImageItem;
import sticker.SkewView;
import app.ui.TintHelper;
import util.MatrixUtils;
import sticker.StickerView;

import crown.heart.emoji.photo.editor.art.advance.layout.StickerGridItem;
import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;
import crown.heart.emoji.photo.editor.art.leading.popup.gallery.StickerMenuFragment;
import crown.heart.emoji.photo.editor.art.trailing.roles.CalloutDetailsFragment;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives grid picks through onStickerSelected from StickerClickListener. Most view fields are
 * used directly, so the methods below assume the layout is bound and, for the canvas parts, that
 * sourceBitmap was set before onCreateView.
 */
public class StickerFragment extends BaseFragment implements SlimBodyListener, StickerClickListener {
    public static final int DEFAULT_CODE = 0;
    @BindView(R.id.apply_header)
    public LinearLayout applyHeader;
    @BindView(R.id.btnZoom)
    public LinearLayout btZoom;
    @BindView(R.id.btnBackColor)
    public ImageButton btnBackColor;
    @BindView(R.id.btnPicker)
    public ImageButton btnPicker;
    @BindView(R.id.btnShopSticker)
    public ImageButton btnShopSticker;
    @BindView(R.id.buttonCancel)
    public View buttonCancel;
    @BindView(R.id.buttonDone)
    public View buttonDone;
    @BindView(R.id.buttonHorizontal)
    public ImageButton buttonHorizontal;
    @BindView(R.id.buttonRedo)
    public View buttonRedo;
    @BindView(R.id.buttonRotateLeft)
    public ImageButton buttonRotateLeft;
    @BindView(R.id.buttonRotateRight)
    public ImageButton buttonRotateRight;
    @BindView(R.id.buttonUndo)
    public View buttonUndo;
    @BindView(R.id.buttonVertical)
    public ImageButton buttonVertical;
    @BindView(R.id.circleSize)
    public CircleSizePaint circleSizePaint;
    @BindView(R.id.doneBlur)
    public ImageButton doneBlur;
    @BindView(R.id.doneEraser)
    public View doneEraser;
    @BindView(R.id.doneRotate)
    public ImageButton doneRotate;
    @BindView(R.id.doneSkew)
    public ImageButton doneSkew;
    @BindView(R.id.doneTransparent)
    public ImageButton doneTransparent;
    /**
     * Holds the eraser view while erasing; applyEraserResult hides it with GONE and removes the
     * view, and updateStickerMatrices invalidates its children after an image move.
     */
    @BindView(R.id.fl_eraser_sticker)
    public FrameLayout flEraserSticker;
    @BindView(R.id.fml_edit_sponsored)
    public FrameLayout fml_edit_sponsored;
    @BindView(R.id.imvEraser)
    public ImageView imvEraser;
    @BindView(R.id.imvEraserll)
    public LinearLayout imvEraserll;
    @BindView(R.id.imvReDraw)
    public ImageView imvReDraw;
    @BindView(R.id.imvReDrawll)
    public LinearLayout imvReDrawll;
    @BindView(R.id.imvZoom)
    public ImageView imvZoom;
    /**
     * Container into which openStickerMenu adds StickerMenuFragment. Its visibility and
     * stickerPanelOpen are changed together when a sticker is pressed or the discard path closes
     * the menu.
     */
    @BindView(R.id.fragment_list_sticker)
    public FrameLayout layoutBottomSticker;
    @BindView(R.id.llAdjust)
    public ConstraintLayout llAdjust;
    @BindView(R.id.llBlur)
    public ConstraintLayout llBlur;
    @BindView(R.id.llColor)
    public RelativeLayout llColor;
    @BindView(R.id.llEffect)
    public ConstraintLayout llEffect;
    @BindView(R.id.llEraser)
    public RelativeLayout llEraser;
    @BindView(R.id.llOptionBlur)
    public ConstraintLayout llOptionBlur;
    @BindView(R.id.llOptionColor)
    public ConstraintLayout llOptionColor;
    @BindView(R.id.llOptionEraser)
    public LinearLayout llOptionEraser;
    @BindView(R.id.llOptionMenu)
    public LinearLayout llOptionMenu;
    @BindView(R.id.llOptionRotate)
    public ConstraintLayout llOptionRotate;
    @BindView(R.id.llOptionSkew)
    public ConstraintLayout llOptionSkew;
    @BindView(R.id.llOptionTransparent)
    public ConstraintLayout llOptionTransparent;
    @BindView(R.id.llRotate)
    public RelativeLayout llRotate;
    @BindView(R.id.llShop)
    public RelativeLayout llShop;
    @BindView(R.id.llSkew)
    public RelativeLayout llSkew;
    @BindView(R.id.llStickerGroup)
    public ConstraintLayout llStickerGroup;
    @BindView(R.id.llTransparent)
    public RelativeLayout llTransparent;
    /**
     * onCreateView also assigns this field from the newly inflated root and adds canvasView to it.
     */
    @BindView(R.id.mainEditorView)
    public RelativeLayout mainEditorView;
    @BindView(R.id.rcyStickerDetails)
    public RecyclerView rcyDetails;
    @BindView(R.id.rcyTopicSticker)
    public RecyclerView rcyTopicSticker;
    @BindView(R.id.reColor)
    public RecyclerView reColor;
    @BindView(R.id.resetSkew)
    public ConstraintLayout resetSkew;
    @BindView(R.id.sbBlurSticker)
    public AppCompatSeekBar sbBlur;
    @BindView(R.id.seekBarHardness)
    public SeekBar seekBarHardness;
    @BindView(R.id.seekBarSize)
    public SeekBar seekBarSize;
    @BindView(R.id.skbStickerOpacity)
    public AppCompatSeekBar skbStickerOpacity;
    @BindView(R.id.textReDraw)
    public TextView textReDraw;
    @BindView(R.id.textZoom)
    public TextView textZoom;
    @BindView(R.id.txtEraser)
    public TextView txtEraser;
    /**
     * Created in initPresenter; showDiscardDialog reaches back into this fragment through
     * presenter.view, cast to StickerFragment, and hands rotate and skew discards to it.
     */
    public StickerController presenter;
    public FragmentActivity activity;
    public Bitmap deleteIcon;
    /**
     * Non-null while an eraser session is open; applyEraserResult removes the view and sets this
     * back to null. showDiscardDialog, the eraser tool buttons and undo/redo use that null check
     * to tell whether erasing is active.
     */
    public EraserView eraserView;
    public SkewView skewView;
    public String fromScreen;
    public ColorAdapter colorAdapter;
    /**
     * 140 dp in pixels, set in onCreateView and subtracted from the screen height by
     * updateViewSize; at density 3.0 it is 420 px.
     */
    public float cropPadding;
    public String defaultTitle;
    public String title;
    public Context appContext;
    /**
     * Created in onCreateView only when sourceBitmap is present; captureBitmap renders from it.
     */
    public EditorCanvasView canvasView;
    public Bitmap zoomIcon;
    /**
     * Last ImageItem created by onStickerSelected or by a duplicate through onStickerAdded; it
     * keeps its old value when a load fails.
     */
    public ImageItem newSticker;
    /**
     * Target of the flip, rotate, opacity, blur and eraser actions. onStickerPressed sets it and
     * onStickerDeselected clears it, but only while no transparent, rotate, blur or color panel is
     * open.
     */
    public ImageItem selectedSticker;
    /**
     * Base image. This class does not assign it, so it has to be in place before onCreateView; the
     * canvas view, its matrices and captureBitmap all read its width and height.
     */
    public Bitmap sourceBitmap;
    /**
     * Maps source bitmap pixels to screen pixels. initMatrices rebuilds it, scroll and pinch post
     * translations and scales onto it, setScaleMatrix rotates or mirrors it, and captureBitmap
     * resets it to the canvas view's baseMatrix.
     */
    public Matrix imageMatrix;
    /**
     * Built by initMatrices as a scale by imageScale followed by a translation to (offsetX,
     * offsetY).
     */
    public Matrix fitMatrix;
    /**
     * Built by initMatrices with the same scale and translation as fitMatrix, as a separate
     * instance.
     */
    public Matrix zoomMatrix;
    /**
     * Pairs each sticker added here with the bitmap getSavedStickerBitmap returned at the time of
     * adding; this class only puts entries.
     */
    public Map<ImageItem, Bitmap> stickerBitmaps = new HashMap<>();
    /**
     * Display size in pixels, filled by onCreateView just before EditorCanvasView is built,
     * because its constructor and initMatrices read them; both stay 0 when sourceBitmap is null.
     */
    public int screenHeight = 0;
    public int screenWidth = 0;
    /**
     * -1 selects the whole-image path in initMatrices, drawContent and captureBitmap; this class
     * never changes it.
     */
    public int stickerIndex = -1;
    /**
     * Shared instance returned by getCombinedMatrix and read directly by updateStickerMatrices, so
     * a later getCombinedMatrix call overwrites what an earlier caller holds.
     */
    public Matrix combinedMatrix = new Matrix();
    /**
     * Reset to identity on every getCombinedMatrix call, so concatenating it leaves combinedMatrix
     * equal to imageMatrix.
     */
    public Matrix offsetMatrix = new Matrix();
    /**
     * Alpha put back on the selected sticker when the transparency panel is discarded; 255 is
     * fully opaque.
     */
    public int bitmapAlpha = 255;
    /**
     * Tracks whether the sticker menu is showing; set false wherever layoutBottomSticker is
     * hidden.
     */
    public boolean stickerPanelOpen = true;
    /**
     * Parent of the sticker views. Its child order is the drawing order in captureBitmap, and
     * updateStickerMatrices casts every child to StickerView.
     */
    public TextStickerFrameLayout stickerContainer;
    /**
     * Backing list for colorAdapter: a selected "none" entry followed by R.array.list_colors, so
     * adapter position p holds array color p - 1.
     */
    public List<TextHolder> colorItems = new ArrayList<>();
    /**
     * Mirrors the eraser's undo and redo availability onto the buttons' enabled state; their
     * visibility is set separately in applyEraserResult.
     */
    public EraserView.UndoRedoStageListener undoRedoListener = new EraserView.UndoRedoStageListener() {
        @Override
        public void setUndoEnabled(boolean enabled) {
            buttonUndo.setEnabled(enabled);
        }

        @Override
        public void setRedoEnabled(boolean enabled) {
            buttonRedo.setEnabled(enabled);
        }
    };
    /**
     * Set on every ImageItem created by this fragment, duplicates included, so press, add and
     * deselect events from those stickers come back here.
     */
    public ImageItem.EditModeListener editModeListener = new ImageItem.EditModeListener() {
        @Override
        public void onStickerPressed(ImageItem imageItem) {
            selectedSticker = imageItem;
            // Pressing a sticker hides the bottom sticker menu and shows the new-sticker icon,
            // tinted, on the shop button.
            layoutBottomSticker.setVisibility(View.INVISIBLE);
            btnShopSticker.setImageResource(R.drawable.jic_sticker_newpic);
            TintHelper.applyMainTint(activity, btnShopSticker);
            stickerPanelOpen = false;
            // An open transparent, rotate, blur or color panel stays in place instead of being
            // replaced by the option menu.
            if (!isOptionPanelOpen())
                showOptionMenu();
        }

        @Override
        public void onStickerAdded(Bitmap bitmap, Matrix matrix) {
            // Duplicates a sticker: the supplied bitmap becomes a new ImageItem with this
            // fragment's icons and listeners.
            newSticker = new ImageItem(
                    getContext(), bitmap, null,
                    deleteIcon, zoomIcon,
                    "", "",
                    R.drawable.jic_add_newpic,
                    R.drawable.jic_delete_newpic,
                    R.drawable.jic_resize_newpic
            );
            newSticker.setTextAndStickerViewSelectedListener(new StickerTextListener(stickerContainer));
            newSticker.setStickerViewEditModeListener(editModeListener);
            // The copy is placed slightly to the right of the original
            matrix.postTranslate(100.0f, 0.0f);
            // postTranslate changes the caller's Matrix in place; for example a sticker whose
            // matrix translates to (200, 300) gets a copy at (300, 300).
            newSticker.setMatrix(matrix);
            // Clears the selection on existing children and selects the copy before it is added,
            // so it ends as the only selected sticker.
            setSelectedView(newSticker);
            stickerContainer.addView(newSticker);
            stickerBitmaps.put(newSticker, newSticker.getSavedStickerBitmap());
        }

        @Override
        public void onStickerDeselected(ImageItem imageItem) {
            // Deselection is ignored while a value panel is open, so the panel keeps editing the
            // same sticker; otherwise the option menu is hidden, Done reappears and the sticker
            // menu is raised above the other views.
            if (!isOptionPanelOpen()) {
                selectedSticker = null;
                hideOptionPanels();
                buttonDone.setVisibility(View.VISIBLE);
                llOptionMenu.setVisibility(View.INVISIBLE);
                layoutBottomSticker.bringToFront();
            }
        }
    };
    /**
     * One listener for both sticker sliders, told apart by view id; start and stop tracking do
     * nothing.
     */
    public SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (seekBar.getId() == R.id.skbStickerOpacity) {
                // Progress at or below 25 is ignored, so the slider cannot push the alpha below
                // 26; 25 leaves the alpha unchanged while 26 sets it to 26.
                if (progress > 25 && selectedSticker != null) selectedSticker.setBitmapAlpha(progress);
            } else if (seekBar.getId() == R.id.sbBlurSticker) {
                if (selectedSticker != null) {
                    // Progress is divided by 4 and clamped to 0..25 before truncation: 61 gives
                    // 15.25 and then blur 15, while 120 gives 30 and is clamped to 25.
                    float blur = (float) progress / 4f;
                    if (blur > 25) blur = 25;
                    if (blur < 0) blur = 0;
                    selectedSticker.setBlurSticker((int) blur);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * Reads the launch arguments: fromScreen defaults to "editActivity" and title falls back to
     * defaultTitle; without arguments all three stay null.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.activity = this.getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.fromScreen = arguments.getString("from", "editActivity");
            // The chained assignment sets the field and a local used as the title fallback on the
            // next line.
            String defaultTitle = this.defaultTitle = arguments.getString("defaultTitle");
            this.title = arguments.getString("title", defaultTitle);
        }
        Activity hostActivity = this.getActivity();
        // Builds a non-cancelable loading dialog from jlayout_dialog_loading with a Lottie
        // animation loaded from assets.
        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
        View loadingView = hostActivity.getLayoutInflater().inflate(R.layout.jlayout_dialog_loading, null);
        builder.setView(loadingView);
        LottieAnimationView animationView = (LottieAnimationView) loadingView.findViewById(R.id.animation_view);
        animationView.setVisibility(View.VISIBLE);
        animationView.setAnimation("72457-revolving-circle-arcs-loading-engaging.json");
        builder.setCancelable(false);
        Dialog dialog = builder.create();
        new Handler(Looper.getMainLooper());
        dialog.setCancelable(false);
    }

    /**
     * Inflates the layout and, only when sourceBitmap exists, measures the display, creates the
     * canvas view and finds the sticker container.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.jfragment_sticker, viewGroup, false);
        ViewGroup root = (ViewGroup) rootView;
        // Computed before the canvas view exists because updateViewSize, run from its constructor,
        // subtracts it.
        this.cropPadding = 140.0f * this.getResources().getDisplayMetrics().density;
        if (this.sourceBitmap != null) {
            WindowManager windowManager = this.getActivity().getWindowManager();
            Point size = new Point();
            windowManager.getDefaultDisplay().getSize(size);
            // These must be set before the EditorCanvasView constructor runs; it reads them for
            // fitWidth, viewWidth, viewHeight and the guide dash length.
            this.screenWidth = size.x;
            this.screenHeight = size.y;
            this.canvasView = new EditorCanvasView(this.getActivity());
            RelativeLayout mainEditorView = root.findViewById(R.id.mainEditorView);
            // The field is set to the view found in this new root, and the canvas view becomes its
            // child.
            this.mainEditorView = mainEditorView;
            mainEditorView.addView(canvasView);
            ImageView copedImage = root.findViewById(R.id.copedImage);
            DrawingView drawingView = new DrawingView(getContext(), sourceBitmap, Boolean.FALSE);
            stickerContainer = root.findViewById(R.id.sticker_view_container);
            // Observes sticker views being added to or removed from the container.
            stickerContainer.setOnHierarchyChangeListener(new StickerHierarchyListener(this));
        }
        return rootView;
    }

    /**
     * Wires the option panels, sliders and color list, then opens the sticker menu; it reads bound
     * views, so the layout must be bound first.
     */
    @Override
    public void setupViews() {
        this.appContext = this.getActivity();
        new ArrayList<>();
        new ArrayList<>();
        this.circleSizePaint.setShow(false);
        // The int passed to StickerOptionClickListener tells it which action to run: 0 and 8 to 16
        // for the option entries, 1 and 2 for the back-color and shop buttons, and 3 to 7 for the
        // Done buttons of the skew, eraser, transparent, blur and rotate panels.
        this.llSkew.setOnClickListener(new StickerOptionClickListener(this, 0));
        this.llEraser.setOnClickListener(new StickerOptionClickListener(this, 8));
        this.llBlur.setOnClickListener(new StickerOptionClickListener(this, 9));
        this.llTransparent.setOnClickListener(new StickerOptionClickListener(this, 10));
        this.llAdjust.setOnClickListener(new StickerOptionClickListener(this, 11));
        this.llEffect.setOnClickListener(new StickerOptionClickListener(this, 12));
        this.llRotate.setOnClickListener(new StickerOptionClickListener(this, 13));
        this.resetSkew.setOnClickListener(new StickerOptionClickListener(this, 14));
        this.llColor.setOnClickListener(new StickerOptionClickListener(this, 15));
        this.btnPicker.setOnClickListener(new StickerOptionClickListener(this, 16));
        this.btnBackColor.setOnClickListener(new StickerOptionClickListener(this, 1));
        this.btnShopSticker.setOnClickListener(new StickerOptionClickListener(this, 2));
        this.skbStickerOpacity.setOnSeekBarChangeListener(this.seekListener);
        this.sbBlur.setOnSeekBarChangeListener(this.seekListener);
        this.doneSkew.setOnClickListener(new StickerOptionClickListener(this, 3));
        this.doneEraser.setOnClickListener(new StickerOptionClickListener(this, 4));
        this.doneTransparent.setOnClickListener(new StickerOptionClickListener(this, 5));
        this.doneBlur.setOnClickListener(new StickerOptionClickListener(this, 6));
        this.doneRotate.setOnClickListener(new StickerOptionClickListener(this, 7));
        // The eraser hardness and brush size sliders get their own listeners, both given this
        // fragment.
        this.seekBarHardness.setOnSeekBarChangeListener(new EraserSeekBarListener(this));
        this.seekBarSize.setOnSeekBarChangeListener(new SizeSeekBarListener(this));
        String[] stringsColor = this.getResources().getStringArray(R.array.list_colors);
        // The "none" entry is added first and selected; with ten colors in the array the adapter
        // shows eleven entries.
        this.colorItems.add(new TextHolder("none", true));
        for (int i = 0; i < stringsColor.length; ++i) {
            this.colorItems.add(new TextHolder(stringsColor[i], false));
        }
        ColorAdapter colorAdapter = new ColorAdapter(this.colorItems);
        this.colorAdapter = colorAdapter;
        // Code 1 here versus code 0 on each new sticker's UI listener separates color-list picks
        // from sticker callbacks.
        colorAdapter.listener = new ColorPickerCallback(this, 1);
        colorAdapter.noneColor = R.color.gray;
        colorAdapter.selectBackground = R.drawable.jselected_color_stroke_gray;
        this.reColor.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.reColor.setAdapter(this.colorAdapter);
        this.applyHeader.bringToFront();
        // The header is raised before the menu fragment is added; openStickerMenu then raises the
        // shop button and its row.
        openStickerMenu();
    }

    @Override
    public void initPresenter() {
        // Creates the presenter with this fragment as its view; getPresenter returns the same
        // instance.
        this.getContext();
        this.presenter = new StickerController(this);
    }

    @Override
    public Attachable getPresenter() {
        return this.presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.jfragment_sticker;
    }

    @Override
    public ActionListener getViewCallback() {
        // The fragment itself serves as the view callback.
        return this;
    }

    /**
     * Discard handling that closes the innermost open state first: sticker menu, eraser,
     * transparency, rotate, skew, blur, color, and only when none applies the base dialog. The
     * first matching branch wins, so this order decides what one discard undoes.
     */
    @Override
    public void showDiscardDialog() {
        if (this.layoutBottomSticker.getVisibility() == View.VISIBLE) {
            this.layoutBottomSticker.setVisibility(View.INVISIBLE);
            this.stickerPanelOpen = false;
            this.btnShopSticker.setImageResource(R.drawable.jic_sticker_newpic);
            TintHelper.applyMainTint(this.activity, this.btnShopSticker);
        } else if (this.eraserView != null) {
            StickerController presenter = this.presenter;
            ((StickerFragment) presenter.view).applyEraserResult(false);
            ((StickerFragment) presenter.view).showOptionMenu();
        } else if (this.llOptionTransparent.getVisibility() == View.VISIBLE) {
            this.btnShopSticker.setVisibility(View.VISIBLE);
            // The selected sticker's controls are shown again as each panel closes.
            this.selectedSticker.showControls = true;
            this.selectedSticker.invalidate();
            StickerController presenter = this.presenter;
            ((StickerFragment) presenter.view).showOptionMenu();
            ((StickerFragment) presenter.view).showDoneButton();
            StickerFragment fragment = (StickerFragment) presenter.view;
            if (fragment.selectedSticker != null) {
                // Restores the alpha stored in bitmapAlpha, dropping any change made with the
                // opacity slider.
                fragment.selectedSticker.setBitmapAlpha(fragment.bitmapAlpha);
            }
            fragment.btnShopSticker.setVisibility(View.VISIBLE);
        } else if (this.llOptionRotate.getVisibility() == View.VISIBLE) {
            this.btnShopSticker.setVisibility(View.VISIBLE);
            this.selectedSticker.showControls = true;
            this.selectedSticker.invalidate();
            // Rotate and skew panels hand their discard to the presenter.
            this.presenter.handleRotateDiscard();
        } else if (this.llOptionSkew.getVisibility() == View.VISIBLE) {
            this.presenter.handleSkewDiscard();
        } else if (this.llOptionBlur.getVisibility() == View.VISIBLE) {
            this.btnShopSticker.setVisibility(View.VISIBLE);
            this.selectedSticker.showControls = true;
            this.selectedSticker.invalidate();
            hideOptionPanels();
            showOptionMenu();
        } else if (this.llOptionColor.getVisibility() == View.VISIBLE) {
            this.btnShopSticker.setVisibility(View.VISIBLE);
            this.selectedSticker.showControls = true;
            this.selectedSticker.invalidate();
            // Only the color panel is hidden here; showOptionMenu then hides all panels before
            // showing the menu.
            this.llOptionColor.setVisibility(View.INVISIBLE);
            showOptionMenu();
        } else {
            super.showDiscardDialog();
        }
    }

    /**
     * Turns a grid item into a sticker: type 0 loads from assets by pathAssets, type 2 decodes a
     * file path, any other type uses the item's bitmap. A failed decode shows a toast and adds
     * nothing.
     */
    @Override
    public void onStickerSelected(StickerGridItem stickerGridItem, int position) {
        Bitmap bitmap;
        // The delete and zoom handle bitmaps are decoded once and shared by all stickers.
        if(this.deleteIcon == null) {
            this.deleteIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.jic_delete);
        }

        if(this.zoomIcon == null) {
            this.zoomIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.jic_zoom);
        }

        if(stickerGridItem.getType() == 0) {
            AssetManager assets = this.appContext.getAssets();
            bitmap = null;
            InputStream stream = null;
            try {
                new BitmapFactory.Options().inJustDecodeBounds = true;
                // Open or decode failures are caught and leave bitmap null, which leads to the
                // error toast below.
                stream = assets.open(stickerGridItem.pathAssets);
                bitmap = BitmapFactory.decodeStream(stream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            if(bitmap != null) {
                this.newSticker = new ImageItem(
                        this.appContext,
                        bitmap,
                        null,
                        this.deleteIcon,
                        this.zoomIcon,
                        "",
                        null,
                        R.drawable.jic_add_newpic,
                        R.drawable.jic_delete_newpic,
                        R.drawable.jic_resize_newpic
                );
                this.newSticker.setTextAndStickerViewSelectedListener(new StickerTextListener(stickerContainer));
                this.newSticker.setStickerViewEditModeListener(this.editModeListener);
                // Selection is set before addView, as in onStickerAdded, so only the new sticker
                // ends up selected.
                this.setSelectedView(this.newSticker);
                this.stickerContainer.addView(this.newSticker);
                this.setupNewSticker(this.newSticker);
            } else {
                Toast.makeText(this.appContext, this.getString(R.string.sticker_loading_error_message), Toast.LENGTH_LONG).show();
            }
        } else if(stickerGridItem.getType() == 2) {
            // The file path is also passed into the ImageItem. Unlike the other two branches, this
            // one adds the sticker without calling setSelectedView.
            bitmap = BitmapFactory.decodeFile(stickerGridItem.path);
            if(bitmap != null) {
                this.newSticker = new ImageItem(
                        this.appContext,
                        bitmap,
                        null,
                        this.deleteIcon,
                        this.zoomIcon,
                        "",
                        stickerGridItem.path,
                        R.drawable.jic_add_newpic,
                        R.drawable.jic_delete_newpic,
                        R.drawable.jic_resize_newpic
                );
                this.newSticker.setTextAndStickerViewSelectedListener(new StickerTextListener(stickerContainer));
                this.newSticker.setStickerViewEditModeListener(this.editModeListener);
                this.stickerContainer.addView(this.newSticker);
                this.setupNewSticker(this.newSticker);
            } else {
                Toast.makeText(this.appContext, this.getString(R.string.sticker_loading_error_message), Toast.LENGTH_LONG).show();
            }
        } else {
            bitmap = stickerGridItem.getBitmap();
            if(bitmap != null) {
                this.newSticker = new ImageItem(
                        this.appContext,
                        bitmap,
                        null,
                        this.deleteIcon,
                        this.zoomIcon,
                        "",
                        null,
                        R.drawable.jic_add_newpic,
                        R.drawable.jic_delete_newpic,
                        R.drawable.jic_resize_newpic
                );
                this.newSticker.setTextAndStickerViewSelectedListener(new StickerTextListener(stickerContainer));
                this.newSticker.setStickerViewEditModeListener(this.editModeListener);
                this.setSelectedView(this.newSticker);
                this.stickerContainer.addView(this.newSticker);
                this.setupNewSticker(this.newSticker);
            } else {
                Toast.makeText(this.appContext, this.getString(R.string.sticker_loading_error_message), Toast.LENGTH_LONG).show();
            }
        }

        // If this load failed, newSticker still refers to the previous sticker, and its entry is
        // written again.
        if (this.newSticker != null) {
            this.stickerBitmaps.put(this.newSticker, this.newSticker.getSavedStickerBitmap());
        }
    }

    /**
     * Adds a new StickerMenuFragment into the bottom container, passing title and defaultTitle and
     * this fragment as sharedState. The transaction commits asynchronously, and each call adds
     * another instance rather than replacing one.
     */
    public void openStickerMenu() {
        String title = this.title;
        String defaultTitle = this.defaultTitle;
        StickerMenuFragment stickerMenuFragment = new StickerMenuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("defaultTitle", defaultTitle);
        stickerMenuFragment.setArguments(bundle);
        stickerMenuFragment.sharedState = this;
        FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_list_sticker, stickerMenuFragment);
        transaction.commit();
        // The shop button and its row are raised after the transaction so they stay above the
        // container.
        this.btnShopSticker.bringToFront();
        this.llShop.bringToFront();
    }

    /**
     * Counts only the four value panels; the eraser and skew panels are not considered, so
     * onStickerPressed and onStickerDeselected treat them as closed.
     */
    public final boolean isOptionPanelOpen() {
        return this.llOptionTransparent.getVisibility() == View.VISIBLE ||
                this.llOptionRotate.getVisibility() == View.VISIBLE ||
                this.llOptionBlur.getVisibility() == View.VISIBLE ||
                this.llOptionColor.getVisibility() == View.VISIBLE;
    }

    /**
     * Uses INVISIBLE, so hidden panels keep their layout space; the sticker group is hidden as
     * well.
     */
    public final void hideOptionPanels() {
        this.llStickerGroup.setVisibility(View.INVISIBLE);
        this.llOptionMenu.setVisibility(View.INVISIBLE);
        this.llOptionEraser.setVisibility(View.INVISIBLE);
        this.llOptionSkew.setVisibility(View.INVISIBLE);
        this.llOptionTransparent.setVisibility(View.INVISIBLE);
        this.llOptionRotate.setVisibility(View.INVISIBLE);
        this.llOptionBlur.setVisibility(View.INVISIBLE);
        this.llOptionColor.setVisibility(View.INVISIBLE);
    }

    /**
     * Places a new sticker: getFitMatrix fits its bitmap to the display size, the bitmap center is
     * mapped through that matrix, and a 0.4 scale about that point shrinks the sticker to 40% of
     * its fitted size without moving its center.
     */
    public final void setupNewSticker(ImageItem newSticker) {
        Matrix imgMatrix = MatrixUtils.getFitMatrix(
                newSticker.getSavedStickerBitmap(),
                this.getResources().getDisplayMetrics().widthPixels,
                this.getResources().getDisplayMetrics().heightPixels
        );
        float[] center = {
                newSticker.getSavedStickerBitmap().getWidth() / 2f,
                newSticker.getSavedStickerBitmap().getHeight() / 2f
        };
        // If the fitted matrix puts the center at (540, 960), the 0.4 scale keeps the sticker
        // centered there.
        imgMatrix.mapPoints(center);
        imgMatrix.postScale(0.4f, 0.4f, center[0], center[1]);
        newSticker.setMatrix(imgMatrix);
        // Code 0 marks callbacks coming from the sticker rather than from the color list.
        newSticker.setUiListener(new ColorPickerCallback(this, 0));
        // The sticker starts without its controls shown.
        newSticker.showControls = false;
        newSticker.invalidate();
        newSticker.post(new com.applovin.adview.a_2(this));
    }

    /**
     * Posted by setupNewSticker: keeps the header and the shop button above the new sticker.
     */
    public void refreshLayout() {
        // llShop is raised after applyHeader, so it ends up on top of both.
        this.applyHeader.bringToFront();
        this.llShop.bringToFront();
    }

    /**
     * Hides every panel first, so the option menu is the only one of them left visible.
     */
    public void showOptionMenu() {
        hideOptionPanels();
        llOptionMenu.setVisibility(View.VISIBLE);
    }

    /**
     * Deselects every ImageItem child and then selects the given one; other child types are
     * skipped. It works whether or not the sticker is already in the container.
     */
    public void setSelectedView(ImageItem newSticker) {
        if (stickerContainer != null && stickerContainer.getChildCount() > 0) {
            for (int i = 0; i < stickerContainer.getChildCount(); i++) {
                View v = stickerContainer.getChildAt(i);
                if (v != null && v instanceof ImageItem) {
                    ImageItem item = (ImageItem) v;
                    item.setDecorateViewSelected(false);
                }
            }
        }
        newSticker.setDecorateViewSelected(true);
    }

    /**
     * Moves the stickers along with the base image after imageMatrix changes. The parameter is
     * only checked for null; the mapping reads the combinedMatrix field, which is the instance
     * getCombinedMatrix returns.
     */
    public void updateStickerMatrices(Matrix combinedMatrix) {
        if (combinedMatrix != null && stickerContainer != null && stickerContainer.getChildCount() > 0) {
            int count = stickerContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                // Every child must be a StickerView here, or the cast throws.
                StickerView stickerView = (StickerView) stickerContainer.getChildAt(i);
                BaseData imageItem = stickerView.getData();
                MyMatrix savedMatrix = imageItem.getImageSaveMatrix();
                if (savedMatrix != null) {
                    // The sticker's canvas matrix is taken back to image coordinates through the
                    // image matrix it was placed under, then out through the current one, so
                    // stickers pan and zoom with the base image. That matrix becomes the new
                    // reference.
                    Matrix placedUnder = new Matrix();
                    savedMatrix.invert(placedUnder);
                    MyMatrix m = new MyMatrix(imageItem.getCanvasMatrix());
                    // Example: saved matrix identity, current one a 2x scale, sticker translated
                    // by (100, 0); the result is scaled 2x and translated by (200, 0), so the
                    // sticker stays on the same image point.
                    m.postConcat(placedUnder);
                    m.postConcat(this.combinedMatrix);
                    stickerView.setMatrix(m);
                    imageItem.setImageSaveMatrix(this.combinedMatrix);
                    stickerView.postInvalidate();
                }
            }
        }

        // The eraser views are redrawn so they follow the same move.
        if (flEraserSticker != null){
            for (int i = 0; i < flEraserSticker.getChildCount(); i++) {
                flEraserSticker.getChildAt(i).invalidate();
            }
        }
    }

    /**
     * Handles the editor buttons; the size and hardness preferences are read on every click.
     */
    @OnClick({R.id.buttonCancel, R.id.buttonDone, R.id.buttonRotateLeft, R.id.buttonRotateRight, R.id.buttonVertical, R.id.buttonHorizontal, R.id.imvEraserll, R.id.btnZoom, R.id.imvReDrawll, R.id.buttonUndo, R.id.buttonRedo})
    public void onViewClicked(View v) {
        SharedPreferences prefs = this.getActivity().getSharedPreferences("setting", Context.MODE_PRIVATE);
        int size = prefs.getInt("size", 50);
        int hardness = prefs.getInt("hardness", 50);

        switch (v.getId()) {
            case R.id.buttonCancel:
                this.handleClose();
                break;

            case R.id.buttonDone:
                // Coming from the callout screen, a copy of the rendered image is pushed into the
                // CalloutDetailsFragment found by tag and this screen is popped; nothing happens
                // if that fragment is not found.
                if (this.fromScreen.equals("callout")) {
                    CalloutDetailsFragment fragment = (CalloutDetailsFragment) this.activity.getSupportFragmentManager().findFragmentByTag("calloutDetailsFrament");
                    if (fragment != null) {
                        fragment.pushBitmapHistory(Bitmap.createBitmap(captureBitmap(this.canvasView)));
                        this.requireActivity().getSupportFragmentManager().popBackStack();
                    }
                } else {
                    // Otherwise the result goes to EditActivity only when PermissionChecker allows
                    // it; the host must be an EditActivity for the casts.
                    if (PermissionChecker.hasPermission(activity) == false) {
                        Toast.makeText(activity, "Don't save image!!!", Toast.LENGTH_SHORT).show();
                    } else {
                        ((EditActivity)activity).applyBitmap(captureBitmap(this.canvasView));
                        ((EditActivity)activity).removeFragment(this);
                    }
                }
                break;

            // The tool buttons set eraser modes 4, 2 and 3 and highlight the matching icon and
            // label; the tint change happens even when no eraser is open.
            case R.id.btnZoom:
                if (this.eraserView != null) {
                    this.eraserView.setMode(4);
                }
                TintHelper.applyMainTint(this.activity, this.imvEraser);
                TintHelper.applyMainTint(this.activity, this.imvReDraw);
                TintHelper.applySelectedTint(this.activity, this.imvZoom);
                this.textReDraw.setTextColor(this.getResources().getColor(R.color.text_main));
                this.txtEraser.setTextColor(this.getResources().getColor(R.color.text_main));
                this.textZoom.setTextColor(this.getResources().getColor(R.color.selected_main));
                break;

            case R.id.imvEraserll:
                if (this.eraserView != null) {
                    this.eraserView.setMode(2);
                }
                this.updateToolTints();
                break;

            case R.id.imvReDrawll:
                if (this.eraserView != null) {
                    this.eraserView.setMode(3);
                }
                TintHelper.applyMainTint(this.activity, this.imvEraser);
                TintHelper.applySelectedTint(this.activity, this.imvReDraw);
                TintHelper.applyMainTint(this.activity, this.imvZoom);
                this.textReDraw.setTextColor(this.getResources().getColor(R.color.selected_main));
                this.txtEraser.setTextColor(this.getResources().getColor(R.color.text_main));
                this.textZoom.setTextColor(this.getResources().getColor(R.color.text_main));
                break;

            case R.id.buttonUndo:
                if (this.eraserView != null) {
                    List<Bitmap> history = this.eraserView.undoStack;
                    // Drops the newest bitmap from undoStack, so it needs at least one entry; the
                    // eraser then refreshes both buttons and redraws.
                    history.remove(history.size() - 1);
                    this.eraserView.updateUndoButton();
                    this.eraserView.updateRedoButton();
                    this.eraserView.invalidate();
                }
                break;

            case R.id.buttonRedo:
                if (this.eraserView != null) {
                    // The redo entry is read from redoStack at the current undoStack length, so
                    // undoStack must stay a prefix of redoStack.
                    int historySize = this.eraserView.undoStack.size();
                    // With three undo entries, redoStack.get(3) is appended, leaving four.
                    this.eraserView.undoStack.add(this.eraserView.redoStack.get(historySize));
                    this.eraserView.updateUndoButton();
                    this.eraserView.updateRedoButton();
                    this.eraserView.invalidate();
                }
                break;

            case R.id.buttonVertical:
                if (this.selectedSticker != null) {
                    // The vertical flip mirrors y with scale (1, -1); the horizontal one mirrors x
                    // with (-1, 1).
                    this.selectedSticker.flip(1.0f, -1.0f);
                }
                break;

            case R.id.buttonHorizontal:
                if (this.selectedSticker != null) {
                    this.selectedSticker.flip(-1.0f, 1.0f);
                }
                break;

            case R.id.buttonRotateLeft:
                if (this.selectedSticker != null) {
                    // Quarter turns: -90 degrees for left, 90 for right.
                    this.selectedSticker.rotate(-90.0f);
                }
                break;

            case R.id.buttonRotateRight:
                if (this.selectedSticker != null) {
                    this.selectedSticker.rotate(90.0f);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Marks the eraser tool as active: its icon and label get the selected tint and color, the
     * redraw and zoom tools the main ones.
     */
    public final void updateToolTints() {
        TintHelper.applySelectedTint(this.activity, this.imvEraser);
        TintHelper.applyMainTint(this.activity, this.imvReDraw);
        TintHelper.applyMainTint(this.activity, this.imvZoom);
        this.txtEraser.setTextColor(this.getResources().getColor(R.color.selected_main));
        this.textReDraw.setTextColor(this.getResources().getColor(R.color.text_main));
        this.textZoom.setTextColor(this.getResources().getColor(R.color.text_main));
    }

    public void showDoneButton() {
        this.buttonDone.setVisibility(View.VISIBLE);
    }

    /**
     * Closes an eraser session. With doneClicked the sticker takes the erased bitmap; either way
     * it takes the eraser's alpha, the eraser view is removed and cleared, undo and redo are
     * hidden and Done is shown. The shop button is shown even when no eraser is open.
     */
    public void applyEraserResult(boolean doneClicked) {
        this.btnShopSticker.setVisibility(View.VISIBLE);
        if (this.eraserView == null) return;

        // Only Done takes the erased bitmap; the sticker's matrix already fits it.
        if (doneClicked) {
            this.selectedSticker.setStickerSource(this.eraserView.getSourceBitmap());
        }

        this.selectedSticker.setBitmapAlpha(this.eraserView.getBitmapAlpha());
        flEraserSticker.setVisibility(View.GONE);
        flEraserSticker.removeView(this.eraserView);
        this.eraserView = null;

        this.buttonRedo.setVisibility(View.INVISIBLE);
        this.buttonUndo.setVisibility(View.INVISIBLE);
        updateToolTints();
        this.buttonDone.setVisibility(View.VISIBLE);

        Matrix stickerMatrix = this.selectedSticker.getStickerMatrix();
        float translateX = MatrixUtils.getTranslateX(stickerMatrix);
        float[] values = new float[9];
        stickerMatrix.getValues(values);
        float translateY = values[5];
    }

    /**
     * Copies imageMatrix into the shared combinedMatrix; offsetMatrix is reset to identity first,
     * so the result equals imageMatrix. imageMatrix must already exist.
     */
    public Matrix getCombinedMatrix() {
        this.combinedMatrix.reset();
        this.offsetMatrix.reset();
        this.combinedMatrix.set(this.imageMatrix);
        this.combinedMatrix.postConcat(this.offsetMatrix);
        return this.combinedMatrix;
    }

    // Renders the base image and all stickers into a new bitmap whose longer side is limited by the view's max size
    public static Bitmap captureBitmap(EditorCanvasView view) {
        // baseMatrix holds the fitted matrix saved when the canvas view was built, so the render
        // drops the user's pan, zoom and rotation; updateMatrices then moves the stickers to that
        // same matrix.
        view.getStickerFragment().imageMatrix.set(view.baseMatrix);
        view.updateMatrices();
        view.getStickerFragment().getActivity();

        // maxSize starts at 1280; the clamped value becomes the output's longest side through
        // extScale below.
        int maxSize = PermissionChecker.clampImageSize(view.maxSize);
        StickerFragment fragment = view.getStickerFragment();
        if (fragment.stickerIndex != -1) {
            throw null;
        }
        float width = fragment.sourceBitmap.getWidth();
        float height = view.getStickerFragment().sourceBitmap.getHeight();
        float scale;
        float offsetX;
        // Repeats the fitting in initMatrices: width-fit when the scaled image fits the available
        // height, height-fit otherwise, giving the scale and the screen offset of the fitted
        // image.
        if (view.isTall(view.getStickerFragment().sourceBitmap)) {
            scale = view.fitWidth / view.getStickerFragment().sourceBitmap.getWidth();
            offsetX = (int) ((view.getStickerFragment().screenWidth - view.viewWidth) / 2.0f);
        } else {
            scale = view.availableHeight / view.getStickerFragment().sourceBitmap.getHeight();
            StickerFragment hostFragment = view.getStickerFragment();
            float halfWidth = hostFragment.screenWidth / 2.0f;
            offsetX = MatrixUtils.centerOffset(hostFragment.sourceBitmap.getWidth(), scale, 2.0f, halfWidth);
        }

        StickerFragment hostFragment = view.getStickerFragment();
        float halfHeight = (hostFragment.screenHeight + 0.0f) / 2.0f;
        float offsetY = MatrixUtils.centerOffset(hostFragment.sourceBitmap.getHeight(), scale, 2.0f, halfHeight);
        int w = (int) (width * scale);
        int h = (int) (height * scale);
        // Example: a 2000x1000 image on a 1080-wide screen fits by width at 0.54, giving 1080x540;
        // with a clamped size of 1280, extScale is about 1.185 and the output about 1280x640.
        float extScale = (float) maxSize / Math.max(h, w);
        int finalWidth = (int) (w * extScale);
        int finalHeight = (int) (h * extScale);
        // A side that rounds to 0 falls back to the fitted size.
        Bitmap output = Bitmap.createBitmap(finalWidth > 0 ? finalWidth : w, finalHeight > 0 ? finalHeight : h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Matrix matrix = new Matrix();
        matrix.reset();
        float translateX = -offsetX;
        float translateY = -offsetY;
        // Translate first, then scale: the fitted image's top-left moves to the origin and the
        // fitted size is stretched to the output size.
        matrix.postTranslate(translateX, translateY);
        matrix.postScale(extScale, extScale);
        canvas.setMatrix(matrix);
        // Draws the base image through imageMatrix under the canvas matrix, plus the guide lines
        // when showGuides is set.
        view.drawContent(canvas);

        // Stickers are drawn in child order, each with its own canvas matrix followed by the same
        // translate and scale; null or recycled bitmaps are skipped.
        for (int i = 0; i < view.getStickerFragment().stickerContainer.getChildCount(); i++) {
            Matrix m = new Matrix();
            View child = view.getStickerFragment().stickerContainer.getChildAt(i);
            if (child instanceof ImageItem) {
                ImageItem item = (ImageItem) child;
                StickerData data = item.getStickerData();
                m.set(data.getCanvasMatrix());
                m.postTranslate(translateX, translateY);
                m.postScale(extScale, extScale);
                canvas.setMatrix(m);
                Bitmap stickerBitmap = item.getSavedStickerBitmap();
                if (stickerBitmap != null && !stickerBitmap.isRecycled()) {
                    canvas.drawBitmap(stickerBitmap, data.xPos, data.yPos, item.paint);
                }
            }
        }

        return output;
    }

    /**
     * Shows the base image and turns drag and pinch gestures into changes of the outer
     * imageMatrix, keeping the stickers in step through updateMatrices. Its fit values are also
     * read by captureBitmap.
     */
    public class EditorCanvasView extends View {
        /**
         * Area the mapped image has to contain when a touch ends; built once in onDraw after the
         * view has a width.
         */
        public RectF limitRect;
        /**
         * Screen height minus the toolbar height, set in initMatrices and used by isTall and the
         * height-fit branch.
         */
        public float availableHeight;
        public float fitScale;
        public float fitOffsetY;
        public float fitOffsetX;
        public float focusX;
        public float focusY;
        public float offsetX;
        public float offsetY;
        public float viewHeight;
        public float viewWidth;
        public float imageScale;
        public float scaledHeight;
        /**
         * Base for the output's longest side in captureBitmap.
         */
        public int maxSize = 1280;
        public RectF mappedRect = new RectF();
        public RectF sourceRect = new RectF();
        public Paint bitmapPaint;
        public Paint maskPaint;
        public RectF frameRect;
        public float[] centerPoints;
        public PointF centerPoint;
        public Path transformedVerticalGuide;
        public Path transformedHorizontalGuide;
        public boolean showGuides;
        public RectF imageRect;
        public float initialZoom;
        public float maxZoom;
        public int insetPx;
        public Paint guidePaint;
        public int rotationDegrees;
        /**
         * Copy of imageMatrix right after the first initMatrices; captureBitmap renders with it.
         */
        public Matrix baseMatrix;
        public float minScale;
        /**
         * imageMatrix at the last ACTION_DOWN; animateBackIntoBounds animates toward its scale and
         * translation.
         */
        public Matrix touchStartMatrix;
        public float animStartScale;
        public Path verticalGuide;
        public Path horizontalGuide;
        public float fitWidth;
        public ScaleGestureDetector scaleDetector;
        public GestureDetector gestureDetector;
        public float imageWidth;
        public float imageHeight;
        public RectF mappedImageRect;
        public final RectF imageBounds;

        public EditorCanvasView(Context context) {
            super(context);
            // Flag 3 is ANTI_ALIAS_FLAG | FILTER_BITMAP_FLAG, smoothing edges and scaled bitmap
            // sampling.
            bitmapPaint = new Paint(3);
            maskPaint = new Paint(3);
            frameRect = new RectF();
            centerPoints = new float[2];
            centerPoint = new PointF();
            transformedVerticalGuide = new Path();
            transformedHorizontalGuide = new Path();
            showGuides = false;
            imageRect = new RectF();
            initialZoom = 0.0f;
            maxZoom = 4.0f;
            insetPx = 0;
            guidePaint = new Paint();
            rotationDegrees = 0;
            baseMatrix = new Matrix();
            minScale = 1.0f;
            touchStartMatrix = new Matrix();
            animStartScale = 0.0f;
            verticalGuide = new Path();
            horizontalGuide = new Path();
            // SRC_IN keeps new pixels only where the destination already has coverage.
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // fitWidth and the view size come from the fragment's screen size, so those fields
            // must be set before this constructor runs.
            fitWidth = StickerFragment.this.screenWidth;
            updateViewSize();
            initMatrices();
            scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
            gestureDetector = new GestureDetector(context, new GestureListener());
            imageWidth = StickerFragment.this.sourceBitmap.getWidth();
            imageHeight = StickerFragment.this.sourceBitmap.getHeight();
            imageRect.set(0.0f, 0.0f, imageWidth, imageHeight);
            // On a 1080 px wide screen dashes and gaps are 27 px and the stroke 4.5 px; a zero
            // width falls back to 5 px.
            float dashLength = StickerFragment.this.screenWidth / 40.0f;
            if (dashLength <= 0.0f) {
                dashLength = 5.0f;
            }
            float strokeWidth = dashLength / 6.0f;
            guidePaint.setStrokeWidth(strokeWidth <= 0.0f ? 5.0f : strokeWidth);
            guidePaint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashLength}, 0.0f));
            guidePaint.setStyle(Paint.Style.STROKE);
            // Built again here because updateViewSize ran before imageWidth and imageHeight were
            // set, when both were still 0.
            buildGuidePaths();
            // Snapshot taken after initMatrices, so it is the fitted matrix used later by
            // captureBitmap.
            baseMatrix.set(StickerFragment.this.imageMatrix);
            new Handler().post(new com.applovin.adview.a_2(this));
            // mappedImageRect is reused as the output of mapRect; imageBounds stays the source
            // bounds.
            mappedImageRect = new RectF(0.0f, 0.0f, StickerFragment.this.sourceBitmap.getWidth(), StickerFragment.this.sourceBitmap.getHeight());
            imageBounds = new RectF(0.0f, 0.0f, StickerFragment.this.sourceBitmap.getWidth(), StickerFragment.this.sourceBitmap.getHeight());
        }

        /**
         * Refreshes mappedRect with the image's screen bounds and sourceRect with its source
         * bounds, then re-maps the stickers; scroll and pinch call it after each step.
         */
        public final void updateMatrices() {
            mappedRect.set(0.0f, 0.0f, StickerFragment.this.sourceBitmap.getWidth(), StickerFragment.this.sourceBitmap.getHeight());
            StickerFragment.this.imageMatrix.mapRect(mappedRect);
            sourceRect.set(0.0f, 0.0f, StickerFragment.this.sourceBitmap.getWidth(), StickerFragment.this.sourceBitmap.getHeight());
            StickerFragment.this.updateStickerMatrices(StickerFragment.this.getCombinedMatrix());
        }

        // Animates the image back to the matrix it had when the touch started if it no longer covers the limit rect
        public void animateBackIntoBounds() {
            StickerFragment.this.imageMatrix.mapRect(mappedImageRect, imageBounds);
            // limitRect must already be built by onDraw; nothing happens while the mapped image
            // still covers it.
            if (!mappedImageRect.contains(limitRect)) {
                // The current scale is also stored in animStartScale. Scale, x and y each get a
                // 200 ms animator toward touchStartMatrix, with update-listener codes 0, 1 and 2,
                // all started together.
                ValueAnimator scaleAnimator = ValueAnimator.ofFloat(animStartScale = MatrixUtils.getScale(StickerFragment.this.imageMatrix), MatrixUtils.getScale(touchStartMatrix));
                long duration = 200;
                scaleAnimator.setDuration(duration);
                scaleAnimator.addUpdateListener(new AnimUpdateListener(this, 0));
                scaleAnimator.addListener(new StickerAnimEndListenerB(this));
                scaleAnimator.start();
                ValueAnimator translateXAnimator = ValueAnimator.ofFloat(MatrixUtils.getTranslateX(StickerFragment.this.imageMatrix), MatrixUtils.getTranslateX(touchStartMatrix));
                translateXAnimator.setDuration(duration);
                translateXAnimator.addUpdateListener(new AnimUpdateListener(this, 1));
                translateXAnimator.addListener(new StickerAnimEndListenerC(this));
                translateXAnimator.start();
                ValueAnimator translateYAnimator = ValueAnimator.ofFloat(MatrixUtils.getTranslateY(StickerFragment.this.imageMatrix), MatrixUtils.getTranslateY(touchStartMatrix));
                translateYAnimator.setDuration(duration);
                translateYAnimator.addUpdateListener(new AnimUpdateListener(this, 2));
                translateYAnimator.addListener(new StickerAnimEndListenerD(this));
                translateYAnimator.start();
            }
        }

        /**
         * With stickerIndex -1 the base image is drawn through imageMatrix, skipped when null or
         * recycled; any other value only sets frameRect. Guides are mapped by the same matrix so
         * they stay on the image's center lines.
         */
        public final void drawContent(Canvas canvas) {
            StickerFragment fragment = StickerFragment.this;
            if (fragment.stickerIndex != -1) {
                frameRect.set(0.0f, 0.0f, fragment.screenWidth, fragment.screenHeight);
            } else {
                Bitmap bitmap = fragment.sourceBitmap;
                if (bitmap != null && !bitmap.isRecycled()) {
                    canvas.drawBitmap(fragment.sourceBitmap, fragment.imageMatrix, bitmapPaint);
                }
            }
            if (showGuides) {
                verticalGuide.transform(StickerFragment.this.imageMatrix, transformedVerticalGuide);
                horizontalGuide.transform(StickerFragment.this.imageMatrix, transformedHorizontalGuide);
                canvas.drawPath(transformedVerticalGuide, guidePaint);
                canvas.drawPath(transformedHorizontalGuide, guidePaint);
            }
        }

        // True when the bitmap scaled to the fit width still fits into the available height
        public boolean isTall(Bitmap bitmap) {
            float scale = fitWidth / bitmap.getWidth();
            // With fitWidth 1080, a 1000x3000 image scales to 3240 px high, more than an available
            // height of 1800, so the answer is false and fitting switches to height.
            return availableHeight >= bitmap.getHeight() * scale;
        }

        /**
         * Rebuilds the fitted imageMatrix, fitMatrix and zoomMatrix from the screen size and
         * bitmap, then re-maps the stickers; nothing happens without sourceBitmap.
         */
        public void initMatrices() {
            if (StickerFragment.this.sourceBitmap != null) {
                updateViewSize();
                rotationDegrees = 0;
                StickerFragment fragment = StickerFragment.this;
                fitWidth = fragment.screenWidth;
                float width = fragment.sourceBitmap.getWidth();
                float height = StickerFragment.this.sourceBitmap.getHeight();
                float bitmapWidth = StickerFragment.this.sourceBitmap.getWidth();
                float bitmapHeight = StickerFragment.this.sourceBitmap.getHeight();
                // width and bitmapWidth, like height and bitmapHeight, are the same bitmap size,
                // so max is 1.0 and both crop offsets below are 0.
                float max = Math.max(width / bitmapWidth, height / bitmapHeight);
                float maxHeight = StickerFragment.this.screenHeight - 0.0f - getResources()
                        .getDimension(R.dimen.height_toolbar);
                // Must be set before isTall, which compares against it.
                availableHeight = maxHeight;
                boolean fitsWidth = isTall(StickerFragment.this.sourceBitmap);
                int sourceWidth = StickerFragment.this.sourceBitmap.getWidth();
                int sourceHeight = StickerFragment.this.sourceBitmap.getHeight();
                if (fitsWidth) {
                    this.imageScale = fitWidth / sourceWidth;
                    // viewWidth equals screenWidth after updateViewSize, so this offset is 0 and a
                    // width-fit image starts at the left edge.
                    offsetX = (int) ((StickerFragment.this.screenWidth - viewWidth) / 2.0f);
                } else {
                    offsetX = MatrixUtils.centerOffset(sourceWidth, this.imageScale = availableHeight / sourceHeight, 2.0f, StickerFragment.this.screenWidth / 2.0f);
                }
                float scaledHeight = this.scaledHeight = sourceHeight * this.imageScale;
                StickerFragment hostFragment = StickerFragment.this;
                // Centers the scaled image vertically: a screen height of 2000 and a scaled height
                // of 540 give offsetY 730.
                this.offsetY = (hostFragment.screenHeight + 0.0f) / 2.0f - scaledHeight / 2.0f;
                // The whole-image path rebuilds imageMatrix as a scale by fitScale followed by a
                // translation to the fitted offsets.
                if (hostFragment.stickerIndex == -1) {
                    if (hostFragment.imageMatrix == null) {
                        hostFragment.imageMatrix = new Matrix();
                    }
                    StickerFragment.this.imageMatrix.reset();
                    if (isTall(StickerFragment.this.sourceBitmap)) {
                        fitScale = fitWidth / StickerFragment.this.sourceBitmap.getWidth();
                        fitOffsetX = (int) ((StickerFragment.this.screenWidth - viewWidth) / 2.0f);
                    } else {
                        fitScale = availableHeight / StickerFragment.this.sourceBitmap.getHeight();
                        StickerFragment current = StickerFragment.this;
                        float halfWidth = current.screenWidth / 2.0f;
                        fitOffsetX = MatrixUtils.centerOffset(current.sourceBitmap.getWidth(), fitScale, 2.0f, halfWidth);
                    }
                    StickerFragment current = StickerFragment.this;
                    float halfHeight = (current.screenHeight + 0.0f) / 2.0f;
                    float sourceHeightF = current.sourceBitmap.getHeight();
                    float scale = fitScale;
                    fitOffsetY = MatrixUtils.centerOffset(sourceHeightF, scale, 2.0f, halfHeight);
                    StickerFragment.this.imageMatrix.postScale(scale, scale);
                    StickerFragment.this.imageMatrix.postTranslate(fitOffsetX, fitOffsetY);
                } else {
                    if (hostFragment.imageMatrix == null) {
                        hostFragment.imageMatrix = new Matrix();
                    }
                    StickerFragment.this.imageMatrix.reset();
                    StickerFragment.this.imageMatrix.postScale(max, max);
                }
                float cropOffsetX = -(bitmapWidth * max - width) / 2.0f;
                float cropOffsetY = -(max * bitmapHeight - height) / 2.0f;
                // fitMatrix and zoomMatrix are fresh instances on each call, both scaling by
                // imageScale and translating to (offsetX, offsetY).
                StickerFragment.this.fitMatrix = new Matrix();
                StickerFragment.this.fitMatrix.reset();
                Matrix fitMatrix = StickerFragment.this.fitMatrix;
                float scale = this.imageScale;
                fitMatrix.postScale(scale, scale);
                StickerFragment.this.fitMatrix.postTranslate(offsetX, this.offsetY);
                StickerFragment.this.zoomMatrix = new Matrix();
                StickerFragment.this.zoomMatrix.reset();
                Matrix zoomMatrix = StickerFragment.this.zoomMatrix;
                float zoomScale = this.imageScale;
                zoomMatrix.postScale(zoomScale, zoomScale);
                StickerFragment current = StickerFragment.this;
                if (current.stickerIndex != -1) {
                    Matrix imageMatrix = current.imageMatrix;
                    float frameScale = this.imageScale;
                    imageMatrix.postScale(frameScale, frameScale);
                }
                float left = offsetX;
                float top = this.offsetY;
                StickerFragment.this.zoomMatrix.postTranslate(left, top);
                StickerFragment target = StickerFragment.this;
                if (target.stickerIndex != -1) {
                    target.imageMatrix.postTranslate(left + cropOffsetX, top + cropOffsetY);
                    throw null;
                }
                // Stickers are re-mapped to the rebuilt matrix.
                target.updateStickerMatrices(target.getCombinedMatrix());
            }
        }

        /**
         * Builds the guides in image coordinates through the image center, reaching a fifth of the
         * size past each edge; for 1000x500 the vertical line is x = 500 from y = -100 to 600 and
         * the horizontal one y = 250 from x = -200 to 1200.
         */
        public final void buildGuidePaths() {
            verticalGuide.reset();
            horizontalGuide.reset();
            verticalGuide.moveTo(imageWidth / 2.0f, -imageHeight / 5.0f);
            verticalGuide.lineTo(imageWidth / 2.0f, imageHeight * 6.0f / 5.0f);
            horizontalGuide.moveTo(-imageWidth / 5.0f, imageHeight / 2.0f);
            horizontalGuide.lineTo(imageWidth * 6.0f / 5.0f, imageHeight / 2.0f);
        }

        /**
         * Maps the image center through imageMatrix into reused buffers; the returned PointF is
         * the shared field, so the next call overwrites it.
         */
        public PointF getCenterOfImage() {
            if (this.centerPoint == null) {
                this.centerPoint = new PointF();
            }
            if (this.centerPoints == null) {
                this.centerPoints = new float[2];
            }
            float halfHeight = imageHeight / 2.0f;
            float[] points = this.centerPoints;
            points[0] = imageWidth / 2.0f;
            points[1] = halfHeight;
            StickerFragment.this.imageMatrix.mapPoints(points);
            PointF center = this.centerPoint;
            float[] mapped = this.centerPoints;
            center.set(mapped[0], mapped[1]);
            return this.centerPoint;
        }

        public float[] getCenterOfMask() {
            throw null;
        }

        /**
         * The view height leaves out cropPadding, 2000 - 420 = 1580 at density 3; the guide paths
         * are rebuilt afterwards.
         */
        public void updateViewSize() {
            StickerFragment fragment = StickerFragment.this;
            viewWidth = fragment.screenWidth;
            viewHeight = fragment.screenHeight - fragment.cropPadding;
            buildGuidePaths();
        }

        @Override
        public void onDraw(Canvas canvas) {
            // limitRect is made on the first draw with a non-zero width: a 100 dp inset at the
            // sides and 300 dp at top and bottom, which at density 3 is 300 px and 900 px.
            if (limitRect == null && getWidth() != 0) {
                insetPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100.0f, getContext().getResources().getDisplayMetrics());
                int inset = insetPx;
                limitRect = new RectF(inset, (int) (inset * 3.0f), getWidth() - insetPx, getHeight() - (int) (insetPx * 3.0f));
            }
            drawContent(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Both detectors see every event. The scale detector runs before the focus below is
            // updated, so onScale uses the midpoint from the previous event.
            scaleDetector.onTouchEvent(event);
            gestureDetector.onTouchEvent(event);
            // Two-pointer events return early, so the ACTION_UP and ACTION_DOWN handling below
            // only sees other pointer counts.
            if (event.getPointerCount() == 2) {
                float x = event.getX(0);
                focusX = (event.getX(1) + x) / 2.0f;
                float y = event.getY(0);
                focusY = (event.getY(1) + y) / 2.0f;
                return true;
            }
            // On release the header and shop row are raised again, then the scale and bounds
            // checks run.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                StickerFragment.this.applyHeader.bringToFront();
                StickerFragment.this.llShop.bringToFront();
                float scale = MatrixUtils.getScale(StickerFragment.this.imageMatrix);
                float targetScale = Math.min(minScale, fitScale);
                // A scale below the smaller of minScale (1.0) and the fitted scale animates back
                // up to it over 200 ms.
                // animateBackIntoBounds still runs right after, so both animations can overlap.
                if (scale < targetScale) {
                    animStartScale = scale;
                    ValueAnimator animator = ValueAnimator.ofFloat(scale, targetScale);
                    animator.setDuration(200);
                    animator.addUpdateListener(new AnimUpdateListener(this, 3));
                    animator.addListener(new StickerAnimEndListenerE(this));
                    animator.start();
                }
                animateBackIntoBounds();
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Saved so a release outside the limits can animate back to this matrix.
                touchStartMatrix.set(StickerFragment.this.imageMatrix);
            }
            return true;
        }

        /**
         * Applies a canvas action: 0 refits through initMatrices, 2 and 3 rotate by plus or minus
         * 90 degrees around the image center while counting rotationDegrees, 4 mirrors
         * horizontally and 5 vertically. Stickers then follow and the view redraws.
         */
        public void setScaleMatrix(int mode) {
            // The center is taken before the change, so rotations and mirrors pivot on where the
            // image currently sits.
            PointF centerOfImage = getCenterOfImage();
            if (mode == 0) {
                initMatrices();
            } else {
                if (mode == 1) {
                    throw null;
                }
                if (mode == 3) {
                    rotationDegrees -= 90;
                    StickerFragment.this.imageMatrix.postRotate(-90.0f, centerOfImage.x, centerOfImage.y);
                } else if (mode == 2) {
                    rotationDegrees += 90;
                    StickerFragment.this.imageMatrix.postRotate(90.0f, centerOfImage.x, centerOfImage.y);
                } else if (mode == 4) {
                    StickerFragment.this.imageMatrix.postScale(-1.0f, 1.0f, centerOfImage.x, centerOfImage.y);
                } else if (mode == 5) {
                    StickerFragment.this.imageMatrix.postScale(1.0f, -1.0f, centerOfImage.x, centerOfImage.y);
                }
            }
            StickerFragment fragment = StickerFragment.this;
            fragment.updateStickerMatrices(fragment.getCombinedMatrix());
            postInvalidate();
        }

        public StickerFragment getStickerFragment() {
            return StickerFragment.this;
        }

        public class GestureListener extends GestureDetector.SimpleOnGestureListener {
            @Override
            public boolean onDoubleTap(MotionEvent event) {
                return super.onDoubleTap(event);
            }

            @Override
            public boolean onScroll(MotionEvent event, MotionEvent event1, float distanceX, float distanceY) {
                // distanceX and distanceY are the previous position minus the current one, hence
                // the negation; a finger moving 10 px right gives distanceX -10 and a +10 shift.
                StickerFragment.this.imageMatrix.postTranslate(-distanceX, -distanceY);
                EditorCanvasView.this.updateMatrices();
                EditorCanvasView.this.invalidate();
                return true;
            }
        }

        public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is relative to the previous scale event, so 1.05 enlarges the image
                // by 5% about the focus point.
                float scaleFactor = detector.getScaleFactor();
                EditorCanvasView view = EditorCanvasView.this;
                StickerFragment.this.imageMatrix.postScale(scaleFactor, scaleFactor, view.focusX, view.focusY);
                view.updateMatrices();
                view.invalidate();
                return true;
            }
        }
    }
}
