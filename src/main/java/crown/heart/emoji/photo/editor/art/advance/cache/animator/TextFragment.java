/*
 * Hosts a full-screen editor that draws one source bitmap under a layer of movable text stickers
 * and lets the user style the selected text through a bottom menu of option rows. DrawView paints
 * the bitmap through baseMatrix, which dragging, pinching and two-finger rotation change; after
 * each change buildMatrix copies it into finalMatrix and applyMatrix hands that to every sticker
 * in stickerContainer. Selection events arrive through the StickerEventHandler built in initView,
 * which records selectedSticker and loads its values into the seek bars and the input field; the
 * move, duplicate and text-editor actions here all work on that field. On Done, renderBitmap draws
 * the bitmap and every text sticker into a new bitmap, which goes to the callout fragment or to
 * EditActivity depending on from. sourceBitmap must be set before onCreateView, because DrawView,
 * stickerContainer and the screen sizes are only set up when it is.
 */
package crown.heart.emoji.photo.editor.art.advance.cache.animator;

import text.editor.listeners.AlphaSeekListener;
import text.editor.listeners.BlurShadowListener;
import text.editor.listeners.ColorPickCallback;
import text.editor.listeners.DialogButtonAction;
import text.editor.listeners.FontPickCallback;
import text.editor.listeners.ItemSelectAction;
import text.editor.listeners.LetterSpacingListener;
import text.editor.listeners.LineHeightListener;
import text.editor.listeners.MessageTextWatcher;
import text.editor.listeners.NoOpHierarchyListener;
import text.editor.listeners.RequestCallback;
import text.editor.listeners.StrokeWidthListener;
import text.editor.listeners.ToolClickBinder;
import text.editor.listeners.ToolClickListener;

import android.app.Activity;
import android.content.Context;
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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flask.colorpicker.ColorPickerView;
import com.google.android.gms.ads.AdSize;
import com.bramerel.editor.features.picphoto.view.TextStickerFrameLayout;
import com.bramerel.editor.sticker.TextData;
import com.bramerel.frame.collageFunction.textsticker.BaseData;
import com.bramerel.frame.collageFunction.textsticker.MyMatrix;

import adapter.ColorAdapter;
import app.editor.ui.StickerListener;
import app.editor.ui.TextLibFragment;
import app.editor.ui.TextStickerController;
import app.holder.TextHolder;
import base.BaseFragment;
import colordialog.ColorPickerClickListener;
import colordialog.ColorPickerDialogBuilder;
import util.ValueMapper;
import crown.heart.emoji.photo.editor.art.footer.custom.inter.MenuConstrainLayout;
import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;
import crown.heart.emoji.photo.editor.art.trailing.roles.CalloutDetailsFragment;
import app.decoration.SpacingItemDecoration;
import font.FontListAdapter;
import util.MatrixUtils;
import gesture.RotationGestureDetector;
import mvp.Presenter;
import mvp.ViewCallback;
import sticker.StickerView;
import sticker.TextStickerView;
import permission.PermissionChecker;

import java.io.IOException;
import java.util.ArrayList;

/**
 * One selectedSticker, one baseMatrix and the view references live in public fields. The inner
 * DrawView, the selection handler and the listener objects constructed with this fragment all
 * share them.
 */
public class TextFragment extends BaseFragment<Object, Object> {

