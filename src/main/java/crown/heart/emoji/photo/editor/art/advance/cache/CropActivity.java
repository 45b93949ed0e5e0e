/*
 * Runs the crop screen: the image named by the "path" intent extra is loaded into a uCrop
 * GestureCropImageView inside a UCropView, with a horizontal list of aspect-ratio presets, a
 * rotation wheel, and labels for the angle and the crop size in image pixels. bindEvents does all
 * the wiring: it looks up views, attaches the ratio, wheel and button listeners, optionally places
 * a banner ad, then starts loading the image. While the user works, transformListener keeps the
 * degree and resolution labels current. The code relies on the base class running initViews before
 * bindEvents, and on the layout being set before either.
 */
package crown.heart.emoji.photo.editor.art.advance.cache;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.ui.BaseEditActivity;

import app.adjust.CollageHelper;

import com.applovin.exoplayer2.ui.m_2;
import app.pool.BitmapPoolHolder;
import com.google.android.gms.ads.AdSize;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.UCropView;
import com.bramerel.frame.ads.AdHelper;

import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;
import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;

import app.promo.AspectRatioDialogListener;

import crop.handlers.AspectRatioListener;
import crop.handlers.CropClickListener;
import crop.handlers.EmptyClickListener;
import crop.handlers.RotationWheelListener;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import app.callback.LoadCallback;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.Objects;


import app.undo.ActionListener;
import app.undo.Attachable;

import crop.ratio.RatioAdapter;

import com.yalantis.ucrop.view.TransformImageView;

import permission.PermissionChecker;

public class CropActivity extends BaseEditActivity implements LoadCallback
{

    /**
     * Fifteen labels: the entry "0", then named presets, then width:height pairs from "1:1" to
     * "5:7".
     */
    public static final String[] RATIO_PRESETS = {"0", "Portrait", "Story", "Facebook", "Pinterest", "Twitter", "Youtube", "1:1", "2:1", "3:2", "2:3", "4:3", "3:4", "7:5", "5:7"};

    public String imagePath;


    public UCropView cropView;
    public OverlayView overlayView;
    public GestureCropImageView cropImageView;

    public TextView resolutionText;


    public RecyclerView ratioList;


    public HorizontalProgressWheelView tuneRotate;


    public View rotateButton;
    public View resetButton;
    public View cancelButton;
    public View doneButton;
    public BitmapPoolHolder presenter;
    public Bitmap bitmap;
    public Button degreeText;
    public DecimalFormat decimalFormat;
    public RatioAdapter ratioAdapter;
    public RatioAdapter.RatioListener ratioClickListener;
    public HorizontalProgressWheelView.ScrollingListener wheelScrollListener;
    /**
     * Pixel height of the standard banner when ads are enabled; stays 0 when they are not.
     */
    public int bannerHeight = 0;
    /**
     * Keeps the labels in step with the image: each rotation reports the new angle to the degree
     * button, and each scale change recomputes the resolution. Load success and failure are
     * ignored here.
     */
    public TransformImageView.TransformImageListener transformListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onLoadComplete() {
        }

        @Override
        public void onLoadFailure(Exception e) {
        }

        @Override
        public void onRotate(float currentAngle) {
            setDegreeText(currentAngle);
        }

