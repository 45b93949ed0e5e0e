/*
 * Bundles twelve small UI jobs into one Runnable. Each constructor stores its argument in target
 * and fixes a code in taskType. run() switches on that code, casts target back to its type and
 * does the matching job. The jobs are: finishing setup of the refine and skin/hair color tools,
 * refreshing or reordering stretch and text views, closing a loading dialog, saving the edited
 * bitmap back to the caller, showing an error toast, and resetting a callout's text size.
 * Instances share no state, and since every job touches views, Android requires run() to execute
 * on the thread that owns them.
 */
package editor.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bramerel.editor.slimbody.StartPointSeekBar;

import crown.heart.emoji.photo.editor.art.home.filter.RedoTask;
import crown.heart.emoji.photo.editor.art.home.filter.StretchActivity;
import crown.heart.emoji.photo.editor.art.home.filter.StretchHelperTask;
import crown.heart.emoji.photo.editor.art.home.filter.StretchViewTask;
import crown.heart.emoji.photo.editor.art.home.filter.UndoTask;
import crown.heart.emoji.photo.editor.art.leading.imageloader.SlimBodyActivity;
import crown.heart.emoji.photo.editor.art.trailing.roles.CalloutDetailsFragment;

import callout.details.CalloutAnimationListener;

import overlay.OverlaySeekListener;

import skincolor.SkinColorClickListener;
import skincolor.SkinColorEditor;
import skincolor.SkinColorSeekListener;
import skincolor.SkinColorTouchListener;

import app.ui.LoadingDialog;
import app.editor.ui.TextLibFragment;
import app.pool.SkinColorMode;
import ui.SwitchTouchListener;
import app.eraser2.ColorListAdapter;
import permission.PermissionChecker;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.io.FileOutputStream;

public final class EditorTaskRunnable implements Runnable {
    /**
     * Chooses the branch in run(). Only the constructors set it, so it always holds 0 through 11,
     * and code 11 is handled by the default branch.
     */
    public final int taskType;
    /**
     * The object the job acts on, kept as Object and cast back in run(). Each constructor pairs
     * its code with its own parameter type, so every cast in run() matches the stored object.
     */
    public final Object target;

    /**
     * Code 0: finish setting up the refine tool on the given controller once its working bitmap is
     * ready.
     */
    public EditorTaskRunnable(SlimBodyController slimBody) {
        taskType = 0;
        target = slimBody;
    }

    /**
     * Code 1: finish setting up the skin or hair color tool once its source bitmap and texture are
     * ready.
     */
    public EditorTaskRunnable(SkinColorEditor skinColorEditor) {
        taskType = 1;
        target = skinColorEditor;
    }

    public EditorTaskRunnable(StretchViewTask s) {
        taskType = 2;
        target = s;
    }

    public EditorTaskRunnable(StretchHelperTask s) {
        taskType = 3;
        target = s;
    }

    public EditorTaskRunnable(UndoTask undoTask) {
        taskType = 4;
        target = undoTask;
    }

    public EditorTaskRunnable(RedoTask redoTask) {
        taskType = 5;
        target = redoTask;
    }

    /**
     * Code 6: closes the dialog and stops its animation.
     */
    public EditorTaskRunnable(LoadingDialog loadingDialog) {
        taskType = 6;
        target = loadingDialog;
    }

    public EditorTaskRunnable(TextLibFragment fragment) {
        taskType = 7;
        target = fragment;
    }

    /**
     * Code 8: saves the result bitmap and returns it to the activity's caller.
     */
    public EditorTaskRunnable(SlimBodyActivity slimBodyActivity) {
        taskType = 8;
        target = slimBodyActivity;
    }

    /**
     * Code 9: only reports an error to the user through the task's activity.
     */
    public EditorTaskRunnable(SlimBodyActivity.BackgroundTask task) {
        taskType = 9;
        target = task;
    }

    public EditorTaskRunnable(CalloutDetailsFragment calloutDetailsFragment) {
        taskType = 10;
        target = calloutDetailsFragment;
    }

    /**
     * Code 11, which run() reaches through the default branch rather than a numbered case.
     */
    public EditorTaskRunnable(CalloutAnimationListener a) {
        taskType = 11;
        target = a;
    }

