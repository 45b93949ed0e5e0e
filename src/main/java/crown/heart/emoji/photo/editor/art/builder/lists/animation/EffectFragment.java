/*
 * Runs an image-editing screen with five effect categories, labelled by the filter, beauty, blur,
 * art and glitch strings, all working on one source bitmap, and hands the finished image back to
 * the hosting EditActivity. The request code read in onCreate decides whether the grid menu shows
 * all five categories or just one. initMenu fills the label lists, creates the slider listeners
 * and the two GPUImage instances, and after 200 ms builds the focal-blur and glitch views and
 * selects the starting category. Each selection through MenuSelectListener swaps the horizontal
 * list's items, chooses which preview view is visible, sets mode and rebinds the first slider row.
 * On Done, mode picks where the result bitmap is read from; it is then cut by maskBitmap and
 * delivered according to saveType after a permission check.
 */
package crown.heart.emoji.photo.editor.art.builder.lists.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.undo.ActionListener;
import app.undo.Attachable;

import app.editor.ui.BlurSeekBarListener;
import app.editor.ui.SeekBarListener;

import app.effect.BaseFragmentListener;
import app.effect.BlurFocalListener;
import app.effect.BlurRadiusListener;
import app.effect.BlurStrengthListener;
import app.effect.DefaultFilterCallback;
import app.effect.DelayedFilterRunnable;
import app.effect.EffectItemListener;
import app.effect.EffectListHelper;
import app.effect.EffectMenuRunnable;
import app.effect.FadeFocalDragListener;
import app.effect.FadeFocalListener;
import app.effect.FadeSeekListener;
import app.effect.FilterIntensityListener;
import app.effect.FilterParamListener;
import app.effect.FragmentHolder;
import app.effect.HardnessSeekListener;
import app.effect.ImageIntensityListener;
import app.effect.MotionAngleListener;
import app.effect.SizeSeekListener;
import app.effect.TranslateListener;

import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;
import crown.heart.emoji.photo.editor.art.layoutmanager.TypeEffectAdapter;

import decoration.SpaceItemDecoration;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import glitch.GlitchView;

import gpufilter.GpuFilterHelper;

import menu.MenuAdapter;

import model.MenuItem2;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import org.wysaid.view.ImageGLSurfaceView;

import util.MatrixUtils;
import util.ValueMapper;

import permission.PermissionChecker;

import base.BaseFragment;

import model.LabelItem;

import widget.FocalBlurView;
import util.OpacityTextUtils;

/**
 * Both type arguments of BaseFragment are Object. onInitViews and onInitData are empty and the
 * toolbar and bottom-bar hooks return null, so all setup shown here happens in initMenu and the
 * lifecycle overrides.
 */
