/*
 * Lets the user lasso a region of a photo, then either hands it to a dispersion screen or refines
 * the cut with erase and restore brushes and returns the trimmed cut-out. setupViews places a
 * DrawView over the photo once the bottom bar has been measured. When the lasso closes,
 * onDrawFinished stores the path and bitmaps, and Next reads them to build either a
 * DispersionFragment or a CropView that replaces the DrawView. The brush size and hardness seek
 * bars drive the CropView and are also saved in shared preferences; Back swaps the DrawView back
 * in. Done trims the transparent border off the cut-out and passes it to the hosting EditActivity;
 * originalBitmap must be set before setupViews runs.
 */
package crown.heart.emoji.photo.editor.art.helper.drawerItems.di;

import drawing.CropView;
import drawing.DrawView;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dispersion.DispersionFragment;
import app.ui.TintHelper;
import app.undo.ActionListener;
import app.undo.Attachable;
import app.undo.UndoRedoVisibilityListener;

import butterknife.BindView;
import butterknife.OnClick;

import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.util.Objects;

import util.MatrixUtils;

import permission.PermissionChecker;

import base.BaseFragment;

import sticker.ImageItem;

/**
 * Registers itself as the DrawView listener so a closed lasso comes back through onDrawFinished;
 * both type parameters of the base fragment are left as Object.
 */
