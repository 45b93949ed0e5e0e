/*
 * Runs the photo editor screen. It decodes the incoming image into an undo history and shows the
 * current bitmap in a crop view. It also builds a main menu and a four-column tools grid, whose
 * clicks open editing fragments or start other activities for a result. Each tool works on
 * currentBitmap; a finished edit returns through applyBitmap, which appends it to the history and
 * rebuilds the preview, while launched activities hand their result back to onActivityResult as a
 * file in internal storage. An integer request extra can open one tool at start, and closeOnDone
 * then ties the screen's lifetime to that tool. Back presses go to the first visible fragment
 * found by tag, and SaveImageTask writes currentBitmap to the shared image collection as a PNG.
 */
package crown.heart.emoji.photo.editor.art.home.messages.view;

import menu.MenuAdapter;
import app.animation.ViewHider;
import app.background.BackgroundFragment;
import app.bitmap.BitmapLoader2;
import app.callback.LoadCallback;
import app.adjust.CollageHelper;
import app.decoration.SpacingItemDecoration;
import app.dialog.DialogHelper;
import app.dispersion.DispersionFragment;
import app.divider.GridDivider;
import app.editor.ui.BaseEditActivity;
import app.editor.ui.DialogDismissListener;
import app.editor.ui.EditDelayedTask;
import app.editor.ui.EffectImageLoader;
import app.editor.ui.HeightInputWatcher;
import app.editor.ui.ResizeConfirmListener;
import app.editor.ui.SlimBodyLauncher;
import app.editor.ui.ToolbarClickListener;
import app.editor.ui.WidthInputWatcher;
import app.eraser2.EraserFragment;
import app.imageedit.BlurEraserFragment;
import model.MenuItem2;
import ui.motion.MotionFragment;
import app.undo.ActionListener;
import app.undo.Attachable;
import app.pool.BitmapPoolHolder;
import task.ActivityTask;
import textdraw.TextDrawFragment;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.exoplayer2.a.m_2;
import com.applovin.impl.mediation.debugger.c_2;
import com.applovin.impl.sdk.utils.b0_2;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdSize;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.UCropView;
import com.bramerel.frame.ads.AdHelper;

import crown.heart.emoji.photo.editor.art.advance.cache.CropActivity;
import crown.heart.emoji.photo.editor.art.advance.cache.RotateFragment;
import crown.heart.emoji.photo.editor.art.advance.cache.animator.TextFragment;
import crown.heart.emoji.photo.editor.art.advance.more.header.FitFragment;
import crown.heart.emoji.photo.editor.art.base.high.common.StickerFragment;
import crown.heart.emoji.photo.editor.art.builder.lists.animation.EffectFragment;
import crown.heart.emoji.photo.editor.art.builder.lists.animation.PerspectiveFragment;
import crown.heart.emoji.photo.editor.art.builder.lists.datasource.OverlayFragment;
import crown.heart.emoji.photo.editor.art.builder.template.FrameFragment;
import crown.heart.emoji.photo.editor.art.dragswipe.connection.transport.BorderBitmapFragment;
import crown.heart.emoji.photo.editor.art.dragswipe.render.algorithms.AdjustFragment;
import crown.heart.emoji.photo.editor.art.helper.configs.AddPhotoDetailsFragment;
import crown.heart.emoji.photo.editor.art.helper.drawerItems.di.FreeCropFragment;
import crown.heart.emoji.photo.editor.art.helper.drawerItems.differ.CloneImageActivity;
import crown.heart.emoji.photo.editor.art.home.filter.StretchActivity;
import crown.heart.emoji.photo.editor.art.http.TiltShiftFragment;
import crown.heart.emoji.photo.editor.art.http.entity.BorderFragment;
import crown.heart.emoji.photo.editor.art.layoutmanager.receivers.frames.CalloutFragment;
import crown.heart.emoji.photo.editor.art.leading.DrawImageFragment;
import crown.heart.emoji.photo.editor.art.leading.imageloader.MaskFragment;
import crown.heart.emoji.photo.editor.art.leading.imageloader.SlimBodyActivity;
import crown.heart.emoji.photo.editor.art.leading.popup.BrushFragment;
import crown.heart.emoji.photo.editor.art.loadmore.update.EnhanceFragment;
import crown.heart.emoji.photo.editor.art.trailing.roles.CalloutDetailsFragment;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.wysaid.nativePort.CGENativeLibrary;

/**
 * Implements LoadCallback. The history lists, currentBitmap and closeOnDone are the state shared
 * by the menu listeners, the tool launchers and the result handlers below.
 */
public class EditActivity extends BaseEditActivity implements LoadCallback {
    /**
     * Pixel height kept free for the banner. bindEvents resets it to 0 and sets it to the banner
     * ad size's height only when CollageHelper.isAdEnabled() is true. Because it is static, the
     * editor instance that bound last decides its value.
     */
    public static int bannerHeight;
    public View saveButton;
    public int imageWidth;
    public int imageHeight;
    /**
     * Width divided by height as a float, computed in bindEvents and again in showResizeDialog; a
     * 1200 x 800 image gives 1.5. setupCropView refreshes the width and height but not this ratio.
     */
    public float aspectRatio;
    /**
     * Passed by openSticker as the sticker fragment's title argument; nothing in this class
     * assigns it, so the argument is null unless the field is set elsewhere.
     */
    public String title;
    public FitFragment fitFragment;
    public EffectFragment effectFragment;
    public MaskFragment maskFragment;
    public FreeCropFragment freeCropFragment;
    public BorderBitmapFragment borderBitmapFragment;
    public AdjustFragment adjustFragment;
    public EnhanceFragment enhanceFragment;
    public View maskView;
    /**
     * Created in bindEvents on the thread running it. hideLoadingDelayed posts to it, so it has to
     * exist before any tool is opened.
     */
    public Handler handler;
    public View undoButton;
    public View redoButton;
    public View maskRedoView;
    public View maskUndoView;
    /**
     * Non-cancelable progress dialog built once in bindEvents. showLoading shows it, and the task
     * posted by hideLoadingDelayed receives this activity.
     */
    public AlertDialog loadingDialog;
    public LottieAnimationView loadingAnimation;
    public AddPhotoDetailsFragment photoDetailsFragment;
    /**
     * Edit history. addToHistory appends each bitmap to both this list and redoBitmaps, and the
     * last entry here is what currentBitmap is rebuilt from. applyBitmap resets redoBitmaps to
     * these entries whenever it has grown longer than this list.
     */
    public List<Bitmap> undoBitmaps;
    public List<Bitmap> redoBitmaps;
    public BackgroundFragment backgroundFragment;
    /**
     * Rebuilt by every setupCropView call; the previous instance is dropped when the layout is
     * cleared.
     */
    public UCropView cropView;
    public RelativeLayout mainEditorLayout;
    public BlurEraserFragment colorSplashFragment;
    public EraserFragment overlayFragment;
    /**
     * The int request extra, stored as a float and cast back to int for the startup switch in
     * bindEvents.
     */
    public float request;
    public OverlayFragment overlay2Fragment;
    /**
     * Created in initViews with this activity as both arguments. Both menu listeners reach the
     * open methods through its view field cast to EditActivity, so a click before initViews would
     * fail.
     */
    public BitmapPoolHolder presenter;
    public BlurEraserFragment blurFragment;
    /**
     * The image each tool starts from. setCurrentFromHistory rebuilds it from the newest undo
     * entry. For codes 999, 12 and 21, onActivityResult overwrites it directly before passing it
     * to applyBitmap.
     */
    public Bitmap currentBitmap;
    public TextDrawFragment textDrawFragment;
    public RecyclerView menuRecycler;
    public MenuAdapter mainMenuAdapter;
    public List<MenuItem2> mainMenuItems;
    public CardView toolsCard;
    public RecyclerView toolsRecycler;
    public MenuAdapter toolsAdapter;
    public List<MenuItem2> toolItems;
    public View cancelButton;
    /**
     * Listener instances created with the activity; bindEvents hands them to the main menu adapter
     * and the tools adapter.
     */
    public MenuAdapter.MenuItemListener mainMenuListener = new MainItemClickListener();
    public MenuAdapter.MenuItemListener toolsListener = new ToolsItemClickListener();
    /**
     * Set by bindEvents when the request extra picks a single tool. While it is true, a non-OK
     * activity result, a finished motion edit or a cancelled color splash finishes the activity,
     * and onResume skips hideLoadingDelayed. The next applyBitmap clears it and posts a delayed
     * task instead of making its final setupCropView call.
     */
    public boolean closeOnDone = false;
    /**
     * Flags of the resize dialog's two watchers; each skips the echo edit the other one causes.
     */
    public boolean finishing;
    public boolean initialized;
    /**
     * Given to the motion fragment in openMotion. When motion finishes, it pops the top back stack
     * entry and, for a single-tool launch, closes the activity.
     */
    public MotionFragment.MotionFragmentListener motionCallback = new MotionFragment.MotionFragmentListener() {
        @Override
        public void onFinished() {
            getSupportFragmentManager().popBackStack();
            finishIfDone();
        }
    };
    /**
     * Listener for a dispersion edit. onResult appends the bitmap to history and then requests one
     * pop for each back stack entry, which clears every open tool. onCancel pops only the top
     * entry.
     */
    public DispersionFragment.EditListener resultListener = new DispersionFragment.EditListener() {
        @Override
        public void onResult(Bitmap bitmap) {
            applyBitmap(bitmap);
            FragmentManager fm = getSupportFragmentManager();
            // popBackStack only queues the pop, so the count read each time does not drop inside
            // this loop; one pop is queued per entry that existed when onResult began.
            for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
                fm.popBackStack();
            }
        }