    @Override
    public final void run() {
        // The constructor used decides which task runs.
        switch (taskType) {
            // Refine tool setup. It hides the loading view and clears busy, looks up the shared
            // bottom bar and buttons, builds the two outline paints, wires listeners, then shows
            // the two-icon seek bar panel in place of seekbarPanel.
            case 0: {
                SlimBodyController s = (SlimBodyController) target;
                s.activity.loadingView.hide();
                s.activity.busy = false;
                s.container = (ConstraintLayout) s.activity.findViewById(R.id.mBottomUtils);
                s.leftFrame = (FrameLayout) s.activity.findViewById(R.id.mCancelButton);
                s.rightFrame = (FrameLayout) s.activity.findViewById(R.id.mDoneButton);
                s.strengthSeekBar = (StartPointSeekBar) s.activity.findViewById(R.id.SWTI_seekbar);
                s.activity.findViewById(R.id.SWTI_1).setVisibility(View.GONE);
                s.activity.findViewById(R.id.SWTI_2).setVisibility(View.GONE);
                // A solid 8 px white stroke, handed to the warp engine below as its circle paint.
                s.meshPaint = new Paint();
                s.meshPaint.setStrokeWidth(8f);
                s.meshPaint.setStyle(Paint.Style.STROKE);
                s.meshPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                s.meshPaint.setColor(Color.WHITE);
                // A thinner 6 px white stroke, dashed with 15 px drawn and 10 px skipped from
                // phase 0, handed to the warp engine as its line paint.
                s.strokePaint = new Paint();
                s.strokePaint.setStrokeWidth(6f);
                s.strokePaint.setStyle(Paint.Style.STROKE);
                s.strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                s.strokePaint.setColor(Color.WHITE);
                s.strokePaint.setPathEffect(new DashPathEffect(new float[]{15, 10}, 0));
                s.warpEngine.circlePaint = s.meshPaint;
                s.warpEngine.linePaint = s.strokePaint;
                ((TextView) s.activity.findViewById(R.id.nameOfTool)).setText(s.activity.getResources().getString(R.string.refine));
                // The controller receives image touches, undo/redo/cancel/done clicks and, through
                // SwitchTouchListener, the preview button's touches.
                s.imageView.setOnTouchInterface(s);
                s.activity.undoButton.setOnClickListener(s);
                s.activity.redoButton.setOnClickListener(s);
                s.leftFrame.setOnClickListener(s);
                s.rightFrame.setOnClickListener(s);
                s.activity.previewButton.setOnTouchListener(new SwitchTouchListener(s));
                // The range is 0 to 100 and progress starts at the midpoint 50. Changes go
                // straight to the warp engine through OverlaySeekListener.
                s.strengthSeekBar.minValue = 0.0;
                s.strengthSeekBar.maxValue = 100.0;
                s.strengthSeekBar.setProgress(50.0);
                s.strengthSeekBar.setOnSeekBarChangeListener(new OverlaySeekListener(s.warpEngine));
                s.imageView.setImageBitmap(s.workingBitmap);
                s.activity.seekbarPanel.setVisibility(View.GONE);
                s.activity.findViewById(R.id.seekbarWithTwoIcon).setVisibility(View.VISIBLE);
                return;
            }

            // Skin and hair color setup. It picks hair or skin widgets and starting alpha,
            // optionally shrinks the color panel, wires the mode buttons, sizes the color grid,
            // builds the drawing paints and stacks an empty overlay on the source image.
            case 1: {
                SkinColorEditor skinColorEditor = (SkinColorEditor) target;
                skinColorEditor.activity.loadingView.hide();
                skinColorEditor.activity.busy = false;
                ConstraintLayout pageLayout = skinColorEditor.activity.findViewById(R.id.page);
                skinColorEditor.bottomUtils = skinColorEditor.activity.findViewById(R.id.mBottomUtils);
                skinColorEditor.cancelButton = skinColorEditor.activity.findViewById(R.id.mCancelButton);
                skinColorEditor.doneButton = skinColorEditor.activity.findViewById(R.id.mDoneButton);
                skinColorEditor.skinDrawer = skinColorEditor.activity.findViewById(R.id.ll_editor_skin_drawer);
                skinColorEditor.skinDrawer.setVisibility(View.VISIBLE);
                RelativeLayout layout = (RelativeLayout) skinColorEditor.activity.findViewById(R.id.seekbarWithTwoIcon);
                skinColorEditor.activity.findViewById(R.id.SWTI_1).setVisibility(View.GONE);
                skinColorEditor.activity.findViewById(R.id.SWTI_2).setVisibility(View.GONE);
                skinColorEditor.skinColorLayout = skinColorEditor.activity.findViewById(R.id.rlt_skin_color);
                // Hair mode uses the HAIR palette and its own transparency seek bar in
                // seekbarPanel. Skin mode uses the SKIN palette, the two-icon seek bar and an
                // opaque overlay.
                if (skinColorEditor.activity.hairMode) {
                    skinColorEditor.recyclerView = skinColorEditor.activity.findViewById(R.id.rcl_skin_color);
                    skinColorEditor.hairAdapter = new ColorListAdapter(skinColorEditor.activity, skinColorEditor.recyclerView, SkinColorMode.HAIR);
                    skinColorEditor.hairAdapter.colorListener = skinColorEditor.hairListener;
                    skinColorEditor.recyclerView.setClipToPadding(false);
                    skinColorEditor.recyclerView.setClipChildren(false);
                    skinColorEditor.recyclerView.setAdapter(skinColorEditor.hairAdapter);
                    skinColorEditor.activity.seekbarPanel.setVisibility(View.VISIBLE);
                    skinColorEditor.seekBar = skinColorEditor.activity.findViewById(R.id.sps_slim_hair_color_transparent);
                    // 255 - 64 = 191, about 75% of full opacity, which matches the starting
                    // progress of 75 below.
                    skinColorEditor.alpha = 255 - 64;
                    skinColorEditor.seekBar.minValue = 0.0;
                    skinColorEditor.seekBar.maxValue = 100.0;
                    skinColorEditor.seekBar.setProgress(75.0);

                    skinColorEditor.drawButton = skinColorEditor.activity.findViewById(R.id.btn_editor_hair_draw);
                    skinColorEditor.eraseButton = skinColorEditor.activity.findViewById(R.id.btn_editor_hair_erase);
                    skinColorEditor.colorButton = skinColorEditor.activity.findViewById(R.id.btn_editor_skin_color);
                    skinColorEditor.closeButton = skinColorEditor.activity.findViewById(R.id.btn_skin_color_close);
                } else {
                    skinColorEditor.recyclerView = skinColorEditor.activity.findViewById(R.id.rcl_skin_color);
                    skinColorEditor.skinAdapter = new ColorListAdapter(skinColorEditor.activity, skinColorEditor.recyclerView, SkinColorMode.SKIN);
                    skinColorEditor.skinAdapter.colorListener = skinColorEditor.skinListener;
                    skinColorEditor.recyclerView.setClipToPadding(false);
                    skinColorEditor.recyclerView.setPadding(10, 10, 10, 10);
                    skinColorEditor.recyclerView.setClipChildren(false);
                    skinColorEditor.recyclerView.setAdapter(skinColorEditor.skinAdapter);
                    // viewType 1 is set only for the skin adapter. The hair adapter keeps its own
                    // default.
                    skinColorEditor.skinAdapter.viewType = 1;
                    skinColorEditor.activity.seekbarPanel.setVisibility(View.GONE);
                    skinColorEditor.seekBar = skinColorEditor.activity.findViewById(R.id.SWTI_seekbar);
                    // Skin color starts fully opaque, matching progress 100 on a 0 to 100 bar.
                    skinColorEditor.alpha = 255;
                    skinColorEditor.seekBar.minValue = 0.0;
                    skinColorEditor.seekBar.maxValue = 100.0;
                    skinColorEditor.seekBar.setProgress(100.0);

                    skinColorEditor.drawButton = skinColorEditor.activity.findViewById(R.id.btn_editor_skin_draw);
                    skinColorEditor.eraseButton = skinColorEditor.activity.findViewById(R.id.btn_editor_skin_erase);
                    skinColorEditor.colorButton = skinColorEditor.activity.findViewById(R.id.btn_editor_skin_color);
                    skinColorEditor.closeButton = skinColorEditor.activity.findViewById(R.id.btn_skin_color_close);
                }

                // In the compact layout the panel's top-to-bottom constraint is cleared (-1 is
                // ConstraintLayout's UNSET value) and its height is pinned to the
                // skin_color_min_height dimension.
                if (skinColorEditor.activity.compactLayout) {
                    ConstraintLayout.LayoutParams clp = (ConstraintLayout.LayoutParams)
                            skinColorEditor.skinColorLayout.getLayoutParams();
                    clp.topToBottom = -1;
                    clp.height = (int) (skinColorEditor.activity.getResources().getDimension(R.dimen.skin_color_min_height));
                    skinColorEditor.skinColorLayout.setLayoutParams(clp);
                }

                // Draw starts as the active mode: its selected icon is at full alpha. Erase is
                // dimmed to (int)(0.5 * 255) = 127.
                skinColorEditor.drawButton.setImageResource(R.drawable.jic_redraw_sel);
                skinColorEditor.drawButton.setAlpha(255);
                skinColorEditor.eraseButton.setImageResource(R.drawable.jic_erase);
                skinColorEditor.eraseButton.setAlpha((int) (0.5 * 255));

                // Codes 0 to 3 passed to SkinColorClickListener stand for draw, erase, color and
                // close, following the order of the buttons they are attached to.
                skinColorEditor.drawButton.setOnClickListener(new SkinColorClickListener(skinColorEditor,
                        0));
                skinColorEditor.eraseButton.setOnClickListener(new SkinColorClickListener(skinColorEditor,
                        1));
                skinColorEditor.colorButton.setOnClickListener(new SkinColorClickListener(skinColorEditor,
                        2));
                skinColorEditor.closeButton.setOnClickListener(new SkinColorClickListener(skinColorEditor,
                        3));

                // One grid cell needs the item size plus the item offset.
                float gridMinWidth = skinColorEditor.activity.getResources().getDimension(R.dimen.item_color_size) +
                        skinColorEditor.activity.getResources().getDimension(R.dimen.item_offset);

                // Usable width is the screen width minus one item size and the item margin. For
                // example, width 1080, item 100, margin 20 and offset 10 give (1080 - 100 - 20) /
                // 110 = 8.7, truncated to 8 columns. GridLayoutManager rejects a span count below
                // 1, so a very narrow screen would fail here.
                float widthPixels = skinColorEditor.activity.getApplicationContext().getResources()
                        .getDisplayMetrics().widthPixels -
                        skinColorEditor.activity.getApplicationContext().getResources()
                                .getDimension(R.dimen.item_color_size) - skinColorEditor.activity.getApplicationContext()
                        .getResources().getDimension(R.dimen.item_color_margin);

                skinColorEditor.gridManager = new GridLayoutManager(skinColorEditor.activity,
                        (int) (widthPixels / gridMinWidth));
                skinColorEditor.recyclerView.setLayoutManager(skinColorEditor.gridManager);
                // The spacing decoration is built from the grid's own span count, so spacing and
                // columns agree.
                skinColorEditor.recyclerView.addItemDecoration(new PermissionChecker.GridSpacingDecoration(skinColorEditor.gridManager.getSpanCount(),
                        (int) (skinColorEditor.activity.getResources().getDimension(R.dimen.item_offset)), false));
                // The brush paints the texture bitmap, tiled in both directions, along
                // round-capped strokes. The color comes from the texture, not from a paint color.
                skinColorEditor.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                skinColorEditor.fillPaint.setShader(new BitmapShader(skinColorEditor.texture.bitmap,
                        Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                skinColorEditor.fillPaint.setStyle(Paint.Style.STROKE);
                skinColorEditor.fillPaint.setStrokeJoin(Paint.Join.ROUND);
                skinColorEditor.fillPaint.setStrokeCap(Paint.Cap.ROUND);

                // CLEAR mode erases overlay pixels under the stroke. currentPaint is later
                // switched to this paint for erasing.
                skinColorEditor.clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                skinColorEditor.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                skinColorEditor.clearPaint.setStyle(Paint.Style.STROKE);
                skinColorEditor.clearPaint.setStrokeJoin(Paint.Join.ROUND);
                skinColorEditor.clearPaint.setStrokeCap(Paint.Cap.ROUND);

                // The matrix sets R, G and B to 255 and copies the source's red channel into
                // alpha. With DST_IN, the destination keeps only the coverage given by that alpha,
                // so a grayscale mask can cut the overlay.
                skinColorEditor.maskPaint = new Paint();
                skinColorEditor.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                skinColorEditor.maskPaint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{

                        0, 0, 0, 0, 255,
                        0, 0, 0, 0, 255,
                        0, 0, 0, 0, 255,
                        1, 0, 0, 0, 0})));
                // The matrix writes the source alpha into R, G and B and forces alpha to 255.
                // Painted areas become white and empty areas black, giving an opaque mask image.
                skinColorEditor.invertPaint = new Paint();
                skinColorEditor.invertPaint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{

                        0, 0, 0, 1, 0,
                        0, 0, 0, 1, 0,
                        0, 0, 0, 1, 0,
                        0, 0, 0, 0, 255})));
                // Drawing begins with the texture brush, in line with the draw button shown as
                // selected above.
                skinColorEditor.currentPaint = skinColorEditor.fillPaint;

                // The overlay matches the source bitmap's size, so strokes on the overlay line up
                // pixel for pixel with the image below.
                skinColorEditor.overlayBitmap = Bitmap.createBitmap(skinColorEditor.sourceBitmap.getWidth(),
                        skinColorEditor.sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                // The larger of width and height, for example 1200 for a 1200 x 900 source.
                skinColorEditor.maxSize = Math.max(skinColorEditor.sourceBitmap.getWidth(),
                        skinColorEditor.sourceBitmap.getHeight());
                skinColorEditor.overlayCanvas = new Canvas(skinColorEditor.overlayBitmap);
                // Layer 0 is the photo and layer 1 is the editable overlay. The LayerDrawable
                // draws them in that order, so the overlay's alpha set below controls how strongly
                // the color shows.
                skinColorEditor.layers[0] = new BitmapDrawable(skinColorEditor.activity.getResources(),
                        skinColorEditor.sourceBitmap);
                skinColorEditor.layers[1] = new BitmapDrawable(skinColorEditor.activity.getResources(),
                        skinColorEditor.overlayBitmap);
                LayerDrawable layerDrawable = new LayerDrawable(skinColorEditor.layers);
                skinColorEditor.paintView.setImageDrawable(layerDrawable);
                // The editor itself receives paint-view touches and the undo, redo, close, cancel
                // and done clicks. The seek bar and preview button get dedicated listeners.
                skinColorEditor.paintView.setOnTouchInterface(skinColorEditor);
                skinColorEditor.activity.undoButton.setOnClickListener(skinColorEditor);
                skinColorEditor.activity.redoButton.setOnClickListener(skinColorEditor);
                skinColorEditor.activity.findViewById(R.id.fml_editor_skin_color_close).setOnClickListener(skinColorEditor);
                skinColorEditor.cancelButton.setOnClickListener(skinColorEditor);
                skinColorEditor.doneButton.setOnClickListener(skinColorEditor);
                skinColorEditor.seekbarPanel = (RelativeLayout) skinColorEditor.activity.findViewById(R.id.seekbarWithTwoIcon);
                skinColorEditor.seekBar.setOnSeekBarChangeListener(new SkinColorSeekListener(skinColorEditor));
                skinColorEditor.activity.previewButton.setOnTouchListener(new SkinColorTouchListener(skinColorEditor));

                // Applies the starting alpha (191 for hair, 255 for skin) before the panel is
                // shown.
                skinColorEditor.layers[1].setAlpha(skinColorEditor.alpha);
                skinColorEditor.seekbarPanel.setVisibility(View.VISIBLE);
                skinColorEditor.activity.busy = false;
                skinColorEditor.activity.loadingView.hide();
                ((TextView) skinColorEditor.activity.findViewById(R.id.nameOfTool)).setText(skinColorEditor.activity.getResources().getString(R.string.skin_color));
                return;
            }

            // Raises the stretch view above its siblings in its parent.
            case 2: {
                ((StretchViewTask) target).owner.activity.stretchView.bringToFront();
                return;
            }

            // Cases 3 to 5 call the same refresh with the activity held by the helper, undo or
            // redo task.
            case 3: {
                StretchActivity.refreshEditor(((StretchHelperTask) target).activity);
                return;
            }

            case 4: {
                StretchActivity.refreshEditor(((UndoTask) target).activity);
                return;
            }

            case 5: {
                StretchActivity.refreshEditor(((RedoTask) target).activity);
                return;
            }

            // Cancels the dialog first, then stops its animation view.
            case 6: {
                ((LoadingDialog) target).dialog.cancel();
                ((LoadingDialog) target).animationView.cancelAnimation();
                return;
            }

            // bringToFront moves a view to the top of its parent, so when both views share a
            // parent the toolbar, raised second, ends up above the root layout.
            case 7: {
                TextLibFragment fragment = (TextLibFragment) target;
                fragment.rootLayout.bringToFront();
                fragment.toolbar.bringToFront();
                return;
            }

            // In hair mode with a SkinColorEditor as the active tool, commit() runs before saving,
            // so any pending overlay work is applied to the result first.
            case 8: {
                SlimBodyActivity activity = (SlimBodyActivity) target;
                if (activity.hairMode) {
                    if (activity.toolCallback instanceof SkinColorEditor) {
                        ((SkinColorEditor) activity.toolCallback).commit();
                    }
                }
                try {
                    // The PNG goes into the app's private files. The quality value 100 is ignored
                    // for lossless PNG. Only the file name travels back in the intent, so the
                    // caller must open it from the same private storage.
                    FileOutputStream outputStream = activity.openFileOutput("bitmap_beauty.png", Context.MODE_PRIVATE);
                    activity.resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.close();
                    Intent intent = new Intent();
                    intent.putExtra("Result_Image_URI", "bitmap_beauty.png");
                    // RESULT_OK and finish() happen only after a successful write. On any
                    // exception the activity stays open and shows the error toast instead.
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, activity.getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
                }
                return;
            }

            case 9: {
                AppCompatActivity activity = ((SlimBodyActivity.BackgroundTask) target).activity;
                Toast.makeText(activity, activity.getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
                return;
            }

            // Setting the width to its current value and the text to itself, then fixing the size
            // at 30 sp and invalidating both views, makes the auto-resizing text view lay itself
            // out again.
            case 10: {
                CalloutDetailsFragment fragment = (CalloutDetailsFragment) target;
                fragment.selectedCallout.getAutoResizeTextView().setWidth(fragment.selectedCallout.getAutoResizeTextView().getWidth());
                fragment.selectedCallout.getAutoResizeTextView()
                        .setText(fragment.selectedCallout.getAutoResizeTextView().getText());
                fragment.selectedCallout.getAutoResizeTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                fragment.selectedCallout.getAutoResizeTextView().invalidate();
                fragment.selectedCallout.invalidate();
                return;
            }

            // Like case 10, except the text is taken from the callout itself. An empty result is
            // replaced with "..." so the view never shows blank, and then the size is reset to 30
            // sp.
            default: {
                CalloutAnimationListener animationListener = (CalloutAnimationListener) target;
                animationListener.fragment.selectedCallout.getAutoResizeTextView().setWidth(animationListener.fragment.selectedCallout.getAutoResizeTextView().getWidth());
                animationListener.fragment.selectedCallout.getAutoResizeTextView().setText(animationListener.fragment.selectedCallout.getText());
                if (animationListener.fragment.selectedCallout.getAutoResizeTextView().getText().equals(""))
                    animationListener.fragment.selectedCallout.getAutoResizeTextView().setText("...");
                animationListener.fragment.selectedCallout.getAutoResizeTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                animationListener.fragment.selectedCallout.getAutoResizeTextView().invalidate();
                animationListener.fragment.selectedCallout.invalidate();
            }
        }
    }
}
