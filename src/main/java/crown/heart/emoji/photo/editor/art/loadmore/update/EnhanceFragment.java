/*
 * Adjusts an image's exposure and saturation with GPUImage and previews the result live. One seek
 * bar serves both settings. Mode 1 routes its value into enhanceLevel (range 0 to 80), and mode 2
 * routes it into saturationLevel (0 to 100). The two buttons switch the mode and restore the
 * stored level. Each change re-renders through setImageUi, which filters editedBitmap with
 * exposure and then saturation. Done hands that result to the hosting EditActivity and pops the
 * back stack, and Cancel closes the fragment.
 */
package crown.heart.emoji.photo.editor.art.loadmore.update;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

import base.BaseFragment;
import frame.art.master.crown.heart.emoji.photo.editor.R;
import mvp.Model;
import mvp.Presenter;
import permission.PermissionChecker;
import util.OpacityTextUtils;
import util.ValueMapper;

public class EnhanceFragment extends BaseFragment<Object, Object> {
    /**
     * An exposure filter, driven by enhanceLevel.
     */
    public GPUImageExposureFilter brightnessFilter = new GPUImageExposureFilter();
    /**
     * A saturation filter, driven by saturationLevel.
     */
    public GPUImageSaturationFilter contrastFilter = new GPUImageSaturationFilter();
    public GPUImage gpuImage;
    /**
     * Shown in the preview only when initData runs. Filtering reads editedBitmap instead.
     */
    public Bitmap originalBitmap;
    @BindView(R.id.fml_enhance_sponsored)
    public FrameLayout fmlEnhanceSponsored;
    @BindView(R.id.apply_header)
    public LinearLayout applyHeader;
    @BindView(R.id.btnEnhance)
    public Button btnEnhance;
    @BindView(R.id.btnSaturation)
    public Button btnSaturation;
    @BindView(R.id.btnUndo)
    public ImageButton btnUndo;
    @BindView(R.id.btnRedo)
    public ImageButton btnRedo;
    @BindView(R.id.buttonCancel)
    public ImageButton buttonCancel;
    @BindView(R.id.buttonDone)
    public ImageButton buttonDone;
    @BindView(R.id.layout)
    public LinearLayout rootView;
    @BindView(R.id.menu)
    public LinearLayout menu;
    @BindView(R.id.previewImage)
    public ImageView preImage;
    @BindView(R.id.sbEnhance)
    public SeekBar sbEnhance;
    @BindView(R.id.coutEnhance)
    public TextView tvCount;
    @BindView(R.id.supportFooter)
    public LinearLayout supportFooter;
    public Bitmap editedBitmap;
    /**
     * 1 means the seek bar edits enhanceLevel, and any other value means saturationLevel. The
     * buttons set 1 or 2.
     */
    public int mode = 1;
    /**
     * Both levels start at 50, the bar's initial position. Each keeps its value while the other is
     * being edited.
     */
    public int enhanceLevel = 50;
    public int saturationLevel = 50;

    @Override
    public int getLayoutId() {
        return R.layout.jfragment_enhance;
    }

    @Override
    public void initData() {
        preImage.setImageBitmap(originalBitmap);
        gpuImage = new GPUImage(getContext());
        // enhance
        sbEnhance.setProgress(50);
        tvCount.setText("50");
        btnEnhance.setSelected(true);
        // The range is set after the progress of 50, which fits within 80. The listener is
        // attached only afterwards, so this setup does not re-render the preview.
        sbEnhance.setMax(80);
        sbEnhance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                OpacityTextUtils.setText(
                    progress,
                    "",
                    tvCount);
                // The value goes to whichever level the current mode names. The other level is
                // untouched.
                if (mode == 1) {
                    enhanceLevel
                    = progress;
                } else {
                    saturationLevel
                    = progress;
                }
                // The preview is re-rendered on every change, including while dragging, because
                // fromUser is not checked.
                preImage
                    .setImageBitmap(
                        setImageUi(
                            preImage));
            }

        });
    }

    @Override
    public void initViews() {

    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
            this.getArguments().getString("param1");
            this.getArguments().getString("param2");
        }
    }

    /**
     * Runs both filters in sequence on editedBitmap, with the exposure output fed in as the
     * saturation input, so both current levels apply. Each level goes through ValueMapper.convert
     * with bounds -3 to 3 for exposure and 0 to 2 for saturation.
     */
    private Bitmap setImageUi(ImageView imvPreview) {
        brightnessFilter.setExposure(ValueMapper.convert(enhanceLevel, -3.0f, 3.0f));
        gpuImage.setImage(editedBitmap);
        gpuImage.setFilter(brightnessFilter);
        Bitmap bitmap = gpuImage.getBitmapWithFilterApplied();
        contrastFilter.setSaturation(ValueMapper.convert(saturationLevel, 0.0f, 2.0f));
        gpuImage.setImage(bitmap);
        gpuImage.setFilter(contrastFilter);

        return gpuImage.getBitmapWithFilterApplied();
    }

    @OnClick({R.id.buttonCancel, R.id.btnUndo, R.id.btnRedo, R.id.buttonDone, R.id.btnEnhance, R.id.btnSaturation})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.buttonCancel) {
            closeFragment();
            return;
        }
        if (id == R.id.buttonDone) {
            // Only with the permission is a freshly rendered bitmap passed to applyBitmap, which
            // needs the host activity to be an EditActivity. Without it, a short toast is shown
            // and the fragment stays open.
            if (PermissionChecker.hasPermission(getActivity())) {
                ((EditActivity) getActivity()).applyBitmap(setImageUi(preImage));
                getActivity()
                    .getSupportFragmentManager()
                    .popBackStack();
                return;
            }
            Toast.makeText(getActivity(), "Don't save image!!!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (id == R.id.btnEnhance) {
            // mode is set before setProgress, so the change the bar reports is stored back into
            // enhanceLevel and the preview re-renders with it.
            mode = 1;
            sbEnhance.setProgress(enhanceLevel);
            OpacityTextUtils.setText(
                enhanceLevel,
                "",
                tvCount);
            btnEnhance.setSelected(true);
            btnEnhance.setTextColor(getResources()
                .getColor(R.color.selected_main));
            btnSaturation.setTextColor(getResources()
                .getColor(R.color.tint_main));
            btnSaturation.setSelected(false);
            // enhanceLevel only comes from the bar while its range is 80, so restoring that range
            // after setting the progress leaves the value unchanged.
            sbEnhance.setMax(80);
        } else if (id == R.id.btnSaturation) {
            // The saturation range (100) is set first, so a level above the enhance range's 80
            // is not cut down to it; it is set while mode still names the enhance level, which the
            // bar reports again on the change of range.
            sbEnhance.setMax(100);
            mode = 2;
            // The bar reports this value back, and it is stored into saturationLevel now that mode
            // is 2.
            sbEnhance.setProgress(saturationLevel);
            OpacityTextUtils.setText(
                saturationLevel,
                "",
                tvCount);
            btnEnhance.setSelected(false);
            btnSaturation
                .setTextColor(getResources()
                    .getColor(R.color.selected_main));
            btnEnhance.setTextColor(getResources()
                .getColor(R.color.tint_main));
            btnSaturation.setSelected(true);
        }
    }

    @Override
    public Presenter getPresenter() {
        // No presenter or model backs this screen, so both getters return null.
        return null;
    }

    @Override
    public Model getModel() {
        return null;
    }
}