public class EffectFragment extends BaseFragment<Object, Object> {
    public static final String[] effectNames = new String[]{"RGB", "RB", "GB", "RG", "Negative", "Swirl", "Pixel", "Emboss", "Sepia", "Bulge", "Cross", "glitch", "neon", "droste", "scanline", "redpaper", "colortint", "TVVHS"};
    public static final String[] filterNames = new String[]{"RGB", "RB", "GB", "RG", "Negative", "Swirl", "Pixel", "Emboss", "Sepia", "Bulge", "glitch", "neon", "scanline", "redpaper", "colortint", "TVVHS"};
    /**
     * Chooses the delivery path on Done: 16 goes to removeFragmentAndCheck, 32 goes to
     * applyStickerResult, and any other value goes to applyBitmap followed by popping the back
     * stack.
     */
    public int saveType;
    @BindView(R.id.layout)
    public RelativeLayout rootView;
    @BindView(R.id.rcvMenu)
    public RecyclerView rcvMenu;
    @BindView(R.id.rcvFilter)
    public RecyclerView rcvFilter;
    @BindView(R.id.gpuImage)
    public ImageView gpuImage;
    @BindView(R.id.imageGL)
    public ImageGLSurfaceView mImageGLView;
    @BindView(R.id.llSb)
    public RelativeLayout viewSupportShowing;
    @BindView(R.id.supportFooter1)
    public LinearLayout layoutSupport1;
    @BindView(R.id.sk1_1)
    public SeekBar sk1_1;
    @BindView(R.id.tv1_1)
    public TextView tv1_1;
    @BindView(R.id.tvCount1_1)
    public TextView tvCount1_1;
    @BindView(R.id.supportFooter2)
    public LinearLayout layoutSupport2;
    @BindView(R.id.sk2_1)
    public SeekBar sk2_1;
    @BindView(R.id.sk2_2)
    public SeekBar sk2_2;
    @BindView(R.id.tv2_1)
    public TextView tv2_1;
    @BindView(R.id.tv2_2)
    public TextView tv2_2;
    @BindView(R.id.tvCount2_1)
    public TextView tvCount2_1;
    @BindView(R.id.tvCount2_2)
    public TextView tvCount2_2;
    @BindView(R.id.supportFooter3)
    public LinearLayout layoutSupport3;
    @BindView(R.id.sk3_1)
    public SeekBar sk3_1;
    @BindView(R.id.sk3_2)
    public SeekBar sk3_2;
    @BindView(R.id.sk3_3)
    public SeekBar sk3_3;
    @BindView(R.id.tv3_1)
    public TextView tv3_1;
    @BindView(R.id.tv3_2)
    public TextView tv3_2;
    @BindView(R.id.tv3_3)
    public TextView tv3_3;
    @BindView(R.id.tvCount3_1)
    public TextView tvCount3_1;
    @BindView(R.id.tvCount3_2)
    public TextView tvCount3_2;
    @BindView(R.id.tvCount3_3)
    public TextView tvCount3_3;
    @BindView(R.id.supportFooter4)
    public LinearLayout layoutSupport4;
    @BindView(R.id.sk4_1)
    public SeekBar sk4_1;
    @BindView(R.id.sk4_2)
    public SeekBar sk4_2;
    @BindView(R.id.sk4_3)
    public SeekBar sk4_3;
    @BindView(R.id.sk4_4)
    public SeekBar sk4_4;
    @BindView(R.id.tv4_1)
    public TextView tv4_1;
    @BindView(R.id.tv4_2)
    public TextView tv4_2;
    @BindView(R.id.tv4_3)
    public TextView tv4_3;
    @BindView(R.id.tv4_4)
    public TextView tv4_4;
    @BindView(R.id.tvCount4_1)
    public TextView tvCount4_1;
    @BindView(R.id.tvCount4_2)
    public TextView tvCount4_2;
    @BindView(R.id.tvCount4_3)
    public TextView tvCount4_3;
    @BindView(R.id.tvCount4_4)
    public TextView tvCount4_4;
    @BindView(R.id.btnEraser)
    public ImageButton btnEraser;
    @BindView(R.id.buttonCancel)
    public ImageButton buttonCancel;
    @BindView(R.id.buttonDone)
    public ImageButton buttonDone;
    public MenuAdapter menuAdapter;
    /**
     * Written by onItemSelected and read by onViewClicked to pick the result source: 0 filter, 2
     * beauty, 1 blur, 4 art, 5 glitch.
     */
    public int mode = 0;
    public FocalBlurView motionFocalView;
    public GlitchView eraserView;
    /**
     * Must be set before initMenu runs, because it is used directly there and inside the delayed
     * runnable to size every preview view.
     */
    public Bitmap originalBitmap;
    public GpuFilterHelper gpuFilterHelper;
    public SeekBarListener filterIntensityListener;
    public SeekBarListener imageIntensityListener;
    public BlurSeekBarListener blurListener;
    public SeekBarListener blurRadiusListener;
    public SeekBarListener blurStrengthListener;
    public SeekBarListener motionAngleListener;
    public SeekBarListener sizeSeekListener;
    public SeekBarListener hardnessSeekListener;
    public SeekBarListener fadeSeekListener;
    public SeekBarListener fadeFocalListener;
    public SeekBarListener fadeFocalDragListener;
    public SeekBarListener blurFocalListener;
    public SeekBarListener filterParamListener;
    public SeekBarListener translateListener;
    /**
     * The horizontal list swaps between these five label lists. filterItems, btItems, blurItems
     * and effectItems are filled in initMenu; filterNameItems is filled in its delayed runnable.
     */
    public ArrayList<LabelItem> filterItems = new ArrayList<LabelItem>();
    public ArrayList<LabelItem> btItems = new ArrayList<LabelItem>();
    public ArrayList<LabelItem> blurItems = new ArrayList<LabelItem>();
    public ArrayList<LabelItem> effectItems = new ArrayList<LabelItem>();
    public ArrayList<LabelItem> filterNameItems = new ArrayList<LabelItem>();
    public TypeEffectAdapter filterAdapter;
    public int screenWidth;
    public int screenHeight;
    public FocalBlurView blurFocalView;
    /**
     * Replaced in the delayed runnable of initMenu by a quarter-size copy of originalBitmap, which
     * becomes the image of blurFocalView.
     */
    public Bitmap smallBitmap;
    public TypeEffectAdapter.EffectListener filterListener;
    /**
     * Positions that receive a "BT n" label. The first removal loop in initMenu uses only this
     * array's length (6), not its values.
     */
    public int[] excludedIndices = new int[]{2, 5, 7, 8, 18, 4};
    /**
     * Holds filterConfigs positions; its final size sets how many "FT n" labels the Filter
     * category gets.
     */
    public List<Integer> effectIndices = new ArrayList<>();
    public List<MenuItem2> menuItems;
    public MenuAdapter.MenuItemListener menuListener = new MenuSelectListener();
    public GlitchView overlayEraser;
    /**
     * Must be non-null before Done is pressed. applyMask takes the output width, height and config
     * from it.
     */
    public Bitmap maskBitmap;
    /**
     * Built at field initialisation, so it posts to the looper of the thread that constructs the
     * fragment. It runs the 200 ms setup runnable and the DelayedFilterRunnable posts.
     */
    public Handler handler = new Handler();
    /**
     * Starting translate value for eraserView; the glitch slider also starts at 25.
     */
    public int translateValue = 25;
    /**
     * Starts at -1; hideViews sets it to 0 whenever the previews are hidden.
     */
    public int activeView = -1;
    public String effectTag = "";
    public String label;
    /**
     * The config of the Filter or Beauty row last shown.
     */
    public String nameFilter;
    /**
     * The Art row last picked, none at first; its Amount slider adjusts that filter.
     */
    public String adjustName = "";
    /**
     * The row last tapped, -1 before the first tap.
     */
    public int selectedPosition = -1;
    public GlitchView effectPreview;

