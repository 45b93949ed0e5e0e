/*
 * Lets the user layer an overlay, a texture and a colour gradient over a source bitmap and shows
 * the result in a custom view. setupControls builds three EffectAdapters whose listeners write
 * selections into effectParams or selectedGradientIndex. refreshMask then runs MaskLoadTask, which
 * repaints maskBitmap from sourceBitmap and blends the chosen overlay and texture onto it.
 * redrawMask separately blends a transformed gradient. menuMode records which sub-panel is open
 * and decides what Cancel and Done do. sourceBitmap must be assigned before initPreview,
 * setupControls or any redraw, because each reads it without a null check.
 */
package crown.heart.emoji.photo.editor.art.leading.imageloader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramerel.frame.async.MyAsyncTask;
import com.bramerel.frame.collageFunction.helper.Parameter;

import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;

import mask.controls.HueSeekListener;
import mask.controls.ItemSelectListener;
import mask.controls.MaskVisibilityListener;
import mask.controls.OverlayApplyListener;
import mask.controls.OverlaySelectListener;
import mask.controls.TextureApplyListener;
import mask.controls.TextureSelectListener;
import mask.controls.ThresholdSeekListener;

import app.editor.ui.ResourceTables;
import app.undo.ActionListener;
import app.undo.Attachable;
import effects.EffectAdapter;
import menu.MenuAdapter;
import model.MenuItem2;
import pack.SubfilterAdapter;
import callback.SliderCallback;
import util.MatrixUtils;
import util.ValueMapper;
import permission.PermissionChecker;
import base.BaseFragment;
import model.LabelItem;

