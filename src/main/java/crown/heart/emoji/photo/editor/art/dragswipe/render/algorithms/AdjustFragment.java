/*
 * Lets the user tune eight GPUImage colour adjustments on a photo, then hands a masked result back
 * to EditActivity. filterValues holds one stored value per adjustment, and the seek bar shows it
 * when that adjustment is selected. Selecting a menu item first bakes the other seven adjustments
 * into editedBitmap through applyFiltersExcept, so renderCurrentFilter only has to apply the
 * selected one on top of that cache. The ninth menu item restores the starting values and shows
 * the untouched source. On Done the rendered image is cut by maskBitmap and delivered through one
 * of three EditActivity calls chosen by saveMode, each only if PermissionChecker allows it.
 */
package crown.heart.emoji.photo.editor.art.dragswipe.render.algorithms;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import app.adjust.AdjustSeekListener;
import base.BaseFragment;
import menu.MenuAdapter;
import model.MenuItem2;
import permission.PermissionChecker;
import app.undo.ActionListener;
import app.undo.Attachable;
import util.ValueMapper;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

public class AdjustFragment extends BaseFragment<Object, Object> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.buttonCancel)
    public ImageButton buttonCancel;
    @BindView(R.id.buttonDone)
    public ImageButton buttonDone;
    @BindView(R.id.rcvMenu)
    public RecyclerView rcvMenu;
    @BindView(R.id.preview)
    public ImageView preview;
    @BindView(R.id.rootView)
    public LinearLayout rootView;
    @BindView(R.id.btn_redo)
    public ImageButton btnRedo;
    @BindView(R.id.btn_undo)
    public ImageButton btnUndo;
    @BindView(R.id.mSeekbar)
    public SeekBar mSeekbar;
    @BindView(R.id.llSeekbar)
    public LinearLayout llSeekbar;
    @BindView(R.id.fmliL_ads)
    public FrameLayout fml_adjust_sponsored;
    @BindView(R.id.supportFooter)
    public LinearLayout supportFooter;
    @BindView(R.id.tvCount)
    public TextView tvCount;

    /**
     * Slot in filterValues of the adjustment that renderCurrentFilter applies. It starts at 0 to
     * match menuAdapter.select(0) in setupViews, and any value outside 0..7 (reset uses -100)
     * makes renderCurrentFilter return the source instead.
     */
    public int filterIndex = 0;

    /**
     * One reusable filter per adjustment. Each is created in setupViews and given new parameters
     * on every bake or render, so setupViews must run before either method.
     */
    public GPUImageContrastFilter contrastFilter;
    public GPUImageBrightnessFilter brightnessFilter;
    public GPUImageSaturationFilter saturationFilter;
    public GPUImageHueFilter hueFilter;
    public GPUImageSharpenFilter sharpenFilter;
    public GPUImageGammaFilter gammaFilter;
    public GPUImageHighlightShadowFilter highlightFilter;
    public GPUImageSepiaToneFilter sepiaFilter;
    /**
     * Decides where Done delivers the result: 15 and 25 each select their own EditActivity call,
     * and any other value applies the bitmap and pops the back stack.
     */
    public int saveMode;

    public List<MenuItem2> menuItems;

    public MenuAdapter menuAdapter;
    public MenuAdapter.MenuItemListener menuListener = new MenuSelectListener();


    /**
     * Cache holding sourceBitmap with the seven unselected adjustments applied; each
     * applyFiltersExcept call rebuilds it, and renderCurrentFilter starts from it.
     */
    public Bitmap editedBitmap;
    /**
     * The unedited photo. It must be set before setupViews, which bakes from it at once, and every
     * bake starts from it.
     */
    public Bitmap sourceBitmap;
    /**
     * Shared GPUImage whose input image is replaced at each filter step. onDestroy drops it, so
     * neither bake nor render may run after that.
     */
    public GPUImage gpuImage;

    /**
     * Slot order is brightness, contrast, saturation, hue, sharpen, gamma, highlight, sepia, and
     * both applyFiltersExcept and renderCurrentFilter rely on it.
     * Each starts where its filter leaves the photo unchanged (gamma 1 at 20, highlights 1 at 50).
     */
    public float[] filterValues = {50, 50, 50, 0, 50, 20, 50, 0f};

    public AdjustFragment() {
    }


    @Override
    public int getLayoutResId() {
        return R.layout.jfragment_adjust;
    }

    @Override
    public void setupViews() {


        Context context = getContext();
        gpuImage = new GPUImage(context);
        brightnessFilter = new GPUImageBrightnessFilter();
        contrastFilter = new GPUImageContrastFilter();
        hueFilter = new GPUImageHueFilter();
        sharpenFilter = new GPUImageSharpenFilter();
        gammaFilter = new GPUImageGammaFilter();
        saturationFilter = new GPUImageSaturationFilter();
        highlightFilter = new GPUImageHighlightShadowFilter();
        sepiaFilter = new GPUImageSepiaToneFilter();
        new ProgressDialog(getContext()).setMessage("Applying");

        mSeekbar.setOnSeekBarChangeListener(new AdjustSeekListener(this));

        rcvMenu.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rcvMenu.setHasFixedSize(true);
        menuItems = new ArrayList<>();
        menuItems.add(new MenuItem2(R.drawable.jic_pix_brightness, R.drawable.jic_pix_brightness, getString(R.string.brightness)));
        menuItems.add(new MenuItem2(R.drawable.jic_pix_contrast, R.drawable.jic_pix_contrast, getString(R.string.contrast)));
        menuItems.add(new MenuItem2(R.drawable.jic_pix_saturation, R.drawable.jic_pix_saturation, getString(R.string.saturation)));
        menuItems.add(new MenuItem2(R.drawable.jic_pix_hue, R.drawable.jic_pix_hue, getString(R.string.hue)));
        menuItems.add(new MenuItem2(R.drawable.jic_pix_sharpen, R.drawable.jic_pix_sharpen, getString(R.string.sharpen)));
        menuItems.add(new MenuItem2(R.drawable.jic_adjust_gramma_newpic, R.drawable.jic_adjust_gramma_newpic, getString(R.string.gramma)));
        menuItems.add(new MenuItem2(R.drawable.jic_pix_highlight, R.drawable.jic_pix_highlight, getString(R.string.highlight)));
        menuItems.add(new MenuItem2(R.drawable.jic_pix_sepia, R.drawable.jic_pix_sepia, getString(R.string.sepia)));
        // Position 8 is the reset entry; MenuSelectListener relies on positions 0 to 7 following
        // the filterValues slot order.
        menuItems.add(new MenuItem2(R.drawable.jic_sticker_skew_reset_newpic, R.drawable.jic_sticker_skew_reset_newpic, getString(R.string.reset)));
        menuAdapter = new MenuAdapter(menuItems, getActivity());
        menuAdapter.listener = menuListener;


        rcvMenu.setAdapter(menuAdapter);
        // Mirrors the default filterIndex of 0, so the highlighted item, the 50 on the seek bar
        // and the first bake all refer to brightness.
        menuAdapter.select(0);
        mSeekbar.setProgress(50);
        tvCount.setText("50");
        // Builds the first cache: contrast through sepia at their starting values, leaving
        // brightness for renderCurrentFilter.
        applyFiltersExcept(0);


    }

    @Override
    public void setupPreview() {
        preview.setImageBitmap(sourceBitmap);
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public Attachable getAttachable() {
        return null;
    }

    @Override
    public ActionListener getActionListener() {
        return null;
    }

    // Bakes every adjustment except the selected one into editedBitmap, so the selected one can be applied on top.
    public final void applyFiltersExcept(int index) {
        // Any index skips at most one of the eight steps, so this starting value is always
        // replaced before it is stored back.
        Bitmap outputBitmap = editedBitmap;
        // Every bake starts again from the untouched source, so successive caches never compound;
        // each step's output is then fed back in as the next step's input.
        gpuImage.setImage(sourceBitmap);
        // An index outside 0..7 skips no step, so all eight adjustments get baked in.
        if (index != 0) {
            // Stored values are cut to int before ValueMapper.convert maps them into the filter's
            // own range, here -0.8 to 0.8.
            int currentValue = (int) filterValues[0];
            float newValue = ValueMapper.convert(currentValue, -0.8f, 0.8f);
            brightnessFilter.setBrightness(newValue);
            gpuImage.setFilter(brightnessFilter);
            outputBitmap = gpuImage.getBitmapWithFilterApplied();


            gpuImage.setImage(outputBitmap);
        }

        if (index != 1) {
            int currentValue = (int) filterValues[1];
            float newValue = ValueMapper.convert(currentValue, 0.0f, 2.0f);
            contrastFilter.setContrast(newValue);
            gpuImage.setFilter(contrastFilter);
            outputBitmap = gpuImage.getBitmapWithFilterApplied();


            gpuImage.setImage(outputBitmap);
        }

        if (index != 2) {
            float currentValue = filterValues[2];
            float newValue = ValueMapper.convert((int) currentValue, 0.0f, 2.0f);
            saturationFilter.setSaturation(newValue);
            gpuImage.setFilter(saturationFilter);
            outputBitmap = gpuImage.getBitmapWithFilterApplied();


            gpuImage.setImage(outputBitmap);
        }

        if (index != 3) {
            float currentValue = filterValues[3];
            float newValue = ValueMapper.convert((int) currentValue, 0.0f, 360.0f);
            hueFilter.setHue(newValue);
            gpuImage.setFilter(hueFilter);
            outputBitmap = gpuImage.getBitmapWithFilterApplied();


            gpuImage.setImage(outputBitmap);
        }

        if (index != 4) {
            float currentValue = filterValues[4];
            float newValue = ValueMapper.convert((int) currentValue, -4.0f, 4.0f);
            sharpenFilter.setSharpness(newValue);
            gpuImage.setFilter(sharpenFilter);
            outputBitmap = gpuImage.getBitmapWithFilterApplied();


            gpuImage.setImage(outputBitmap);
        }

        if (index != 5) {
            float currentValue = filterValues[5];
            float newValue = ValueMapper.convert((int) currentValue, 0.5f, 3.0f);
            gammaFilter.setGamma(newValue);
            gpuImage.setFilter(gammaFilter);
            outputBitmap = gpuImage.getBitmapWithFilterApplied();


            gpuImage.setImage(outputBitmap);
        }

        if (index != 6) {
            float currentValue = filterValues[6];
            float newValue = ValueMapper.convert((int) currentValue, 0.0f, 2.0f);
            highlightFilter.setHighlights(newValue);
            gpuImage.setFilter(highlightFilter);
            outputBitmap = gpuImage.getBitmapWithFilterApplied();


            gpuImage.setImage(outputBitmap);
        }

        if (index != 7) {
            float currentValue = filterValues[7];
            float newValue = ValueMapper.convert((int) currentValue, 0.0f, 1.0f);
            sepiaFilter.setIntensity(newValue);
            gpuImage.setFilter(sepiaFilter);
            outputBitmap = gpuImage.getBitmapWithFilterApplied();


            gpuImage.setImage(outputBitmap);
        }
        // Assigned only after the whole chain has run, so editedBitmap is never left holding a
        // partly built cache.
        editedBitmap = outputBitmap;
    }

    /**
     * Keeps filterIndex, the cached bake and the seek bar in step with the chosen menu position.
     */
    public class MenuSelectListener implements MenuAdapter.MenuItemListener {
        @Override
        public void onItemSelected(int index) {
            // INVISIBLE keeps the seek bar row's space, so the layout does not shift when reset is
            // picked.
            if (index == 8) {
                llSeekbar.setVisibility(View.INVISIBLE);
            } else {
                llSeekbar.setVisibility(View.VISIBLE);
            }
            switch (index) {
                case 0:
                    // Each case sets filterIndex, rebakes without that slot, then moves the seek
                    // bar to the stored value. For example, choosing gamma right after setup bakes
                    // the other seven and shows 20.
                    filterIndex = 0;
                    applyFiltersExcept(0);
                    mSeekbar.setProgress((int) filterValues[0]);
                    tvCount.setText("" + filterValues[0]);
                    return;
                case 1:
                    filterIndex = 1;
                    applyFiltersExcept(1);
                    mSeekbar.setProgress((int) filterValues[1]);
                    tvCount.setText("" + filterValues[1]);
                    return;
                case 2:
                    filterIndex = 2;
                    applyFiltersExcept(2);
                    mSeekbar.setProgress((int) filterValues[2]);
                    tvCount.setText("" + filterValues[2]);
                    return;
                case 3:
                    filterIndex = 3;
                    applyFiltersExcept(3);
                    mSeekbar.setProgress((int) filterValues[3]);
                    tvCount.setText("" + filterValues[3]);
                    return;
                case 4:
                    filterIndex = 4;
                    applyFiltersExcept(4);
                    mSeekbar.setProgress((int) filterValues[4]);
                    tvCount.setText("" + filterValues[4]);
                    return;
                case 5:
                    filterIndex = 5;
                    applyFiltersExcept(5);
                    mSeekbar.setProgress((int) filterValues[5]);
                    tvCount.setText("" + filterValues[5]);
                    return;
                case 6:
                    filterIndex = 6;
                    applyFiltersExcept(6);
                    mSeekbar.setProgress((int) filterValues[6]);
                    tvCount.setText("" + filterValues[6]);
                    return;
                case 7:
                    filterIndex = 7;
                    applyFiltersExcept(7);
                    mSeekbar.setProgress((int) filterValues[7]);
                    tvCount.setText("" + filterValues[7]);
                    break;
                case 8:
                    // -100 lies outside 0..7, so renderCurrentFilter returns the source until
                    // another adjustment is chosen.
                    filterIndex = -100;
                    // A fresh array with the starting values. editedBitmap keeps the old cache
                    // until the next selection rebakes it from these values.
                    filterValues = new float[]{50, 50, 50, 0, 50, 20, 50, 0f};
                    preview.setImageBitmap(sourceBitmap);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }


    /**
     * Alpha mask applied on Done. It must be set before Done is pressed, and its width, height and
     * config become those of the output bitmap.
     */
    public Bitmap maskBitmap;

    // Applies the selected adjustment on top of editedBitmap; without a selection the source is copied.
    public final Bitmap renderCurrentFilter() {
        // Assumes editedBitmap was baked for this same filterIndex. If it was not, the selected
        // adjustment is applied twice, or another one is left out.
        gpuImage.setImage(editedBitmap);
        if (filterIndex == 0) {
            brightnessFilter.setBrightness(ValueMapper.convert((int) filterValues[0], -0.8f, 0.8f));
            gpuImage.setFilter(brightnessFilter);
        } else if (filterIndex == 1) {
            contrastFilter.setContrast(ValueMapper.convert((int) filterValues[1], 0.1f, 2.0f));
            gpuImage.setFilter(contrastFilter);
        } else if (filterIndex == 2) {
            saturationFilter.setSaturation(ValueMapper.convert((int) filterValues[2], 0.0f, 2.0f));
            gpuImage.setFilter(saturationFilter);
        } else if (filterIndex == 3) {
            hueFilter.setHue(ValueMapper.convert((int) filterValues[3], 0.0f, 360.0f));
            gpuImage.setFilter(hueFilter);
        } else if (filterIndex == 4) {
            sharpenFilter.setSharpness(ValueMapper.convert((int) filterValues[4], -4.0f, 4.0f));
            gpuImage.setFilter(sharpenFilter);
        } else if (filterIndex == 5) {
            gammaFilter.setGamma(ValueMapper.convert((int) filterValues[5], 0.5f, 3.0f));
            gpuImage.setFilter(gammaFilter);
        } else if (filterIndex == 6) {
            highlightFilter.setHighlights(ValueMapper.convert((int) filterValues[6], 0.0f, 2.0f));
            gpuImage.setFilter(highlightFilter);
        } else if (filterIndex == 7) {
            sepiaFilter.setIntensity(ValueMapper.convert((int) filterValues[7], 0.0f, 1.0f));
            gpuImage.setFilter(sepiaFilter);
        } else {
            // Reached after reset, when filterIndex is -100; the result carries the source pixels
            // with none of the adjustments.
            return Bitmap.createBitmap(sourceBitmap);
        }

        return gpuImage.getBitmapWithFilterApplied();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (gpuImage != null) {
            gpuImage = null;
        }
    }

    @OnClick({R.id.buttonCancel, R.id.buttonDone})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Cancel closes the screen without delivering any bitmap.
        if (id == R.id.buttonCancel) {
            closeFragment();
            return;
        }
        if (id == R.id.buttonDone) {
            Bitmap bitmap = maskBitmap;
            // Rendered from the current cache and selection, so all eight adjustments are in it
            // unless reset was the last choice.
            Bitmap original = renderCurrentFilter();
            // Keep the filtered pixels only where the mask is opaque
            Bitmap outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            Canvas canvas = new Canvas(outputBitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Drawn at the origin without scaling, so a render larger than the mask is cropped,
            // and a smaller one leaves transparent margins.
            canvas.drawBitmap(original, 0, 0, paint);
            // DST_IN scales the drawn photo by the mask's alpha: mask alpha 255 keeps a photo
            // pixel, 0 clears it, and 128 leaves it about half transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(bitmap, 0, 0, paint);
            int mode = this.saveMode;
            // Every branch first checks PermissionChecker; on failure it only shows a toast and
            // leaves the screen open. The casts need the host activity to be an EditActivity.
            if (mode == 15) {
                if (PermissionChecker.hasPermission(getActivity())) {
                    ((EditActivity) getActivity()).removeFragmentAndCheck(outputBitmap, this);
                    return;
                } else {
                    Toast.makeText(getActivity(), "Don't save image!!!", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (mode == 25) {
                if (PermissionChecker.hasPermission(getActivity())) {
                    ((EditActivity) getActivity()).applyStickerResult(outputBitmap, this);
                    return;
                } else {
                    Toast.makeText(getActivity(), "Don't save image!!!", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (PermissionChecker.hasPermission(getActivity())) {
                ((EditActivity) getActivity()).applyBitmap(outputBitmap);
                // Only this branch pops the back stack here; the 15 and 25 calls receive the
                // fragment itself instead.
                getActivity().getSupportFragmentManager().popBackStack();
                return;
            } else {
                Toast.makeText(getActivity(), "Don't save image!!!", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

}