    public EffectFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.jfragment_effect;
    }

    @Override
    public void onInitViews() {

    }

    @Override
    public void onInitData() {

    }

    @Override
    public Attachable getToolbarConfig() {
        return null;
    }

    @Override
    public ActionListener getBottomConfig() {
        return null;
    }

    /**
     * Copied from EditActivity.request in onCreate and left at 0 for any other host. The codes
     * 2042 to 2045 limit the menu to one category.
     */
    public int requestCode = 0;

    /**
     * Order matters. Listeners and label lists are made first; the menu and filter list are bound;
     * then the preview views that need screen metrics are built 200 ms later, and only after that
     * is a category selected, because onItemSelected touches those views.
     */
    @Override
    public void initMenu() {
        EffectListHelper.addEffectItem("sharpness", effectItems);
        EffectListHelper.addEffectItem("SED", effectItems);
        EffectListHelper.addEffectItem("Emboss", effectItems);
        EffectListHelper.addEffectItem("Posterize", effectItems);
        EffectListHelper.addEffectItem("Grouped", effectItems);
        EffectListHelper.addEffectItem("HS", effectItems);
        EffectListHelper.addEffectItem("Lookup", effectItems);
        EffectListHelper.addEffectItem("CGA", effectItems);
        EffectListHelper.addEffectItem("Kuwahara", effectItems);
        EffectListHelper.addEffectItem("Sketch", effectItems);
        EffectListHelper.addEffectItem("Toon", effectItems);
        EffectListHelper.addEffectItem("Smooth Toon", effectItems);
        EffectListHelper.addEffectItem("Laplacian", effectItems);
        EffectListHelper.addEffectItem("Blur", blurItems);
        EffectListHelper.addEffectItem("Radial", blurItems);
        EffectListHelper.addEffectItem("Motion", blurItems);
        blurItems.add(new LabelItem("Focal"));
        blurListener = new BaseFragmentListener(this);
        blurRadiusListener = new BlurRadiusListener(this);
        fadeFocalListener = new FadeFocalListener(this);
        motionAngleListener = new MotionAngleListener(this);
        blurStrengthListener = new BlurStrengthListener(this);
        fadeFocalDragListener = new FadeFocalDragListener(this);
        blurFocalListener = new BlurFocalListener(this);
        sizeSeekListener = new SizeSeekListener(this);
        hardnessSeekListener = new HardnessSeekListener(this);
        fadeSeekListener = new FadeSeekListener(this);
        gpuFilterHelper = new GpuFilterHelper();
        filterListener = new FragmentHolder(this);
        imageIntensityListener = new ImageIntensityListener(this);
        filterIntensityListener = new FilterIntensityListener(this);
        translateListener = new TranslateListener(this);
        filterParamListener = new FilterParamListener(this);
        rcvMenu.setLayoutManager(new GridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false));
        menuItems = new ArrayList<>();
        // 2044 shows only art, 2042 only beauty, 2043 only blur and 2045 only glitch, each posting
        // EffectMenuRunnable with 1 to 4 after 200 ms. Any other code, including the default 0,
        // gives all five entries in the order of the onItemSelected indices 0 to 4.
        if (requestCode == 2044) {
            menuItems.add(new MenuItem2(R.drawable.jbg_transparent, R.drawable.jbg_transparent, getString(R.string.art)));
            new Handler().postDelayed(new EffectMenuRunnable(this, 1), 200);
        } else if (requestCode == 2042) {
            menuItems.add(new MenuItem2(R.drawable.jbg_transparent, R.drawable.jbg_transparent, getString(R.string.beauty)));
            new Handler().postDelayed(new EffectMenuRunnable(this, 2), 200);
        } else if (requestCode == 2043) {
            menuItems.add(new MenuItem2(R.drawable.jbg_transparent, R.drawable.jbg_transparent, getString(R.string.blur)));
            new Handler().postDelayed(new EffectMenuRunnable(this, 3), 200);
        } else if (requestCode == 2045) {
            menuItems.add(new MenuItem2(R.drawable.jbg_transparent, R.drawable.jbg_transparent, getString(R.string.glitch)));
            new Handler().postDelayed(new EffectMenuRunnable(this, 4), 200);
        } else {
            menuItems.add(new MenuItem2(R.drawable.jbg_transparent, R.drawable.jbg_transparent, getString(R.string.filter)));
            menuItems.add(new MenuItem2(R.drawable.jbg_transparent, R.drawable.jbg_transparent, getString(R.string.beauty)));
            menuItems.add(new MenuItem2(R.drawable.jbg_transparent, R.drawable.jbg_transparent, getString(R.string.blur)));
            menuItems.add(new MenuItem2(R.drawable.jbg_transparent, R.drawable.jbg_transparent, getString(R.string.art)));
            menuItems.add(new MenuItem2(R.drawable.jbg_transparent, R.drawable.jbg_transparent, getString(R.string.glitch)));
        }
        menuAdapter = new MenuAdapter(menuItems, getActivity());
        menuAdapter.listener = menuListener;
        menuAdapter.selectable = true;
        menuAdapter.highlightSelected = true;
        rcvMenu.setAdapter(menuAdapter);
        // Select the first menu entry
        if (menuAdapter.selectedPosition >= 0) {
            menuAdapter.notifyItemChanged(menuAdapter.selectedPosition);
        }
        menuAdapter.selectedPosition = 0;
        menuAdapter.notifyItemChanged(0);
        int i = 0;
        // effectIndices gets every index from 0 to filterConfigs.length - 1. Each index found in
        // excludedIndices also adds one "BT n" label, numbered in ascending index order (2, 4, 5,
        // 7, 8, 18) whatever the order of the array. An index at or above filterConfigs.length adds no
        // label.
        for (i = 0; i < GpuFilterHelper.filterConfigs.length; i++) {
            for (int excludedIndex : excludedIndices) {
                if (i == excludedIndex) {
                    btItems.add(new LabelItem(new StringBuilder("BT ").append(btItems.size() + 1).toString()));
                }
            }
            effectIndices.add(i);
        }
        // List.remove(int) removes by position, not by value, and each removal shifts later
        // entries left, so each pass works on the already shortened list. After this loop
        // effectIndices holds filterConfigs.length - 6 entries.
        for (int i1 = 0; i1 < excludedIndices.length; i1++) {
            // Each pass removes position 0, so the six passes drop the values 0 to 5, not the
            // values listed in excludedIndices. After this, position p holds value p + 6.
            effectIndices.remove(0);
        }
        // Removed by position, from the highest index down
        int[] indicesToRemove = {0, 4, 5, 6, 9, 10, 11, 12, 14, 16, 17, 20, 21, 22, 23, 56, 57, 65, 72};
        // Going from the end keeps the lower positions in the array pointing at the same entries.
        // The last removal needs position 72 to exist, so filterConfigs.length must be at least
        // 79. Nineteen entries go: with a length of 100, 94 remain after the first loop and 75
        // after this one.
        for (i = indicesToRemove.length - 1; i >= 0; i--) {
            effectIndices.remove(indicesToRemove[i]);
        }
        // One "FT n" label per remaining index, numbered from 1, so row i of the Filter list
        // stands for effectIndices.get(i).
        for (i = 0; i < effectIndices.size(); i++) {
            filterItems.add(new LabelItem(new StringBuilder("FT ").append(i + 1).toString()));
        }
        Context context = getContext();
        ImageGLSurfaceView glSurfaceView = new ImageGLSurfaceView(context, null);
        glSurfaceView.setImageBitmap(smallBitmap);
        mImageGLView.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FIT);
        mImageGLView.setSurfaceCreatedCallback(new DefaultFilterCallback(this));
        gpuImage.setImageBitmap(originalBitmap);

        // gpuFilterHelper keeps two GPUImage instances. The full-size one is what Done reads in
        // mode 4; the second is loaded with smallBitmap as it stands at this point.
        GPUImage image = new GPUImage(context);
        gpuFilterHelper.gpuImage = image;
        image.setImage(originalBitmap);
        GPUImage smallImage = new GPUImage(context);
        gpuFilterHelper.smallGpuImage = smallImage;
        smallImage.setImage(smallBitmap);

        // The filter list scrolls sideways.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rcvFilter.setLayoutManager(layoutManager);
        rcvFilter.setHasFixedSize(true);
        rcvFilter.setItemViewCacheSize(16);
        rcvFilter.addItemDecoration(new SpaceItemDecoration(10, true));
        filterAdapter = new TypeEffectAdapter(getActivity(), filterItems, null, filterListener);
        filterAdapter.faceDialogCallback = new EffectItemListener(this, 1);
        rcvFilter.setAdapter(filterAdapter);

        // Moves the highlight to row 0. Both rows are notified so the old row loses its highlight
        // and row 0 draws as selected.
        filterAdapter.previousPosition = filterAdapter.selectedPosition;
        filterAdapter.selectedPosition = 0;
        filterAdapter.notifyItemChanged(0);
        filterAdapter.notifyItemChanged(filterAdapter.previousPosition);
        // All four slider rows stay hidden until a category is selected.
        hideSupportLayouts();
        // Deferred by 200 ms. motionFocalView and eraserView are created only here, and hideViews
        // and onItemSelected dereference them, so the category selection sits at the end of this
        // runnable.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                screenWidth = getResources().getDisplayMetrics().widthPixels;
                screenHeight = getResources().getDisplayMetrics().heightPixels;
                rootView.getHeight();
                // Screen height without the 156dp of bottom controls
                int height_ = (int) (screenHeight - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 156.0f, getResources().getDisplayMetrics()));
                motionFocalView = new FocalBlurView(getContext(), originalBitmap, originalBitmap.getWidth(), originalBitmap.getHeight(), R.drawable.jic_taget);
                Matrix fitMatrix = MatrixUtils.getFitMatrix(originalBitmap, screenWidth, height_);
                motionFocalView.setMatrixSetup(fitMatrix);
                motionFocalView.setVisibility(View.INVISIBLE);

                rootView.addView(motionFocalView);
                // Integer division truncates each side, so 1000 × 750 becomes 250 × 187. With
                // filter set to false, scaling uses nearest-neighbour sampling rather than
                // bilinear.
                smallBitmap = Bitmap.createScaledBitmap(originalBitmap, originalBitmap.getWidth() / 4, originalBitmap.getHeight() / 4, false);
                blurFocalView = new FocalBlurView(getContext(), smallBitmap, smallBitmap.getWidth(), smallBitmap.getHeight(), R.drawable.jic_taget);
                blurFocalView.setMatrixSetup(new Matrix());
                // Every default below is given as a slider position (0, 25, 50 or 100) and mapped
                // into the setter's own range through mapProgress.
                blurFocalView.setBlurFocal(mapProgress(100, 0.0f, 0.002f));
                blurFocalView.setSizeFocal(mapProgress(25, 1.0f, 300.0f));
                blurFocalView.setHardness(mapProgress(25, 0.0f, 100.0f));
                blurFocalView.setFadeFocal(mapProgress(100, 0.0f, 255.0f));
                blurFocalView.focalRatio = mapProgress(25, 0.0f, 1.0f);
                blurFocalView.invalidateFocal();
                // The upper bound comes from motionFocalView, which is why that view must already
                // be built above.
                blurFocalView.setAngleMotion(mapProgress(0, 0.0f, motionFocalView.getDistanceMotion() / 2.0f));
                blurFocalView.setFadeFocal(mapProgress(100, 0.0f, 255.0f));
                blurFocalView.setValueBlurRadius(mapProgress(100, 0.0f, 0.1f));
                blurFocalView.setFadeFocal(mapProgress(100, 0.0f, 255.0f));
                blurFocalView.setBlur(mapProgress(50, 0.0f, 25.0f));
                // One label per filterNames entry (16 of them) for the glitch category's list.
                for (int i = 0; i < filterNames.length; i++) {
                    filterNameItems.add(new LabelItem(filterNames[i]));
                }
                // Uses the same fit matrix and translate value as the glitch slider's default. It
                // starts invisible, so only the glitch category (index 4) shows it.
                eraserView = new GlitchView(getContext(), originalBitmap);
                eraserView.setSetUpMatrix(MatrixUtils.getFitMatrix(originalBitmap, screenWidth, height_));
                eraserView.setTranslateValues(translateValue);
                rootView.addView(eraserView);
                eraserView.setVisibility(View.INVISIBLE);
                // The indices passed here are positions in the five-entry menu, even when the menu
                // shows a single entry. Single-category codes also get adjustLayoutMargins to
                // shift the list and slider area.
                if (requestCode == 2044) {
                    menuListener.onItemSelected(3);
                    adjustLayoutMargins();
                } else if (requestCode == 2042) {
                    menuListener.onItemSelected(1);
                    adjustLayoutMargins();
                } else if (requestCode == 2043) {
                    menuListener.onItemSelected(2);
                    adjustLayoutMargins();
                } else if (requestCode == 2045) {
                    menuListener.onItemSelected(4);
                    adjustLayoutMargins();
                } else {
                    menuListener.onItemSelected(0);
                }
            }
        }, 200);
        mImageGLView.setVisibility(View.VISIBLE);
        handler.post(new EffectMenuRunnable(this, 0));

        btnEraser.setOnClickListener(new com.applovin.impl.a.a.b_2(this));
    }

    /**
     * Handles taps on the category grid and is also called directly from initMenu. Each case
     * resets the list highlight, swaps the list's items, chooses the visible preview, sets mode
     * and rebinds slider row 1.
     */
    public class MenuSelectListener implements MenuAdapter.MenuItemListener {
        /**
         * DelayedFilterRunnable is constructed with this listener, not with the fragment itself.
         */
        public final EffectFragment fragment = EffectFragment.this;

        @Override
        public void onItemSelected(int i) {
            filterAdapter.previousPosition = filterAdapter.selectedPosition;
            filterAdapter.selectedPosition = 0;
            filterAdapter.notifyItemChanged(0);
            filterAdapter.notifyItemChanged(filterAdapter.previousPosition);
            // The eraser button is shown only for the blur category.
            if (i == 2) {
                btnEraser.setVisibility(View.VISIBLE);
            } else {
                btnEraser.setVisibility(View.INVISIBLE);
            }
            switch (i) {
                case 0:
                    filterAdapter.items = filterItems;
                    filterAdapter.notifyDataSetChanged();
                    rcvFilter.setAdapter(filterAdapter);
                    filterIntensityListener.textView = tvCount1_1;
                    showSupport("Amount", filterIntensityListener, 25);

                    // handler.post defers DelayedFilterRunnable until after this method returns.
                    handler.post(new DelayedFilterRunnable(this, 0));
                    mode = 0;
                    hideViews(EffectFragment.this);
                    hideSupportLayouts();
                    mImageGLView.setVisibility(View.VISIBLE);


                    // hideSupportLayouts above hid the row that the first showSupport call made
                    // visible. This second call is what leaves the Amount slider showing, set to
                    // 25.
                    filterIntensityListener.textView = tvCount1_1;
                    showSupport("Amount", filterIntensityListener, 25);
                    break;
                case 1:
                    filterAdapter.items = btItems;
                    filterAdapter.notifyDataSetChanged();
                    rcvFilter.setAdapter(filterAdapter);
                    imageIntensityListener.textView = tvCount1_1;
                    // The beauty category starts its Amount slider at 70 rather than 25.
                    showSupport("Amount", imageIntensityListener, 70);
                    handler.post(new DelayedFilterRunnable(this, 1));
                    // Beauty also renders through mImageGLView, so Done reads the result the same
                    // way as for mode 0.
                    mode = 2;
                    hideViews(EffectFragment.this);
                    hideSupportLayouts();
                    mImageGLView.setVisibility(View.VISIBLE);

                    imageIntensityListener.textView = tvCount1_1;
                    showSupport("Amount", imageIntensityListener, 70);
                    break;
                case 2:
                    filterAdapter.items = blurItems;
                    filterAdapter.notifyDataSetChanged();
                    rcvFilter.setAdapter(filterAdapter);
                    showBlurSupport();
                    mode = 1;
                    hideViews(EffectFragment.this);
                    hideSupportLayouts();
                    motionFocalView.setVisibility(View.VISIBLE);
                    // As in case 0, the second call is needed because hideSupportLayouts hid the
                    // row shown by the first.
                    showBlurSupport();
                    break;
                case 3:
                    filterAdapter.items = effectItems;
                    filterAdapter.notifyDataSetChanged();
                    rcvFilter.setAdapter(filterAdapter);
                    filterParamListener.textView = tvCount1_1;
                    showSupport("Amount", filterParamListener, 50);
                    // showSupport is followed by hideSupportLayouts here, and again below, so the
                    // art category ends with slider row 1 hidden. sk1_1 still carries
                    // filterParamListener at progress 50.
                    hideSupportLayouts();
                    mode = 4;
                    hideViews(EffectFragment.this);
                    hideSupportLayouts();
                    // Art previews through the plain ImageView, and Done reads the full-size
                    // GPUImage in mode 4.
                    gpuImage.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    hideViews(EffectFragment.this);
                    translateListener.textView = tvCount1_1;
                    showSupport("Amount", translateListener, 25);
                    hideSupportLayouts();
                    eraserView.setVisibility(View.VISIBLE);
                    filterAdapter.items = filterNameItems;
                    filterAdapter.notifyDataSetChanged();
                    rcvFilter.setAdapter(filterAdapter);
                    mode = 5;
                    translateListener.textView = tvCount1_1;
                    // Repeats the slider binding after hideSupportLayouts so row 1 ends visible,
                    // with translateListener at 25.
                    showSupport("Amount", translateListener, 25);
                    break;
            }
        }
    }

    /**
     * Static, but it needs a fragment whose delayed setup has already created motionFocalView and
     * eraserView.
     */
    public static void hideViews(EffectFragment effectFragment) {
        effectFragment.motionFocalView.setVisibility(View.INVISIBLE);
        effectFragment.mImageGLView.setVisibility(View.INVISIBLE);
        effectFragment.eraserView.setVisibility(View.INVISIBLE);
        effectFragment.gpuImage.setVisibility(View.INVISIBLE);
        effectFragment.activeView = 0;
    }

    /**
     * Puts the slider at 50 and gives motionFocalView the blur value mapped from that same
     * position. The preview and the slider start in step, matching the blurFocalView default set
     * in initMenu.
     */
    public final void showBlurSupport() {
        showSupport("Blur", blurListener, 50);
        motionFocalView.setBlur(mapProgress(50, 0.0f, 25.0f));
    }

    /**
     * Only row 1 is used here. The listener is attached before setProgress, so it gets the change
     * (with fromUser false) when the value differs. If the value is unchanged no callback fires,
     * and writing the count text directly keeps the label right in both cases.
     */
    public final void showSupport(String s, SeekBar.OnSeekBarChangeListener listener, int progress) {
        layoutSupport1.setVisibility(View.VISIBLE);
        tv1_1.setText(s);
        sk1_1.setOnSeekBarChangeListener(listener);
        sk1_1.setProgress(progress);
        OpacityTextUtils.setText(progress, "", tvCount1_1);
    }

    /**
     * INVISIBLE keeps each row's space in the layout, so showing or hiding a row does not move the
     * list.
     */
    public final void hideSupportLayouts() {
        layoutSupport1.setVisibility(View.INVISIBLE);
        layoutSupport2.setVisibility(View.INVISIBLE);
        layoutSupport3.setVisibility(View.INVISIBLE);
        layoutSupport4.setVisibility(View.INVISIBLE);
    }

    /**
     * DST_IN keeps the already drawn source only where the mask has alpha: result alpha is source
     * alpha × mask alpha / 255, so an opaque pixel under mask alpha 128 ends about half
     * transparent. The output has the mask's size, so source beyond it is cut off and any
     * uncovered area stays transparent.
     */
    public final Bitmap applyMask(Bitmap source) {
        Bitmap result = Bitmap.createBitmap(maskBitmap.getWidth(),
                maskBitmap.getHeight(), maskBitmap.getConfig());
        final Canvas c = new Canvas(result);
        final Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        c.drawBitmap(source, 0, 0, p);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        c.drawBitmap(maskBitmap, 0, 0, p);
        return result;
    }

    /**
     * Every call in this file passes a progress between 0 and 100, and 100.0f is the scale that
     * progress is measured against. The end - start span lets a range with a non-zero start, such
     * as 1 to 300, be mapped.
     */
    public float mapProgress(int progress, float start, float end) {
        return ValueMapper.map(end - start, progress, 100.0f, start);
    }

    /**
     * Used only for the single-category request codes. It applies each margin only when the view's
     * layout params support margins.
     */
    public final void adjustLayoutMargins() {
        View view1 = rcvFilter;
        float dp = 40;
        // applyDimension with DIP multiplies by density: at density 2.0, 40 dp becomes 80 px of
        // top margin and the 30 dp below becomes -60 px.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        if (view1.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view1.getLayoutParams();
            layoutParams.setMargins(0, margin, 0, 0);
            view1.requestLayout();
        }
        View view6 = viewSupportShowing;
        float dpBottom = 30;
        // The negative bottom margin lets the slider area extend 30 dp past its parent's bottom
        // edge.
        int marginNeg = -(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpBottom, getResources().getDisplayMetrics());
        if (view6.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view6.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, marginNeg);
            view6.requestLayout();
        }
    }

    /**
     * The values read from param1 and param2 are not kept.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
            this.getArguments().getString("param1");
            this.getArguments().getString("param2");
        }
        FragmentActivity activity = getActivity();
        // If the host is not EditActivity, requestCode keeps its 0 default and initMenu builds the
        // full five-entry menu.
        if (activity instanceof EditActivity) {
            requestCode = (int) ((EditActivity) activity).request;
        }
    }

    /**
     * Drops only the helper's reference to the full-size GPUImage; smallGpuImage is left set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (gpuFilterHelper.gpuImage != null) {
            gpuFilterHelper.gpuImage = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The release is queued before onPause so that it reaches the GL thread ahead of
        // the pause.
        mImageGLView.release();
        mImageGLView.onPause();
    }

    /**
     * Pairs with onPause so the GL surface view resumes rendering along with the fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        mImageGLView.onResume();
    }

    /**
     * Cancel leaves through finishWithAnimation without producing a result. Done builds the result
     * from the source that matches mode.
     */
    @OnClick({R.id.buttonCancel, R.id.buttonDone})
    public void onViewClicked(View view) {
        Bitmap img6;
        switch (view.getId()) {
            case R.id.buttonCancel:
                finishWithAnimation();
                break;
            case R.id.buttonDone:
                if (mode == 1) {
                    img6 = motionFocalView.getBitmap();
                } else if (mode == 2 || mode == 0) {
                    // The result is read back on the GL thread
                    mImageGLView.getResultBitmap(new EffectItemListener(this, 0));
                    // Returning here means neither applyMask nor the saveType delivery below runs
                    // on this path in this method. The GL result goes to EffectItemListener
                    // instead.
                    return;
                } else if (mode == 5) {
                    img6 = eraserView.getResultBitmap();
                } else if (mode == 4) {
                    // Reads the full-size GPUImage, the one created from originalBitmap in
                    // initMenu.
                    img6 = gpuFilterHelper.gpuImage.getBitmapWithFilterApplied();
                } else {
                    img6 = null;
                }

                // The result takes maskBitmap's size, whatever the size of the chosen source.
                Bitmap resultBitmap = applyMask(img6);

                // Each branch checks PermissionChecker first and only shows a toast when it fails,
                // so no result is delivered in that case.
                if (saveType == 16) {
                    if (PermissionChecker.hasPermission(getActivity())) {
                        EditActivity fg = (EditActivity) getActivity();
                        fg.removeFragmentAndCheck(resultBitmap, this);
                    } else {
                        Toast.makeText(getActivity(), "Don't save image!!!", Toast.LENGTH_SHORT).show();
                    }
                } else if (saveType == 32) {
                    if (PermissionChecker.hasPermission(getActivity())) {
                        EditActivity fg = (EditActivity) getActivity();
                        fg.applyStickerResult(resultBitmap, this);
                    } else {
                        Toast.makeText(getActivity(), "Don't save image!!!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (PermissionChecker.hasPermission(getActivity())) {
                        EditActivity fg = (EditActivity) getActivity();
                        fg.applyBitmap(resultBitmap);
                        // Only this default path pops the back stack here. The 16 and 32 paths
                        // pass the fragment itself to the activity method instead.
                        getActivity().getSupportFragmentManager().popBackStack();

                    } else {
                        Toast.makeText(getActivity(), "Don't save image!!!", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }
}