        // A cancel drops only the topmost fragment and leaves the history unchanged.
        @Override
        public void onCancel() {
            getSupportFragmentManager().popBackStack();
        }
    };

    static {
        // Loads the native image library when the class is initialized, before any instance or
        // tool can use it.
        System.loadLibrary("NativeImageProcessor");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.jedit_activity;
    }

    @Override
    public Attachable createPresenter() {
        // Returns the field that initViews fills, so it is null if the base class asks for it
        // before initViews has run.
        return presenter;
    }

    @Override
    public ActionListener createView() {
        // The activity itself is the view the presenter works with.
        return this;
    }

    @Override
    public void initViews() {
        // Has to run before any menu click, because both listeners dereference presenter.view.
        presenter = new BitmapPoolHolder(this, this);
    }

    @Override
    public void bindEvents() {

        // Loading dialog: an inflated layout holding an animation view. It cannot be cancelled by
        // the user and is reused by every showLoading call.
        AlertDialog.Builder tempBuilder = new AlertDialog.Builder(EditActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.jlayout_dialog_loading, null);
        tempBuilder.setView(dialogView);

        LottieAnimationView animationView = dialogView.findViewById(R.id.animation_view);
        loadingAnimation = animationView;

        loadingAnimation.setVisibility(View.VISIBLE);
        // Loads the animation from the named asset file and starts it; showLoading restarts it
        // each time the dialog is shown.
        animationView.setAnimation("72457-revolving-circle-arcs-loading-engaging.json");
        animationView.playAnimation();

        tempBuilder.setCancelable(false);
        loadingDialog = tempBuilder.create();
        // Looked up before the image is decoded, because addToHistory below ends in setupCropView,
        // which clears this layout and fills it.
        mainEditorLayout = findViewById(R.id.mainEditorView);
        RelativeLayout rootMainLayout = findViewById(R.id.root);

        // The history lists must exist before addToHistory is called further down.
        undoBitmaps = new ArrayList<>();
        redoBitmaps = new ArrayList<>();
        handler = new Handler();
        mainMenuItems = new ArrayList<>();

        // Reads the image path, an orientation value, whether the path is a file path or a URI
        // string, and the request code that picks a tool to open at start. getExtras() must return
        // a bundle here, or these calls throw.
        String filePath = getIntent().getExtras().getString("path");
        int rotation = getIntent().getExtras().getInt("orientation");
        boolean isFile = getIntent().getExtras().getBoolean("fromFile");

        getIntent().getExtras().getInt("openScreen", -1);
        request = getIntent().getExtras().getInt("request");

        // File branch. A bounds-only decode reads the image size without loading pixels.
        // BitmapLoader2.computeSampleSize then picks a sample size aimed at 1400 x 1400. If it
        // returns 2 for a 4000 x 3000 photo, the real decode yields 2000 x 1500.
        if (isFile) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            BitmapFactory.Options optsDown = new BitmapFactory.Options();

            // A sample size of 0 or less falls back to 1, which decodes at full size.
            int scale = BitmapLoader2.computeSampleSize(options, 1400, 1400);
            optsDown.inSampleSize = scale > 0 ? scale : 1;

            Bitmap bitmap = BitmapFactory.decodeFile(filePath, optsDown);

            // Rotation is applied only to a decoded bitmap. Values other than 6, 3 and 8 leave it
            // as decoded.
            if (bitmap != null) {
                // EXIF orientation values
                switch (rotation) {
                    case 6:
                        bitmap = BitmapLoader2.rotateBitmap(bitmap, 90f);
                        break;
                    case 3:
                        bitmap = BitmapLoader2.rotateBitmap(bitmap, 180f);
                        break;
                    case 8:
                        bitmap = BitmapLoader2.rotateBitmap(bitmap, 270f);
                        break;
                }
            }
            addToHistory(bitmap);
        } else {
            // URI branch: BitmapLoader2.decodeSampled gets the parsed URI, the orientation value
            // and the same 1400 limit, and its result goes into the history unchanged.
            Bitmap bitmap = (BitmapLoader2.decodeSampled(this, Uri.parse(filePath), rotation, 1400));
            addToHistory(bitmap);
        }

        // tool ids shown in the main menu, in order
        List<Integer> sortedIds = new ArrayList<>();
        // With these nine ids, the loop below adds in order: Rotate, Sticker, Text, Effect,
        // Beauty, Overlay list, Brush, Tilt shift and Tools. Changing this list changes the main
        // menu and its order.
        sortedIds.add(214);
        sortedIds.add(218);
        sortedIds.add(219);
        sortedIds.add(2041);
        sortedIds.add(217);
        sortedIds.add(229);
        sortedIds.add(222);
        sortedIds.add(211);
        sortedIds.add(228);

        // Ids 232 and 2041 are tested before the switch and go straight to the next id. Every
        // other id goes through the switch, and an id with no case adds no item.
        for (int i = 0; i < sortedIds.size(); i++) {
            int id = sortedIds.get(i);

            if (id == 232) {
                mainMenuItems.add(new MenuItem2(R.drawable.jic_hair, R.drawable.jic_hair, getString(R.string.hair)));
                continue;
            } else if (id == 2041) {
                mainMenuItems.add(new MenuItem2(R.drawable.jic_effect_pi, R.drawable.jic_effect_pi, getString(R.string.effect)));
                continue;
            }
            switch (id) {
                case 201:
                    mainMenuItems.add(new MenuItem2(R.drawable.jic_crop_newpic, R.drawable.jic_crop_newpic, getString(R.string.crop)));
                    break;
                case 202:
                    mainMenuItems.add(new MenuItem2(R.drawable.jic_crop_newpic, R.drawable.jic_crop_newpic, getString(R.string.free_crop)));
                    break;
                case 203:
                    mainMenuItems.add(new MenuItem2(R.drawable.jic_dispersion, R.drawable.jic_main_dispersion_active, getString(R.string.dispersion)));
                    break;
                case 205:
                    mainMenuItems.add(new MenuItem2(R.drawable.jic_callout_newpic, R.drawable.jic_callout_newpic, getString(R.string.callout)));
                    break;
                case 206:
                    mainMenuItems.add(new MenuItem2(R.drawable.jic_clone_newpic, R.drawable.jic_clone_newpic, getString(R.string.clone)));
                    break;
                case 207:
                    mainMenuItems.add(new MenuItem2(R.drawable.jic_stretch, R.drawable.jic_main_stretch_active, getString(R.string.stretch)));
                    break;
                case 208:
                    mainMenuItems.add(new MenuItem2(R.drawable.jic_motion_newpic, R.drawable.jic_motion_newpic, getString(R.string.motion)));
                    break;
                case 209:
                    mainMenuItems.add(new MenuItem2(R.drawable.jic_adjust_newpic, R.drawable.jic_adjust_newpic, getString(R.string.adjust)));
                    break;
                case 210:
                    mainMenuItems.add(new MenuItem2(R.drawable.jic_enhance_newpic, R.drawable.jic_enhance_newpic, getString(R.string.enhance)));
                    break;
                case 211:
                    mainMenuItems.add(new MenuItem2(R.drawable.jic_tilt_shift_pi, R.drawable.jic_tilt_shift_pi, getString(R.string.tilt_shift)));
                    break;
                case 212:
                    mainMenuItems.add(new MenuItem2(R.drawable.jic_perspective_newpic, R.drawable.jic_perspective_newpic, getString(R.string.perspective)));
                    break;
                case 213:
                    mainMenuItems.add(new MenuItem2(R.drawable.jic_tool_resize_newpic, R.drawable.jic_tool_resize_newpic, getString(R.string.resize)));
                    break;
                case 214:
                    mainMenuItems.add(new MenuItem2(R.drawable.jic_sticker_rotate_newpic, R.drawable.jic_sticker_rotate_newpic, getString(R.string.rotate)));
                    break;
                case 215:
                    mainMenuItems.add(new MenuItem2(R.drawable.jic_text_color_newpic, R.drawable.jic_text_color_newpic, getResources().getString(R.string.color_splash_lable)));
                    break;
                case 216:
                    mainMenuItems.add(new MenuItem2(R.drawable.jic_overlay_newpic, R.drawable.jic_overlay_newpic, getResources().getString(R.string.blend_lable)));
                    break;
                case 217:
                    mainMenuItems.add(new MenuItem2(R.drawable.jic_pix_beauty, R.drawable.jic_pix_beauty, getString(R.string.beauty)));
                    break;
                case 218:
                    mainMenuItems.add(new MenuItem2(R.drawable.jic_sticker_pi, R.drawable.jic_sticker_pi, getString(R.string.sticker)));
                    break;
                case 219:
                    mainMenuItems.add(new MenuItem2(R.drawable.jic_text_pi, R.drawable.jic_text_pi, getString(R.string.text)));
                    break;
                case 220:
                    mainMenuItems.add(new MenuItem2(R.drawable.jic_photo, R.drawable.jic_photo, getString(R.string.add_photo)));
                    break;
                case 221:
                    mainMenuItems.add(new MenuItem2(R.drawable.jic_main_fit, R.drawable.jic_main_fit, getString(R.string.fit)));
                    break;
                case 222:
                    mainMenuItems.add(new MenuItem2(R.drawable.jic_brush_pi, R.drawable.jic_brush_pi, getString(R.string.brush)));
                    break;
                case 223:
                    mainMenuItems.add(new MenuItem2(R.drawable.jic_border_newpic, R.drawable.jic_border_newpic, getString(R.string.border)));
                    break;
                case 224:
                    mainMenuItems.add(new MenuItem2(R.drawable.jic_mask_pi, R.drawable.jic_mask_pi, getString(R.string.mask)));
                    break;
                case 225:
                    mainMenuItems.add(new MenuItem2(R.drawable.jic_draw_newpic, R.drawable.jic_draw_newpic, getString(R.string.draw)));
                    break;
                case 226:
                    mainMenuItems.add(new MenuItem2(R.drawable.jic_overlay_photo_newpic, R.drawable.jic_overlay_photo_newpic, getString(R.string.frame)));
                    break;
                case 227:
                    mainMenuItems.add(new MenuItem2(R.drawable.jic_overlay_photo_newpic, R.drawable.jic_overlay_photo_newpic, getResources().getString(R.string.backgroud_lable)));
                    break;
                case 228:
                    mainMenuItems.add(new MenuItem2(R.drawable.jic_tool_newpic, R.drawable.jic_tool_newpic, getString(R.string.tools)));
                    break;
                case 229:
                    mainMenuItems.add(new MenuItem2(R.drawable.jic_overlay_pi, R.drawable.jic_overlay_pi, getResources().getString(R.string.overlay_list_lable)));
                    break;
                case 230:
                    mainMenuItems.add(new MenuItem2(R.drawable.jic_border_bitmap, R.drawable.jic_border, getString(R.string.border_bitmap)));
                    break;
            }

        }

        cancelButton = findViewById(R.id.buttonCancel);
        saveButton = findViewById(R.id.buttonSave);

        // Registers EffectImageLoader, built with this activity, as the native filter library's
        // image loading callback, with a null extra argument.
        CGENativeLibrary.setLoadImageCallback(new EffectImageLoader(this), null);
        imageWidth = currentBitmap.getWidth();
        imageHeight = currentBitmap.getHeight();
        aspectRatio = (float) imageWidth / imageHeight;

        getResources().getDisplayMetrics();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;

        // Reset first, so a screen without ads keeps no banner space. When ads are on, the banner
        // container is filled and its height is fixed to the banner height in pixels.
        bannerHeight = 0;
        if (CollageHelper.isAdEnabled()) {
            bannerHeight = AdSize.BANNER.getHeightInPixels(this);
            AdHelper.showBanner(EditActivity.this, (ViewGroup) findViewById(R.id.fml_edit_sponsored), 1);
            findViewById(R.id.fml_edit_sponsored).getLayoutParams().height = bannerHeight;
        }
        // Rebuilds the crop preview from currentBitmap, replacing the one addToHistory already put
        // into the layout.
        setupCropView();
        mainMenuAdapter = new MenuAdapter(mainMenuItems, this);

        for (int i = 0; i < mainMenuItems.size(); i++) {
            Log.e("menuInfoItem", mainMenuItems.get(i).title);
        }
        mainMenuAdapter.tag = "editMain";
        mainMenuAdapter.listener = mainMenuListener;
        menuRecycler = findViewById(R.id.rcvMenu);
        // Up to five items share the width as one grid row with one column per item; for example,
        // 4 items give 4 columns with match-parent item width. More items, such as the nine built
        // above, scroll in a horizontal list with spacing 15 between them.
        if (mainMenuItems.size() <= 5) {
            mainMenuAdapter.layoutParams = new LinearLayout.LayoutParams(-1, -2);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, mainMenuItems.size(), GridLayoutManager.VERTICAL, false);
            menuRecycler.setLayoutManager(gridLayoutManager);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            menuRecycler.setLayoutManager(linearLayoutManager);
            menuRecycler.addItemDecoration(new SpacingItemDecoration(15));
        }
        menuRecycler.setHasFixedSize(true);
        menuRecycler.setAdapter(mainMenuAdapter);


        toolsCard = findViewById(R.id.viewTools);
        toolsRecycler = findViewById(R.id.rcvTools);
        // Four-column tools grid that uses the same divider drawable in both directions. Its
        // twelve entries, in the order added below, are the positions ToolsItemClickListener
        // switches on, so reordering the list changes which tool each position opens.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        Drawable d1 = ContextCompat.getDrawable(this, R.drawable.jline_divider_tool);
        Drawable d2 = ContextCompat.getDrawable(this, R.drawable.jline_divider_tool);
        toolsRecycler.addItemDecoration(new GridDivider(d1, d2, 4));
        toolsRecycler.setLayoutManager(gridLayoutManager);
        toolsRecycler.setHasFixedSize(true);
        toolItems = new ArrayList<>();
        toolItems.add(new MenuItem2(R.drawable.jic_crop, R.drawable.jic_main_crop_active, getString(R.string.crop)));
        toolItems.add(new MenuItem2(R.drawable.jic_main_free_crop, R.drawable.jic_main_free_crop_active, getString(R.string.free_crop)));
        toolItems.add(new MenuItem2(R.drawable.jic_dispersion, R.drawable.jic_main_dispersion_active, getString(R.string.dispersion)));
        toolItems.add(new MenuItem2(R.drawable.jic_clone, R.drawable.jic_main_clone_active, getString(R.string.clone)));
        toolItems.add(new MenuItem2(R.drawable.jic_stretch, R.drawable.jic_main_stretch_active, getString(R.string.stretch)));
        toolItems.add(new MenuItem2(R.drawable.jic_pix_motion, R.drawable.jic_pix_motion, getString(R.string.motion)));
        toolItems.add(new MenuItem2(R.drawable.jic_pix_adjust, R.drawable.jic_pix_adjust, getString(R.string.adjust)));
        toolItems.add(new MenuItem2(R.drawable.jic_pix_enhance, R.drawable.jic_pix_enhance, getString(R.string.enhance)));
        toolItems.add(new MenuItem2(R.drawable.jic_tilt_shift_pi, R.drawable.jic_tilt_shift_pi, getString(R.string.tilt_shift)));
        toolItems.add(new MenuItem2(R.drawable.jic_main_erspective, R.drawable.jic_main_perspective_active, getString(R.string.perspective)));
        toolItems.add(new MenuItem2(R.drawable.jic_main_resize, R.drawable.jic_main_resize_active, getString(R.string.resize)));
        toolItems.add(new MenuItem2(R.drawable.jic_main_rotate, R.drawable.jic_main_rotate_active, getString(R.string.rotate)));

        toolsAdapter = new MenuAdapter(toolItems, this);
        toolsAdapter.layoutParams = new LinearLayout.LayoutParams(-1, -2);
        toolsAdapter.listener = toolsListener;
        toolsAdapter.showTitles = true;
        toolsAdapter.selectable = true;
        toolsRecycler.setAdapter(toolsAdapter);
        toolsAdapter.highlightColorRes = R.color.sub_menu_main;
        toolsAdapter.titleColorRes = 0;
        undoButton = findViewById(R.id.btnUndo);
        redoButton = findViewById(R.id.btnRedo);

        // Masks over the undo and redo controls. updateUndoVisibility and updateRedoVisibility
        // toggle them, and both do nothing until these lookups have run.
        maskUndoView = findViewById(R.id.maskUndo);
        maskRedoView = findViewById(R.id.maskRedo);
        maskView = findViewById(R.id.mask);
        // Each toolbar button gets ToolbarClickListener with this activity and its own index: 0
        // for undo, 1 for redo, 2 for cancel and 3 for save.
        undoButton.setOnClickListener(new ToolbarClickListener(this, 0));
        redoButton.setOnClickListener(new ToolbarClickListener(this, 1));
        cancelButton.setOnClickListener(new ToolbarClickListener(this, 2));
        saveButton.setOnClickListener(new ToolbarClickListener(this, 3));
        // Opens a tool at start from the request extra. Codes 102 to 106 open a tool without
        // setting closeOnDone. The other listed codes set closeOnDone first, so the activity lives
        // only for that tool. Codes 2041 to 2045 all open the effect tool. An unlisted code opens
        // nothing, and that includes 228 and the 0 that getInt returns when the extra is missing.
        switch ((int) request) {
            case 102:
                openSticker();
                break;
            case 103:
                openFrame();
                break;
            case 104:
                openBackground();
                break;
            case 105:
                openFreeCrop();
                break;
            case 106:
                openSlimBody();
                break;
            case 201:
                closeOnDone = true;
                openCrop();
                break;
            case 202:
                closeOnDone = true;
                openFreeCrop();
                break;
            case 203:
                closeOnDone = true;
                openDispersion();
                break;
            case 205:
                closeOnDone = true;
                openCallout();
                break;
            case 206:
                closeOnDone = true;
                openClone();
                break;
            case 207:
                closeOnDone = true;
                openStretch();
                break;
            case 208:
                closeOnDone = true;
                openMotion();
                break;
            case 209:
                closeOnDone = true;
                openAdjust();
                break;
            case 210:
                closeOnDone = true;
                openEnhance();
                break;
            case 211:
                closeOnDone = true;
                openTiltShift();
                break;
            case 212:
                closeOnDone = true;
                openPerspective();
                break;
            case 213:
                closeOnDone = true;
                showResizeDialog();
                break;
            case 214:
                closeOnDone = true;
                openRotate();
                break;
            case 215:
                closeOnDone = true;
                openColorSplash();
                break;
            case 216:
                closeOnDone = true;
                openOverlay();
                break;
            case 217:
                closeOnDone = true;
                // Beauty runs SlimBodyLauncher on currentBitmap, as the Beauty menu item does; it
                // does not use openSlimBody.
                new SlimBodyLauncher(this, this).execute(new Bitmap[]{currentBitmap});
                break;
            case 218:
                closeOnDone = true;
                openSticker();
                break;
            case 219:
                closeOnDone = true;
                openText(null, currentBitmap);
                break;
            case 220:
                closeOnDone = true;
                openPhotoFragment("", currentBitmap);
                break;
            case 221:
                closeOnDone = true;
                openFit();
                break;
            case 222:
                closeOnDone = true;
                openBrush();
                break;
            case 223:
                closeOnDone = true;
                openBorder();
                break;
            case 224:
                closeOnDone = true;
                openMask();
                break;
            case 225:
                closeOnDone = true;
                openDraw();
                break;
            case 226:
                closeOnDone = true;
                openFrame();
                break;
            case 227:
                closeOnDone = true;
                openBackground();
                break;
            case 229:
                closeOnDone = true;
                openOverlay2();
                break;
            case 230:
                closeOnDone = true;
                openBorderBitmap();
                break;
            case 232:
                closeOnDone = true;
                openSlimBody();
                break;
            case 2041:
            case 2042:
            case 2043:
            case 2044:
            case 2045:
                closeOnDone = true;
                openEffect();
                break;
            default:
                break;
        }
        // Whenever a single tool was opened at start, the mask view is shown on top of the editor.
        if (closeOnDone) {
            maskView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds a new crop view around currentBitmap and makes it the only child of mainEditorLayout.
     * The image view and the hidden overlay both get the bitmap's width over height as their
     * target ratio, so a 1000 x 500 bitmap gives 2.0 and the frame fits the whole image. Rotation
     * gestures are turned off. currentBitmap and mainEditorLayout must be set first.
     */
    public void setupCropView() {
        imageWidth = currentBitmap.getWidth();
        imageHeight = currentBitmap.getHeight();
        cropView = new UCropView(this, null);
        GestureCropImageView cropImageView = cropView.getCropImageView();
        cropImageView.setTargetAspectRatio((float) imageWidth / (float) imageHeight);
        OverlayView overlayView = cropView.getOverlayView();
        overlayView.setVisibility(View.INVISIBLE);
        overlayView.setTargetAspectRatio((float) imageWidth / (float) imageHeight);
        cropImageView.setImageBitmap(currentBitmap);
        cropImageView.setRotateEnabled(false);
        mainEditorLayout.removeAllViews();
        mainEditorLayout.addView(cropView);
    }

    /**
     * Appends the same bitmap to both history lists and queues EditDelayedTask with argument 2 on
     * the UI thread. It then rebuilds currentBitmap and the preview from the newest undo entry. On
     * the UI thread, runOnUiThread runs the task at once, before setCurrentFromHistory; from
     * another thread the task runs later.
     */
    public final void addToHistory(Bitmap bitmap) {
        undoBitmaps.add(bitmap);
        redoBitmaps.add(bitmap);
        runOnUiThread(new EditDelayedTask(this, 2));
        setCurrentFromHistory();
    }

    /**
     * Reads the last undo entry, so the list must not be empty. Bitmap.createBitmap(Bitmap)
     * returns an immutable bitmap from that entry, and setupCropView then shows it.
     */
    public final void setCurrentFromHistory() {
        this.currentBitmap = Bitmap.createBitmap((Bitmap) undoBitmaps.get(undoBitmaps.size() - 1));
        setupCropView();
    }

    /**
     * Shows the shared dialog and restarts its animation. The window background is cleared after
     * show, so only the inflated layout is drawn.
     */
    public void showLoading() {
        loadingDialog.show();
        loadingAnimation.playAnimation();
        loadingDialog.getWindow().setBackgroundDrawable(null);
    }

    /**
     * Hides nothing by itself: it posts EditDelayedTask with argument 0 to handler, to run 200 ms
     * later. showFragment, the activity launchers and onResume all call it.
     */
    public void hideLoadingDelayed() {
        handler.postDelayed(new EditDelayedTask(this, 0), 200L);
    }

    /**
     * True only when a fragment with this tag exists and is visible at the moment of the call. A
     * fragment that is hidden, or whose add has not committed yet, gives false.
     */
    public final boolean isFragmentVisible(FragmentManager fragmentManager, String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null || !fragment.isVisible()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Shown when back is pressed with no tool fragment visible. Confirming finishes the activity,
     * and edits that were not saved are dropped with it.
     */
    public void showDiscardDialog() {
        DialogHelper.showDialog(this, (String) null, getString(R.string.discard_unsave_change), getString(R.string.discard), true, true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
    }

    /**
     * Adds the fragment over the editor in llFragmentContainer under the given tag and records the
     * step on the back stack, so pops and the tag lookups in onBackPressed can find it. The commit
     * is asynchronous, so the fragment attaches later. If the transaction does not allow back
     * stack entries, it throws instead of committing.
     */
    public void showFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.llFragmentContainer, fragment, tag);
        if (fragmentTransaction.isAddToBackStackAllowed()) {
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
            hideLoadingDelayed();
            return;
        }
        throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
    }

    /**
     * Handles results from the activities this screen starts. Only RESULT_OK results are read. Any
     * other result ends the activity when it was opened for a single tool, so backing out of that
     * tool closes the screen.
     */
    @Override
    public void onActivityResult(int request, int result, Intent intent) {
        super.onActivityResult(request, result, intent);

        if (result == RESULT_OK) {
            switch (request) {
                // Slim body result (request 88 from openSlimBody). The result intent names a file
                // in internal storage; it is decoded, applied, then closed and deleted. An
                // exception after the name is read is only printed and skips the rest, so the file
                // stays if opening or decoding fails.
                case 88:
                    String fileName = intent.getStringExtra("Result_Image_URI");
                    try {
                        FileInputStream fis = openFileInput(fileName);
                        Bitmap bitmapResult = BitmapFactory.decodeStream(fis);
                        applyBitmap(bitmapResult);
                        fis.close();
                        deleteFile(fileName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Stretch (999), crop (12) and clone (21) all return through the internal file
                // named temp, the same file whose path openCrop and openClone pass as their path
                // extra. If temp cannot be opened, currentBitmap keeps its value and is applied
                // again.
                case 999:
                case 12:
                case 21:
                    try
                    {
                        InputStream is = openFileInput("temp");
                        currentBitmap = BitmapFactory.decodeStream(is);
                        is.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    applyBitmap(currentBitmap);
                    break;
                default:
                    // Code 835 sends the returned image, decoded at up to 1400, as a preview to
                    // the background fragment found by tag. Code 8228 adds it as a photo sticker
                    // to the overlay eraser fragment, if one was opened. Both read the orientation
                    // from the returned data URI and the path from BitmapLoader2.extractPath.
                    if (intent != null && request == 835) {
                        int rotate = BitmapLoader2.readOrientation(EditActivity.this, intent.getData());
                        Uri contentUri = Uri.parse(BitmapLoader2.extractPath(intent));
                        BackgroundFragment fragment = (BackgroundFragment) getSupportFragmentManager().findFragmentByTag("backgroundFragment");
                        if (fragment != null) {
                            fragment.setPreviewBitmap(BitmapLoader2.decodeSampled(EditActivity.this, contentUri, rotate, 1400));
                        }
                    } else if (intent != null && request == 8228) {
                        int rotate = BitmapLoader2.readOrientation(EditActivity.this, intent.getData());
                        Uri contentUri = Uri.parse(BitmapLoader2.extractPath(intent));
                        if (overlayFragment != null) {
                            Bitmap bitmap2 = BitmapLoader2.decodeSampled(EditActivity.this, contentUri, rotate, 1400);
                            overlayFragment.addPhotoSticker(bitmap2);
                        }
                    }
                    break;

            }
        } else {
            if (closeOnDone) {
                finish();
            }
        }
    }

    /**
     * Checks tags in a fixed order and acts only on the first fragment that is visible, so when
     * two tools are stacked the one earlier in this chain wins. Most branches cancel the
     * fragment's edit. Text drawing is completed instead, background returns to the editor, and
     * motion, color splash and overlay ask for confirmation. With no tool visible, the discard
     * dialog is shown. super.onBackPressed is never called, so back never pops the stack directly.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // The blur fragment is not cancelled: its result listener, if it has one, is told the undo
        // state changed to true.
        if (isFragmentVisible(fragmentManager, "blurFragment")) {
            Fragment fragment = fragmentManager.findFragmentByTag("blurFragment");
            if (fragment instanceof BlurEraserFragment) {
                BlurEraserFragment.BlurResultListener listener = ((BlurEraserFragment) fragment).resultListener;
                if (listener != null) {
                    listener.onUndoStateChanged(true);
                }
            }

        } else if (isFragmentVisible(fragmentManager, "effectFragment")) {
            Fragment fragment = fragmentManager.findFragmentByTag("effectFragment");
            if (fragment instanceof EffectFragment) {
                ((EffectFragment) fragment).cancelEdit();
            }
        } else if (isFragmentVisible(fragmentManager, "adjustFragment")) {
            Fragment fragment = fragmentManager.findFragmentByTag("adjustFragment");
            if (fragment instanceof AdjustFragment) {
                ((AdjustFragment) fragment).cancelEdit();
            }
        } else if (isFragmentVisible(fragmentManager, "stickerFragment")) {
            Fragment fragment = fragmentManager.findFragmentByTag("stickerFragment");
            if (fragment instanceof StickerFragment) {
                ((StickerFragment) fragment).cancelEdit();
            }
        } else if (isFragmentVisible(fragmentManager, "textFragment")) {
            Fragment fragment = fragmentManager.findFragmentByTag("textFragment");
            if (fragment instanceof TextFragment) {
                ((TextFragment) fragment).cancelEdit();
            }
        } else if (isFragmentVisible(fragmentManager, "galleryFragment")) {
            // the back press is consumed while the gallery is shown
        } else if (isFragmentVisible(fragmentManager, "perspectiveFragment")) {
            Fragment fragment = fragmentManager.findFragmentByTag("perspectiveFragment");
            if (fragment instanceof PerspectiveFragment) {
                ((PerspectiveFragment) fragment).cancelEdit();
            }
        } else if (isFragmentVisible(fragmentManager, "tiltShiftFragment")) {
            Fragment fragment = fragmentManager.findFragmentByTag("tiltShiftFragment");
            if (fragment instanceof TiltShiftFragment) {
                ((TiltShiftFragment) fragment).cancelEdit();
            }
        } else if (isFragmentVisible(fragmentManager, "enhanceFragment")) {
            Fragment fragment = fragmentManager.findFragmentByTag("enhanceFragment");
            if (fragment instanceof EnhanceFragment) {
                ((EnhanceFragment) fragment).cancelEdit();
            }
        } else if (isFragmentVisible(fragmentManager, "motionFragment")) {
            Fragment fragment = fragmentManager.findFragmentByTag("motionFragment");
            if(fragment instanceof MotionFragment) {
                MotionFragment motionFragment = (MotionFragment)fragment;
                // Motion asks for confirmation in the fragment's own activity, using its strings
                // and a listener built from the fragment.
                DialogHelper.showDialog(motionFragment.getActivity(), (String) null, motionFragment.getString(R.string.discard_unsave_change), motionFragment.getString(R.string.discard), true, true, new c_2(motionFragment));
            }
        } else if (isFragmentVisible(fragmentManager, "freeCropFragment")) {
            Fragment fragment = fragmentManager.findFragmentByTag("freeCropFragment");
            if (fragment instanceof FreeCropFragment) {
                ((FreeCropFragment) fragment).cancelEdit();
            }
        } else if (isFragmentVisible(fragmentManager, "borderBitmapFragment")) {
            Fragment fragment = fragmentManager.findFragmentByTag("borderBitmapFragment");
            if (fragment instanceof BorderBitmapFragment) {
                ((BorderBitmapFragment) fragment).cancelEdit();
            }
        } else if (isFragmentVisible(fragmentManager, "frameFragment")) {
            Fragment fragment = fragmentManager.findFragmentByTag("frameFragment");
            if (fragment instanceof FrameFragment) {
                ((FrameFragment) fragment).cancelEdit();
            }
        } else if (isFragmentVisible(fragmentManager, "drawImageFragment")) {
            Fragment fragment = fragmentManager.findFragmentByTag("drawImageFragment");
            if (fragment instanceof DrawImageFragment) {
                ((DrawImageFragment) fragment).cancelEdit();
            }
        } else if (isFragmentVisible(fragmentManager, "maskFragment")) {
            Fragment fragment = fragmentManager.findFragmentByTag("maskFragment");
            if (fragment instanceof MaskFragment) {
                ((MaskFragment) fragment).cancelEdit();
            }
        } else if (isFragmentVisible(fragmentManager, "borderFragment")) {
            Fragment fragment = fragmentManager.findFragmentByTag("borderFragment");
            if (fragment instanceof BorderFragment) {
                ((BorderFragment) fragment).cancelEdit();
            }
        } else if (isFragmentVisible(fragmentManager, "brushFragment")) {
            Fragment fragment = fragmentManager.findFragmentByTag("brushFragment");
            if (fragment instanceof BrushFragment) {
                ((BrushFragment) fragment).cancelEdit();
            }
        } else if (isFragmentVisible(fragmentManager, "fitFragment")) {
            Fragment fragment = fragmentManager.findFragmentByTag("fitFragment");
            if (fragment instanceof FitFragment) {
                ((FitFragment) fragment).cancelEdit();
            }
        } else if (isFragmentVisible(fragmentManager, "rotateFragment")) {
            Fragment fragment = fragmentManager.findFragmentByTag("rotateFragment");
            if (fragment instanceof RotateFragment) {
                ((RotateFragment) fragment).cancelEdit();
            }
        } else if (isFragmentVisible(fragmentManager, "calloutFragment")) {
            Fragment fragment = fragmentManager.findFragmentByTag("calloutFragment");
            if (fragment instanceof CalloutFragment) {
                ((CalloutFragment) fragment).cancelEdit();
            }
        } else if (isFragmentVisible(fragmentManager, "calloutDetailsFrament")) {
            Fragment fragment = fragmentManager.findFragmentByTag("calloutDetailsFrament");
            if (fragment instanceof CalloutDetailsFragment) {
                ((CalloutDetailsFragment) fragment).cancelEdit();
            }
        } else if (isFragmentVisible(fragmentManager, "photoFragment")) {
            Fragment fragment = fragmentManager.findFragmentByTag("photoFragment");
            if (fragment instanceof AddPhotoDetailsFragment) {
                ((AddPhotoDetailsFragment) fragment).cancelEdit();
            }
        } else if (isFragmentVisible(fragmentManager, "textDrawFragment")) {
            Fragment fragment = fragmentManager.findFragmentByTag("textDrawFragment");
            if (fragment instanceof TextDrawFragment) {
                ((TextDrawFragment) fragment).onDoneClicked();
            }
        } else if (isFragmentVisible(fragmentManager, "backgroundFragment")) {
            Fragment fragment = fragmentManager.findFragmentByTag("backgroundFragment");
            if (fragment instanceof BackgroundFragment) {
                ((BackgroundFragment) fragment).returnToEditor();
            }
        } else if (isFragmentVisible(fragmentManager, "colorSplash")) {
            // Unlike the checked branches above, these last three casts are unchecked; in this
            // class, each of these tags is only used for fragments of the type cast to.
            BlurEraserFragment fragment = (BlurEraserFragment) fragmentManager.findFragmentByTag("colorSplash");
            DialogHelper.showDialog(fragment.getActivity(), (String) null, fragment.getString(R.string.discard_unsave_change), fragment.getString(R.string.discard), true, true, new c_2(fragment));
        } else if (isFragmentVisible(fragmentManager, "overlay2Fragment")) {
            OverlayFragment fragment = (OverlayFragment) fragmentManager.findFragmentByTag("overlay2Fragment");
            fragment.cancelEdit();
        } else if (isFragmentVisible(fragmentManager, "overlayFragment")) {
            EraserFragment fragment = (EraserFragment) fragmentManager.findFragmentByTag("overlayFragment");
            DialogHelper.showDialog(fragment.getActivity(), (String) null, fragment.getString(R.string.discard_unsave_change), fragment.getString(R.string.discard), true, true, new c_2(fragment));
        } else {
            showDiscardDialog();
        }

    }

    /**
     * Each return to the screen schedules the delayed task from hideLoadingDelayed, except while a
     * single tool opened at start is still pending.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!closeOnDone) {
            hideLoadingDelayed();
        }
    }

    /**
     * Removes the given fragment, then looks up the photo fragment by tag and shows a toast if
     * none is registered. The remove is only queued, so the lookup still sees fragments the
     * removal has not taken off yet.
     */
    public void removeFragmentAndCheck(Bitmap bitmap, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        if (((AddPhotoDetailsFragment) getSupportFragmentManager().findFragmentByTag("photoFragment")) == null) {
            Toast.makeText(this, "Bitmap is error", Toast.LENGTH_SHORT).show();
        }
    }

    public void removeFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
    }
    /**
     * Does nothing when no fragment has the tag.
     */
    public void removeFragmentByTag(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null)
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
    }

    /**
     * Removes the finished fragment, then passes the sticker fragment and the bitmap to a task run
     * on the UI thread. If no sticker fragment is registered, a toast is shown and nothing is
     * passed.
     */
    public void applyStickerResult(Bitmap bitmap, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        StickerFragment stickerFragment = (StickerFragment) getSupportFragmentManager().findFragmentByTag("stickerFragment");
        if (stickerFragment == null) {
            Toast.makeText(this, "Bitmap is error", Toast.LENGTH_SHORT).show();
            return;
        }
        runOnUiThread(new b0_2(stickerFragment, bitmap));
    }

    /**
     * Commits a finished edit. If the redo list is longer than the undo list, it is first reset to
     * the undo entries: 3 undo and 5 redo become 3 and 3, and addToHistory then makes them 4 and
     * 4. The redo mask is updated from the sizes before that append. For a single-tool launch, the
     * flag is cleared and EditDelayedTask with argument 1 runs 200 ms later on a new Handler.
     * Otherwise the crop view is rebuilt again after the one addToHistory made.
     */
    public void applyBitmap(Bitmap bitmap) {
        if (this.redoBitmaps.size() > this.undoBitmaps.size()) {
            this.redoBitmaps.clear();
            for (Bitmap bitmap2 : this.undoBitmaps) {
                this.redoBitmaps.add(bitmap2);
            }
        }
        updateRedoVisibility();
        addToHistory(bitmap);
        if (this.closeOnDone) {
            maskView.setVisibility(View.VISIBLE);
            this.closeOnDone = false;
            new Handler().postDelayed(new EditDelayedTask(this, 1), 200);
            return;
        }
        setupCropView();
    }

    /**
     * Runs ActivityTask on currentBitmap with the loading dialog up. When the task is ready, it
     * starts StretchActivity for request 999 with a fade transition. The result comes back through
     * the temp file branch of onActivityResult.
     */
    public void openStretch() {
        showLoading();
        new ActivityTask(this) {
            @Override
            public void onPrepare() {
            }

            @Override
            public void onReady() {

                Intent intent = new Intent(EditActivity.this, StretchActivity.class);
                startActivityForResult(intent, 999);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                hideLoadingDelayed();
            }
        }.execute(new Bitmap[]{currentBitmap});
    }

    /**
     * Both arguments are null; the fragment gets currentBitmap through its field, which is set
     * before showFragment commits.
     */
    public void openTiltShift() {
        TiltShiftFragment fragment = new TiltShiftFragment();
        Bundle args = new Bundle();
        final String ARG_PARAM1 = "param1";
        args.putString(ARG_PARAM1, null);
        final String ARG_PARAM2 = "param2";
        args.putString(ARG_PARAM2, null);
        fragment.setArguments(args);
        fragment.sourceBitmap = currentBitmap;
        showFragment(fragment, "tiltShiftFragment");

    }

    /**
     * The path argument is empty; the rotate fragment works on currentBitmap, set through its
     * field.
     */
    public void openRotate() {
        RotateFragment fragment = new RotateFragment();
        Bundle args = new Bundle();
        final String ARG_PARAM1 = "path";
        args.putString(ARG_PARAM1, "");
        fragment.setArguments(args);
        fragment.currentBitmap = currentBitmap;
        showFragment(fragment, "rotateFragment");
    }

    public void openSticker() {
        openStickerFragment("editActivity", currentBitmap, title, null);
    }

    /**
     * showLoading and hideLoadingDelayed wrap the commit. showFragment also calls
     * hideLoadingDelayed, so two delayed tasks are posted for one sticker open.
     */
    public void openStickerFragment(String from, Bitmap bitmap, String title, String imagePath) {
        showLoading();
        StickerFragment fragment = new StickerFragment();
        Bundle args = new Bundle();
        args.putString("from", from);
        args.putString("title", title);
        args.putString("defaultTitle", null);
        fragment.setArguments(args);
        fragment.sourceBitmap = bitmap;
        showFragment(fragment, "stickerFragment");
        hideLoadingDelayed();
    }

    /**
     * Reuses a fragment already registered under overlay2Fragment, or else creates one. Either way
     * it gets currentBitmap and goes through showFragment.
     */
    public final void openOverlay2() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        OverlayFragment overlayFragment = (OverlayFragment) fragmentManager.findFragmentByTag("overlay2Fragment");
        overlay2Fragment = overlayFragment;
        if (overlayFragment == null) {
            overlay2Fragment = new OverlayFragment();
        }
        overlay2Fragment.sourceBitmap = currentBitmap;
        showFragment(overlay2Fragment, "overlay2Fragment");
    }

    /**
     * Dispersion is the free crop fragment with its dispersion flag set to true. A fragment
     * already registered under freeCropFragment is reused as it is, with whatever flag it was
     * built with; only a new one gets an empty path and dispersion true. In both cases its
     * original bitmap is reset to currentBitmap.
     */
    public void openDispersion() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FreeCropFragment fragment = (FreeCropFragment) fragmentManager.findFragmentByTag("freeCropFragment");
        freeCropFragment = fragment;
        if (fragment == null) {
            FreeCropFragment fragment2 = new FreeCropFragment();
            Bundle args = new Bundle();
            final String ARG_PARAM1 = "path";
            args.putString(ARG_PARAM1, "");
            final String ARG_PARAM2 = "dispersion";
            args.putBoolean(ARG_PARAM2, true);
            fragment2.setArguments(args);
            freeCropFragment = fragment2;
        }
        freeCropFragment.originalBitmap = currentBitmap;
        showFragment(freeCropFragment, "freeCropFragment");
    }

    /**
     * Always builds a new free crop fragment with dispersion false and replaces the
     * freeCropFragment field, even when one is already registered under that tag.
     */
    public void openFreeCrop() {
        FreeCropFragment fragment = new FreeCropFragment();
        Bundle args = new Bundle();
        final String ARG_PARAM1 = "path";
        args.putString(ARG_PARAM1, "");
        final String ARG_PARAM2 = "dispersion";
        args.putBoolean(ARG_PARAM2, false);
        fragment.setArguments(args);
        freeCropFragment = fragment;
        freeCropFragment.originalBitmap = currentBitmap;
        showFragment(freeCropFragment, "freeCropFragment");
    }

    /**
     * Shows loading in onPrepare and runs the task on currentBitmap. It then starts
     * SlimBodyActivity for request 88, with the temp file path and the showAd and HairColor flags
     * set. That result names its own file in the result intent; it is not read back from temp.
     */
    public void openSlimBody() {
        new ActivityTask(this) {
            @Override
            public void onPrepare() {
                showLoading();
            }

            @Override
            public void onReady() {
                hideLoadingDelayed();
                Intent intent = new Intent(EditActivity.this, SlimBodyActivity.class);
                intent.putExtra("path", new File(getFilesDir(), "temp").getPath());
                intent.putExtra("showAd", true);
                intent.putExtra("HairColor", true);
                startActivityForResult(intent, 88);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }.execute(new Bitmap[]{currentBitmap});
    }

    /**
     * The motion fragment reports back through motionCallback, which pops it and may finish the
     * activity.
     */
    public void openMotion() {
        MotionFragment motionFragment = new MotionFragment();
        motionFragment.setArguments(new Bundle());
        motionFragment.sourceBitmap = currentBitmap;
        motionFragment.listener = motionCallback;
        showFragment(motionFragment, "motionFragment");
    }

    /**
     * Opens the blur eraser fragment in colorSplash mode, with a listener that reports back to
     * this activity.
     */
    public final void openColorSplash() {
        BlurEraserFragment b = new BlurEraserFragment();
        Bundle args = new Bundle();
        args.putString("mode", "colorSplash");
        b.setArguments(args);
        colorSplashFragment = b;
        // A ready bitmap goes into the history, then the fragment is removed; the removal is
        // queued after applyBitmap has already rebuilt the preview.
        b.resultListener = new BlurEraserFragment.BlurResultListener() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                applyBitmap(bitmap);
                getSupportFragmentManager().beginTransaction().remove(colorSplashFragment).commit();
            }

            @Override
            public void onUndoStateChanged(boolean canUndo) {
                // The other callback removes the fragment without applying anything, and it
                // finishes the activity when the tool was opened at start.
                getSupportFragmentManager().beginTransaction().remove(colorSplashFragment).commit();
                if (closeOnDone) {
                    finish();
                }
            }
        };
        b.sourceBitmap = this.currentBitmap;
        showFragment(b, "colorSplash");
    }

    public void openFit() {
        FitFragment fitFragment2 = new FitFragment();
        fitFragment2.setArguments(new Bundle());
        this.fitFragment = fitFragment2;
        showFragment(fitFragment, "fitFragment");
    }

    public void openDraw() {
        DrawImageFragment fragment = new DrawImageFragment();
        Bundle args = new Bundle();
        final String ARG_PARAM1 = "param1";
        args.putString(ARG_PARAM1, null);
        final String ARG_PARAM2 = "param2";
        args.putString(ARG_PARAM2, null);
        fragment.setArguments(args);
        fragment.sourceBitmap = currentBitmap;
        showFragment(fragment, "drawImageFragment");
    }

    public void openBrush() {
        BrushFragment fragment = new BrushFragment();
        Bundle args = new Bundle();
        final String ARG_PARAM1 = "param1";
        args.putString(ARG_PARAM1, null);
        final String ARG_PARAM2 = "param2";
        args.putString(ARG_PARAM2, null);
        fragment.setArguments(args);
        fragment.sourceBitmap = currentBitmap;
        showFragment(fragment, "brushFragment");
    }

    public void openText(String from, Bitmap bitmap) {
        TextFragment fragment = new TextFragment();
        Bundle args = new Bundle();
        args.putString("from", from);
        fragment.setArguments(args);
        fragment.sourceBitmap = bitmap;
        showFragment(fragment, "textFragment");
    }

    public void openPhotoFragment(String from, Bitmap bitmap) {
        AddPhotoDetailsFragment fragment = new AddPhotoDetailsFragment();
        Bundle args = new Bundle();
        args.putString("from", from);
        fragment.setArguments(args);
        photoDetailsFragment = fragment;
        showFragment(fragment, "photoFragment");
    }

    /**
     * Copies currentBitmap's width and height into the mask fragment before it is shown.
     */
    public void openMask() {
        MaskFragment maskFragment2 = new MaskFragment();
        Bundle args = new Bundle();
        args.putString("param1", null);
        args.putString("param2", null);
        maskFragment2.setArguments(args);
        this.maskFragment = maskFragment2;
        maskFragment2.sourceBitmap = currentBitmap;
        maskFragment2.imageWidth = maskFragment2.sourceBitmap.getWidth();
        maskFragment2.imageHeight = maskFragment2.sourceBitmap.getHeight();
        showFragment(maskFragment, "maskFragment");
    }

    /**
     * The source and sticker bitmaps are both taken from currentBitmap through
     * Bitmap.createBitmap, before the fragment is shown.
     */
    public final void openBackground() {
        BackgroundFragment fragment = new BackgroundFragment();
        this.backgroundFragment = fragment;
        Bitmap bitmap = this.currentBitmap;
        fragment.srcBitmap = Bitmap.createBitmap(bitmap);
        fragment.stickerBitmap = Bitmap.createBitmap(bitmap);
        showFragment(backgroundFragment, "backgroundFragment");
    }

    public void openBorderBitmap() {
        BorderBitmapFragment borderBitmapFragment2 = new BorderBitmapFragment();
        borderBitmapFragment2.setArguments(new Bundle());
        this.borderBitmapFragment = borderBitmapFragment2;
        showFragment(borderBitmapFragment, "borderBitmapFragment");
    }

    public void openFrame() {
        FrameFragment frameFragment2 = new FrameFragment();
        Bundle args = new Bundle();
        args.putString("param1", null);
        args.putString("param2", null);
        frameFragment2.setArguments(args);
        frameFragment2.photoBitmap = currentBitmap;
        showFragment(frameFragment2, "frameFragment");
    }

    public void openAdjust() {
        AdjustFragment adjustFragment2 = new AdjustFragment();
        Bundle args = new Bundle();
        args.putString("param1", null);
        args.putString("param2", null);
        adjustFragment2.setArguments(args);
        this.adjustFragment = adjustFragment2;
        adjustFragment2.sourceBitmap = currentBitmap;
        // Done keeps the result where this mask is opaque: a copy of the photo keeps it whole.
        adjustFragment2.maskBitmap = Bitmap.createBitmap(adjustFragment2.sourceBitmap);
        showFragment(adjustFragment, "adjustFragment");
    }

    public void openCallout() {
        CalloutFragment calloutFragment = new CalloutFragment();
        Bundle args = new Bundle();
        args.putString("param1", null);
        args.putString("param2", null);
        calloutFragment.setArguments(args);
        calloutFragment.baseBitmap = currentBitmap;
        showFragment(calloutFragment, "calloutFragment");
    }

    public void openBorder() {
        BorderFragment borderFragment2 = new BorderFragment();
        Bundle args = new Bundle();
        args.putString("param1", null);
        args.putString("param2", null);
        borderFragment2.setArguments(args);
        borderFragment2.bitmap = currentBitmap;
        showFragment(borderFragment2, "borderFragment");
    }

    /**
     * Shows loading in onPrepare and runs the task on currentBitmap. It then starts CropActivity
     * for request 12 with the temp file path, and the result is read back from temp in
     * onActivityResult.
     */
    public void openCrop() {
        new ActivityTask(this) {
            @Override
            public void onPrepare() {
                showLoading();
            }

            @Override
            public void onReady() {
                hideLoadingDelayed();
                Intent intent = new Intent(EditActivity.this, CropActivity.class);
                intent.putExtra("path", new File(getFilesDir(), "temp").getPath());
                startActivityForResult(intent, 12);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }.execute(new Bitmap[]{currentBitmap});
    }

    public void openEffect() {
        EffectFragment effectFragment2 = new EffectFragment();
        Bundle args = new Bundle();
        args.putString("param1", null);
        args.putString("param2", null);
        effectFragment2.setArguments(args);
        this.effectFragment = effectFragment2;
        effectFragment2.originalBitmap = currentBitmap;
        // Done keeps the result where this mask is opaque: a copy of the photo keeps it whole.
        effectFragment2.maskBitmap = Bitmap.createBitmap(effectFragment2.originalBitmap);
        showFragment(effectFragment, "effectFragment");
    }

    /**
     * The edited bitmap starts from Bitmap.createBitmap of the original, so if nothing is changed
     * the result matches the input.
     */
    public void openEnhance() {
        EnhanceFragment e = new EnhanceFragment();
        Bundle args = new Bundle();
        args.putString("param1", null);
        args.putString("param2", null);
        e.setArguments(args);
        this.enhanceFragment = e;
        e.originalBitmap = currentBitmap;
        e.editedBitmap = Bitmap.createBitmap(e.originalBitmap);
        showFragment(enhanceFragment, "enhanceFragment");
    }

    /**
     * Same steps as openCrop, but the temp path goes into a bundle copied into the intent extras,
     * and CloneImageActivity is started for request 21.
     */
    public void openClone() {
        new ActivityTask(this) {
            @Override
            public void onPrepare() {
                showLoading();
            }

            @Override
            public void onReady() {
                hideLoadingDelayed();
                Bundle args = new Bundle();
                args.putString("path", new File(getFilesDir(), "temp").getPath());
                Intent intent = new Intent(EditActivity.this, CloneImageActivity.class);
                intent.putExtras(args);
                startActivityForResult(intent, 21);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }.execute(new Bitmap[]{currentBitmap});
    }

    public void openPerspective() {
        PerspectiveFragment perspectiveFragment2 = new PerspectiveFragment();
        Bundle args = new Bundle();
        args.putString("param1", null);
        args.putString("param2", null);
        perspectiveFragment2.setArguments(args);
        perspectiveFragment2.bitmap = currentBitmap;
        showFragment(perspectiveFragment2, "perspectiveFragment");
    }

    /**
     * Reuses a registered eraser fragment or creates one. Only a new fragment gets saveCallback: a
     * ready bitmap is applied and the fragment removed, or the fragment is removed with nothing
     * applied.
     */
    public final void openOverlay() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        EraserFragment findFragmentByTag = (EraserFragment) fragmentManager.findFragmentByTag("overlayFragment");
        this.overlayFragment = findFragmentByTag;
        if (findFragmentByTag == null) {
            EraserFragment overlayFragment2 = new EraserFragment();
            this.overlayFragment = overlayFragment2;
            overlayFragment2.saveCallback = new BlurEraserFragment.BlurResultListener() {
                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    applyBitmap(bitmap);
                    getSupportFragmentManager().beginTransaction().remove(overlayFragment).commit();
                }

                @Override
                public void onUndoStateChanged(boolean canUndo) {
                    getSupportFragmentManager().beginTransaction().remove(overlayFragment).commit();
                }
            };
        }
        // Gives the fragment a mutable copy of currentBitmap in the same config, so it can draw on
        // the copy while the history entry stays unchanged.
        this.overlayFragment.sourceBitmap = currentBitmap.copy(currentBitmap.getConfig(), true);
        showFragment(overlayFragment, "overlayFragment");
    }

    /**
     * Does nothing until both mask views are found. The redo mask is INVISIBLE while the undo list
     * is shorter than the redo list, for example 2 and 3, and VISIBLE once the two are equal.
     */
    public final void updateRedoVisibility() {
        if (maskRedoView != null && this.maskUndoView != null) {
            if (this.undoBitmaps.size() < this.redoBitmaps.size()) {
                maskRedoView.setVisibility(View.INVISIBLE);
            } else {
                maskRedoView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The undo mask is INVISIBLE once the history holds more than one entry, as after the first
     * applied edit. It stays VISIBLE while only the opening image is stored.
     */
    public final void updateUndoVisibility() {
        if (maskRedoView != null && this.maskUndoView != null) {
            if (this.undoBitmaps.size() > 1) {
                maskUndoView.setVisibility(View.INVISIBLE);
            } else {
                maskUndoView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void finishIfDone() {
        if (closeOnDone) {
            finish();
        }
    }

    /**
     * Positions follow the toolItems order built in bindEvents. Each call goes through
     * presenter.view cast to EditActivity.
     */
    public class ToolsItemClickListener implements MenuAdapter.MenuItemListener {
        @Override
        public void onItemSelected(int position) {
            // Any position other than 0 hides a visible tools card with an animation and collapses
            // the main menu. Position 0 opens crop and leaves the card as it is.
            if (position != 0) {
                if (toolsCard.getVisibility() == View.VISIBLE) {
                    ViewHider.hideWithAnimation(toolsCard);
                    mainMenuAdapter.collapse();
                }
            }
            switch (position) {
                case 0:
                    ((EditActivity) presenter.view).openCrop();
                    break;
                case 1:
                    ((EditActivity) presenter.view).openFreeCrop();
                    break;
                case 2:
                    ((EditActivity) presenter.view).openDispersion();
                    break;
                case 3:
                    ((EditActivity) presenter.view).openClone();
                    break;
                case 4:
                    ((EditActivity) presenter.view).openStretch();
                    break;
                case 5:
                    ((EditActivity) presenter.view).openMotion();
                    break;
                case 6:
                    ((EditActivity) presenter.view).openAdjust();
                    break;
                case 7:
                    ((EditActivity) presenter.view).openEnhance();
                    break;
                case 8:
                    ((EditActivity) presenter.view).openTiltShift();
                    break;
                case 9:
                    ((EditActivity) presenter.view).openPerspective();
                    break;
                case 10:
                    ((EditActivity) presenter.view).showResizeDialog();
                    break;
                case 11:
                    ((EditActivity) presenter.view).openRotate();
                    break;
                case 12:
                    ((EditActivity) presenter.view).openBorderBitmap();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds a dialog whose width and height fields start at currentBitmap's size, such as 1200
     * and 800. imageWidth, imageHeight and aspectRatio (1.5 in that case) are refreshed just
     * before the two watchers, which receive this activity, are attached. Resize goes to
     * ResizeConfirmListener with both fields and the dialog; Cancel goes to DialogDismissListener.
     */
    public void showResizeDialog() {
        String resizeTxt = "";
        String custoRatioTit = getString(R.string.custom_crop_ratio);
        String resizeButton = getString(R.string.resize);

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View resizeView = layoutInflater.inflate(R.layout.jdialog_resize, null);
        AlertDialog dialog = new AlertDialog.Builder(this).create();

        if (!TextUtils.isEmpty(custoRatioTit)) {
            dialog.setTitle(custoRatioTit);
        }
        if (!TextUtils.isEmpty(resizeTxt)) {
            dialog.setMessage(resizeTxt);
        }
        dialog.setCancelable(true);
        final EditText edtWidth = resizeView.findViewById(R.id.edtWidth);
        final EditText edtHeight = resizeView.findViewById(R.id.edtHeight);

        imageWidth = currentBitmap.getWidth();
        imageHeight = currentBitmap.getHeight();
        aspectRatio = (float) imageWidth / imageHeight;

        edtWidth.setText(String.valueOf(imageWidth));
        edtHeight.setText(String.valueOf(imageHeight));

        edtWidth.addTextChangedListener(new WidthInputWatcher(this, edtWidth, EditActivity.this, edtHeight));
        edtHeight.addTextChangedListener(new HeightInputWatcher(this, edtHeight, EditActivity.this, edtWidth));

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, resizeButton, new ResizeConfirmListener(this, edtWidth, edtHeight, dialog));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogDismissListener(this, dialog));
        dialog.setView(resizeView);
        dialog.show();

        // Colors the title by finding the framework alertTitle view after show. If the lookup
        // finds nothing, the exception that follows is caught and logged, and the title keeps its
        // default color.
        try {
            int dividerId = dialog.getContext().getResources().getIdentifier("android:id/alertTitle", null, null);
            TextView tv = dialog.findViewById(dividerId);
            tv.setTextColor(getResources().getColor(R.color.blue));
        } catch (Exception e) {
            Log.d("DialogUtils", "showDialogResize: " + e);
        }
        // Scheduled because a main menu click shows the loading dialog before it calls this
        // method.
        hideLoadingDelayed();
    }

    /**
     * Chooses the action by comparing the clicked item's title with localized strings, so the
     * first matching branch wins. A title that matches nothing leaves only the loading dialog that
     * was just shown.
     */
    public class MainItemClickListener implements MenuAdapter.MenuItemListener {
        @Override
        public void onItemSelected(int position) {
            final MenuItem2 itemInfo = mainMenuItems.get(position);
            final String text = itemInfo.title;
            int iconRes = itemInfo.iconRes;

            // A click on anything but Tools hides an open tools card, collapses the menu and shows
            // loading; the tool it opens schedules the delayed task from hideLoadingDelayed.
            if (!text.equals(getResources().getString(R.string.tools))) {
                if (toolsCard.getVisibility() == View.VISIBLE) {
                    ViewHider.hideWithAnimation(toolsCard);
                    mainMenuAdapter.collapse();

                }
                showLoading();
            }
            // Tools toggles the card: a visible card is hidden with an animation, and a hidden one
            // zooms in from the left over 700 ms and is made visible.
            if (text.equals(getString(R.string.tools))) {
                if (toolsCard.getVisibility() == View.VISIBLE) {
                    ViewHider.hideWithAnimation(toolsCard);
                } else {
                    YoYo.with(Techniques.ZoomInLeft).duration(700).playOn(toolsCard);

                    toolsCard.setVisibility(View.VISIBLE);

                }
            } else if (text.equals(getString(R.string.effect))) {

                ((EditActivity) presenter.view).openEffect();

            } else if (text.equals(getString(R.string.sticker))) {

                ((EditActivity) presenter.view).openSticker();

            } else if (text.equals(getString(R.string.beauty))) {

                // Beauty runs SlimBodyLauncher on the activity's current bitmap, passing the
                // activity as both arguments.
                EditActivity activity = (EditActivity) presenter.view;
                new SlimBodyLauncher(activity, activity).execute(new Bitmap[]{activity.currentBitmap});

            } else if (text.equals(getString(R.string.hair))) {

                ((EditActivity) presenter.view).openSlimBody();

            } else if (text.equals(getString(R.string.text))) {

                EditActivity activity = (EditActivity) presenter.view;
                activity.openText(null, activity.currentBitmap);

            } else if (text.equals(getString(R.string.add_photo))) {

                EditActivity activity = (EditActivity) presenter.view;
                activity.openPhotoFragment("", activity.currentBitmap);

            } else if (text.equals(getString(R.string.fit))) {
                ((EditActivity) presenter.view).openFit();

            } else if (text.equals(getString(R.string.brush))) {
                ((EditActivity) presenter.view).openBrush();

            } else if (iconRes == R.drawable.jic_border_bitmap) {
                // The border bitmap item is matched by its icon resource, not its title, and it is
                // checked before the border title.
                openBorderBitmap();

            } else if (text.equals(getString(R.string.border))) {
                ((EditActivity) presenter.view).openBorder();

            } else if (text.equals(getString(R.string.mask))) {
                ((EditActivity) presenter.view).openMask();

            } else if (text.equals(getString(R.string.draw))) {
                ((EditActivity) presenter.view).openDraw();

            } else if (text.equals(getString(R.string.frame))) {
                ((EditActivity) presenter.view).openFrame();

            } else if (text.equals(getString(R.string.callout))) {
                ((EditActivity) presenter.view).openCallout();
            } else if (text.equals(getString(R.string.backgroud_lable))) {
                openBackground();
            } else if (text.equals(getString(R.string.adjust))) {
                openAdjust();
            } else if (text.equals(getString(R.string.crop))) {
                ((EditActivity) presenter.view).openCrop();
            } else if (text.equals(getString(R.string.color_splash_lable))) {
                openColorSplash();
            } else if (text.equals(getString(R.string.blend_lable))) {
                openOverlay();
            } else if (text.equals(getResources().getString(R.string.overlay_list_lable))) {
                openOverlay2();
            } else if (text.equals(getResources().getString(R.string.crop))) {
                openCrop();

            } else if (text.equals(getResources().getString(R.string.free_crop))) {
                openFreeCrop();
            } else if (text.equals(getResources().getString(R.string.dispersion))) {
                openDispersion();
            } else if (text.equals(getResources().getString(R.string.clone))) {
                openClone();
            } else if (text.equals(getResources().getString(R.string.stretch))) {
                openStretch();
            } else if (text.equals(getResources().getString(R.string.motion))) {
                openMotion();
            } else if (text.equals(getResources().getString(R.string.adjust))) {
                openAdjust();
            } else if (text.equals(getResources().getString(R.string.enhance))) {
                openEnhance();
            } else if (text.equals(getResources().getString(R.string.tilt_shift))) {
                openTiltShift();
            } else if (text.equals(getResources().getString(R.string.perspective))) {
                openPerspective();
            } else if (text.equals(getResources().getString(R.string.resize))) {
                showResizeDialog();
            } else if (text.equals(getResources().getString(R.string.rotate))) {
                openRotate();
            }
        }
    }

    /**
     * Saves currentBitmap as a PNG in the shared image collection on a background thread, with the
     * loading dialog covering the write. Afterwards it runs an interstitial chain with a
     * continuation built from this task and the result. On success, savedUriString holds the new
     * item's URI.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Boolean> {
        public static final int initialValue = 0;
        public String savedUriString;
        public String fileName;
        public boolean flag;
        // The editor this task saves for (read by the continuation after the ad step).
        public final EditActivity activity = EditActivity.this;

        public SaveImageTask(boolean flag) {
            this.flag = flag;
        }

        @Override
        public void onPreExecute() {
            showLoading();
            // Names the file from the current time in milliseconds plus .png, before the
            // background step starts.
            fileName = System.currentTimeMillis() + ".png";
        }

        @Override
        public Boolean doInBackground(Void... param) {
            // Reads currentBitmap from the background thread. A failure at any step leaves the URI
            // null, and the task then returns FALSE.
            Uri uri = saveImageToMediaStore(
                    currentBitmap,
                    fileName,
                    Bitmap.CompressFormat.PNG
            );
            if (uri == null) {
                return Boolean.FALSE;
            }
            savedUriString = uri.toString();
            return Boolean.TRUE;
        }


        @Override
        public void onPostExecute(Boolean result) {
            hideLoadingDelayed();

            // Schedules the delayed task from hideLoadingDelayed and then hands the result, with
            // this task, to the interstitial chain; both ad flags are false.
            AdHelper.showInterstitialChain(EditActivity.this, new m_2(this, result), false, false);
        }

        /**
         * Inserts an item into the external images collection with a display name and the PNG
         * type, then streams the compressed bitmap into it. Returns the item URI only if compress
         * and flush complete without an exception; otherwise it returns null.
         */
        private Uri saveImageToMediaStore(Bitmap image, String name, Bitmap.CompressFormat format) {
            Uri imageUri = null;
            String folderPath = new StringBuilder("/")
                    .append(getString(R.string.save_folder))
                    .toString();
            try {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, name);
                values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
                File picturesFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File folder = new File(picturesFolder, folderPath);
                // The folder under the public Pictures directory is created if it does not exist,
                // whatever the platform version.
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                // From Android 10 (Q), the location is given as a path relative to Pictures plus
                // the save folder. Before that, it is an absolute file path in the data column.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + folderPath);
                } else {
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + folderPath, name);
                    values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
                }

                Uri externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // insert can return null, and then nothing is written and null is returned.
                Uri itemUri = getContentResolver().insert(externalContentUri, values);

                if (itemUri != null) {
                    OutputStream outputStream = null;
                    try {
                        outputStream = getContentResolver().openOutputStream(itemUri);
                        // Quality 100 is passed, but PNG is lossless and ignores this value.
                        image.compress(format, 100, outputStream);
                        outputStream.flush();
                        imageUri = itemUri;
                    } catch (Exception e) {
                    } finally {
                        try {
                            if (outputStream != null) {
                                outputStream.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                // Failures outside the write step, such as an exception from insert, are logged
                // and leave the returned URI null.
                Log.v("JvL", new StringBuilder("Android11 save Error: ").append(e.getLocalizedMessage()).toString());
            }
            return imageUri;
        }


    }
}