public class FreeCropFragment extends BaseFragment<Object, Object> implements DrawView.DrawViewListener {

    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.fmlEditSponsored)
    public FrameLayout fmlEditSponsored;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.llEditSponsored)
    public LinearLayout llEditSponsored;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.llBottom)
    public RelativeLayout llBottom;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.llTop)
    public ConstraintLayout llTop;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.rootImage)
    public RelativeLayout rootImage;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.progressNext)
    public ProgressBar progressNext;

    /**
     * Brush controls for the refine step; Next shows these two bars and Back hides them again.
     */
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.llBottomEraser)
    public LinearLayout llBottomEraser;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.llTopEraser)
    public RelativeLayout llTopEraser;

    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.btnClear)
    public LinearLayout btnClear;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.btnUndo)
    public ImageButton btnUndo;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.btnRedo)
    public ImageButton btnRedo;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.btnCut)
    public LinearLayout btnCut;

    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.btnEraser)
    public LinearLayout btnEraser;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.btnRedraw)
    public LinearLayout btnRedraw;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.btnZoom)
    public LinearLayout btnZoom;

    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.btnBack)
    public ImageButton btnBack;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.btnNext)
    public ImageButton btnNext;

    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.btnDone)
    public ImageButton btnDone;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.btnCancelCrop)
    public ImageButton btnCancelCrop;

    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.seekBarHardness)
    public SeekBar seekBarHardness;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.seekBarSize)
    public SeekBar seekBarSize;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.textHardness)
    public TextView textHardness;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.textSize)
    public TextView textSize;

    /**
     * Floating brush preview: updateSeekbarPreview removes it from rootImage and adds it back on
     * every change, so it is drawn above the other children, and either listener removes it when
     * the finger lifts.
     */
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.previewSizeAndHardness)
    public ImageView previewSizeAndHardness;
    //Zoom & Redraw On Eraser
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.imvEraser)
    public ImageView imvEraser;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.imvRedraw)
    public ImageView imvRedraw;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.imvZoom)
    public ImageView imvZoom;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.imageClear)
    public ImageView imageClear;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.imageCut)
    public ImageView imageCut;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.textEraser)
    public TextView textEraser;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.textRedraw)
    public TextView textRedraw;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.textZoom)
    public TextView textZoom;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.textClear)
    public TextView textClear;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.textCut)
    public TextView textCut;

    //Undo Redo View
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.maskUndo)
    public View maskUndo;
    /**
     * Both masks are handed to cropView in Next, and cropView toggles them through
     * updateUndoRedoMasks after each undo or redo.
     */
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.maskRedo)
    public View maskRedo;

    /**
     * Photo being cut; the DrawView and every fit matrix in this class are built from it, so it
     * has to be assigned before setupViews.
     */
    public Bitmap originalBitmap;
    /**
     * Full display size in pixels, read once in setupViews and reused when Next fits the CropView.
     */
    public int screenWidth, screenHeight;
    /**
     * Lasso stage view, created in setupViews and added to rootImage only after the first layout
     * pass.
     */
    public DrawView drawView;
    /**
     * Refine stage view; it stays null until Next builds it, so the eraser, redraw and zoom
     * actions depend on Next having run.
     */
    public CropView cropView;
    /**
     * Set together with editBitmap by onDrawFinished; Next treats a non-null editBitmap as proof
     * that a lasso has been closed.
     */
    public Bitmap cropBitmap;
    public Bitmap editBitmap;
    /**
     * Copied from the "dispersion" argument in onCreate; it decides which branch Next takes.
     */
    public boolean dispersionMode;
    /**
     * Photo-to-view matrix for the lasso stage, fitted to the screen height minus the bottom bar
     * and a 10dp margin.
     */
    public Matrix drawMatrix;
    /**
     * Lasso outline from onDrawFinished; the dispersion branch of Next passes it on as the crop
     * path.
     */
    public Path pendingPath;

    /**
     * Redraws the brush preview for one seek bar and persists that bar's value; toolType 0 is the
     * size bar and any other value is the hardness bar. The hardness preview is sized from the
     * saved size, so it reflects the size chosen earlier.
     */
    public static void updateSeekbarPreview(FreeCropFragment fragment, int toolType, int progress) {
        fragment.rootImage.removeView(fragment.previewSizeAndHardness);
        if (toolType == 0) {
            // Clamps the size to at least 5 so the preview circle is always visible; the clamped
            // value is also the one saved.
            if (progress < 5) {
                progress = 5;
            }
            // Adds 10 pixels of padding around the circle. For example, progress 25 gives a 35×35
            // bitmap with a circle of radius 12.5 at its centre.
            Bitmap bitmap = Bitmap.createBitmap(progress + 10, progress + 10, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setStrokeWidth(5.0f);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f, progress / 2.0f, paint);
            fragment.previewSizeAndHardness.setImageBitmap(bitmap);
            fragment.saveEraserSetting(0, progress);
        } else {
            // Halves the hardness progress, and a result below 1 is replaced by 4. Progress 60
            // becomes 30, while progress 0 or 1 becomes 4.
            if ((progress /= 2) < 1) {
                progress = 4;
            }
            // Maps the halved value onto a hardness of 50 and up, and softness is what remains to
            // 100. With 30: hardness 80, softness 20, softnessRatio 0.02.
            int hardness = progress + 50;
            int softness = 100 - hardness;
            float softnessRatio = softness * 0.001f;
            int eraserSettingP1 = fragment.getEraserSetting(0);
            // The preview spans twice the saved brush size. With size 50: a 100-pixel bitmap,
            // center 50, and a circle radius of 50 − 50×0.02 = 49.
            int previewSize = eraserSettingP1 * 2;
            float center = previewSize / 2;
            float circleRadius = center - (center * softnessRatio);
            Bitmap bitmap2 = Bitmap.createBitmap(previewSize, previewSize, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(bitmap2);
            Paint paint2 = new Paint();
            paint2.setStrokeWidth(1.0f);
            paint2.setStyle(Paint.Style.FILL);
            canvas2.drawCircle(center, center, circleRadius, paint2);
            // The filled circle is copied onto a second bitmap so the feathering pass below can
            // alter it.
            Bitmap bitmap3 = Bitmap.createBitmap(bitmap2.getWidth(), bitmap2.getHeight(), bitmap2.getConfig());
            Canvas canvas3 = new Canvas(bitmap3);
            Path path = new Path();
            path.addCircle(center, center, circleRadius, Path.Direction.CW);
            canvas3.drawBitmap(bitmap2, 0.0f, 0.0f, null);
            int sizeTemp = fragment.getEraserSetting(0);
            int radius = sizeTemp;
            // Strokes the rim of the circle with zero alpha in DST_IN mode, which clears the
            // destination under the stroke. The blur spreads that clearing, so the edge fades
            // instead of ending sharply.
            Paint paint3 = new Paint();
            paint3.setAlpha(0);
            paint3.setAntiAlias(true);
            paint3.setStyle(Paint.Style.STROKE);
            paint3.setStrokeJoin(Paint.Join.ROUND);
            paint3.setStrokeCap(Paint.Cap.ROUND);
            paint3.setStrokeWidth(radius);
            paint3.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            // The blur only applies to hardness strictly between 0 and 100; at 100 the rim stroke
            // is unblurred. For hardness 80 with size 50, the blur radius is 20×50×1.8/200 = 9.
            if (hardness < 100 && hardness > 0) {
                if (hardness <= 0) {
                    paint3.setMaskFilter(new BlurMaskFilter((radius * 1.8f) / 2.0f, BlurMaskFilter.Blur.NORMAL));
                } else {
                    paint3.setMaskFilter(new BlurMaskFilter((softness * radius * 1.8f) / 200.0f, BlurMaskFilter.Blur.NORMAL));
                }
            } else {
                paint3.setMaskFilter(null);
            }
            canvas3.drawPath(path, paint3);
            fragment.previewSizeAndHardness.setImageBitmap(bitmap3);
            // Saves the halved value doubled, so odd progress loses one. Progress 61 is saved as
            // 60, and progress 1 is saved as 8.
            fragment.saveEraserSetting(1, progress * 2);
        }
        // Re-adding the preview as the last child keeps it drawn on top of the DrawView or
        // CropView.
        fragment.rootImage.addView(fragment.previewSizeAndHardness);
    }

    @Override
    public void setupViews() {

        seekBarHardness.setOnSeekBarChangeListener(hardnessListener);
        seekBarSize.setOnSeekBarChangeListener(sizeListener);

        selectEraserTool();
        selectCutTool();

        this.screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        // Created before layout but only attached in the callback below, so it never appears with
        // an unfitted matrix.
        drawView = new DrawView(getActivity(), originalBitmap, this);
        llBottom.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Unregistering first makes the fit run exactly once; later layout passes would
                // otherwise add drawView to rootImage again.
                llBottom.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int bottomOffset = llBottom.getHeight();
                int bottomExtraDp = 10;
                final float dp = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        bottomExtraDp,
                        getResources().getDisplayMetrics()
                );
                Objects.requireNonNull(FreeCropFragment.this);
                // Fits the photo into the full screen width and into the height left above the
                // bottom bar and a 10dp gap.
                drawMatrix = MatrixUtils.getFitMatrix(originalBitmap,
                        screenWidth,
                        (int) (screenHeight - bottomOffset - (dp + 0))
                );
                drawView.setupMatrix(drawMatrix);
                rootImage.addView(drawView);
            }
        });
    }

    /**
     * Hardness bar: it pushes the raw progress to cropView as the blur radius, while the preview
     * and the saved value go through the halving in updateSeekbarPreview.
     */
    public SeekBar.OnSeekBarChangeListener hardnessListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            rootImage.removeView(previewSizeAndHardness);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only reacts to the user's touch, because Next calls setProgress in code and a
            // non-user change must not reach the preview or the preferences.
            if (fromUser) {
                cropView.setBlurRadius(progress);
                updateSeekbarPreview(FreeCropFragment.this, 1, progress);
                textHardness.setText(String.valueOf(progress));
            }
        }
    };

    /**
     * Size bar: it passes the raw progress to cropView as the stroke width and to
     * updateSeekbarPreview, which clamps it to at least 5.
     */
    public SeekBar.OnSeekBarChangeListener sizeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            rootImage.removeView(previewSizeAndHardness);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                cropView.setStrokeWidth(progress);
                updateSeekbarPreview(FreeCropFragment.this, 0, progress);
                textSize.setText(String.valueOf(progress));
            }
        }
    };

    @Override
    public void onPauseView() {

    }

    @Override
    public void releaseViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.jfragment_free_crop;
    }

    @Override
    public Attachable getCropListener() {
        return null;
    }

    @Override
    public ActionListener getActionListener() {
        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle abc = getArguments();
        if (abc != null) {
            dispersionMode = abc.getBoolean("dispersion");
        }

    }

    @OnClick({R.id.btnRedo, R.id.btnUndo, R.id.btnClear, R.id.btnCut, R.id.btnEraser, R.id.btnRedraw, R.id.btnZoom, R.id.btnBack, R.id.btnNext, R.id.btnDone, R.id.btnCancelCrop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                // Swaps Next for a spinner while it works; every branch that stays on this screen
                // calls showNextButton to swap them back.
                progressNext.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.INVISIBLE);
                if (dispersionMode) {
                    // editBitmap is only set by onDrawFinished, so this check requires a closed
                    // lasso before anything is built.
                    if (drawView != null && drawView.getPath() != null && editBitmap != null) {
                        if (PermissionChecker.hasPermission(getActivity())) {
                            Context context = getActivity();
                            // Fits the photo above a 156dp band, which gives the dispersion screen
                            // its own photo-to-view matrix.
                            final Matrix matrix = MatrixUtils.getFitMatrix(originalBitmap,
                                    context.getResources().getDisplayMetrics().widthPixels,
                                    (int) (context.getResources().getDisplayMetrics().heightPixels
                                            - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 156,
                                            context.getResources().getDisplayMetrics())));
                            DispersionFragment fragment = new DispersionFragment();
                            Path path = pendingPath;
                            drawView.getWidth();
                            drawView.getHeight();
                            Matrix inverse = new Matrix();
                            matrix.invert(inverse);
                            (fragment.cropPath = new Path()).addPath(path, inverse);
                            fragment.cropPath = path;
                            fragment.matrix = matrix;
                            // The dispersion screen gets a mutable ARGB_8888 copy, so it can draw
                            // on it without touching originalBitmap.
                            fragment.sourceBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
                            fragment.listener = ((EditActivity) getActivity()).resultListener;
                            ((EditActivity) getActivity()).showFragment(fragment, "fragmentDispersion");
                        } else {
                            showNextButton();
                            Toast.makeText(getActivity(), "Don't go to dispersion!!!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        showNextButton();
                        Toast.makeText(getActivity(), "Draw on the image to crop", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Same closed-lasso check as the dispersion branch; when it passes, the
                    // CropView replaces the DrawView in rootImage.
                    if (drawView != null && drawView.getPath() != null && editBitmap != null) {
                        rootImage.removeView(drawView);
                        Bitmap bm1 = editBitmap;
                        // These two decoded icons and the three resource ids configure how the
                        // cut-out is shown inside the CropView.
                        Bitmap imgWatermark1 = BitmapFactory.decodeResource(getResources(), frame.art.master.crown.heart.emoji.photo.editor.R.drawable.jic_delete_newpic);
                        Bitmap imgWatermark2 = BitmapFactory.decodeResource(getResources(), frame.art.master.crown.heart.emoji.photo.editor.R.drawable.jic_resize_newpic);
                        ImageItem item = new ImageItem(getActivity(), bm1, null, imgWatermark1, imgWatermark2, null, null, frame.art.master.crown.heart.emoji.photo.editor.R.drawable.jic_add_newpic, frame.art.master.crown.heart.emoji.photo.editor.R.drawable.jic_delete_newpic, frame.art.master.crown.heart.emoji.photo.editor.R.drawable.jic_resize_newpic);
                        CropView view1;
                        if (drawView != null) {
                            view1 = new CropView(getActivity(), item, drawView.getPath());
                        } else {
                            view1 = new CropView(getActivity(), item);
                        }
                        view1.setCropBitmap(cropBitmap);
                        view1.setUndoListener(new UndoRedoVisibilityListener(this));
                        // Fits the CropView above a 206dp band, which is taller than the lasso
                        // stage's offset because the eraser bars are shown as well.
                        view1.setupMatrix(MatrixUtils.getFitMatrix(originalBitmap, screenWidth, (int) (screenHeight - TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                206.0f,
                                getResources().getDisplayMetrics()
                        )) - 0));

                        // The labels show the saved size and hardness, while the bars themselves
                        // are reset to 25 and 100 just below.
                        selectEraserTool();
                        textSize.setText(String.valueOf(getEraserSetting(0)));
                        textHardness.setText(String.valueOf(getEraserSetting(1)));
                        seekBarSize.setProgress(getEraserSetting(0));
                        seekBarHardness.setProgress(getEraserSetting(1));
                        cropView = view1;

                        cropView.undoMask = maskUndo;
                        cropView.redoMask = maskRedo;
                        // setProgress from code does not count as a user change, so the listeners
                        // ignore it; the next two calls push the same values into cropView
                        // directly.
                        seekBarSize.setProgress(25);
                        seekBarHardness.setProgress(100);
                        cropView.setBlurRadius(seekBarHardness.getProgress());
                        cropView.setStrokeWidth(seekBarSize.getProgress());

                        rootImage.addView(cropView);
                        llBottomEraser.setVisibility(View.VISIBLE);
                        llTopEraser.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(getActivity(), "Draw on the image to crop", Toast.LENGTH_SHORT).show();
                    }
                    showNextButton();
                }
                break;
            case R.id.btnCancelCrop:
                // cancelCrop comes from the base fragment and is not defined here.
                cancelCrop();
                break;
            case R.id.btnBack:
                // Returns to the lasso stage without clearing it, so the same lasso can be taken
                // through Next again.
                rootImage.removeView(cropView);
                rootImage.addView(drawView);
                llBottomEraser.setVisibility(View.INVISIBLE);
                llTopEraser.setVisibility(View.INVISIBLE);
                break;
            case R.id.btnClear:
                // Discards the lasso: the DrawView goes back to its original bitmap, its points
                // and path are cleared, and it reopens for a new outline.
                if (drawView != null) {
                    drawView.drawPath = null;
                    drawView.bitmap = drawView.originalBitmap;
                    drawView.points.clear();
                    drawView.resetCanvas();
                    drawView.resetState();
                    drawView.pathClosed = false;
                    drawView.invalidate();
                    // Only clears the DrawView; editBitmap and cropBitmap keep the last lasso's
                    // values.
                    selectCutTool();
                }
                break;
            case R.id.btnDone:
                // Without a CropView that has both a path and a cut-out bitmap, Done does nothing.
                if (cropView == null || cropView.getPath() == null || cropView.getCropBitmap() == null) {
                    break;
                }
                if (PermissionChecker.hasPermission(getActivity())) {
                    // Finds the bounding box of all non-transparent pixels and crops to it. Any
                    // pixel value other than 0 counts as content.
                    Bitmap bitmap = cropView.getCropBitmap();
                    int minX;
                    int minY;
                    int maxX;
                    int maxY;
                    int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                    bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0,
                            bitmap.getWidth(), bitmap.getHeight());

                    minX = 0;
                    // Finds the first column, scanning from the left, that holds any content.
                    firstXLoop:
                    for (int x = 0; x < bitmap.getWidth(); x++) {
                        for (int y = 0; y < bitmap.getHeight(); y++) {
                            if (pixels[x + y * bitmap.getWidth()] != Color.TRANSPARENT) {
                                minX = x;
                                break firstXLoop;
                            }
                        }
                    }

                    minY = 0;
                    // The rows start at minX because every column left of it is empty.
                    firstYLoop:
                    for (int y = 0; y < bitmap.getHeight(); y++) {
                        for (int x = minX; x < bitmap.getWidth(); x++) {
                            if (pixels[x + y * bitmap.getWidth()] != Color.TRANSPARENT) {
                                minY = y;
                                break firstYLoop;
                            }
                        }
                    }

                    // maxX and maxY are exclusive bounds. For a 100×80 bitmap with content in
                    // columns 10–29 and rows 5–14, the result is minX 10, minY 5, maxX 30, maxY
                    // 15, which gives a 20×10 crop.
                    maxX = bitmap.getWidth();
                    lastXLoop:
                    for (int x = maxX - 1; x >= minX; x--) {
                        for (int y = bitmap.getHeight() - 1; y >= minY; y--) {
                            if (pixels[x + y * bitmap.getWidth()] != Color.TRANSPARENT) {
                                maxX = x + 1;
                                break lastXLoop;
                            }
                        }
                    }

                    // If no pixel has content, the bounds stay at 0, 0, width and height, and the
                    // whole bitmap is kept.
                    maxY = bitmap.getHeight();
                    lastYLoop:
                    for (int y = maxY - 1; y >= minY; y--) {
                        for (int x = bitmap.getWidth() - 1; x >= minX; x--) {
                            if (pixels[x + y * bitmap.getWidth()] != Color.TRANSPARENT) {
                                maxY = y + 1;
                                break lastYLoop;
                            }
                        }
                    }
                    Bitmap bmcrop = Bitmap.createBitmap(bitmap, minX, minY, maxX - minX, maxY - minY);
                    ((EditActivity) getActivity()).applyBitmap(bmcrop);
                    // Hands the trimmed cut-out to EditActivity and then leaves this screen.
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    Toast.makeText(getActivity(), "Don't save image!!!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnEraser:
                // Erase mode: it leaves zoom and turns restore off, so strokes remove pixels from
                // the cut-out.
                cropView.zoomMode = false;
                cropView.setRestore(false);
                selectEraserTool();
                break;
            case R.id.btnRedraw:
                cropView.zoomMode = false;
                // Restore mode paints pixels back in; the eraser highlight is cleared before the
                // redraw button is highlighted.
                cropView.setRestore(true);
                deselectEraserTools();
                if (btnRedraw != null) {
                    imvRedraw.setSelected(true);
                    textRedraw.setSelected(true);
                }
                break;
            case R.id.btnZoom:
                // Zoom mode keeps the current erase or restore setting and only changes what
                // touches do.
                cropView.zoomMode = true;
                deselectEraserTools();
                if (btnZoom != null) {
                    imvZoom.setSelected(true);
                    textZoom.setSelected(true);
                }
                break;
            case R.id.btnUndo:
                // Erase and restore keep separate history lists, and restoreMode picks the one
                // that is stepped back.
                if (cropView != null) {
                    if (!cropView.restoreMode) {
                        if (cropView.eraseStates.size() > 0) {
                            // Steps back one state, but never below index 0. At index 0, undo
                            // reloads that same first state.
                            if (--cropView.eraseIndex < 0) {
                                cropView.eraseIndex = 0;
                            }
                            cropView.bitmap = Bitmap.createBitmap(cropView.eraseStates.get(cropView.eraseIndex));
                            // Drops the in-progress and last strokes so they are not drawn over
                            // the restored state.
                            cropView.currentStroke = null;
                            cropView.lastStroke = null;
                        }
                    } else if (cropView.restoreStates.size() > 0) {
                        if (--cropView.restoreIndex < 0) {
                            cropView.restoreIndex = 0;
                        }
                        cropView.restoreBitmap = Bitmap.createBitmap(cropView.restoreStates.get(cropView.restoreIndex));
                        cropView.currentStroke = null;
                        cropView.lastStroke = null;
                    }
                    // Refreshes the undo and redo masks, then redraws the view with the restored
                    // state.
                    cropView.updateUndoRedoMasks();
                    cropView.invalidate();
                }
                break;
            case R.id.btnRedo:
                if (cropView != null) {
                    if (!cropView.restoreMode) {
                        if (cropView.eraseStates.size() > 0) {
                            // Steps forward one state but stops at the last entry. With 3 states
                            // at index 2, the index becomes 3 and is clamped back to 2.
                            if (++cropView.eraseIndex == cropView.eraseStates.size()) {
                                cropView.eraseIndex = cropView.eraseStates.size() - 1;
                            }
                            cropView.bitmap = Bitmap.createBitmap(cropView.eraseStates.get(cropView.eraseIndex));
                            cropView.currentStroke = null;
                            cropView.lastStroke = null;
                            cropView.invalidate();
                        }
                    } else if (cropView.restoreStates.size() > 0) {
                        if (++cropView.restoreIndex == cropView.restoreStates.size()) {
                            cropView.restoreIndex = cropView.restoreStates.size() - 1;
                        }
                        cropView.restoreBitmap = Bitmap.createBitmap(cropView.restoreStates.get(cropView.restoreIndex));
                        cropView.currentStroke = null;
                        cropView.lastStroke = null;
                        cropView.invalidate();
                    }
                    cropView.updateUndoRedoMasks();
                    cropView.invalidate();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Highlights the Cut tool. The null check covers calls made before ButterKnife has bound the
     * views.
     */
    public void selectCutTool() {
        deselectCutTool();
        if (btnCut != null) {
            imageCut.setSelected(true);
            TintHelper.applySelectedTint(getActivity(), imageCut);
            textCut.setSelected(true);
        }
    }

    /**
     * Highlights Eraser after clearing all three brush tools, so exactly one of them is shown as
     * selected.
     */
    public void selectEraserTool() {
        deselectEraserTools();
        if (btnEraser != null) {
            imvEraser.setSelected(true);
            textEraser.setSelected(true);
        }
    }

    /**
     * Clears the selection of Eraser, Redraw and Zoom; it needs both bound buttons before touching
     * the icons and labels.
     */
    public void deselectEraserTools() {
        if (btnRedraw != null && btnEraser != null) {
            imvEraser.setSelected(false);
            imvRedraw.setSelected(false);
            textEraser.setSelected(false);
            textRedraw.setSelected(false);
            imvZoom.setSelected(false);
            textZoom.setSelected(false);
        }
    }

    /**
     * Resets Cut and Clear to unselected and puts the normal tint back on the Cut icon.
     */
    public void deselectCutTool() {
        if (btnClear != null && btnCut != null) {
            imageCut.setSelected(false);
            TintHelper.applyMainTint(getActivity(), imageCut);
            textCut.setSelected(false);
            imageClear.setSelected(false);
            textClear.setSelected(false);
        }
    }

    /**
     * Reads from the "setting_eraser" preferences. Type 0 returns the size, and any other type
     * returns the hardness; both default to 50.
     */
    public final int getEraserSetting(int type) {
        SharedPreferences prefs = getActivity().getSharedPreferences("setting_eraser", Context.MODE_PRIVATE);
        if (type == 0) {
            int size = prefs.getInt("size", 50);
            return size;
        }
        int hardness = prefs.getInt("hardness", 50);
        return hardness;
    }

    /**
     * Uses the same type mapping as getEraserSetting. apply() writes in the background, but reads
     * right after it already see the new value.
     */
    public final void saveEraserSetting(int type, int value) {
        SharedPreferences prefs = getActivity().getSharedPreferences("setting_eraser", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (type == 0) {
            editor.putInt("size", value);
        } else {
            editor.putInt("hardness", value);
        }
        editor.apply();
    }

    /**
     * The lasso closed: its outline, a copy of the photo and the photo cut out along it, all in
     * photo pixels, are kept for Next.
     */
    @Override
    public void onDrawFinished(Path path, Bitmap editBitmap, Bitmap cropBitmap) {
        // pendingPath feeds the dispersion branch, editBitmap becomes the CropView's image, and
        // cropBitmap becomes its cut-out.
        this.pendingPath = path;
        this.editBitmap = editBitmap;
        this.cropBitmap = cropBitmap;
    }

    /**
     * Undoes the spinner swap at the start of Next.
     */
    public void showNextButton() {
        progressNext.setVisibility(View.INVISIBLE);
        btnNext.setVisibility(View.VISIBLE);
    }
}