public class MaskFragment extends BaseFragment<Object, Object> implements SliderCallback {
    /**
     * Labels for the horizontal strip built by setupLabelList; the position of a label is what
     * onSliderProgress receives and multiplies by ten to pick an effect.
     */
    public static final String[] LABEL_NAMES = {"Organic", "Natural", "Food", "Morning", "Classic"};
    public static boolean fallbackMode;
    /**
     * The unedited image; every rebuild starts by copying it or painting it into maskBitmap, and
     * it is shown directly while maskBitmap is still null.
     */
    public Bitmap sourceBitmap;
    public EffectAdapter textureAdapter;
    public EffectAdapter gradientAdapter;
    public MaskPreviewView maskView;
    public int viewWidth;
    /**
     * Fit matrix from bitmap coordinates to the preview area, computed in initPreview and applied
     * on every draw of MaskPreviewView.
     */
    public Matrix viewMatrix;
    @BindView(R.id.btnHorizontal)
    public ImageView btnHorizontal;
    @BindView(R.id.btnLeft)
    public ImageView btnLeft;
    @BindView(R.id.btnRight)
    public ImageView btnRight;
    @BindView(R.id.btnVertical)
    public ImageView btnVertical;
    @BindView(R.id.buttonCancel)
    public View buttonCancel;
    @BindView(R.id.buttonDone)
    public View buttonDone;
    @BindView(R.id.buttonEraser)
    public ImageButton buttonEraser;
    @BindView(R.id.fml_edit_sponsored)
    public FrameLayout fml_edit_sponsored;
    @BindView(R.id.gradient_RecyclerView)
    public RecyclerView gradientRecyclerView;
    @BindView(R.id.hueView)
    public LinearLayout hueView;
    public SubfilterAdapter labelAdapter;
    public FragmentActivity activity;
    public List<MenuItem2> menuItems;
    @BindView(R.id.llGradient)
    public LinearLayout llGradient;
    @BindView(R.id.llOverlay)
    public LinearLayout llOverlay;
    @BindView(R.id.llTexture)
    public LinearLayout llTexture;
    /**
     * Accumulates the flips and 90-degree rotations from the orientation buttons; it starts as
     * identity in setupControls and redrawMask applies it to the gradient before stretching.
     */
    public Matrix transformMatrix;
    @BindView(R.id.opacityView)
    public LinearLayout opacityView;
    @BindView(R.id.overlay_RecyclerView)
    public RecyclerView overlayRecyclerView;
    public GPUImage gpuImage;
    public GPUImageHueFilter gpuHelper;
    public MenuAdapter.MenuItemListener menuListener = new MenuListener();
    @BindView(R.id.rcvMenu)
    public RecyclerView rcvMenu;
    @BindView(R.id.rcv_SubLight)
    public RecyclerView rcv_SubLight;
    @BindView(R.id.rcv_SubTexture)
    public RecyclerView rcv_SubTexture;
    @BindView(R.id.rl_horizontal)
    public RelativeLayout rl_horizontal;
    @BindView(R.id.rl_left)
    public RelativeLayout rl_left;
    @BindView(R.id.rl_right)
    public RelativeLayout rl_right;
    @BindView(R.id.rl_vertical)
    public RelativeLayout rl_vertical;
    @BindView(R.id.layout)
    public LinearLayout rootView;
    @BindView(R.id.texture_filter_transparent)
    public SeekBar skTexture;
    @BindView(R.id.skb_filter_transparent)
    public SeekBar skTransparent;
    @BindView(R.id.skbHue)
    public SeekBar skbHue;
    @BindView(R.id.skbOpacity)
    public SeekBar skbOpacity;
    /**
     * Compared with a decoded gradient's or overlay's sides to decide whether to rotate it by 90
     * degrees; a square image (equal sides) never triggers a rotation.
     */
    public int imageWidth;
    @BindView(R.id.supportFooter)
    public LinearLayout supportFooter;
    @BindView(R.id.texture_RecyclerView)
    public RecyclerView textureRecyclerView;
    @BindView(R.id.tvHueCount)
    public TextView tvHueCount;
    @BindView(R.id.tvOpacityCount)
    public TextView tvOpacityCount;
    public int imageHeight;
    /**
     * Index into ResourceTables.colorIds; 0 means no gradient, because redrawMask decodes only for
     * indices from 1 to length - 1.
     */
    public int selectedGradientIndex = 0;
    /**
     * -1 while the main menu grid is showing, 0 for the light/overlay panel, 1 for texture and 2
     * for gradient; set by MenuListener and reset by hideSubMenus.
     */
    public int menuMode;
    public long startTime = 0L;
    /**
     * Mutable ARGB_8888 working copy that all blending draws into; it stays null until the first
     * rebuild, and the preview falls back to sourceBitmap meanwhile.
     */
    public Bitmap maskBitmap;
    /**
     * Given filtering and OVERLAY mode in setupControls; redrawMask blends the gradient with it.
     */
    public Paint maskPaint;
    /**
     * Alpha comes from setOverlayAlpha; drawOverlay replaces its transfer mode on each call.
     */
    public Paint overlayPaint;

    /**
     * Alpha comes from setTextureAlpha; MaskLoadTask picks its transfer mode per texture.
     */
    public Paint texturePaint;
    /**
     * Holds the selected overlay and texture indices; setupControls restores it and
     * onSaveInstanceState writes it back under the same key.
     */
    public Parameter effectParams;
    public EffectAdapter overlayAdapter;
    /**
     * Passed as the size limit to each of the three EffectAdapters.
     */
    public int maxSize;
    public Context context;
    /**
     * The most recently started rebuild; refreshMask reads its status so that two rebuilds don't
     * run at once.
     */
    public MaskLoadTask loadTask;
    /**
     * The state onCreate was given, read again when the controls are set up.
     */
    private Bundle savedState;

    static {
        fallbackMode = false;
        try {
            fallbackMode = false;
        } catch (Exception e) {
            fallbackMode = true;
        }
    }