    /**
     * Subtracted as the last term of DrawView.availableHeight, so at 0 it leaves that height
     * unchanged.
     */
    public static final int DEFAULT_ZERO = 0;
    public Activity activity;
    /**
     * Maps source-bitmap pixels to DrawView pixels. The DrawView constructor sets the initial fit,
     * and dragging, pinching and rotation post further changes onto it.
     */
    public Matrix baseMatrix;
    /**
     * Built in the DrawView constructor as a scale by DrawView.scale followed by a translate to
     * offsetX, offsetY. drawMatrix below is built from the same scale and offsets.
     */
    public Matrix imageMatrix;
    public Matrix drawMatrix;
    /**
     * Must be non-null before onCreateView runs, or DrawView is never created. The DrawView
     * constructor reads its width and height without a null check.
     */
    public Bitmap sourceBitmap;
    /**
     * Decoded on the first duplicate and reused for every later duplicate.
     */
    public Bitmap deleteIcon;
    /**
     * Shared output of buildMatrix, overwritten on every call. applyMatrix concatenates this
     * instance, not its argument, onto the sticker matrices.
     */
    public Matrix finalMatrix = new Matrix();
    /**
     * Reset to identity on every buildMatrix call, so concatenating it leaves finalMatrix equal to
     * baseMatrix.
     */
    public Matrix scratchMatrix = new Matrix();
    public View pipContainer;
    /**
     * The seven option rows. hideMenuRows hides them all and selectTab then shows one, so at most
     * one is visible after a tab change.
     */
    public View fontRow;
    public View opacityRow;
    public View colorRow;
    public View strokeRow;
    public View shadowRow;
    public View lineRow;
    public View spacingRow;
    /**
     * Overlay shown above the editor while the header is open and no sticker is selected.
     * onSelected hides it, and onDeselected and btnExtends show it again.
     */
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.mask)
    public View mask;
    /**
     * Asset file names under "font_text", fed to FontListAdapter. It stays null when listing the
     * assets throws.
     */
    public String[] fontNames;
    public FontListAdapter fontAdapter;
    public ImageButton colorPickerButton;
    public ImageButton strokePickerButton;
    public ImageButton shadowPickerButton;
    public RecyclerView colorsRecycler;
    public RecyclerView shadowColorsRecycler;
    public RecyclerView strokeColorsRecycler;
    public ColorAdapter shadowColorAdapter;
    public ColorAdapter strokeColorAdapter;
    /**
     * Built in step with list_colors in onCreateView. Both lists have one entry per color, and the
     * outline list replaces the first color with "none".
     */
    public ArrayList<TextHolder> fillColorItems;
    public ArrayList<TextHolder> outlineColorItems;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.textSupportContainer)
    public RelativeLayout textSupportContainer;
    public EditText textInput;
    public RecyclerView fontsRecycler;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.textMenu)
    public LinearLayout textMenu;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.fml_edit_sponsored)
    public FrameLayout fml_edit_sponsored;
    public SeekBar opacitySeek;
    public SeekBar strokeSeek;
    public SeekBar blurSeek;
    public SeekBar lineSeek;
    public SeekBar spacingSeek;
    /**
     * Created in initView. bindData and onSaveInstanceState do nothing while it is null.
     */
    public TextStickerController textStickerController;
    public TextStickerFrameLayout stickerContainer;
    /**
     * The same object as textStickerController.fragmentCallback, set in one chained assignment.
     */
    public TextSelectionListener selectionListener;
    public DrawView drawView;
    public int screenHeight; // total screen height
    public int screenWidth;  // total screen width
    public int tabOne, tabTwo, tabThree;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.btnNewText)
    public ImageButton btnNewText;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.btnExtends)
    public ImageButton btnExtends;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.buttonDone)
    public ImageButton buttonDone;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.buttonCancel)
    public ImageButton buttonCancel;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.layoutHeaderSupport)
    public RelativeLayout layoutHeaderSupport;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.headerView)
    public LinearLayout headerView;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.btnMoveUp)
    public Button btnMoveUp;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.btnMoveDown)
    public Button btnMoveDown;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.btnDuplicate)
    public Button btnDuplicate;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.llMenuBottom)
    public HorizontalScrollView llMenuBottom;
    public MenuConstrainLayout keyboardMenu;
    public MenuConstrainLayout fontMenu;
    public MenuConstrainLayout opacityMenu;
    public MenuConstrainLayout colorMenu;
    public MenuConstrainLayout strokeMenu;
    public MenuConstrainLayout alignMenu;
    public MenuConstrainLayout shadowMenu;
    public MenuConstrainLayout lineMenu;
    public MenuConstrainLayout spacingMenu;
    /**
     * Read from the "from" argument. "callout" sends the Done result to the callout fragment, and
     * any other value sends it to EditActivity.
     */
    public String from;
    /**
     * The constructor sets it to -1. DrawView branches on it in its constructor, drawContent,
     * renderBitmap and onTouchEvent, and only -1 enables fitting, drawing the bitmap and dragging.
     */
    public int fitMode;
    /**
     * Height of a standard banner ad in pixels. It is subtracted from DrawView.availableHeight and
     * moves the vertical centre down by half its value.
     */
    public float bannerHeight;
    /**
     * 140 dp in pixels, for example 420 at density 3.
     */
    public float menuItemWidth;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.mainEditorView)
    public RelativeLayout mainEditorView;

    /**
     * The sticker that the editing actions change, or null when none is selected. onSelected sets
     * it, onDeselected clears it, and duplicate replaces it with the new copy.
     */
    public TextStickerView selectedSticker;


    /**
     * fitMode -1 picks the fit-to-screen, draggable behavior. Screen sizes stay 0 until
     * onCreateView measures the display.
     */
    public TextFragment() {
        this.activity = null;
        this.screenHeight = 0;
        this.screenWidth = 0;
        this.fitMode = -1;
        this.tabOne = 1;
        this.tabTwo = 2;
        this.tabThree = 3;
    }

    /**
     * Attaches the controller to the host activity, the sticker container, the editor container id
     * and the mask. It does nothing if initView has not yet created the controller.
     */
    @Override
    public void bindData() {
        TextStickerController controller = this.textStickerController;
        if (controller != null) {
            controller.attachFragment(getActivity(), this.stickerContainer,
                    frame.art.master.crown.heart.emoji.photo.editor.R.id.pip_text_view_fragment_container, mask);
        }
    }

    /**
     * Creates the controller and the selection handler it reports to. It also wires the new-text
     * button to ToolClickListener with code 0.
     */
    @Override
    public void initView() {
        TextStickerController controller = new TextStickerController();
        this.textStickerController = controller;
        // The chained assignment makes the controller's callback and selectionListener one and the
        // same handler.
        controller.fragmentCallback = this.selectionListener = new StickerEventHandler() {
            @Override
            public void onSelected(TextStickerView sticker) {
                selectedSticker = sticker;
                // Runs after selectedSticker is assigned, so every other text sticker loses its
                // active state and only the new one stays highlighted.
                deselectOtherStickers();

                // Copies the sticker's message into the hidden input and puts the cursor after its
                // last character. For "Hello" the selection index is 5.
                textInput.setText(selectedSticker.getTextData().message);
                textInput.setSelection(selectedSticker.getTextData().message.length());
                // Hides the mask so the selected sticker and the menus can be used, then raises
                // the header above the other views.
                mask.setVisibility(View.GONE);
                layoutHeaderSupport.bringToFront();
                llMenuBottom.setVisibility(View.VISIBLE);
                textSupportContainer.setVisibility(View.VISIBLE);
                TextStickerView sticker2 = selectedSticker;
                if (sticker2 != null) {
                    // Opacity goes to the seek bar unchanged. The other values go through
                    // ValueMapper.toProgress with their own ranges: stroke 0 to 20, blur 0 to 50,
                    // line height -30 to 100, letter spacing 0 to 1.
                    opacitySeek.setProgress(sticker2.getTextData().getAlphaOpacity());
                    strokeSeek.setProgress((int) ValueMapper.toProgress(selectedSticker.getTextData().getStrokeWidth(), 0f, 20f));
                    blurSeek.setProgress((int) ValueMapper.toProgress(selectedSticker.getTextData().getBlurShadow(), 0f, 50f));
                    lineSeek.setProgress((int) ValueMapper.toProgress(selectedSticker.getTextData().getLineHeight(), -30f, 100f));
                    // Paint.getLetterSpacing exists only from API 21 (Lollipop). On older devices
                    // the spacing bar keeps its previous position.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        spacingSeek.setProgress((int) ValueMapper.toProgress(selectedSticker.getTextData().textPaint.getLetterSpacing(), 0f, 1f));
                    }
                }
                // Refreshes the align button's icon and label to match the new selection.
                updateAlignMenu();
            }

            @Override
            public void onDeselected(TextStickerView sticker) {
                // Clears the selection first, so later actions that check selectedSticker treat
                // the editor as empty.
                selectedSticker = null;
                // The mask comes back only while the header is open, matching the rule in
                // btnExtends.
                if (layoutHeaderSupport.getVisibility() == View.VISIBLE) {
                    mask.setVisibility(View.VISIBLE);
                    mask.bringToFront();
                }
                // INVISIBLE, not GONE, so the menus keep their layout space and the layout does
                // not shift when they return.
                llMenuBottom.setVisibility(View.INVISIBLE);
                textSupportContainer.setVisibility(View.INVISIBLE);
            }
        };

        btnNewText.setOnClickListener(new ToolClickListener(this, 0));
    }

    /**
     * Reads the selected sticker's paint alignment and sets the align button's icon and label.
     * Each branch writes back the alignment it just read, so the paint does not change; any value
     * other than CENTER or RIGHT counts as LEFT. It does nothing when no sticker is selected.
     */
    public final void updateAlignMenu() {
        if (selectedSticker == null) return;
        Paint.Align currentAlign = selectedSticker.getTextData().textPaint.getTextAlign();
        if (currentAlign == Paint.Align.CENTER) {
            selectedSticker.getTextData().textPaint.setTextAlign(Paint.Align.CENTER);
            alignMenu.getImageView().setImageResource(frame.art.master.crown.heart.emoji.photo.editor.R.drawable.jic_pix_align_center);
            alignMenu.getTextView().setText("Center");
        } else if (currentAlign == Paint.Align.RIGHT) {
            selectedSticker.getTextData().textPaint.setTextAlign(Paint.Align.RIGHT);
            alignMenu.getImageView().setImageResource(frame.art.master.crown.heart.emoji.photo.editor.R.drawable.jic_pix_align_right);
            alignMenu.getTextView().setText("Right");
        } else {
            selectedSticker.getTextData().textPaint.setTextAlign(Paint.Align.LEFT);
            alignMenu.getImageView().setImageResource(frame.art.master.crown.heart.emoji.photo.editor.R.drawable.jic_pix_align_left);
            alignMenu.getTextView().setText("Left");
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return frame.art.master.crown.heart.emoji.photo.editor.R.layout.jfragment_text;
    }

    @Override
    public Presenter getPresenter() {
        return null;
    }

    @Override
    public ViewCallback getMvpView() {
        return null;
    }

    /**
     * Pushes finalMatrix to every sticker whose imageSaveMatrix is set, by concatenating it onto a
     * MyMatrix wrapping the sticker's canvas matrix, then schedules a redraw. It returns early on
     * a null argument, a missing container or an empty container. It uses finalMatrix rather than
     * the argument, so callers pass buildMatrix().
     */
    public void applyMatrix(Matrix matrix) {
        if (matrix == null || stickerContainer == null || stickerContainer.getChildCount() <= 0) {
            return;
        }
        int count = this.stickerContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            // Each child is cast to StickerView, so the container must hold only sticker views.
            StickerView child = (StickerView) this.stickerContainer.getChildAt(i);
            BaseData sticker = child.getData();
            if (sticker.getImageSaveMatrix() != null) {
                new MyMatrix(sticker.getCanvasMatrix()).postConcat(this.finalMatrix);
                child.postInvalidate();
            }
        }
    }

    /**
     * Returns the shared finalMatrix set to baseMatrix followed by the identity scratchMatrix. The
     * result equals baseMatrix, and the next call overwrites it.
     */
    public Matrix buildMatrix() {
        finalMatrix.reset();
        scratchMatrix.reset();
        finalMatrix.set(baseMatrix);
        finalMatrix.postConcat(scratchMatrix);
        return finalMatrix;
    }

    /**
     * Hides every option row. selectTab calls it before showing one row, so two rows never show
     * together.
     */
    public final void hideMenuRows() {
        fontRow.setVisibility(View.INVISIBLE);
        opacityRow.setVisibility(View.INVISIBLE);
        colorRow.setVisibility(View.INVISIBLE);
        strokeRow.setVisibility(View.INVISIBLE);
        shadowRow.setVisibility(View.INVISIBLE);
        lineRow.setVisibility(View.INVISIBLE);
        spacingRow.setVisibility(View.INVISIBLE);
    }

    /**
     * Opens TextLibFragment on the selected sticker's data in the editor container. The confirm
     * and cancel callbacks remove it again and restore the menus. It does nothing without a
     * selection.
     */
    public final void openTextEditor() {
        if (selectedSticker != null) {
            TextLibFragment textLibFragment = new TextLibFragment();
            // The callbacks read selectedSticker when they run, not when the editor opens, so they
            // act on whatever sticker is selected at confirm or cancel time.
            textLibFragment.callback = new TextLibFragment.TextCallback() {
                @Override
                public void onTextConfirmed(TextData data) {
                    requireActivity().getSupportFragmentManager().beginTransaction()
                            .remove(textLibFragment).commitAllowingStateLoss();
                    // Only the message is copied back from the returned data. Styling in the
                    // returned TextData is not applied here.
                    selectedSticker.getTextData().message = data.message;
                    selectedSticker.invalidate();
                    textMenu.setVisibility(View.VISIBLE);
                    textSupportContainer.setVisibility(View.VISIBLE);
                    // Hides the soft keyboard using the input field's window token, since the
                    // editor may have raised it.
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
                }

                @Override
                public void onCancel() {
                    requireActivity().getSupportFragmentManager().beginTransaction()
                            .remove(textLibFragment).commitAllowingStateLoss();
                    selectedSticker.invalidate();
                    textMenu.setVisibility(View.VISIBLE);
                    textMenu.requestLayout();
                    textSupportContainer.setVisibility(View.VISIBLE);
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
                }
            };
            Bundle args = new Bundle();
            // The data is passed as a Serializable under "text_data", so TextData must stay
            // serializable.
            args.putSerializable("text_data", selectedSticker.getTextData());
            textLibFragment.setArguments(args);
            FragmentTransaction t = requireActivity().getSupportFragmentManager().beginTransaction();
            // The tag must match the one onBackPressed looks up, or back will not close the
            // editor.
            t.replace(frame.art.master.crown.heart.emoji.photo.editor.R.id.pip_text_view_fragment_container, textLibFragment, "myTextLibFragmentTag");
            t.commit();
            // A Handler created without a Looper uses the current thread's looper, so the posted
            // task runs 200 ms later on this thread.
            new Handler().postDelayed(new com.applovin.adview.a_2(this), 200L);
        }
    }

    /**
     * Maps menu indexes to rows: 0 opens the text editor, 1 fonts, 2 color, 4 stroke, 5 opacity, 6
     * shadow, 7 line height, 8 spacing. Index 3 and any other value do nothing. Each row branch
     * hides every row and clears every highlight before showing and highlighting its own.
     */
    public void selectTab(int index) {
        if (index == 0) {
            openTextEditor();
        } else if (index == 1) {
            hideMenuRows();
            clearTabSelection();
            fontRow.setVisibility(View.VISIBLE);
            fontMenu.setSelected(true);
            fontsRecycler.setVisibility(View.VISIBLE);
        } else if (index == 5) {
            hideMenuRows();
            clearTabSelection();
            opacityRow.setVisibility(View.VISIBLE);
            opacityMenu.setSelected(true);
        } else if (index == 2) {
            hideMenuRows();
            clearTabSelection();
            colorRow.setVisibility(View.VISIBLE);
            colorMenu.setSelected(true);
        } else if (index == 4) {
            hideMenuRows();
            clearTabSelection();
            strokeRow.setVisibility(View.VISIBLE);
            strokeMenu.setSelected(true);
        } else if (index == 6) {
            hideMenuRows();
            clearTabSelection();
            shadowRow.setVisibility(View.VISIBLE);
            shadowMenu.setSelected(true);
        } else if (index == 7) {
            hideMenuRows();
            clearTabSelection();
            lineRow.setVisibility(View.VISIBLE);
            lineMenu.setSelected(true);
        } else if (index == 8) {
            hideMenuRows();
            clearTabSelection();
            spacingRow.setVisibility(View.VISIBLE);
            spacingMenu.setSelected(true);
        }
    }

    /**
     * Shows a flower-wheel color picker dialog. OK passes the chosen color to RequestCallback
     * along with target, and Cancel uses DialogButtonAction.TEXT_TAB.
     */
    public final void openColorPicker(int target) {
        FragmentActivity hostActivity = this.hostActivity;
        ColorPickerDialogBuilder pickerBuilder = new ColorPickerDialogBuilder(hostActivity);
        pickerBuilder.builder.setTitle("Color Picker");
        // -1 as an ARGB int is 0xFFFFFFFF, opaque white.
        pickerBuilder.initialColor(-1);
        pickerBuilder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        pickerBuilder.colorPickerView.setDensity(12);
        ItemSelectAction selectAction = ItemSelectAction.TEXT_ITEM;
        pickerBuilder.colorPickerView.addOnColorChangedListener(selectAction);
        RequestCallback okCallback = new RequestCallback(this, target);
        ColorPickerClickListener okListener = new ColorPickerClickListener(pickerBuilder, okCallback);
        pickerBuilder.builder.setPositiveButton("OK", okListener);
        DialogButtonAction cancelAction = DialogButtonAction.TEXT_TAB;
        pickerBuilder.builder.setNegativeButton("Cancel", cancelAction);
        pickerBuilder.build().show();
    }

    /**
     * Clears the highlight on all eight option tabs. alignMenu is not among them, since it is an
     * action rather than a row.
     */
    public final void clearTabSelection() {
        this.keyboardMenu.setSelected(false);
        this.fontMenu.setSelected(false);
        this.opacityMenu.setSelected(false);
        this.colorMenu.setSelected(false);
        this.strokeMenu.setSelected(false);
        this.shadowMenu.setSelected(false);
        this.lineMenu.setSelected(false);
        this.spacingMenu.setSelected(false);
    }

    /**
     * Sets active to false on every TextStickerView child except selectedSticker and redraws each
     * one. Children of other types are skipped.
     */
    public final void deselectOtherStickers() {
        for (int i = 0; i < this.stickerContainer.getChildCount(); i++) {
            View child = this.stickerContainer.getChildAt(i);
            if (child instanceof TextStickerView && child != selectedSticker) {
                ((TextStickerView) child).active = false;
                child.invalidate();
            }
        }
    }

    /**
     * from defaults to "editActivity" when the arguments lack the key. It stays null when no
     * arguments bundle is set at all.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
            from = this.getArguments().getString("from", "editActivity");
        }
        this.activity = this.getActivity();
    }

    /**
     * Inflates the layout, builds DrawView when a source bitmap exists, looks up the menus and
     * seek bars and attaches their listeners, then fills the font and color lists. It ends on the
     * font tab.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                frame.art.master.crown.heart.emoji.photo.editor.R.layout.jfragment_text, container, false);
        this.menuItemWidth = this.getResources().getDisplayMetrics().density * 140.0f;
        // Screen size, banner height, DrawView and stickerContainer are set only in this branch.
        // Without a source bitmap they stay 0 or null.
        if (this.sourceBitmap != null) {
            WindowManager windowManager = this.getActivity().getWindowManager();
            Point displaySize = new Point();
            windowManager.getDefaultDisplay().getSize(displaySize);
            this.screenWidth = displaySize.x;
            this.screenHeight = displaySize.y;
            // Must be set before new DrawView, because the DrawView constructor uses it to compute
            // availableHeight and the vertical centre.
            this.bannerHeight = AdSize.BANNER.getHeightInPixels(this.getActivity());
            FragmentActivity fragActivity = this.getActivity();
            this.drawView = new DrawView(fragActivity);
            this.mainEditorView = (RelativeLayout) rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.mainEditorView);
            this.mainEditorView.addView(this.drawView);
            this.stickerContainer = (TextStickerFrameLayout) rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.text_view_container);
            // Raising the container after adding DrawView keeps the stickers drawn above the
            // bitmap.
            this.stickerContainer.bringToFront();
            this.stickerContainer.invalidate();
            this.stickerContainer.setOnHierarchyChangeListener(new NoOpHierarchyListener(this));
        }
        // The container that openTextEditor fills with TextLibFragment. It is raised so the editor
        // appears above the canvas.
        this.pipContainer = rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.pip_text_view_fragment_container);
        this.pipContainer.bringToFront();
        rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.pip_text_view_fragment_container).invalidate();
        this.opacitySeek = (SeekBar) rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.seekbar_text_color_opacity);
        this.strokeSeek = (SeekBar) rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.seekBarAmount);
        this.textMenu = (LinearLayout) rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.textMenu);
        this.textSupportContainer = (RelativeLayout) rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.textSupportContainer);
        this.textSupportContainer.bringToFront();
        this.textMenu.bringToFront();
        LinearLayout libToolbar = (LinearLayout) rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.text_lib_toolbar);
        this.fontsRecycler = (RecyclerView) rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.rcvFonts);
        this.colorsRecycler = (RecyclerView) rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.rcvColors);
        this.strokeColorsRecycler = (RecyclerView) rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.rcvStrokeColor);
        this.shadowColorsRecycler = (RecyclerView) rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.rcvShadowColor);
        this.lineSeek = (SeekBar) rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.sbLine);
        this.spacingSeek = (SeekBar) rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.sbSpacing);
        this.blurSeek = (SeekBar) rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.sbBlurShadow);
        this.shadowPickerButton = (ImageButton) rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.btnPickerShadowColor);
        this.textInput = (EditText) rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.tempTextinput);
        // Every edit of the hidden input goes to MessageTextWatcher, including the setText done in
        // onSelected.
        this.textInput.addTextChangedListener(new MessageTextWatcher(this));
        this.shadowPickerButton.setOnClickListener(new ToolClickListener(this, 1));
        this.fontRow = rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.llReFont);
        this.opacityRow = rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.llReOpacity);
        this.colorRow = rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.llReColor);
        this.strokeRow = rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.llReStroke);
        this.shadowRow = rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.llReShadow);
        this.lineRow = rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.llReLine);
        this.spacingRow = rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.llReSpacing);
        this.keyboardMenu = (MenuConstrainLayout) rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.llKeyboard);
        // Each tab gets a normal text color, a selected text color and a drawable for both states.
        // The same drawable is used selected and unselected.
        this.keyboardMenu.setColorText(ContextCompat.getColor(this.activity, frame.art.master.crown.heart.emoji.photo.editor.R.color.text_main));
        this.keyboardMenu.setColorTextSelect(getResources().getColor(frame.art.master.crown.heart.emoji.photo.editor.R.color.selected_main));
        this.keyboardMenu.setResDrawableImv(frame.art.master.crown.heart.emoji.photo.editor.R.drawable.jic_pix_keyboard);
        this.keyboardMenu.setResDrawableSelect(frame.art.master.crown.heart.emoji.photo.editor.R.drawable.jic_pix_keyboard);
        this.fontMenu = (MenuConstrainLayout) rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.llFont);
        this.fontMenu.setColorText(ContextCompat.getColor(this.activity, frame.art.master.crown.heart.emoji.photo.editor.R.color.text_main));
        this.fontMenu.setColorTextSelect(getResources().getColor(frame.art.master.crown.heart.emoji.photo.editor.R.color.selected_main));
        this.fontMenu.setResDrawableImv(frame.art.master.crown.heart.emoji.photo.editor.R.drawable.jic_pix_font);
        this.fontMenu.setResDrawableSelect(frame.art.master.crown.heart.emoji.photo.editor.R.drawable.jic_pix_font);
        this.opacityMenu = (MenuConstrainLayout) rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.llOpacity);
        this.opacityMenu.setColorText(ContextCompat.getColor(this.activity, frame.art.master.crown.heart.emoji.photo.editor.R.color.text_main));
        this.opacityMenu.setColorTextSelect(getResources().getColor(frame.art.master.crown.heart.emoji.photo.editor.R.color.selected_main));
        this.opacityMenu.setResDrawableImv(frame.art.master.crown.heart.emoji.photo.editor.R.drawable.jic_pix_opacity);
        this.opacityMenu.setResDrawableSelect(frame.art.master.crown.heart.emoji.photo.editor.R.drawable.jic_pix_opacity);
        this.colorMenu = (MenuConstrainLayout) rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.llColor);
        this.colorMenu.setColorText(ContextCompat.getColor(this.activity, frame.art.master.crown.heart.emoji.photo.editor.R.color.text_main));
        this.colorMenu.setColorTextSelect(getResources().getColor(frame.art.master.crown.heart.emoji.photo.editor.R.color.selected_main));
        this.colorMenu.setResDrawableImv(frame.art.master.crown.heart.emoji.photo.editor.R.drawable.jic_pix_color);
        this.colorMenu.setResDrawableSelect(frame.art.master.crown.heart.emoji.photo.editor.R.drawable.jic_pix_color);
        this.strokeMenu = (MenuConstrainLayout) rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.llStroke);
        this.strokeMenu.setColorText(ContextCompat.getColor(this.activity, frame.art.master.crown.heart.emoji.photo.editor.R.color.text_main));
        this.strokeMenu.setColorTextSelect(getResources().getColor(frame.art.master.crown.heart.emoji.photo.editor.R.color.selected_main));
        this.strokeMenu.setResDrawableImv(frame.art.master.crown.heart.emoji.photo.editor.R.drawable.jic_pix_stroke);
        this.strokeMenu.setResDrawableSelect(frame.art.master.crown.heart.emoji.photo.editor.R.drawable.jic_pix_stroke);
        // alignMenu gets no colors or drawables here. updateAlignMenu sets its icon and label from
        // the selected sticker.
        this.alignMenu = (MenuConstrainLayout) rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.llCenter);
        this.shadowMenu = (MenuConstrainLayout) rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.llShadow);
        this.shadowMenu.setColorText(ContextCompat.getColor(this.activity, frame.art.master.crown.heart.emoji.photo.editor.R.color.text_main));
        this.shadowMenu.setColorTextSelect(getResources().getColor(frame.art.master.crown.heart.emoji.photo.editor.R.color.selected_main));
        this.shadowMenu.setResDrawableImv(frame.art.master.crown.heart.emoji.photo.editor.R.drawable.jic_pix_shadow);
        this.shadowMenu.setResDrawableSelect(frame.art.master.crown.heart.emoji.photo.editor.R.drawable.jic_pix_shadow);
        this.lineMenu = (MenuConstrainLayout) rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.llLine);
        this.lineMenu.setColorText(ContextCompat.getColor(this.activity, frame.art.master.crown.heart.emoji.photo.editor.R.color.text_main));
        this.lineMenu.setColorTextSelect(getResources().getColor(frame.art.master.crown.heart.emoji.photo.editor.R.color.selected_main));
        this.lineMenu.setResDrawableImv(frame.art.master.crown.heart.emoji.photo.editor.R.drawable.jic_pix_line);
        this.lineMenu.setResDrawableSelect(frame.art.master.crown.heart.emoji.photo.editor.R.drawable.jic_pix_line);
        this.spacingMenu = (MenuConstrainLayout) rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.llSpacing);
        this.spacingMenu.setColorText(ContextCompat.getColor(this.activity, frame.art.master.crown.heart.emoji.photo.editor.R.color.text_main));
        this.spacingMenu.setColorTextSelect(getResources().getColor(frame.art.master.crown.heart.emoji.photo.editor.R.color.selected_main));
        this.spacingMenu.setResDrawableImv(frame.art.master.crown.heart.emoji.photo.editor.R.drawable.jic_spacing_pix);
        this.spacingMenu.setResDrawableSelect(frame.art.master.crown.heart.emoji.photo.editor.R.drawable.jic_spacing_pix);
        this.colorPickerButton = (ImageButton) rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.btnPickerColor);
        this.strokePickerButton = (ImageButton) rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.btnPickerStrokeColor);
        // The fill and stroke picker buttons pass codes 2 and 3 to ToolClickListener. The shadow
        // button uses code 1 and the new-text button uses code 0.
        this.colorPickerButton.setOnClickListener(new ToolClickListener(this, 2));
        this.strokePickerButton.setOnClickListener(new ToolClickListener(this, 3));
        GridView gridViewBackgroundColor = (GridView) rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.gridViewBackgroundColor);
        RelativeLayout rootTextlib = (RelativeLayout) rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.rootTextlib);
        LinearLayout layoutCanvasText = (LinearLayout) rootView.findViewById(frame.art.master.crown.heart.emoji.photo.editor.R.id.layoutCanvasText);
        int widthPixels = this.getResources().getDisplayMetrics().widthPixels;
        // Each tab is bound with its own code, 4 through 12, in menu order.
        ToolClickBinder.attach(this, 4, this.keyboardMenu);
        ToolClickBinder.attach(this, 5, this.fontMenu);
        ToolClickBinder.attach(this, 6, this.opacityMenu);
        ToolClickBinder.attach(this, 7, this.colorMenu);
        ToolClickBinder.attach(this, 8, this.strokeMenu);
        ToolClickBinder.attach(this, 9, this.alignMenu);
        ToolClickBinder.attach(this, 10, this.shadowMenu);
        ToolClickBinder.attach(this, 11, this.lineMenu);
        ToolClickBinder.attach(this, 12, this.spacingMenu);
        this.lineSeek.setOnSeekBarChangeListener(new LineHeightListener(this));
        this.blurSeek.setOnSeekBarChangeListener(new BlurShadowListener(this));
        this.spacingSeek.setOnSeekBarChangeListener(new LetterSpacingListener(this));
        this.opacitySeek.setOnSeekBarChangeListener(new AlphaSeekListener(this));
        this.strokeSeek.setOnSeekBarChangeListener(new StrokeWidthListener(this));
        // A failed asset listing only logs and shows a toast. fontNames then stays null and is
        // still handed to FontListAdapter.
        try {
            this.fontNames = this.hostActivity.getAssets().list("font_text");
        } catch (IOException ex) {
            ex.printStackTrace();
            Toast.makeText(this.getContext(), "don't load fonts", Toast.LENGTH_LONG).show();
        }
        String[] font = this.fontNames;
        FragmentActivity activity = this.getActivity();
        // 30 dp in pixels for the font list items, for example 90 at density 3.
        int setPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, this.requireContext().getResources().getDisplayMetrics());
        this.fontAdapter = new FontListAdapter(font, activity, setPadding);
        this.fontsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        this.fontsRecycler.addItemDecoration(new SpacingItemDecoration(10));
        this.fontsRecycler.setAdapter(this.fontAdapter);
        this.fontAdapter.listener = new FontPickCallback(this);
        this.fillColorItems = new ArrayList<>();
        this.outlineColorItems = new ArrayList<>();
        // Index 0 marks the first entry of both lists as selected. The fill list keeps the first
        // color there, and the outline list puts "none" in its place. Every later color goes into
        // both lists unselected.
        String[] colors = this.getResources().getStringArray(frame.art.master.crown.heart.emoji.photo.editor.R.array.list_colors);
        for (int index = 0; index < colors.length; ++index) {
            if (index == 0) {
                this.fillColorItems.add(new TextHolder(colors[index], true));
                this.outlineColorItems.add(new TextHolder("none", true));
                continue;
            }
            this.fillColorItems.add(new TextHolder(colors[index], false));
            this.outlineColorItems.add(new TextHolder(colors[index], false));
        }
        this.colorsRecycler.setLayoutManager(new LinearLayoutManager(this.getActivity(), LinearLayoutManager.HORIZONTAL, false));
        ColorAdapter adapter = new ColorAdapter(this.fillColorItems);
        // The fill adapter's listener gets both this fragment and the adapter itself.
        adapter.listener = new com.applovin.exoplayer2.a.m_2(this, adapter);
        this.colorsRecycler.setAdapter(adapter);

        // The stroke and shadow adapters are built from the same outlineColorItems list object.
        // Their listeners differ only in the code, 0 for stroke and 1 for shadow.
        this.strokeColorAdapter = new ColorAdapter(this.outlineColorItems);
        this.strokeColorAdapter.listener = new ColorPickCallback(this, 0);
        this.strokeColorsRecycler.setLayoutManager(new LinearLayoutManager(this.getActivity(), LinearLayoutManager.HORIZONTAL, false));
        this.strokeColorsRecycler.setAdapter(this.strokeColorAdapter);

        this.shadowColorAdapter = new ColorAdapter(this.outlineColorItems);
        this.shadowColorAdapter.listener = new ColorPickCallback(this, 1);
        this.shadowColorsRecycler.setLayoutManager(new LinearLayoutManager(this.getActivity(), LinearLayoutManager.HORIZONTAL, false));
        this.shadowColorsRecycler.setAdapter(this.shadowColorAdapter);

        // Opens with the font row shown and the font tab highlighted.
        selectTab(1);
        return rootView;
    }

    /**
     * Hands the sticker container to the controller's saveStickers with a null third argument. It
     * does nothing if no controller exists.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (this.textStickerController != null) {
            this.textStickerController.saveStickers(outState, this.stickerContainer, null);
        }
    }

    /**
     * One handler for the header and action buttons, bound by ButterKnife. The return statements
     * inside the move cases leave the whole method.
     */
    @OnClick({frame.art.master.crown.heart.emoji.photo.editor.R.id.btnExtends, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnMoveUp, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnMoveDown, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnEraser, frame.art.master.crown.heart.emoji.photo.editor.R.id.btnDuplicate, frame.art.master.crown.heart.emoji.photo.editor.R.id.buttonCancel, frame.art.master.crown.heart.emoji.photo.editor.R.id.buttonDone})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case frame.art.master.crown.heart.emoji.photo.editor.R.id.btnExtends:
                // Toggles the header. Hiding it also hides the mask. Showing it puts the mask on
                // top only when no sticker is selected.
                if (layoutHeaderSupport.getVisibility() == View.VISIBLE) {
                    layoutHeaderSupport.setVisibility(View.GONE);
                    mask.setVisibility(View.INVISIBLE);
                } else {
                    layoutHeaderSupport.setVisibility(View.VISIBLE);
                    if (selectedSticker == null) {
                        mask.setVisibility(View.VISIBLE);
                        mask.bringToFront();
                    } else {
                        mask.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            // Moves the selected sticker one step closer to the top. A FrameLayout draws later
            // children over earlier ones, so the last child is the topmost.
            case frame.art.master.crown.heart.emoji.photo.editor.R.id.btnMoveUp:
                if (textStickerController != null) {
                    TextStickerView sticker = selectedSticker;
                    FrameLayout container = stickerContainer;
                    Context context = getContext();
                    if (sticker == null) return;
                    sticker.active = true;
                    sticker.invalidate();
                    ArrayList<View> children = new ArrayList<>();
                    int selectedIndex = 0;
                    for (int i = 0; i < container.getChildCount(); i++) {
                        View child = container.getChildAt(i);
                        children.add(child);
                        if (child == sticker) {
                            selectedIndex = i;
                        }
                    }
                    // Already last means already topmost: it shows "Highest" and leaves the order
                    // unchanged.
                    if (selectedIndex == container.getChildCount() - 1) {
                        Toast.makeText(context, "Highest", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Swaps with the next child. For [A, B, C] with B selected at index 1,
                    // removing it gives [A, C], and inserting at index 2 gives [A, C, B].
                    children.remove(selectedIndex);
                    children.add(selectedIndex + 1, sticker);
                    // Rebuilds the container from the reordered list, since the new child order is
                    // what sets drawing order.
                    container.removeAllViews();
                    for (int j = 0; j < children.size(); j++) {
                        container.addView(children.get(j));
                    }
                }
                break;
            // Moves the selected sticker one step toward the bottom. The first child is the
            // lowest.
            case frame.art.master.crown.heart.emoji.photo.editor.R.id.btnMoveDown:
                if (textStickerController != null) {
                    TextStickerView sticker = selectedSticker;
                    FrameLayout container = stickerContainer;
                    Context context = getContext();
                    if (sticker == null) return;
                    sticker.active = true;
                    sticker.invalidate();
                    ArrayList<View> children = new ArrayList<>();
                    int selectedIndex = 0;
                    for (int i = 0; i < container.getChildCount(); i++) {
                        View child = container.getChildAt(i);
                        children.add(child);
                        if (child == sticker) {
                            selectedIndex = i;
                        }
                    }
                    if (selectedIndex == 0) {
                        Toast.makeText(context, "Lowest", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    children.remove(selectedIndex);
                    // For [A, B, C] with B selected, removing index 1 and inserting at index 0
                    // gives [B, A, C].
                    children.add(selectedIndex - 1, sticker);
                    container.removeAllViews();
                    for (int j = 0; j < children.size(); j++) {
                        container.addView(children.get(j));
                    }
                }
                break;
            // Renders through DrawView and shows an error toast only for a null result. Without a
            // DrawView it shows the draw toast instead.
            case frame.art.master.crown.heart.emoji.photo.editor.R.id.btnEraser:
                if (this.drawView != null) {
                    Bitmap result = this.drawView.renderBitmap();
                    if (result == null) {
                        Toast.makeText(this.requireActivity(), this.getString(frame.art.master.crown.heart.emoji.photo.editor.R.string.error), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this.requireActivity(), this.getString(frame.art.master.crown.heart.emoji.photo.editor.R.string.toast_draw), Toast.LENGTH_SHORT).show();
                }
                break;
            // Clones the selected sticker 40 dp to the right and makes the clone the active
            // selection. The original is drawn inactive.
            case frame.art.master.crown.heart.emoji.photo.editor.R.id.btnDuplicate:
                if (selectedSticker != null) {
                    DisplayMetrics metrics = this.getResources().getDisplayMetrics();
                    TextData oldData = new TextData();
                    // oldData is the copy's data, filled from the selected sticker through
                    // TextData.set.
                    oldData.set(selectedSticker.getTextData());
                    selectedSticker.active = false;
                    selectedSticker.invalidate();
                    // 40 dp in pixels, for example 105 at density 2.625, added to the copy's x
                    // translation.
                    float translateX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0f, metrics);
                    oldData.canvasMatrix.postTranslate(translateX, 0.0f);
                    if (deleteIcon == null) {
                        deleteIcon = BitmapFactory.decodeResource(requireActivity().getResources(), frame.art.master.crown.heart.emoji.photo.editor.R.drawable.jic_delete);
                    }
                    TextStickerView text = new TextStickerView(getActivity(), oldData, deleteIcon, null, null, null, null, 0,
                            frame.art.master.crown.heart.emoji.photo.editor.R.drawable.jic_delete_newpic,
                            0, frame.art.master.crown.heart.emoji.photo.editor.R.drawable.jic_resize_newpic);
                    // The copy reports selection through a StickerListener on the same controller,
                    // so tapping it later goes through the same handler as other stickers.
                    text.setTextAndStickerViewSelectedListener(new StickerListener(textStickerController));
                    text.setPreview(false);
                    text.setupView();
                    // Assigned directly instead of through onSelected, so the seek bars keep the
                    // original's values, which the copy shares.
                    selectedSticker = text;
                    text.active = true;
                    text.invalidate();
                    stickerContainer.addView(text);
                }
                break;
            case frame.art.master.crown.heart.emoji.photo.editor.R.id.buttonCancel:
                closeScreen();
                break;
            // Renders the final image and returns it. For "callout" it goes to the fragment tagged
            // "calloutDetailsFrament". Otherwise it goes to EditActivity, but only when
            // PermissionChecker allows it.
            case frame.art.master.crown.heart.emoji.photo.editor.R.id.buttonDone:
                if (from.equals("callout")) {
                    Bitmap bitmap = Bitmap.createBitmap(drawView.renderBitmap());
                    // When no fragment has that tag, nothing is pushed and the back stack is not
                    // popped.
                    CalloutDetailsFragment calloutDetailsFragment = (CalloutDetailsFragment) requireActivity().getSupportFragmentManager().findFragmentByTag("calloutDetailsFrament");
                    if (calloutDetailsFragment != null) {
                        calloutDetailsFragment.pushBitmapHistory(bitmap);
                        requireActivity().getSupportFragmentManager().popBackStack();
                    }
                } else {
                    if (PermissionChecker.hasPermission(requireActivity())) {
                        ((EditActivity) getActivity()).applyBitmap(drawView.renderBitmap());
                        requireActivity().getSupportFragmentManager().popBackStack();
                    } else {
                        Toast.makeText(getActivity(), "Don't save image!!!", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Pinch handler registered in the DrawView constructor.
     */
    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Zooms the photo about the pinch's focus; the stickers follow it.
            float scaleFactor = detector.getScaleFactor();
            baseMatrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
            drawView.updateBounds();
            drawView.invalidate();
            // Returning true marks the event handled, so each getScaleFactor is relative to the
            // previous event and postScale can apply it as an increment.
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // The tag matches the one openTextEditor uses when adding the text editor.
        Fragment textLibFragment = requireActivity().getSupportFragmentManager().findFragmentByTag("myTextLibFragmentTag");
        // When the editor fragment is found under its tag and is still added, back removes
        // that fragment instead of running the default handling.
        if (textLibFragment == null || !textLibFragment.isAdded()) {
            super.onBackPressed();
        } else {
            requireActivity().getSupportFragmentManager().beginTransaction().remove(textLibFragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Implemented by StickerEventHandler in initView. Selection and deselection of a text sticker
     * are reported through these two methods.
     */
    public interface TextSelectionListener {
        void onDeselected(TextStickerView sticker);

        void onSelected(TextStickerView sticker);
    }

    /**
     * The selection listener the controller and the sticker listeners hand events to. A double tap
     * on a text opens its text editor.
     */
    public abstract class StickerEventHandler implements TextSelectionListener {
        public final TextFragment fragment = TextFragment.this;

        /**
         * Selects first so that selectedSticker is set, since openTextEditor does nothing when it
         * is null.
         */
        public void onStickerEdit(TextStickerView sticker) {
            onSelected(sticker);
            openTextEditor();
        }
    }

    /**
     * The text entry opened from the new-text button: the menu and Done wait for its OK.
     */
    public void onTextEditOpened() {
        buttonDone.setVisibility(View.INVISIBLE);
        textMenu.setVisibility(View.INVISIBLE);
    }

    /**
     * Canvas view that paints the source bitmap through baseMatrix and turns one-finger drags,
     * pinches and two-finger rotations into changes of that matrix. The dashed centre guides are
     * drawn while a rotation is snapped. renderBitmap redraws the same content at output size for
     * export.
     */
    public class DrawView extends View {

        /**
         * Screen-fit scale and top-left offset computed in the constructor with the same rule as
         * baseMatrix's initial fit.
         */
        public float scale;
        public float offsetX;
        public float offsetY;
        /**
         * Always screenWidth, set by resetBaseWidth. The horizontal offset (screenWidth -
         * baseWidth) / 2 is therefore 0.
         */
        public float baseWidth;
        public ScaleGestureDetector scaleDetector;
        public float lastTouchX;
        public float lastTouchY;
        /**
         * fitWidth is the screen width. availableHeight is the screen height minus banner and
         * toolbar. fitsHeight compares the two to pick a width fit or a height fit.
         */
        public float fitWidth;
        public float availableHeight;
        /**
         * Scale and offsets of the initial baseMatrix in fitMode -1.
         */
        public float initScale;
        public float initOffsetX;
        public float initOffsetY;
        /**
         * Passed to PermissionChecker.clampImageSize to get the export size.
         */
        public int maxSize = 1280;
        /**
         * mappedBounds is the axis-aligned box of the bitmap after baseMatrix. originalBounds is
         * the untransformed bitmap rectangle. Both are refreshed by updateBounds.
         */
        public RectF mappedBounds = new RectF();
        public RectF originalBounds = new RectF();
        /**
         * Centre guide lines in bitmap coordinates. updateGuides builds them, and drawContent maps
         * them through baseMatrix into the transformed paths before drawing.
         */
        public Path guideV;
        public Path guideH;
        public Path transformedV;
        public Path transformedH;
        public Paint guidePaint;
        /**
         * Id of the pointer that drags the image, or -1 when no gesture is active.
         */
        public int activePointerId = -1;
        /**
         * A down event inside this rectangle, edges included, makes the following moves drag the
         * image.
         */
        public RectF hitRect = new RectF();
        public Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        /**
         * SRC_IN mode keeps destination pixels only where the source has alpha.
         */
        public Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        public RectF screenRect = new RectF();
        /**
         * True when the last down event fell outside hitRect. While true, move events return false
         * before changing the matrix.
         */
        public boolean touchOutside = true;
        /**
         * Set while a rotation is held at or snapped to a right angle, which makes drawContent
         * draw the guides. Pointer up and gesture end clear it.
         */
        public boolean snapped;
        public RotationGestureDetector rotationDetector;
        public RectF contentRect;
        /**
         * The rotationAngle value applied on the previous rotation event. The next event rotates
         * by the difference, and pointer up resets it to 0.
         */
        public float currentAngle;
        /**
         * Snap tolerance in degrees for rotation.
         */
        public float snapThreshold;
        /**
         * Source bitmap size, used for the rotation pivot, contentRect and the guides.
         */
        public float contentWidth;
        public float contentHeight;
        public RotationGestureDetector.OnRotationListener rotationListener;
        /**
         * Scratch storage for mapping the rotation pivot. It is reused on every rotation event to
         * avoid allocations.
         */
        public float[] pointBuffer;
        public PointF centerPoint;

        /**
         * Builds the rotation snap logic and, when a source bitmap is set, fits it to the screen
         * in baseMatrix. It then sets up gesture detectors, the content size and the dashed guide
         * style. It reads sourceBitmap's size without a null check, so the bitmap must be set
         * before construction.
         */
        public DrawView(Context context) {
            super(context);
            this.pointBuffer = new float[2];
            this.centerPoint = new PointF();
            this.transformedV = new Path();
            this.transformedH = new Path();
            this.snapped = false;
            this.contentRect = new RectF();
            this.currentAngle = 0.0f;
            this.snapThreshold = 4.0f;
            // Treats rotationAngle as an angle measured since currentAngle was last zeroed. Each
            // event rotates baseMatrix by the change since the previous event, snapping to 0, ±90
            // or 180 degrees within snapThreshold.
            this.rotationListener = new RotationGestureDetector.OnRotationListener() {
                @Override
                public void onRotation(RotationGestureDetector rotationDetector) {
                    float deltaAngle = rotationDetector.rotationAngle;
                    Matrix matrix = baseMatrix;
                    float[] values = new float[9];
                    matrix.getValues(values);
                    // atan2 of the skew-x and scale-x entries, times 180/π, rounded to whole
                    // degrees. Skew-x holds minus the sine, so this is the matrix's rotation with
                    // its sign flipped, which matches rotating by currentAngle - deltaAngle below.
                    float baseAngle = (float) Math.round(Math.atan2(values[1], values[0]) * 57.29577951308232);
                    // When the image already sits on a right angle, it is held there until the
                    // gesture has moved snapThreshold or more since the last applied step.
                    if (baseAngle == 0.0f
                            || baseAngle == 90.0f
                            || baseAngle == 180.0f
                            || baseAngle == -180.0f
                            || baseAngle == -90.0f) {
                        // Example: baseAngle 90, currentAngle 10, deltaAngle 12 gives |10 - 12| =
                        // 2, under 4, so snapped is set and no rotation is applied.
                        float relativeDelta = Math.abs(currentAngle - deltaAngle);
                        if (relativeDelta < snapThreshold) {
                            snapped = true;
                            return;
                        }
                    }
                    // Snap the rotation to a right angle when it gets close to one
                    float relative = Math.abs(baseAngle - currentAngle + deltaAngle);
                    // baseAngle - currentAngle + deltaAngle is the angle after this step. Example:
                    // baseAngle 2, currentAngle 0, deltaAngle 1 projects to 3, under 4, so
                    // deltaAngle becomes -2. The rotation then applied is 0 - (-2) = 2 degrees,
                    // which brings baseAngle to 0.
                    if (relative < snapThreshold) {
                        deltaAngle = currentAngle - baseAngle;
                        snapped = true;
                    } else {
                        // The same test against 90. deltaAngle = currentAngle + 90 - baseAngle
                        // makes the projected angle exactly 90.
                        relative = Math.abs(90.0f - (baseAngle - currentAngle + deltaAngle));
                        if (relative < snapThreshold) {
                            deltaAngle = currentAngle + 90.0f - baseAngle;
                            snapped = true;
                        } else {
                            relative = Math.abs(180.0f - (baseAngle - currentAngle + deltaAngle));
                            if (relative < snapThreshold) {
                                deltaAngle = currentAngle + 180.0f - baseAngle;
                                snapped = true;
                            } else {
                                // -180 and 180 are tested separately, since the rounded atan2
                                // result can land on either one.
                                relative = Math.abs(-180.0f - (baseAngle - currentAngle + deltaAngle));
                                if (relative < snapThreshold) {
                                    deltaAngle = currentAngle - 180.0f - baseAngle;
                                    snapped = true;
                                } else {
                                    relative = Math.abs(-90.0f - (baseAngle - currentAngle + deltaAngle));
                                    if (relative < snapThreshold) {
                                        deltaAngle = currentAngle - 90.0f - baseAngle;
                                        snapped = true;
                                    } else {
                                        // No right angle is within the tolerance, so the raw
                                        // deltaAngle is used and the guides are hidden.
                                        snapped = false;
                                    }
                                }
                            }
                        }
                    }
                    float centerX;
                    // Recreated only if something has set these to null. The constructor already
                    // allocates both.
                    if (centerPoint == null) {
                        centerPoint = new PointF();
                    }
                    if (pointBuffer == null) {
                        pointBuffer = new float[2];
                    }
                    // The rotation pivot is the bitmap's centre mapped through baseMatrix, so the
                    // image turns in place on screen.
                    float centerY = contentHeight / 2.0f;
                    centerX = contentWidth / 2.0f;
                    pointBuffer[0] = centerX;
                    pointBuffer[1] = centerY;
                    baseMatrix.mapPoints(pointBuffer);
                    centerPoint.set(pointBuffer[0], pointBuffer[1]);
                    PointF localPointF = centerPoint;
                    // Rotates by the step since the last event. Storing deltaAngle next makes the
                    // following event rotate only by the new difference.
                    baseMatrix.postRotate(currentAngle - deltaAngle, localPointF.x, localPointF.y);
                    currentAngle = deltaAngle;
                    invalidate();
                }
            };
            this.guidePaint = new Paint();
            this.guideV = new Path();
            this.guideH = new Path();
            this.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // Both fitWidth and baseWidth equal screenWidth, so a width fit fills the screen edge
            // to edge.
            this.fitWidth = (float) screenWidth;
            // Calls updateGuides while contentWidth and contentHeight are still 0. The final
            // updateGuides at the end of the constructor rebuilds the guides with the real size.
            resetBaseWidth();
            if (sourceBitmap != null) {
                resetBaseWidth();
                fitWidth = screenWidth;
                float bitmapWidth = sourceBitmap.getWidth();
                float bitmapHeight = sourceBitmap.getHeight();
                float targetWidth = sourceBitmap.getWidth();
                float targetHeight = sourceBitmap.getHeight();
                // Both ratios divide a bitmap dimension by itself, so for a non-empty bitmap
                // scaleFactor is 1, and dx and dy below come out 0.
                float scaleFactor = Math.max(bitmapWidth / targetWidth, bitmapHeight / targetHeight);
                // Screen height minus the banner and the toolbar dimension. For example, 2000 -
                // 150 - 168 gives 1682.
                availableHeight = screenHeight
                        - bannerHeight
                        - getResources().getDimension(frame.art.master.crown.heart.emoji.photo.editor.R.dimen.height_toolbar)
                        - DEFAULT_ZERO;
                boolean fitsHeight = fitsHeight(sourceBitmap);
                int bmpWidth = sourceBitmap.getWidth();
                int bmpHeight = sourceBitmap.getHeight();
                // Width fit when the width-scaled image is short enough, otherwise height fit.
                // With fitWidth 1000 and availableHeight 1500, a 2000x1000 bitmap gets scale 0.5,
                // and a 1000x3000 bitmap fails the test and gets 1500 / 3000 = 0.5.
                if (fitsHeight) {
                    scale = fitWidth / (float) bmpWidth;
                    offsetX = (int) ((screenWidth - baseWidth) / 2.0f);
                } else {
                    scale = availableHeight / (float) bmpHeight;
                    offsetX = MatrixUtils.centerOffset(bmpWidth, scale, 2.0f, screenWidth / 2.0f);
                }
                float scaledHeight = bmpHeight * scale;
                // Centres the scaled image on a point half a banner below the screen centre. With
                // screenHeight 2000, banner 150 and scaledHeight 500, offsetY is 1075 - 250 = 825.
                offsetY = (screenHeight + bannerHeight) / 2.0f - scaledHeight / 2.0f;
                // fitMode -1 rebuilds baseMatrix from scratch as the screen fit: scale first, then
                // translate, so the offsets are in screen pixels.
                if (fitMode == -1) {
                    if (baseMatrix == null) {
                        baseMatrix = new Matrix();
                    }
                    baseMatrix.reset();
                    if (fitsHeight(sourceBitmap)) {
                        initScale = fitWidth / (float) sourceBitmap.getWidth();
                        initOffsetX = (int) ((screenWidth - baseWidth) / 2.0f);
                    } else {
                        initScale = availableHeight / (float) sourceBitmap.getHeight();
                        initOffsetX = MatrixUtils.centerOffset(sourceBitmap.getWidth(), initScale, 2.0f, screenWidth / 2.0f);
                    }
                    initOffsetY = MatrixUtils.centerOffset(sourceBitmap.getHeight(), initScale, 2.0f, (screenHeight + bannerHeight) / 2.0f);
                    baseMatrix.postScale(initScale, initScale);
                    baseMatrix.postTranslate(initOffsetX, initOffsetY);
                } else {
                    if (baseMatrix == null) {
                        baseMatrix = new Matrix();
                    }
                    baseMatrix.reset();
                    baseMatrix.postScale(scaleFactor, scaleFactor);
                }
                float dx = -(targetWidth * scaleFactor - bitmapWidth) / 2.0f;
                float dy = -(scaleFactor * targetHeight - bitmapHeight) / 2.0f;
                imageMatrix = new Matrix();
                imageMatrix.reset();
                imageMatrix.postScale(scale, scale);
                imageMatrix.postTranslate(offsetX, offsetY);
                drawMatrix = new Matrix();
                drawMatrix.reset();
                drawMatrix.postScale(scale, scale);
                if (fitMode != -1) {
                    baseMatrix.postScale(scale, scale);
                }
                drawMatrix.postTranslate(offsetX, offsetY);
                if (fitMode != -1) {
                    baseMatrix.postTranslate(offsetX + dx, offsetY + dy);
                    throw null;
                }
                // Gives the stickers the fitted matrix before the first draw.
                applyMatrix(buildMatrix());
            }
            // Gesture detectors are created whether or not a bitmap was set. onTouchEvent feeds
            // both of them every event.
            scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
            this.contentWidth = sourceBitmap.getWidth();
            this.contentHeight = sourceBitmap.getHeight();
            this.rotationDetector = new RotationGestureDetector(this.rotationListener);
            this.contentRect.set(0.0f, 0.0f, this.contentWidth, this.contentHeight);
            // Dash and gap are 1/40 of the screen width, with the stroke a sixth of that. For 1080
            // px that is 27 px dashes and 4.5 px lines. A zero width falls back to 5 px dashes.
            float dashLength = screenWidth / 40.0f;
            if (dashLength <= 0.0f) {
                dashLength = 5.0f;
            }
            float strokeWidth = dashLength / 6.0f;
            if (strokeWidth <= 0.0f) {
                strokeWidth = 5.0f;
            }
            this.guidePaint.setStrokeWidth(strokeWidth);
            this.guidePaint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashLength}, 0.0f));
            this.guidePaint.setStyle(Paint.Style.STROKE);
            // Rebuilds the guides now that contentWidth and contentHeight hold the bitmap size.
            updateGuides();
        }

        /**
         * True when scaling the bitmap to fitWidth keeps its height within availableHeight. For
         * fitWidth 1000, a 2000x1000 bitmap scales to height 500, which fits any availableHeight
         * of 500 or more.
         */
        public boolean fitsHeight(Bitmap bitmap) {
            float ratio = this.fitWidth / bitmap.getWidth();
            return this.availableHeight >= bitmap.getHeight() * ratio;
        }

        /**
         * Resets baseWidth to the screen width and rebuilds the guides from the current content
         * size.
         */
        public void resetBaseWidth() {
            this.baseWidth = (float) screenWidth;
            updateGuides();
        }

        /**
         * Paints the bitmap through baseMatrix only in fitMode -1 and only while the bitmap is not
         * recycled. The dashed guides are drawn on top while snapped.
         */
        public final void drawContent(Canvas canvas) {
            if (fitMode != -1) {
                screenRect.set(0.0f, 0.0f, (float) screenWidth, (float) screenHeight);
            } else if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
                canvas.drawBitmap(sourceBitmap, baseMatrix, bitmapPaint);
            }
            if (snapped) {
                guideV.transform(baseMatrix, transformedV);
                guideH.transform(baseMatrix, transformedH);
                canvas.drawPath(transformedV, guidePaint);
                canvas.drawPath(transformedH, guidePaint);
            }
        }

        @Override
        public void onDraw(Canvas canvas) {
            drawContent(canvas);
        }

        /**
         * Renders the bitmap and text stickers into a new ARGB_8888 bitmap. The region is the
         * on-screen fit rectangle, scaled so its longer side equals the clamped output size.
         */
        public Bitmap renderBitmap() {
            TextFragment.this.getActivity();
            // outputSize becomes the longer side of the result, since ratio below divides it by
            // the larger scaled dimension.
            int outputSize = PermissionChecker.clampImageSize(this.maxSize);
            if (fitMode != -1) {
                throw null;
            }
            float bitmapWidth = sourceBitmap.getWidth();
            float bitmapHeight = sourceBitmap.getHeight();
            float renderScale;
            float offsetLeft;
            // Recomputes the same fit as the constructor, so the export frame matches the image's
            // starting position on screen.
            if (fitsHeight(sourceBitmap)) {
                renderScale = fitWidth / (float) sourceBitmap.getWidth();
                offsetLeft = (int) ((screenWidth - baseWidth) / 2.0f);
            } else {
                renderScale = availableHeight / (float) sourceBitmap.getHeight();
                offsetLeft = MatrixUtils.centerOffset(sourceBitmap.getWidth(), renderScale, 2.0f, screenWidth / 2.0f);
            }
            float offsetTop = MatrixUtils.centerOffset(sourceBitmap.getHeight(), renderScale, 2.0f, (screenHeight + bannerHeight) / 2.0f);
            int scaledWidth = (int) (bitmapWidth * renderScale);
            int scaledHeight = (int) (bitmapHeight * renderScale);
            // Example: a 2000x1000 bitmap with fitWidth 1000 scales to 1000x500. An outputSize of
            // 1500 gives ratio 1.5 and a 1500x750 result.
            float ratio = (float) outputSize / Math.max(scaledHeight, scaledWidth);
            int outWidth = (int) (scaledWidth * ratio);
            int outHeight = (int) (scaledHeight * ratio);
            // If truncation makes a side 0, the scaled on-screen size is used for that side
            // instead.
            Bitmap createBitmap = Bitmap.createBitmap(outWidth > 0 ? outWidth : scaledWidth, outHeight > 0 ? outHeight : scaledHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(createBitmap);
            Matrix matrix = new Matrix();
            matrix.reset();
            // Moves the fit rectangle's top-left corner to the origin, then scales to output size.
            // Drags, zooms and rotations the user applied to baseMatrix therefore carry into the
            // export.
            float translateX = -offsetLeft;
            float translateY = -offsetTop;
            matrix.postTranslate(translateX, translateY);
            matrix.postScale(ratio, ratio);
            canvas2.setMatrix(matrix);
            // The bitmap is drawn with the live baseMatrix under this canvas matrix, just as on
            // screen.
            drawContent(canvas2);
            int i10 = 0;
            while (i10 < stickerContainer.getChildCount()) {
                Matrix matrix2 = new Matrix();
                View v = stickerContainer.getChildAt(i10);
                // Only TextStickerView children are drawn, in container order, so the z-order
                // matches the screen.
                if (v instanceof TextStickerView) {
                    TextData data = ((TextStickerView) v).getTextData();
                    // Stickers in snap mode skip their own canvas matrix and are drawn with only
                    // the export translate and scale.
                    if (!data.getSnapMode()) {
                        matrix2.set(data.getCanvasMatrix());
                    }
                    matrix2.postTranslate(translateX, translateY);
                    matrix2.postScale(ratio, ratio);
                    canvas2.setMatrix(matrix2);
                    // Each sticker is drawn through the controller's static drawText with the
                    // screen width, not the output width.
                    TextStickerController.drawText(canvas2, data, screenWidth);
                }
                i10++;
            }
            return createBitmap;
        }

        /**
         * Builds a vertical and a horizontal line through the bitmap's centre, each extending a
         * fifth of the size past both edges. For 1000x500, the vertical line runs at x = 500 from
         * y = -100 to 600, and the horizontal line at y = 250 from x = -200 to 1200.
         */
        public final void updateGuides() {
            this.guideV.reset();
            this.guideH.reset();
            this.guideV.moveTo(this.contentWidth / 2.0f, (-this.contentHeight) / 5.0f);
            this.guideV.lineTo(this.contentWidth / 2.0f, (this.contentHeight * 6.0f) / 5.0f);
            this.guideH.moveTo((-this.contentWidth) / 5.0f, this.contentHeight / 2.0f);
            this.guideH.lineTo((this.contentWidth * 6.0f) / 5.0f, this.contentHeight / 2.0f);
        }

        /**
         * Feeds every event to the pinch and rotation detectors first, then handles single-pointer
         * dragging in fitMode -1. Handled events end by pushing the matrix to the stickers.
         * Returning true keeps the rest of the gesture coming to this view.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            scaleDetector.onTouchEvent(event);
            rotationDetector.onTouchEvent(event);

            // Outside fitMode -1, drag handling does not run and the event is not consumed.
            if (fitMode != -1) return false;

            int action = event.getAction() & MotionEvent.ACTION_MASK;

            switch (action) {
                // Records the start point and the dragging pointer, and decides from hitRect
                // whether the moves that follow will drag.
                case MotionEvent.ACTION_DOWN: {
                    float startX = event.getX();
                    float startY = event.getY();

                    lastTouchX = startX;
                    lastTouchY = startY;

                    activePointerId = event.getPointerId(0);

                    if (startX >= hitRect.left && startX <= hitRect.right
                            && startY >= hitRect.top && startY <= hitRect.bottom) {
                        touchOutside = false;
                    } else {
                        touchOutside = true;
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // Returning false here skips the matrix push at the end of the method.
                    if (touchOutside) return false;

                    // Reads the tracked pointer by id, since pointer indexes shift when other
                    // fingers go down or up.
                    int pointerIndex = event.findPointerIndex(activePointerId);
                    float moveX = event.getX(pointerIndex);
                    float moveY = event.getY(pointerIndex);

                    // Drag the image by the distance moved since the last event
                    baseMatrix.postTranslate(moveX - lastTouchX, moveY - lastTouchY);

                    // Refreshes the bounds and pushes the matrix to the stickers before the last
                    // touch point is updated.
                    updateBounds();
                    lastTouchX = moveX;
                    lastTouchY = moveY;

                    invalidate();
                    break;
                }
                // Ends the drag and hides the guides.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    activePointerId = -1;
                    snapped = false;
                    break;
                }
                // Resets currentAngle so the next rotation step starts from 0, matching a fresh
                // rotationAngle.
                case MotionEvent.ACTION_POINTER_UP: {
                    currentAngle = 0.0f;
                    snapped = false;
                    // Extracts the index of the pointer that went up from the action bits.
                    int index = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                            >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    // Hand tracking over to the remaining pointer
                    if (event.getPointerId(index) == activePointerId) {
                        // Takes over with the other of the first two pointers. For example, when
                        // index 0 lifts, tracking moves to index 1. It assumes at most two
                        // fingers.
                        int newIndex = index == 0 ? 1 : 0;
                        lastTouchX = event.getX(newIndex);
                        lastTouchY = event.getY(newIndex);
                        activePointerId = event.getPointerId(newIndex);
                    }
                    break;
                }
            }

            // Runs after every handled event, including pinches and rotations, so the stickers
            // follow all baseMatrix changes.
            applyMatrix(buildMatrix());
            postInvalidate();
            return true;
        }

        /**
         * Maps the bitmap rectangle through baseMatrix into mappedBounds and resets originalBounds
         * to the plain bitmap size. It then pushes the rebuilt matrix to the stickers.
         */
        public final void updateBounds() {
            mappedBounds.set(0.0f, 0.0f, sourceBitmap.getWidth(), sourceBitmap.getHeight());
            baseMatrix.mapRect(mappedBounds);
            originalBounds.set(0.0f, 0.0f, sourceBitmap.getWidth(), sourceBitmap.getHeight());
            applyMatrix(buildMatrix());
        }
    }

}
