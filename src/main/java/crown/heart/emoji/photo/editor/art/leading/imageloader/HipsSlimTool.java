/*
 * A hips-slimming tool that lets the user frame a body region with a draggable, resizable overlay
 * and reshape it through a shared SlimRenderer driven by the seek bar. The constructor builds the
 * overlay of handles and guide lines, copies the source into an editable working bitmap, and hands
 * the canvas, overlay, view, bitmap and change flag to the renderer. A pending edit becomes a
 * numbered step through commitStep, which runs on touch-down, on pan or zoom, and before undo or
 * redo; each step keeps a mesh snapshot and a "tool_N.png" file name. Undo and redo load those
 * files through BitmapLoader and repaint them in onBitmapLoaded. closeTool deletes the files and
 * restores the activity's listeners.
 */
package crown.heart.emoji.photo.editor.art.leading.imageloader;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.applovin.exoplayer2.b.e0_2;
import com.bramerel.editor.slimbody.ScaleImage;
import com.bramerel.editor.slimbody.StartPointSeekBar;

import seekbar.SeekBarCallback;
import slim.SlimRenderer;
import app.bitmap.BitmapLoader;
import mask.controls.PreviewTouchListener;
import layout.ConstraintUtils;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class HipsSlimTool implements SlimBodyActivity.ToolCallback, View.OnClickListener, View.OnTouchListener, ScaleImage.OnScaleAndMoveListener, BitmapLoader.Callback2 {
        public ImageView bottomImage;
        public ConstraintLayout bottomUtils;
        public FrameLayout cancelButton;
        /**
         * Canvas over workingBitmap; the renderer draws edits through it and onBitmapLoaded
         * repaints undone or redone regions through it.
         */
        public Canvas canvas;
        public ImageView centerImage;
        /**
         * Step the working bitmap currently shows: 0 before any commit, incremented by commitStep,
         * set by onBitmapLoaded, and -1 after closeTool.
         */
        public int currentStep;
        public FrameLayout doneButton;
        public int imageHeight;
        public int imageWidth;
        public ImageView leftImage;
        /**
         * Highest step still available for redo; commitStep lowers it to the new step, dropping
         * any steps beyond it.
         */
        public int lastStep;
        public ImageView rightImage;
        /**
         * Mesh snapshots, where entry i belongs to step i + 1, so its size tracks lastStep.
         */
        public List<MeshSnapshot> history = new ArrayList<>();
        /**
         * Shared with the renderer; commitStep only creates a step while this flag is set, and
         * clears it.
         */
        public AtomicBoolean hasChanges = new AtomicBoolean(false);
        /**
         * Smallest overlay size the drag handles allow, four times a handle's intrinsic size.
         */
        public int minHeight;
        public int minWidth;
        public ConstraintLayout overlayLayout;
        public ConstraintLayout pageLayout;
        /**
         * Step requested by undo or redo; it differs from currentStep while a load is pending,
         * which blocks further undo and redo taps.
         */
        public int savedStep;
        public Bitmap sourceBitmap;
        public ScaleImage scaleView;
        public RelativeLayout seekBarContainer;
        public StartPointSeekBar seekBar;
        public SlimRenderer slimRenderer;
        public SlimBodyActivity activity;
        /**
         * Overlay size, translation and raw pointer position captured on ACTION_DOWN; every
         * ACTION_MOVE measures from these, not from the previous move.
         */
        public float touchStartHeight;
        public float touchStartRawX;
        public float touchStartRawY;
        public float touchStartTranslationX;
        public float touchStartTranslationY;
        public float touchStartWidth;
        public ImageView topImage;
        /**
         * Mutable ARGB_8888 copy of sourceBitmap that receives the edits; sourceBitmap is shown
         * again when the tool closes.
         */
        public Bitmap workingBitmap;

        public HipsSlimTool(Bitmap bitmap, final SlimBodyActivity slimBodyActivity, ScaleImage scaleImage) {
            this.sourceBitmap = bitmap;
            this.activity = slimBodyActivity;
            this.scaleView = scaleImage;
            SlimRenderer slimRenderer = new SlimRenderer();
            this.slimRenderer = slimRenderer;
            // Hides the overlay while the slider is dragged. On release, a slider that produced no
            // change snaps back to 0.
            slimRenderer.seekBarCallback = new SeekBarCallback() {
                @Override
                public void onStartTracking(StartPointSeekBar seekBar) {
                    HipsSlimTool.this.overlayLayout.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onStopTracking(StartPointSeekBar seekBar) {
                    if (!HipsSlimTool.this.hasChanges.get()) {
                        HipsSlimTool.this.seekBar.setProgress(0.0d);
                    }
                    HipsSlimTool.this.overlayLayout.setVisibility(View.VISIBLE);
                }
            };
            this.bottomUtils = (ConstraintLayout) slimBodyActivity.findViewById(R.id.mBottomUtils);
            this.cancelButton = (FrameLayout) slimBodyActivity.findViewById(R.id.mCancelButton);
            this.doneButton = (FrameLayout) slimBodyActivity.findViewById(R.id.mDoneButton);
            this.pageLayout = (ConstraintLayout) slimBodyActivity.findViewById(R.id.page);
            this.seekBarContainer = (RelativeLayout) slimBodyActivity.findViewById(R.id.seekbarWithTwoIcon);
            this.seekBar = (StartPointSeekBar) slimBodyActivity.findViewById(R.id.SWTI_seekbar);
            ((ImageView) slimBodyActivity.findViewById(R.id.SWTI_1)).setImageResource(R.drawable.jic_pix_bea_hips_in);
            ((ImageView) slimBodyActivity.findViewById(R.id.SWTI_2)).setImageResource(R.drawable.jic_pix_bea_hips_out);
            // Cleared here so the activity does not treat the image as edited until the tool
            // applies a result.
            slimBodyActivity.changesApplied = false;
            ConstraintLayout constraintLayout = new ConstraintLayout(slimBodyActivity);
            this.overlayLayout = constraintLayout;
            this.topImage = new ImageView(slimBodyActivity);
            this.topImage.setId(R.id.mTopImage);
            this.topImage.setImageResource(R.drawable.jic_beauty_height_up_newpic);
            this.bottomImage = new ImageView(slimBodyActivity);
            this.bottomImage.setId(R.id.mBottomImage);
            this.bottomImage.setImageResource(R.drawable.jic_beauty_height_down_newpic);
            this.leftImage = new ImageView(slimBodyActivity);
            this.leftImage.setId(R.id.mLeftImage);
            this.leftImage.setImageResource(R.drawable.jic_beauty_waist_left_newpic);
            this.rightImage = new ImageView(slimBodyActivity);
            this.rightImage.setId(R.id.mRightImage);
            this.rightImage.setImageResource(R.drawable.jic_beauty_waist_right_newpic);
            this.centerImage = new ImageView(slimBodyActivity);
            this.centerImage.setId(R.id.mCenterImage);
            FrameLayout centerLine = new FrameLayout(slimBodyActivity);
            centerLine.setId(R.id.centerLine);
            centerLine.setBackgroundResource(R.drawable.jtransform_line_center);
            FrameLayout hipsLine = new FrameLayout(slimBodyActivity);
            hipsLine.setBackgroundResource(R.drawable.jhips_transform_line);
            FrameLayout leftLine = new FrameLayout(slimBodyActivity);
            leftLine.setId(R.id.lineLeft);
            leftLine.setBackgroundResource(R.drawable.jhips_transform_left_line);
            FrameLayout rightLine = new FrameLayout(slimBodyActivity);
            rightLine.setId(R.id.lineRight);
            rightLine.setBackgroundResource(R.drawable.jhips_transform_right_line);
            // Example: a handle 40 px tall gives minHeight 160, and the center handle becomes
            // round(160 / 2.5) = 64 px wide. The center handle's width is derived from minHeight
            // and its height from minWidth.
            int intrinsicHeight = this.topImage.getDrawable().getIntrinsicHeight();
            this.minHeight = intrinsicHeight * 4;
            this.minWidth = this.leftImage.getDrawable().getIntrinsicWidth() * 4;
            // Constraint value 0 refers to the parent, so each handle is pinned to the overlay's
            // edges or centered in it.
            ConstraintLayout.LayoutParams centerImageParams = new ConstraintLayout.LayoutParams(Math.round(((float) HipsSlimTool.this.minHeight) / 2.5f), Math.round(((float) HipsSlimTool.this.minWidth) / 2.5f));
            centerImageParams.leftToLeft = 0;
            centerImageParams.rightToRight = 0;
            centerImageParams.topToTop = 0;
            centerImageParams.bottomToBottom = 0;
            // Each call assigns the given params to the view and returns fresh params of the given size
            ConstraintLayout.LayoutParams topImageParams = ConstraintUtils.applyAndCreate(this.centerImage, centerImageParams, -2, -2);
            topImageParams.leftToLeft = 0;
            topImageParams.rightToRight = 0;
            topImageParams.topToTop = 0;
            ConstraintLayout.LayoutParams bottomImageParams = ConstraintUtils.applyAndCreate(this.topImage, topImageParams, -2, -2);
            bottomImageParams.leftToLeft = 0;
            bottomImageParams.rightToRight = 0;
            bottomImageParams.bottomToBottom = 0;
            ConstraintLayout.LayoutParams leftImageParams = ConstraintUtils.applyAndCreate(this.bottomImage, bottomImageParams, -2, -2);
            leftImageParams.topToTop = 0;
            leftImageParams.bottomToBottom = 0;
            ConstraintLayout.LayoutParams rightImageParams = ConstraintUtils.applyAndCreate(this.leftImage, leftImageParams, -2, -2);
            rightImageParams.rightToRight = 0;
            rightImageParams.topToTop = 0;
            rightImageParams.bottomToBottom = 0;
            // The -2, 0 size makes the center line wrap its width and fill its constraints
            // vertically. The half-handle margins end the line at the middle of the top and bottom
            // handles.
            ConstraintLayout.LayoutParams centerLineParams = ConstraintUtils.applyAndCreate(this.rightImage, rightImageParams, -2, 0);
            centerLineParams.leftToLeft = 0;
            centerLineParams.rightToRight = 0;
            centerLineParams.topToTop = 0;
            centerLineParams.bottomToBottom = 0;
            centerLineParams.topMargin = intrinsicHeight / 2;
            centerLineParams.bottomMargin = intrinsicHeight / 2;
            centerLine.setLayoutParams(centerLineParams);
            ConstraintLayout.LayoutParams leftLineParams = new ConstraintLayout.LayoutParams(-2, 0);
            leftLineParams.topToTop = centerLine.getId();
            leftLineParams.bottomToBottom = centerLine.getId();
            leftLine.setLayoutParams(leftLineParams);
            ConstraintLayout.LayoutParams rightLineParams = new ConstraintLayout.LayoutParams(-2, 0);
            rightLineParams.topToTop = centerLine.getId();
            rightLineParams.bottomToBottom = centerLine.getId();
            rightLineParams.rightToRight = 0;
            rightLine.setLayoutParams(rightLineParams);
            ConstraintLayout.LayoutParams hipsLineParams = new ConstraintLayout.LayoutParams(0, -2);
            hipsLineParams.topToTop = 0;
            hipsLineParams.bottomToBottom = 0;
            hipsLineParams.leftToLeft = 0;
            hipsLineParams.rightToRight = 0;
            hipsLine.setLayoutParams(hipsLineParams);
            // Lines are added before the handles so the handles draw on top and receive touches
            // first.
            this.overlayLayout.addView(leftLine);
            this.overlayLayout.addView(rightLine);
            this.overlayLayout.addView(centerLine);
            this.overlayLayout.addView(hipsLine);
            this.overlayLayout.addView(this.topImage);
            this.overlayLayout.addView(this.rightImage);
            this.overlayLayout.addView(this.bottomImage);
            this.overlayLayout.addView(this.leftImage);
            this.overlayLayout.addView(this.centerImage);
            ConstraintLayout.LayoutParams overlayParams = new ConstraintLayout.LayoutParams(this.minWidth, this.minHeight);
            this.overlayLayout.setLayoutParams(overlayParams);
            // Index 1 places the overlay just above the page's first child in drawing order.
            this.pageLayout.addView(this.overlayLayout, 1);
            // These sizes are the view's current layout size; they center the overlay and bound
            // every drag in onTouch.
            this.imageWidth = scaleImage.getWidth();
            this.imageHeight = scaleImage.getHeight();
            this.overlayLayout.setTranslationX(((float) (this.imageWidth - overlayParams.width)) / 2.0f);
            this.overlayLayout.setTranslationY(((float) (this.imageHeight - overlayParams.height)) / 2.0f);
            this.topImage.setOnTouchListener(this);
            this.bottomImage.setOnTouchListener(this);
            this.leftImage.setOnTouchListener(this);
            this.rightImage.setOnTouchListener(this);
            this.centerImage.setOnTouchListener(this);
            this.workingBitmap = this.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
            this.canvas = new Canvas(this.workingBitmap);
            // The renderer shares these objects rather than copies, so its drawing lands directly
            // in workingBitmap and its change flag is the one commitStep reads.
            SlimRenderer renderer = this.slimRenderer;
            ConstraintLayout overlay = this.overlayLayout;
            ScaleImage image = this.scaleView;
            Bitmap working = this.workingBitmap;
            AtomicBoolean changes = this.hasChanges;
            renderer.canvas = this.canvas;
            renderer.overlayLayout = overlay;
            renderer.scaleImage = image;
            renderer.bitmap = working;
            renderer.hasChanges = changes;
            // Undo and redo are taken over from the activity while this tool is open; closeTool
            // hands them back.
            this.activity.redoButton.setOnClickListener(this);
            this.activity.undoButton.setOnClickListener(this);
            this.cancelButton.setOnClickListener(this);
            this.doneButton.setOnClickListener(this);
            slimBodyActivity.previewButton.setOnTouchListener(new PreviewTouchListener(this));
            ((TextView) slimBodyActivity.findViewById(R.id.nameOfTool)).setText(slimBodyActivity.getResources().getString(R.string.hips));
            this.seekBar.setProgress(0.0d);
            this.seekBar.setOnSeekBarChangeListener(this.slimRenderer.seekBarListener);
            this.seekBarContainer.setVisibility(View.VISIBLE);
            scaleImage.setImageBitmap(this.workingBitmap);
            scaleImage.setOnScaleAndMoveInterface(this);
            slimBodyActivity.toolsLayout.setVisibility(View.GONE);
            Objects.requireNonNull(slimBodyActivity);
        }

        @Override
        public void onToolClose(boolean confirmed) {
            closeTool(confirmed);
        }

        @Override
        public void onScaleAndMove(float translateX, float translateY, float scaleX, float scaleY) {
            commitStep();
        }

        @SuppressLint({"ClickableViewAccessibility"})
        public final void closeTool(boolean confirmed) {
            for (int i = 0; i <= this.lastStep; i++) {
                SlimBodyActivity slimBodyActivity = this.activity;
                StringBuilder fileName = new StringBuilder("tool_");
                fileName.append(i);
                fileName.append(".png");
                slimBodyActivity.deleteFile(fileName.toString());
            }
            this.currentStep = -1;
            SlimRenderer renderer = this.slimRenderer;
            Bitmap bitmap = renderer.meshBitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                renderer.meshBitmap.recycle();
            }
            if (confirmed) {
                Objects.requireNonNull(this.activity);
            } else {
                Objects.requireNonNull(this.activity);
                Objects.requireNonNull(this.activity);
            }
            this.workingBitmap.recycle();
            this.overlayLayout.removeAllViews();
            this.pageLayout.removeView(this.overlayLayout);
            this.history.clear();
            this.topImage.setOnTouchListener((View.OnTouchListener) null);
            this.bottomImage.setOnTouchListener((View.OnTouchListener) null);
            this.leftImage.setOnTouchListener((View.OnTouchListener) null);
            this.rightImage.setOnTouchListener((View.OnTouchListener) null);
            this.centerImage.setOnTouchListener((View.OnTouchListener) null);
            this.seekBarContainer.setVisibility(View.GONE);
            this.activity.redoButton.setOnClickListener(this.activity);
            this.activity.undoButton.setOnClickListener(this.activity);
            this.seekBar.setOnSeekBarChangeListener(null);
            this.scaleView.setOnScaleAndMoveInterface((ScaleImage.OnScaleAndMoveListener) null);
            this.cancelButton.setOnClickListener((View.OnClickListener) null);
            this.doneButton.setOnClickListener((View.OnClickListener) null);
            this.activity.previewButton.setOnTouchListener(this.activity);
            this.scaleView.setImageBitmap(this.sourceBitmap);
            this.activity.toolsLayout.setVisibility(View.VISIBLE);
            this.activity.onToolClosed();
        }

        /**
         * Turns a pending edit into a step. Nothing happens unless the change flag is set, and a
         * slider left at 0 clears the flag without making a step. Example: with lastStep 3 and
         * currentStep 1 after two undos, currentStep becomes 2. The loop deletes tool_2 and
         * tool_3, shrinks history from 3 entries to 1, and the new snapshot brings it to 2
         * entries, with lastStep and savedStep both 2.
         */
        public final void commitStep() {
            if (this.hasChanges.get()) {
                this.hasChanges.set(false);
                if (this.seekBar.getProgress() != 0) {
                    this.currentStep++;
                    // Drop redo steps beyond the new step
                    for (int i = this.currentStep; i <= this.lastStep; i++) {
                        SlimBodyActivity slimBodyActivity = this.activity;
                        StringBuilder builder = new StringBuilder("tool_");
                        builder.append(i);
                        builder.append(".png");
                        slimBodyActivity.deleteFile(builder.toString());
                        List<MeshSnapshot> list = this.history;
                        list.remove(list.size() - 1);
                    }
                    int step = this.currentStep;
                    this.lastStep = step;
                    this.savedStep = step;
                    // The vertex array is cloned so later renderer edits cannot alter this
                    // snapshot.
                    this.history.add(new MeshSnapshot((float[]) HipsSlimTool.this.slimRenderer.vertices.clone(), HipsSlimTool.this.slimRenderer.offsetX, HipsSlimTool.this.slimRenderer.offsetY, HipsSlimTool.this.slimRenderer.meshWidth, HipsSlimTool.this.slimRenderer.meshHeight));
                    // Resetting the slider lets the next drag start a fresh step from the current
                    // image.
                    this.seekBar.setProgress(0.0d);
                    StringBuilder nameBuilder = new StringBuilder("tool_");
                    nameBuilder.append(this.currentStep);
                    nameBuilder.append(".png");
                    String fileName = nameBuilder.toString();
                    Handler handler = new Handler();
                    // This file name is the one undo and redo later load for this step. The
                    // Handler is created on the calling thread and passed to the worker.
                    new Thread(new e0_2(this, fileName, handler)).start();
                }
            }
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, int fromStep, int toStep) {
            if (bitmap == null) {
                this.savedStep = fromStep;
            } else {
                if (toStep > fromStep && this.currentStep == fromStep) {
                    Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas meshCanvas = new Canvas(createBitmap);
                    List<MeshSnapshot> list = this.history;
                    MeshSnapshot meshSnapshot = list.get(toStep - 1);
                    meshCanvas.drawBitmapMesh(bitmap, meshSnapshot.meshWidth, meshSnapshot.meshHeight, meshSnapshot.vertices, 0, null, 0, null);
                    this.canvas.drawBitmap(createBitmap, list.get(toStep - 1).offsetX, list.get(toStep - 1).offsetY, null);
                    createBitmap.recycle();
                    this.currentStep = toStep;
                    this.savedStep = toStep;
                } else if (toStep < fromStep && toStep < this.currentStep) {
                    this.canvas.drawBitmap(bitmap, this.history.get(toStep).offsetX, this.history.get(toStep).offsetY, null);
                    this.currentStep = toStep;
                    this.savedStep = toStep;
                }
                this.scaleView.invalidate();
                bitmap.recycle();
            }
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id != R.id.mCancelButton) {
                if (id != R.id.mDoneButton) {
                    if (id != R.id.mRedoButton) {
                        if (id != R.id.mUndoButton) {
                            return;
                        }
                        commitStep();
                        int step = this.savedStep;
                        if (step != this.currentStep || step <= 0) {
                            return;
                        }
                        Objects.requireNonNull(this.activity);
                        Objects.requireNonNull(this.activity);
                        int from = this.savedStep;
                        int to = from - 1;
                        // savedStep is lowered before loading so a second tap fails the guard
                        // until onBitmapLoaded moves currentStep.
                        this.savedStep = to;
                        BitmapLoader.loadBitmap(from, to, "tool_" + (this.savedStep + 1) + ".png", this, this.activity);
                    } else if (this.savedStep == this.currentStep && this.savedStep < this.lastStep) {
                        Objects.requireNonNull(this.activity);
                        Objects.requireNonNull(this.activity);
                        if (!this.hasChanges.get()) {
                            int from = this.savedStep;
                            int to = from + 1;
                            this.savedStep = to;
                            BitmapLoader.loadBitmap(from, to, "tool_" + this.savedStep + ".png", this, this.activity);
                            return;
                        }
                        commitStep();
                    }
                } else {
                    this.activity.applyTool(this.workingBitmap);
                }
            } else {
                closeTool(false);
            }
        }

        @Override
        @SuppressLint({"ClickableViewAccessibility"})
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                this.touchStartRawX = motionEvent.getRawX();
                this.touchStartRawY = motionEvent.getRawY();
                this.touchStartTranslationX = this.overlayLayout.getTranslationX();
                this.touchStartTranslationY = this.overlayLayout.getTranslationY();
                this.touchStartWidth = (float) this.overlayLayout.getWidth();
                this.touchStartHeight = (float) this.overlayLayout.getHeight();
                this.bottomUtils.setVisibility(View.GONE);
                this.seekBar.setEnabled(false);
                commitStep();
                return true;
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                switch (view.getId()) {
                    case R.id.mBottomImage: {
                        // The bottom edge moves with the pointer while the top stays put. Example:
                        // a 300 px overlay dragged down 50 px becomes 350, allowed only while the
                        // bottom stays inside imageHeight.
                        int height = (int) (motionEvent.getRawY() + this.touchStartHeight - this.touchStartRawY);
                        if (height >= this.minHeight && height <= this.imageHeight - this.touchStartTranslationY) {
                            this.overlayLayout.getLayoutParams().height = height;
                            this.overlayLayout.requestLayout();
                        }
                        break;
                    }
                    case R.id.mCenterImage: {
                        // Moves the overlay without resizing it. X and Y are clamped separately,
                        // so a drag past one edge still slides along the other axis.
                        float translationX = motionEvent.getRawX() + this.touchStartTranslationX - this.touchStartRawX;
                        float translationY = motionEvent.getRawY() + this.touchStartTranslationY - this.touchStartRawY;
                        if (translationX >= 0.0f && translationX <= this.imageWidth - this.touchStartWidth) {
                            this.overlayLayout.setTranslationX(translationX);
                        }
                        if (translationY >= 0.0f && translationY <= this.imageHeight - this.touchStartHeight) {
                            this.overlayLayout.setTranslationY(translationY);
                            return true;
                        }
                        break;
                    }
                    case R.id.mLeftImage: {
                        // Moving the left edge changes the width and shifts the translation by the
                        // same delta, so the right edge stays fixed. Example: width 400 at
                        // translation 100, dragged 60 px left, becomes width 460 at translation
                        // 40. The upper bound keeps the left edge at or after 0.
                        float deltaX = motionEvent.getRawX() - this.touchStartRawX;
                        int width = (int) (this.touchStartWidth - deltaX);
                        if (width >= this.minWidth && width <= this.touchStartWidth + this.touchStartTranslationX) {
                            this.overlayLayout.getLayoutParams().width = width;
                            this.overlayLayout.setTranslationX(this.touchStartTranslationX + deltaX);
                            this.overlayLayout.requestLayout();
                            return true;
                        }
                        break;
                    }
                    case R.id.mRightImage: {
                        // The right edge follows the pointer, limited so the overlay's right side
                        // stays within imageWidth.
                        int width = (int) (motionEvent.getRawX() + this.touchStartWidth - this.touchStartRawX);
                        if (width >= this.minWidth && width <= this.imageWidth - this.touchStartTranslationX) {
                            this.overlayLayout.getLayoutParams().width = width;
                            this.overlayLayout.requestLayout();
                            return true;
                        }
                        break;
                    }
                    case R.id.mTopImage: {
                        // Mirrors the left handle vertically: height grows as the pointer moves up
                        // and translation follows, keeping the bottom edge fixed and the top edge
                        // at or below 0.
                        float deltaY = motionEvent.getRawY() - this.touchStartRawY;
                        int height = (int) (this.touchStartHeight - deltaY);
                        if (height >= this.minHeight && height <= this.touchStartTranslationY + this.touchStartHeight) {
                            this.overlayLayout.getLayoutParams().height = height;
                            this.overlayLayout.setTranslationY(this.touchStartTranslationY + deltaY);
                            this.overlayLayout.requestLayout();
                            return true;
                        }
                        break;
                    }
                    default:
                        return true;
                }
                return true;
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                this.bottomUtils.setVisibility(View.VISIBLE);
                this.seekBar.setEnabled(true);
            }
            return true;
        }

        /**
         * Mesh state the renderer had when a step was committed, used to replay that step's warp
         * on redo and to place restored regions.
         */
        public class MeshSnapshot {
            public float[] vertices;
            public float offsetX;
            public float offsetY;
            public int meshWidth;
            public int meshHeight;

            public MeshSnapshot(float[] vertices, float offsetX, float offsetY, int meshWidth, int meshHeight) {
                this.vertices = vertices;
                this.offsetX = offsetX;
                this.offsetY = offsetY;
                this.meshWidth = meshWidth;
                this.meshHeight = meshHeight;
            }
        }
    }