    /**
     * menuMode starts at -1, so a first Cancel closes the fragment and a first Done applies or
     * leaves; all three paints are anti-aliased.
     */
    public MaskFragment() {
        menuMode = -1;
        new Parameter();
        maxSize = 1000;
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        texturePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Builds a fresh label list each time the overlay or texture panel opens; it replaces
     * fragment.labelAdapter and selects position 0, so the strip always reopens on its first
     * label.
     */
    public static void setupLabelList(MaskFragment fragment, RecyclerView recyclerView) {
        ArrayList<LabelItem> arrayList = new ArrayList<>();
        for (int i = 0; i < LABEL_NAMES.length; i++) {
            arrayList.add(new LabelItem(LABEL_NAMES[i]));
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        SubfilterAdapter subfilterAdapter = new SubfilterAdapter(arrayList, fragment.getActivity(), fragment, linearLayoutManager);
        fragment.labelAdapter = subfilterAdapter;
        subfilterAdapter.selectPosition(0);
        recyclerView.setAdapter(fragment.labelAdapter);
    }

    /**
     * Draws through viewMatrix, which replaces the canvas matrix, and shows maskBitmap when it
     * exists, otherwise the original image.
     */
    public class MaskPreviewView extends View {
        public MaskPreviewView(Context context) {
            super(context);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.setMatrix(viewMatrix);
            if (maskBitmap != null) {
                canvas.drawBitmap(maskBitmap, 0.0f, 0.0f, null);
            } else {
                canvas.drawBitmap(sourceBitmap, 0.0f, 0.0f, null);
            }
        }
    }

    @Override
    public void initPreview() {
        // The preview area is the full screen width by the screen height minus 210dp; for example,
        // a 1080x2340 screen at density 3.0 loses 630px, which leaves 1080x1710 for the fit.
        viewWidth = getResources().getDisplayMetrics().widthPixels;
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        float applyDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 210.0f, getResources().getDisplayMetrics());
        viewMatrix = MatrixUtils.getFitMatrix(sourceBitmap, viewWidth, (int) (heightPixels - applyDimension));
        maskView = new MaskPreviewView(activity);
        rootView.addView(maskView);
    }

    @Override
    public void setupControls() {
        // Saved state wins over arguments, and a new Parameter is the last resort, so later index
        // reads never dereference null.
        if (savedState != null) {
            effectParams = savedState.getParcelable(getString(R.string.effect_parameter_bundle_name));
        } else if (this.getArguments() != null) {
            effectParams = getArguments().getParcelable(getString(R.string.effect_parameter_bundle_name));
        }
        if (effectParams == null) {
            effectParams = new Parameter();
        }
        context = getActivity();
        activity = getActivity();
        transformMatrix = new Matrix();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        TextureApplyListener textureApplyListener = new TextureApplyListener(this);
        // The three adapters share the colours and maxSize and differ in id table, apply listener
        // and selection listener; each gets its own horizontal layout manager, because a manager
        // can serve only one RecyclerView.
        textureAdapter = new EffectAdapter(sourceBitmap, ResourceTables.textureIds, textureApplyListener, R.color.menu_main,
                R.color.tint_select_main, maxSize, true, getContext(), 10, linearLayoutManager);
        textureRecyclerView.setLayoutManager(linearLayoutManager);
        textureRecyclerView.setAdapter(textureAdapter);
        textureRecyclerView.setItemAnimator(new DefaultItemAnimator());
        textureAdapter.listener = new TextureSelectListener(this);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        overlayRecyclerView.setLayoutManager(linearLayoutManager2);
        OverlayApplyListener overlayApplyListener = new OverlayApplyListener(this);
        overlayAdapter = new EffectAdapter(sourceBitmap, ResourceTables.overlayIds, overlayApplyListener, R.color.menu_main,
                R.color.tint_select_main, maxSize, true, getContext(), 20, linearLayoutManager2);
        overlayAdapter.listener = new OverlaySelectListener(this);
        overlayRecyclerView.setAdapter(overlayAdapter);
        overlayRecyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(context);
        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        gradientRecyclerView.setLayoutManager(linearLayoutManager3);
        MaskVisibilityListener maskVisibilityListener = new MaskVisibilityListener(this);
        gradientAdapter = new EffectAdapter(sourceBitmap, ResourceTables.colorIds, maskVisibilityListener, R.color.menu_main,
                R.color.tint_select_main, maxSize, true, activity, 21, linearLayoutManager3);
        gradientAdapter.listener = new ItemSelectListener(this);
        gradientRecyclerView.setAdapter(gradientAdapter);
        gradientRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Must follow the creation of all three adapters, since it selects position 0 in each; it
        // also starts the first mask rebuild.
        resetSelection();
        maskPaint.setFilterBitmap(true);
        // OVERLAY mode makes the gradient modulate the photo drawn beneath it in redrawMask,
        // rather than covering it.
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.OVERLAY);
        maskPaint.setXfermode(porterDuffXfermode);
        // redrawMask uses this GPUImage instance for the hue pass.
        gpuImage = new GPUImage(activity);
        gpuHelper = new GPUImageHueFilter();
        if (fallbackMode) {
        }
        getResources().getDimension(R.dimen.thumb_save_size);
        // Each seek bar gets its own listener from mask.controls; these are expected to call back
        // into setOverlayAlpha, setTextureAlpha or redrawMask.
        skTexture.setOnSeekBarChangeListener(new mask.controls.OpacitySeekListener(this));
        skTransparent.setOnSeekBarChangeListener(new ThresholdSeekListener(this));
        skbOpacity.setOnSeekBarChangeListener(new OpacitySeekListener(this));
        skbHue.setOnSeekBarChangeListener(new HueSeekListener(this));
        // Three entries in a three-column grid fit in one row; positions 0, 1 and 2 match the
        // light, texture and gradient branches in MenuListener.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rcvMenu.setLayoutManager(gridLayoutManager);
        rcvMenu.setHasFixedSize(true);
        menuItems = new ArrayList<>();
        this.menuItems.add(new MenuItem2(R.drawable.jic_pix_mask_light, R.drawable.jic_pix_mask_light, getString(R.string.light)));
        this.menuItems.add(new MenuItem2(R.drawable.jic_pix_mask_texture, R.drawable.jic_pix_mask_texture, getString(R.string.texture)));
        this.menuItems.add(new MenuItem2(R.drawable.jic_pix_mask_gradient, R.drawable.jic_pix_mask_gradient, getString(R.string.color_gradient)));
        MenuAdapter menuAdapter = new MenuAdapter(this.menuItems, getActivity());
        menuAdapter.listener = this.menuListener;
        rcvMenu.setAdapter(menuAdapter);
    }