        @Override
        public void onScale(float currentScale) {
            updateResolutionText();
        }
    };

    /**
     * Zoom read from the crop image each time animateToInitialScale runs.
     */
    public float currentScale = 1.0f;
    /**
     * 0 means no baseline yet; animateToInitialScale stores the first scale it reads and keeps it
     * for every later call.
     */
    public float initialScale = 0.0f;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.jcrop_activity;
    }

    @Override
    public ActionListener createView() {
        return this;
    }

    @Override
    public void initViews() {
        this.presenter = new BitmapPoolHolder(this, this);
    }

    @Override
    public Attachable createPresenter() {
        return this.presenter;
    }

    @Override
    public void bindEvents() {
        // Throws NullPointerException unless initViews has already created the presenter, so
        // bindEvents depends on that call order.
        Objects.requireNonNull(this.presenter);
        this.ratioClickListener = new AspectRatioListener(this);
        this.wheelScrollListener = new RotationWheelListener(this);
        this.ratioList = (RecyclerView) findViewById(R.id.rcyRatio);
        LinearLayout layoutRoot = (LinearLayout) findViewById(R.id.layout);
        this.degreeText = (Button) findViewById(R.id.textDegree);
        this.tuneRotate = (HorizontalProgressWheelView) findViewById(R.id.progress_degree);
        this.resolutionText = (TextView) findViewById(R.id.textResolution);
        this.rotateButton = findViewById(R.id.btnRotate);
        this.cancelButton = findViewById(R.id.btnCancel_crop);
        this.resetButton = findViewById(R.id.btnReset_Crop);
        this.tuneRotate.setScrollingListener(this.wheelScrollListener);
        this.ratioAdapter = new RatioAdapter(this.ratioClickListener);
        // Move the selection to the first ratio
        this.ratioAdapter.notifyItemChanged(this.ratioAdapter.selectedIndex);
        this.ratioAdapter.selectedIndex = 0;
        this.ratioAdapter.notifyItemChanged(this.ratioAdapter.selectedIndex);
        this.doneButton = findViewById(R.id.btnDone);
        // Shows "0.0°" before any rotation callback arrives.
        setDegreeText(0.0f);
        this.degreeText.setOnClickListener(EmptyClickListener.INSTANCE);
        // Pattern "0" prints whole numbers only, so 1079.6 becomes "1080". It must exist before
        // the image starts loading, because onScale calls updateResolutionText.
        this.decimalFormat = new DecimalFormat("0");
        // The five buttons share one listener class; each gets its own code from 0 to 4, which
        // picks that button's action.
        this.doneButton.setOnClickListener(new CropClickListener(this, 0));
        this.rotateButton.setOnClickListener(new CropClickListener(this, 1));
        this.resetButton.setOnClickListener(new CropClickListener(this, 2));
        this.resolutionText.setOnClickListener(new CropClickListener(this, 3));
        this.cancelButton.setOnClickListener(new CropClickListener(this, 4));
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.ratioList.setLayoutManager(manager);
        this.ratioList.setAdapter(this.ratioAdapter);
        // The launching intent must carry extras with a "path" string; getExtras() returns null
        // otherwise, and this line throws.
        this.imagePath = getIntent().getExtras().getString("path");
        Bitmap bitmapbmp = PermissionChecker.loadBitmap(this.imagePath);
        int imageHeight = EditActivity.bannerHeight;
        this.bitmap = bitmapbmp;
        int displayHeight;
        int displayWidth = getResources().getDisplayMetrics().widthPixels;

        displayHeight = getResources().getDisplayMetrics().heightPixels;
        if (CollageHelper.shouldShowAds()) {
            this.bannerHeight = AdSize.BANNER.getHeightInPixels(this);
            // The sponsored container is resized to the banner's pixel height before the ad is put
            // into it.
            findViewById(R.id.fml_crop_sponsored).getLayoutParams().height = this.bannerHeight;
            AdHelper.showBanner(this, (ViewGroup) findViewById(R.id.fml_crop_sponsored), 1);
        }
        this.cropView = (UCropView) findViewById(R.id.ucropView);
        this.cropImageView = this.cropView.getCropImageView();
        // Two-finger rotation on the image is turned off.
        this.cropImageView.setRotateEnabled(false);
        this.overlayView = this.cropView.getOverlayView();
        // Registered before setImageUri, so callbacks raised during loading reach the labels.
        this.cropImageView.setTransformImageListener(this.transformListener);
        try {
            // Load the picked image into the crop view
            GestureCropImageView imageView = this.cropImageView;
            Uri imageUri = Uri.fromFile(new File(this.imagePath));
            // The output is a fixed file in the app's internal files directory; the source is a
            // file URI built from the picked path.
            Uri outputUri = Uri.fromFile(new File(getFilesDir(), "asdd.png"));
            int maxBitmapSize = imageView.getMaxBitmapSize();
            imageView.setImageUri(imageUri, outputUri);
        } catch (Exception e) {
            // A load error is only logged; the screen stays open without an image.
            e.printStackTrace();
        }
        // Posts a follow-up task that runs 200 ms later on this thread's looper, after loading has
        // started.
        new Handler().postDelayed(new com.applovin.adview.a_2(this), 200);
    }

    /**
     * Eases a zoomed-in image back to its baseline. For example, with a baseline of 1.0 and a
     * current scale of 2.5, the animator runs from 2.5 to 1.0 over 200 ms. If the current scale is
     * at or below the baseline, nothing happens.
     */
    public final void animateToInitialScale() {
        if (this.initialScale == 0.0f) {
            this.initialScale = this.cropImageView.getCurrentScale();
        }
        this.currentScale = this.cropImageView.getCurrentScale();
        if (this.currentScale > this.initialScale) {
            ValueAnimator animator = ValueAnimator.ofFloat(new float[]{this.currentScale, this.initialScale});
            animator.setDuration(200);
            animator.addUpdateListener(new m_2(this));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    // When the zoom-out ends, the image is shifted and scaled as needed so it
                    // covers the crop frame again, animated because of true.
                    CropActivity.this.cropImageView.setImageToWrapCropBounds(true);
                }
            });
            animator.start();
        }
    }

    public final void setDegreeText(float f) {
        // One decimal place in the default locale: 12.34 shows as "12.3°", and some locales print
        // a comma instead.
        this.degreeText.setText(String.format(Locale.getDefault(), "%.1f°", Float.valueOf(f)));
    }

    /**
     * Opens a dialog prefilled with the crop size in image pixels. Ok hands both fields to
     * AspectRatioDialogListener; Cancel has no listener and just closes.
     */
    public final void showRatioDialog() {
        View customView = LayoutInflater.from(this).inflate(R.layout.jdialog_ratio, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final EditText edtWidth = (EditText) customView.findViewById(R.id.edtWidth);
        final EditText edtHeight = (EditText) customView.findViewById(R.id.edtHeight);
        // The crop frame is measured in view pixels and divided by the current scale to get image
        // pixels. A 540-pixel-wide frame at scale 0.5 shows 1080.
        edtWidth.setText(String.valueOf(this.decimalFormat.format(this.overlayView.getCropViewRect().width() / this.cropImageView.getCurrentScale())));
        edtHeight.setText(String.valueOf(this.decimalFormat.format(this.overlayView.getCropViewRect().height() / this.cropImageView.getCurrentScale())));
        builder.setView(customView);
        builder.setPositiveButton("Ok", new AspectRatioDialogListener(this, edtWidth, edtHeight));
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    public final void updateResolutionText() {
        // Same conversion as the dialog: a 540 by 360 frame at scale 0.5 reads "1080 x 720".
        this.resolutionText.setText(decimalFormat.format(overlayView.getCropViewRect().width() / this.cropImageView.getCurrentScale()) + " x " + decimalFormat.format(overlayView.getCropViewRect().height() / this.cropImageView.getCurrentScale()));
    }
}