    /**
     * Repaints the source into the mask target and blends the selected gradient over it with
     * maskPaint, on the calling thread rather than through MaskLoadTask, then invalidates the
     * preview.
     */
    public final void redrawMask() {
        Bitmap target = this.maskBitmap;
        Bitmap source = sourceBitmap;
        int gradientIndex = this.selectedGradientIndex;
        Matrix matrix = this.transformMatrix;
        SeekBar seekBar = this.skbHue;
        GPUImage gpu = this.gpuImage;
        Paint paint = this.maskPaint;
        int[] gradientIds = ResourceTables.colorIds;
        int length = gradientIds.length;
        Resources resources = activity.getResources();
        int gradientResId = gradientIds[this.selectedGradientIndex];
        int imgWidth = this.imageWidth;
        int imgHeight = this.imageHeight;
        if (target == null) {
            // Canvas needs a mutable bitmap, hence the mutable copy; it is held only in the local
            // target.
            target = source.copy(Bitmap.Config.ARGB_8888, true);
        }
        Bitmap decodeResource;
        // Index 0 and out-of-range indices leave decodeResource null, so nothing is drawn and only
        // the invalidate below runs.
        if (gradientIndex > 0 && gradientIndex < length) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // BitmapFactory rounds a sample size down to a power of two, so 3 acts as 2; for
            // example, a 1200x1800 resource decodes to 600x900.
            options.inSampleSize = 3;
            decodeResource = BitmapFactory.decodeResource(resources, gradientResId, options);
            // Converts to ARGB_8888 when the decoder chose another config; the original is
            // recycled only when copy returned a different object.
            if (decodeResource.getConfig() != Bitmap.Config.ARGB_8888) {
                Bitmap copy = decodeResource.copy(Bitmap.Config.ARGB_8888, false);
                if (copy != decodeResource) {
                    decodeResource.recycle();
                }
                decodeResource = copy;
            }
            int width = decodeResource.getWidth();
            int height = decodeResource.getHeight();
            // Rotate the gradient so its orientation matches the image
            if ((imgWidth > imgHeight && height > width) || (imgWidth < imgHeight && height < width)) {
                // Example: a 1600x1200 landscape image with a 600x900 portrait gradient matches
                // the first condition, so the gradient becomes 900x600.
                Matrix rotation = new Matrix();
                rotation.postRotate(90.0f);
                Bitmap rotated = Bitmap.createBitmap(decodeResource, 0, 0, decodeResource.getWidth(), decodeResource.getHeight(), rotation, true);
                if (rotated != decodeResource) {
                    decodeResource.recycle();
                }
                decodeResource = rotated;
            }
        } else {
            decodeResource = null;
        }
        if (decodeResource != null) {
            // The orientation transform is applied in the gradient's own pixels first; the result
            // is then stretched to the exact mask size without keeping its aspect, so 900x600 into
            // 1000x1000 scales the axes unequally.
            Bitmap transformed = Bitmap.createBitmap(decodeResource, 0, 0, decodeResource.getWidth(), decodeResource.getHeight(), matrix, true);
            Bitmap scaled = Bitmap.createScaledBitmap(transformed, target.getWidth(), target.getHeight(), true);
            Canvas canvas = new Canvas(target);
            // Clearing and redrawing the source stops earlier gradients from piling up across
            // repeated redraws, such as successive flips.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            canvas.drawBitmap(source, 0.0f, 0.0f, null);
            if (scaled != null) {
                // The GPU pass runs only when the hue bar is away from 0; its output then replaces
                // scaled.
                if (seekBar.getProgress() != 0) {
                    gpu.setImage(scaled);
                    scaled = gpu.getBitmapWithFilterApplied();
                }
                canvas.drawBitmap(scaled, 0.0f, 0.0f, paint);
            }
            // The scaled bitmap exists only for this draw, so it is recycled once it has been
            // painted.
            if (!(scaled == null || scaled.isRecycled())) {
                scaled.recycle();
            }
        }
        this.maskView.invalidate();
    }

    @SuppressLint("NewApi")
    public void drawOverlay(Bitmap overlayBitmap, Bitmap targetBitmap, int blendMode, boolean useHighPrecision) {
        overlayPaint.setFilterBitmap(true);
        PorterDuff.Mode porterDuffMode = (blendMode == 0) ? PorterDuff.Mode.OVERLAY : PorterDuff.Mode.SCREEN;
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(porterDuffMode);
        if (blendMode == 2) {
            porterDuffXfermode = null;
        }
        overlayPaint.setXfermode(porterDuffXfermode);
        Matrix matrix = new Matrix();
        float widthRatio = (float) targetBitmap.getWidth() / overlayBitmap.getWidth();
        float heightRatio = (float) targetBitmap.getHeight() / overlayBitmap.getHeight();
        matrix.reset();
        Canvas canvas = new Canvas(targetBitmap);
        if (useHighPrecision) {
            matrix.postScale(widthRatio, heightRatio);
        } else {
            float maxRatio = Math.max(widthRatio, heightRatio);
            matrix.postScale(maxRatio, maxRatio);
        }
        canvas.drawBitmap(overlayBitmap, matrix, overlayPaint);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 2334 && resultCode == Activity.RESULT_OK && intent != null && maskView != null) {
            try {
                activity.openFileInput("temp");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Caches the host activity for resource access and the later cast to EditActivity.
        super.onAttach(activity);
        context = getActivity();
        this.activity = getActivity();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.getArguments() != null) {
            this.getArguments().getString("param1");
            this.getArguments().getString("param2");
        }
        // Kept so that setupControls, which runs later, can restore effectParams from it.
        savedState = bundle;
        this.activity = getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void onSliderProgress(int i) {
        labelAdapter.selectPosition(i);
        if (menuMode == 0) {
            if (i <= overlayAdapter.ids.length / 10) {
                overlayAdapter.selectPosition(i * 10);
            }
        } else if (menuMode == 1 && i <= textureAdapter.ids.length / 10) {
            textureAdapter.selectPosition(i * 10);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Uses the same resource-string key that setupControls reads.
        bundle.putParcelable(getString(R.string.effect_parameter_bundle_name), effectParams);
    }

    public void refreshMask() {
        // A rebuild requested while one is RUNNING is dropped rather than queued, and any
        // exception from execute is swallowed.
        if (loadTask == null || loadTask.status != MyAsyncTask.Status.RUNNING) {
            loadTask = new MaskLoadTask();
            try {
                loadTask.execute(new Void[0]);
            } catch (Exception ignored) {
            }
        }
    }

    public void resetSelection() {
        // Index 0 means none in every table, so the rebuild started at the end shows the plain
        // source image.
        effectParams.selectedOverlayIndex = 0;
        overlayAdapter.selectPosition(0);
        effectParams.selectedTextureIndex = 0;
        textureAdapter.selectPosition(0);
        selectedGradientIndex = 0;
        gradientAdapter.selectPosition(0);
        refreshMask();
    }

    /**
     * Returns to the main grid; with menuMode at -1 the next Cancel closes the fragment and the
     * next Done applies the mask.
     */
    public final void hideSubMenus() {
        llOverlay.setVisibility(View.GONE);
        llTexture.setVisibility(View.GONE);
        llGradient.setVisibility(View.GONE);
        supportFooter.setVisibility(View.GONE);
        rcvMenu.setVisibility(View.VISIBLE);
        menuMode = -1;
    }

    public float interpolate(int percentage, float minimum, float maximum) {
        return ValueMapper.map(maximum - minimum, percentage, 100.0f, minimum);
    }

    public void setOverlayAlpha(int alpha) {
        // drawOverlay uses overlayPaint, so the new alpha appears only once the rebuild below
        // redraws the overlay.
        this.overlayPaint.setAlpha(alpha);
        if (this.textureAdapter != null) {
            int selectedTextureIndex = this.effectParams.selectedTextureIndex;
        }
        if (this.overlayAdapter != null) {
            int selectedOverlayIndex = this.effectParams.selectedOverlayIndex;
        }
        refreshMask();
    }

    public void setTextureAlpha(int alpha) {
        // MaskLoadTask draws the texture with texturePaint, so the rebuild below is what makes the
        // new alpha visible.
        this.texturePaint.setAlpha(alpha);
        if (this.textureAdapter != null) {
            int selectedTextureIndex = this.effectParams.selectedTextureIndex;
        }
        if (this.overlayAdapter != null) {
            int selectedOverlayIndex = this.effectParams.selectedOverlayIndex;
        }
        refreshMask();
    }

    @OnClick({R.id.buttonCancel, R.id.buttonDone, R.id.buttonEraser, R.id.rl_left, R.id.rl_right, R.id.rl_horizontal, R.id.rl_vertical})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonCancel:
                if (menuMode == 0 || menuMode == 1 || menuMode == 2) {
                    hideSubMenus();
                    resetSelection();
                } else {
                    closeFragment();
                }
                break;
            case R.id.buttonDone:
                if (menuMode == 0 || menuMode == 1 || menuMode == 2) {
                    if (maskBitmap != null) {
                        new Canvas(this.maskBitmap);
                    } else {
                        maskBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        new Canvas(maskBitmap);
                    }
                    hideSubMenus();
                } else if (maskBitmap != null) {
                    if (PermissionChecker.hasPermission(activity)) {
                        ((EditActivity) activity).applyBitmap(maskBitmap);
                        activity.getSupportFragmentManager().popBackStack();
                    }
                } else {
                    activity.getSupportFragmentManager().popBackStack();
                }
                break;
            case R.id.rl_horizontal:
                // Orientation buttons mirror or rotate about the centre of the source image, then
                // repaint the gradient directly through redrawMask.
                transformMatrix.postScale(-1.0f, 1.0f, ((float) sourceBitmap.getWidth()) / 2.0f, ((float) sourceBitmap.getHeight()) / 2.0f);
                redrawMask();
                return;
            case R.id.rl_left:
                transformMatrix.postRotate(-90.0f, ((float) sourceBitmap.getWidth()) / 2.0f, ((float) sourceBitmap.getHeight()) / 2.0f);
                redrawMask();
                return;
            case R.id.rl_right:
                transformMatrix.postRotate(90.0f, ((float) sourceBitmap.getWidth()) / 2.0f, ((float) sourceBitmap.getHeight()) / 2.0f);
                redrawMask();
                return;
            case R.id.rl_vertical:
                transformMatrix.postScale(1.0f, -1.0f, ((float) sourceBitmap.getWidth()) / 2.0f, ((float) sourceBitmap.getHeight()) / 2.0f);
                redrawMask();
                return;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.jfragment_mask;
    }

    @Override
    public Attachable getAdapterConfig() {
        return null;
    }

    @Override
    public ActionListener getDefaultConfig() {
        return null;
    }

    public class MenuListener implements MenuAdapter.MenuItemListener {
        /**
         * Position 0 opens the light/overlay panel and 1 opens the texture panel, each only once
         * its adapter exists. Position 2 opens the gradient panel unconditionally. Each hides the
         * grid and the footer. The texture branch zeroes selectedTextureIndex without starting a
         * rebuild, so the previous texture stays on screen until the next refresh.
         */
        @Override
        public void onItemSelected(int i) {
            if (i == 0) {
                if (overlayAdapter != null) {
                    menuMode = 0;
                    supportFooter.setVisibility(View.GONE);
                    llGradient.setVisibility(View.GONE);
                    llOverlay.setVisibility(View.VISIBLE);
                    llTexture.setVisibility(View.GONE);
                    rcvMenu.setVisibility(View.GONE);
                    setupLabelList(MaskFragment.this, rcv_SubLight);
                }
            } else if (i == 1) {
                if (textureAdapter != null) {
                    menuMode = 1;
                    effectParams.selectedTextureIndex = 0;
                    supportFooter.setVisibility(View.GONE);
                    llGradient.setVisibility(View.GONE);
                    llOverlay.setVisibility(View.GONE);
                    llTexture.setVisibility(View.VISIBLE);
                    rcvMenu.setVisibility(View.GONE);
                    setupLabelList(MaskFragment.this, rcv_SubTexture);
                }
            } else if (i == 2) {
                supportFooter.setVisibility(View.GONE);
                llTexture.setVisibility(View.GONE);
                llOverlay.setVisibility(View.GONE);
                llGradient.setVisibility(View.VISIBLE);
                rcvMenu.setVisibility(View.GONE);
                menuMode = 2;
            }
        }
    }

    /**
     * Maps flag 2 to mode 2, which drawOverlay draws without blending, and every other flag to 1,
     * which is SCREEN.
     */
    public static int blendModeFor(int overlayFlag) {
        if (overlayFlag == 2) {
            return 2;
        }
        return 1;
    }

    // Rebuilds the mask bitmap from the source and applies the selected overlay and texture
    public class MaskLoadTask extends MyAsyncTask {
        public MaskLoadTask() {
        }

        @Override
        public Object doInBackground(Object[] params) {
            Bitmap overlayBitmap = null;
            if (MaskFragment.this.isAdded()) {
                // The first run copies the source as a mutable bitmap; later runs paint the source
                // over the existing mask, which resets it before the new blends.
                if (MaskFragment.this.maskBitmap == null) {
                    MaskFragment.this.maskBitmap = MaskFragment.this.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
                } else {
                    new Canvas(MaskFragment.this.maskBitmap).drawBitmap(MaskFragment.this.sourceBitmap, 0.0f, 0.0f, new Paint());
                }
                if (!MaskFragment.this.isAdded()) {
                    future.cancel(true);
                } else {
                    Bitmap bitmap = maskBitmap;
                    int overlayIndex = effectParams.selectedOverlayIndex;
                    if (MaskFragment.this.isAdded()) {
                        BitmapFactory.Options overlayOptions = new BitmapFactory.Options();
                        overlayOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        // The sample size is 1 when ResourceTables.availableMemory() exceeds
                        // 10240000 and 2 otherwise; 2 halves each side, so 2000x3000 decodes to
                        // 1000x1500.
                        overlayOptions.inSampleSize = (ResourceTables.availableMemory() > 10240000.0d) ? 1 : 2;
                        // Overlay index 0 and out-of-range indices skip the overlay, which leaves
                        // overlayBitmap null.
                        if (overlayIndex > 0 && overlayIndex < ResourceTables.overlayIds.length) {
                            overlayBitmap = BitmapFactory.decodeResource(activity.getResources(), ResourceTables.overlayIds[overlayIndex], overlayOptions);
                            if (overlayBitmap.getConfig() != Bitmap.Config.ARGB_8888) {
                                Bitmap converted = overlayBitmap.copy(Bitmap.Config.ARGB_8888, false);
                                if (converted != overlayBitmap) {
                                    overlayBitmap.recycle();
                                }
                                overlayBitmap = converted;
                            }
                            int overlayWidth = overlayBitmap.getWidth();
                            int overlayHeight = overlayBitmap.getHeight();
                            // Applies the same orientation rule as redrawMask, comparing
                            // imageWidth and imageHeight with the overlay's sides.
                            if ((imageWidth > imageHeight && overlayHeight > overlayWidth) || (imageWidth < imageHeight && overlayHeight < overlayWidth)) {
                                Matrix rotation = new Matrix();
                                rotation.postRotate(90.0f);
                                Bitmap rotated = Bitmap.createBitmap(overlayBitmap, 0, 0, overlayBitmap.getWidth(), overlayBitmap.getHeight(), rotation, true);
                                if (rotated != overlayBitmap) {
                                    overlayBitmap.recycle();
                                }
                                overlayBitmap = rotated;
                            }
                        }
                    }
                    if (overlayBitmap != null) {
                        if (!overlayBitmap.isRecycled()) {
                            // The blend mode comes from the overlay's flag; false selects cover
                            // scaling, so the overlay keeps its aspect ratio.
                            drawOverlay(overlayBitmap, bitmap, blendModeFor(ResourceTables.overlayFlags[effectParams.selectedOverlayIndex]), false);
                        }
                    }
                    int textureIndex = effectParams.selectedTextureIndex;
                    // Texture index 0 means none; otherwise the flag at the texture index picks
                    // the mode: 1 for MULTIPLY, 2 for OVERLAY, anything else SCREEN.
                    if (!(textureIndex == 0 || !MaskFragment.this.isAdded())) {
                        PorterDuff.Mode bitmapConfig = PorterDuff.Mode.SCREEN;
                        if (ResourceTables.overlayFlags[textureIndex] == 1) {
                            bitmapConfig = PorterDuff.Mode.MULTIPLY;
                        } else if (ResourceTables.overlayFlags[textureIndex] == 2) {
                            bitmapConfig = PorterDuff.Mode.OVERLAY;
                        }
                        texturePaint.setXfermode(new PorterDuffXfermode(bitmapConfig));
                        Matrix matrix = new Matrix();
                        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                        decodeOptions.inSampleSize = (ResourceTables.availableMemory() > 10240000.0d) ? 1 : 2;
                        Bitmap textureBitmap = BitmapFactory.decodeResource(activity.getResources(), ResourceTables.textureIds[textureIndex], decodeOptions);
                        // The texture is stretched per axis to the exact mask size; for example,
                        // 500x500 onto 1000x800 scales by 2.0 and 1.6.
                        float scaleX = ((float) bitmap.getWidth()) / ((float) textureBitmap.getWidth());
                        float scaleY = ((float) bitmap.getHeight()) / ((float) textureBitmap.getHeight());
                        matrix.reset();
                        Canvas canvas = new Canvas(bitmap);
                        matrix.postScale(scaleX, scaleY);
                        canvas.drawBitmap(textureBitmap, matrix, texturePaint);
                        // The decoded texture is needed only for this draw, so it is recycled
                        // afterwards.
                        if (bitmap != textureBitmap) {
                            textureBitmap.recycle();
                        }
                    }
                    new Canvas(bitmap).drawBitmap(bitmap, 0.0f, 0.0f, new Paint());
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            // Invalidates only while the fragment is attached, so a finished rebuild doesn't touch
            // a detached view.
            if (MaskFragment.this.isAdded()) {
                maskView.invalidate();
            }
        }

        @Override
        public void onPreExecute() {
        }
    }
}
