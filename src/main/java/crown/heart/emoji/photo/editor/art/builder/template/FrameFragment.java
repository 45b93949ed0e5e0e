/*
 * Lets the user put the photo into a decorative frame picked from the category folders under the
 * "frames" assets, then pan, pinch-scale and twist it inside that frame, set the frame's opacity
 * and keep text stickers over it. The inner FrameEditorView draws the layers and handles touch. It
 * shares the photo, background and frame bitmaps, selectedFrameIndex and imageMatrix with the
 * fragment. fitImages rebuilds every placement matrix whenever setFrameBitmaps swaps the frame.
 * photoBitmap must be assigned before onCreateView, because the view is only built when it exists.
 * On OK, onFrameOk redraws the same layers plus the text stickers into a new bitmap scaled to the
 * clamped maxSize and hands it to EditActivity.
 */
package crown.heart.emoji.photo.editor.art.builder.template;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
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
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import adapter.FrameThumbAdapter;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramerel.editor.sticker.TextData;
import com.bramerel.frame.collageFunction.textsticker.BaseData;
import com.bramerel.frame.collageFunction.textsticker.MyMatrix;

import app.undo.ActionListener;
import app.undo.Attachable;

import crown.heart.emoji.photo.editor.art.advance.layout.StickerGridItem;
import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;
import crown.heart.emoji.photo.editor.art.leading.popup.FrameChildFragment;

import sticker.StickerView;
import sticker.TextStickerView;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import util.MatrixUtils;

import gesture.RotationGestureDetector;

import java.io.IOException;
import java.util.ArrayList;

import ui.HierarchyChangeListener;
import ui.PageChangeListener;
import ui.StickerSelectListener;
import ui.SwitchTouchListener;

import app.pager.FragmentTabAdapter;

import sticker.StickerFragmentState;


import app.editor.ui.TextLibFragment;
import app.editor.ui.TextStickerController;

import permission.PermissionChecker;

public class FrameFragment extends BaseFragment<Object, Object> {
    public static final int DEFAULT_OFFSET = 0;
    /**
     * Tag used to find the text library fragment in the activity's fragment manager; onBackPressed
     * uses this constant and onCreateView uses the same literal when restoring.
     */
    private static final String MY_TEXT_VIEW_FRAGMENT_TAG = "myTextLibFragmentTag";
    /**
     * Created in onCreateView only when photoBitmap is set and null otherwise; setFrameBitmaps
     * checks for null, while the seek bar listener and onFrameOk use it directly.
     */
    public FrameEditorView frameView;

    @BindView(R.id.llSb)
    public View transparentFrame;
    @BindView(R.id.rcyFrame)
    public RecyclerView rcyFrame;
    @BindView(R.id.layout)
    public LinearLayout mDivider;

    /**
     * Scratch matrix returned by getCombinedMatrix; each call overwrites it with a copy of
     * imageMatrix followed by extraMatrix.
     */
    public Matrix frameMatrix = new Matrix();
    /**
     * Reset to identity inside getCombinedMatrix before it is concatenated, so it leaves the
     * combined result equal to imageMatrix.
     */
    public Matrix extraMatrix = new Matrix();
    /**
     * Built by fitImages. backgroundMatrix and frameImageMatrix get the same scale and
     * translation, so the background mask and frame overlay line up on screen. imageMatrix maps
     * photo pixels to screen pixels and is the matrix the pan, pinch and twist gestures edit.
     */
    public Matrix backgroundMatrix;
    public Matrix frameImageMatrix;
    public Matrix imageMatrix;

    /**
     * Set when the frames folder has more than one category; onFrameChooser reads it to decide
     * whether to show the category bar again.
     */
    public boolean hasMultipleCategories;
    @BindView(R.id.header)
    public ConstraintLayout mHeader;
    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.btnCancel)
    public ImageButton btnCancel;
    @BindView(R.id.btn_frame_ok)
    public ImageButton mBtnOk;
    @BindView(R.id.btn_frame_view)
    public ImageButton mViewImage;
    @BindView(R.id.btn_frame_choose)
    public ImageButton imbChooseFrame;
    @BindView(R.id.view_pagger)
    public ViewPager mViewPager;

    /**
     * setFrameBitmaps and onDestroy recycle frameBitmap and backgroundBitmap, so a caller must not
     * reuse a bitmap after passing it in; photoBitmap is never recycled in this class.
     */
    public Bitmap frameBitmap;
    public Bitmap photoBitmap;
    public Bitmap backgroundBitmap;
    public FrameLayout stickerContainer;
    @BindView(R.id.fml_edit_sponsored)
    public FrameLayout fml_edit_sponsored;
    /**
     * Container id handed to the text callback when a restored text library fragment is
     * reconnected in onCreateView.
     */
    public int containerId = R.id.pip_text_view_fragment_container;
    @BindView(R.id.ctlFrameBottom)
    public View frameCategory;
    /**
     * Filled from the display size in onCreateView before FrameEditorView is built; the view's
     * constructor and fitImages read them for fitWidth, usableWidth and centring.
     */
    public int screenHeight = 0;
    public int screenWidth = 0;
    /**
     * Set to 140 dp in pixels in onCreateView; updateSize subtracts it from screenHeight to get
     * usableHeight.
     */
    public float toolbarHeight;
    @BindView(R.id.sbTransparent)
    public SeekBar sbTransparent;
    public FragmentTabAdapter framePagerAdapter;
    public FrameThumbAdapter frameAdapter;
    /**
     * Index of the chosen frame, or -1 when no frame is applied; -1 sends drawLayers, fitImages,
     * onTouchEvent and onFrameOk down their plain-photo path.
     */
    public int selectedFrameIndex = -1;
    @BindView(R.id.llMore)
    public ConstraintLayout llMore;
    public FragmentActivity hostActivity;
    /**
     * Captured in onAttach; onCreate fills it again if it is still null.
     */
    public FragmentActivity attachedActivity;
    public TextStickerController textLibHelper;
    public StickerFragmentState stickerFragmentState;

    /**
     * Builds the editing surface. Without a photoBitmap it shows the load error, which also runs
     * the base back handling. Otherwise it reads the screen size, which FrameEditorView's
     * constructor needs, and adds that view centred in the root. After a recreation (bundle not
     * null) it finds the text and sticker fragments by tag and hides them, so they don't reappear
     * over the editor.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.jfragment_frame, group, false);
        rootView = view;
        ViewGroup viewGroup = (ViewGroup) view;

        this.hostActivity = activity;

        // Calculate toolbar height for layout adjustments
        Resources resources = getResources();
        float dpi = resources.getDisplayMetrics().density; // Get the screen density
        // 140 dp converted to pixels; on a density of 3.0 this is 420 px, which updateSize
        // subtracts from the screen height.
        toolbarHeight = 140 * dpi;

        if (photoBitmap == null) {
            showLoadError();
        } else {
            // Get screen dimensions
            WindowManager wm = hostActivity.getWindowManager();
            Display display = wm.getDefaultDisplay();
            // Display.getSize gives the size in pixels that fitWidth and all the centring
            // arithmetic are based on.
            Point size = new Point();
            display.getSize(size);
            screenWidth = size.x;
            screenHeight = size.y;

            // Initialize the frame view with context
            frameView = new FrameEditorView(hostActivity);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            // Added after inflation, so it draws above the inflated children until the
            // bringToFront calls below lift the seek bar row and the sticker container back over
            // it.
            viewGroup.addView(frameView, layoutParams);

            // Bring layout components to the front
            viewGroup.findViewById(R.id.llSb).bringToFront();

            // Set up sticker container and its hierarchy change listener
            stickerContainer = viewGroup.findViewById(R.id.sticker_view_container);
            stickerContainer.bringToFront();
            // Android calls this listener whenever a child is added to or removed from the sticker
            // container; the listener is given this fragment.
            stickerContainer.setOnHierarchyChangeListener(new HierarchyChangeListener(this));

            // Initialize text library helper
            textLibHelper = new TextStickerController();

            // Initialize the sticker fragment state
            stickerFragmentState = new StickerFragmentState();

            // If saved instance state is available, restore fragments
            if (bundle != null) {
                FragmentActivity fragmentActivity = this.hostActivity;
                FrameLayout container = stickerContainer;
                int textContainerId = containerId;

                if (fragmentActivity != null && container != null) {
                    FragmentManager manager = fragmentActivity.getSupportFragmentManager();
                    TextLibFragment myTextLibFragment = (TextLibFragment) manager.findFragmentByTag("myTextLibFragmentTag");
                    textLibHelper.textFragment = myTextLibFragment;

                    // If the text library fragment is found, restore it
                    if (textLibHelper.textFragment != null) {
                        FragmentTransaction transaction = manager.beginTransaction();
                        // Hidden rather than removed, so the restored text fragment stays attached
                        // but out of sight; its callback is then pointed at this fragment's
                        // sticker container.
                        transaction.hide(textLibHelper.textFragment).commit();

                        // Assign callback for text interaction
                        textLibHelper.textFragment.callback = textLibHelper.createTextCallback(fragmentActivity, container, textContainerId);
                    }
                }

                // If the sticker fragment state is available, restore it
                if (stickerFragmentState != null) {
                    FragmentActivity stickerActivity = this.hostActivity;
                    FrameLayout stickerViewContainer = stickerContainer;

                    if (stickerActivity != null && stickerViewContainer != null) {
                        FragmentManager manager = stickerActivity.getSupportFragmentManager();
                        // Same restore step for the sticker fragment under its own tag; it is only
                        // hidden and has no callback to reconnect.
                        Fragment myStickerFragment = manager.findFragmentByTag("myStickerFragmentTag");
                        stickerFragmentState.fragment = myStickerFragment;

                        // Restore sticker fragment if found
                        if (stickerFragmentState.fragment != null) {
                            FragmentTransaction transaction = manager.beginTransaction();
                            transaction.hide(stickerFragmentState.fragment).commit();
                        }
                    }
                }
            }
        }

        return view;
    }


    /**
     * Releases the frame's background and overlay bitmaps and nulls both fields; drawLayers checks
     * for null and for recycled bitmaps, so it skips them after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clear and recycle the background bitmap, if it's not null
        if (backgroundBitmap != null) {
            backgroundBitmap.recycle();  // Recycle the background bitmap to free up memory
        }
        backgroundBitmap = null;  // Set the background bitmap to null

        // Clear and recycle the frame bitmap, if it's not null
        if (frameBitmap != null) {
            frameBitmap.recycle();  // Recycle the frame bitmap
        }
        frameBitmap = null;  // Set the frame bitmap to null
    }


    /**
     * Builds the frame picker from assets. Every entry under frames is a category: its first
     * listed file becomes its thumbnail, and it gets a FrameChildFragment page carrying the folder
     * name under the "assets" key. A failed read of the top-level list shows the load error. A
     * failed read of one category skips both its thumbnail and its page, so thumbnail positions
     * and pager pages stay in step. Each category folder must list at least one file, because its
     * first entry is taken as the thumbnail.
     */
    @Override
    public void initViews() {
        String FRAMES_DIR = "frames";
        String[] dirs = null;

        try {
            // Get the list of frame directories from the assets folder
            dirs = activity.getAssets().list(FRAMES_DIR);
        } catch (IOException e) {
            // If an IOException occurs, print the stack trace and show the load error
            e.printStackTrace();
            showLoadError();
        }

        ArrayList<StickerGridItem> previewList = null;

        // With no folders listed, previewList stays null, and the adapter, pager and thumbnail
        // setup below is skipped entirely.
        if (dirs != null && dirs.length > 0) {
            // Example: folders x and y give two categories, so the category bar is shown; a single
            // folder hides it and hasMultipleCategories stays false.
            if (dirs.length > 1) {
                // If there are multiple directories, enable the frame category UI
                hasMultipleCategories = true;
                frameCategory.setVisibility(View.VISIBLE);
            } else {
                // If there's only one directory, hide the frame category UI
                frameCategory.setVisibility(View.GONE);
            }

            // Initialize the list to hold the frame previews and the tab adapter
            previewList = new ArrayList<>();
            framePagerAdapter = new FragmentTabAdapter(getChildFragmentManager());

            // Loop through each directory and load the frames
            int index = 0;
            while (index < dirs.length) {
                try {
                    // Get the files within each directory
                    String[] files = activity.getAssets().list(FRAMES_DIR + "/" + dirs[index]);

                    // The first file name in the folder's listing becomes the preview path; for
                    // folder x whose first file is y.png this gives frames/x/y.png.
                    String path = FRAMES_DIR + "/" + dirs[index] + "/" + files[0];

                    // Create a StickerGridItem for the current frame
                    StickerGridItem stickerGridItem = new StickerGridItem(-1, path);
                    stickerGridItem.setPackageName(dirs[index]);
                    previewList.add(stickerGridItem);

                    // Create a bundle with the assets directory information
                    Bundle bundle = new Bundle();
                    bundle.putString("assets", dirs[index]);

                    // Create a new ChildFragment for each directory
                    FrameChildFragment frameChildFragment = new FrameChildFragment();
                    frameChildFragment.setArguments(bundle);

                    // Set the sticker select listener for the child fragment
                    frameChildFragment.loader = new StickerSelectListener(this);

                    // Add the fragment to the tab adapter
                    framePagerAdapter.fragments.add(frameChildFragment);
                } catch (IOException e) {
                    // If an IOException occurs while processing the directory, print the stack trace
                    e.printStackTrace();
                }

                index++; // Increment the index to process the next directory
            }
        }

        // If there are frames available, set up the frame adapter and RecyclerView
        if (previewList != null) {
            // Initialize the frame adapter and set its listener
            frameAdapter = new FrameThumbAdapter(previewList);
            frameAdapter.listener = new com.applovin.exoplayer2.e.b.c_2(this);

            // Set up the frame RecyclerView with a horizontal layout
            RecyclerView frameRecyclerView = rcyFrame;
            // Thumbnails scroll horizontally, one per category, in the same order as the pager
            // pages built above.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            frameRecyclerView.setLayoutManager(layoutManager);

            // Set the adapter and update the UI for ViewPager
            frameRecyclerView.setAdapter(frameAdapter);
            mViewPager.setAdapter(framePagerAdapter);
            // The pager starts on the first category, and the first thumbnail is marked selected
            // so the two match from the start.
            mViewPager.setCurrentItem(0);
            mViewPager.setCurrentItem(0);
            mViewPager.addOnPageChangeListener(new PageChangeListener(this));

            // Select the first item by default
            frameAdapter.selectItem(0);
            // These calls run after the bringToFront calls in onCreateView, so the pager, header
            // and category bar end up above the editor and sticker layers.
            mViewPager.bringToFront();  // Bring ViewPager to the front
            mHeader.bringToFront();  // Bring the header to the front
            frameCategory.bringToFront();  // Bring the category section to the front

            // Set the touch listener for mViewImage
            mViewImage.setOnTouchListener(new SwitchTouchListener(this));
        }

        // Set the SeekBar listener for adjusting the frame's alpha value
        sbTransparent.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Progress goes straight into the alpha of bitmapPaint. drawLayers uses that paint for
            // the frame overlay when a frame is chosen, and for the photo itself when none is.
            // postInvalidate schedules the redraw.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Adjust the alpha value of the frame based on the progress of the SeekBar
                frameView.bitmapPaint.setAlpha(progress);
                frameView.postInvalidate();  // Redraw the frameView
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // This method is called when the user starts touching the SeekBar
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // This method is called when the user stops touching the SeekBar
            }
        });
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.jfragment_frame;
    }

    /**
     * Undo is not wired up for this screen: both undo hooks here return null.
     */
    @Override
    public Attachable createAttachable() {
        return null;
    }

    @Override
    public ActionListener createActionListener() {
        return null;
    }

    /**
     * Back closes the innermost open element first. A visible text library fragment is hidden; a
     * visible sticker fragment just consumes the press; any selected sticker is deselected, all of
     * them in one press. Only when none of these apply does the base back handling run. The helper
     * objects are created on demand, because onCreateView skips creating them when the photo is
     * missing.
     */
    @Override
    public void onBackPressed()  {
        if(stickerFragmentState == null){
            stickerFragmentState = new StickerFragmentState();
        }
        boolean shouldReturn = false;

        if (textLibHelper == null) {
            textLibHelper = new TextStickerController();
        }

        if (textLibHelper != null) {
            FragmentActivity hostActivity = this.hostActivity;

            if (hostActivity != null) {
                // Looked up here on demand, so a text fragment added after onCreateView is still
                // found.
                if (textLibHelper.textFragment == null) {
                    textLibHelper.textFragment = (TextLibFragment) hostActivity
                            .getSupportFragmentManager()
                            .findFragmentByTag(MY_TEXT_VIEW_FRAGMENT_TAG);
                }

                if (textLibHelper.textFragment != null && textLibHelper.textFragment.isVisible()) {
                    FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.hide(textLibHelper.textFragment).commit();
                    shouldReturn = true;
                }
            }

            if (shouldReturn) {
                return;
            }
        }

        if (stickerFragmentState != null) {
            Fragment fragment = stickerFragmentState.fragment;
            if (fragment != null && fragment.isVisible()) {
                shouldReturn = true;
            }

            if (shouldReturn) {
                return;
            }
        }

        if (textLibHelper != null && stickerContainer != null) {
            ViewGroup stickerViewContainer = stickerContainer;
            shouldReturn = false;

            if (stickerViewContainer != null) {
                // Every child is checked rather than stopping at the first match, so several
                // selected stickers are all cleared by one press.
                for (int i = 0; i < stickerViewContainer.getChildCount(); i++) {
                    View child = stickerViewContainer.getChildAt(i);
                    if (child instanceof StickerView) {
                        StickerView stickerView = (StickerView) child;
                        if (stickerView.isDecorateViewSelected()) {
                            stickerView.setDecorateViewSelected(false);
                            stickerView.invalidate();
                            shouldReturn = true;
                        }
                    }
                }
            }

            if (shouldReturn) {
                return;
            }
        }

        super.onBackPressed();
    }

    /**
     * Shows a long toast centred on screen (gravity 17 is Gravity.CENTER) with halved offsets,
     * then runs the base back handling as if back were pressed; onCreateView and initViews call it
     * when the photo or the frame list can't be loaded.
     */
    public final void showLoadError() {
        Toast toast = Toast.makeText(hostActivity, getString(R.string.loading_error_message), Toast.LENGTH_LONG);
        toast.setGravity(
                17, toast.getXOffset() / 2, toast.getYOffset() / 2);
        toast.show();
        super.onBackPressed();
    }

    /**
     * Returns at once for a null matrix or a missing or empty container. Every child of the
     * container is cast to StickerView, so only StickerView instances may be placed in it.
     * Children whose data has an image save matrix are asked to redraw.
     */
    public void applyMatrixToStickers(Matrix extra) {
        FrameLayout l;
        if(extra == null || stickerContainer == null || stickerContainer.getChildCount()<=0){
            return;
        }
        l = stickerContainer;
        for(int i = 0, n = l.getChildCount(); i < n; i++){
            StickerView child = (StickerView) l.getChildAt(i);
            BaseData data = child.getData();
            if(data.getImageSaveMatrix()!=null) {
                MyMatrix combined = new MyMatrix(data.getCanvasMatrix());
                combined.postConcat(frameMatrix);
                child.postInvalidate();
            }

        }
    }


    /**
     * The result always equals imageMatrix, because extraMatrix is reset to identity before the
     * concat. Callers get the shared frameMatrix object, which the next call overwrites.
     */
    public Matrix getCombinedMatrix() {
        frameMatrix.reset();
        extraMatrix.reset();

        frameMatrix.set(imageMatrix);
        frameMatrix.postConcat(extraMatrix);

        return frameMatrix;
    }



    /**
     * Swaps in a new frame. With both bitmaps present it records the index, turning negatives such
     * as -5 into 0 so a present frame always counts as selected. It recycles the previous frame
     * and background and keeps the new ones. With either bitmap missing it falls back to -1, the
     * plain photo; the old bitmaps stay in the fields but drawLayers no longer draws them. Either
     * way fitImages rebuilds every matrix, since the fit depends on the frame.
     */
    public final void setFrameBitmaps(int frame, Bitmap frameBmp,
                                      Bitmap bgBmp) {
        if (frame < 0) {
            frame = 0;
        }

        if (frameBmp != null && bgBmp != null) {
            selectedFrameIndex = frame;

            if (frameBitmap != null) {
                frameBitmap.recycle();
            }
            frameBitmap = frameBmp;

            if (backgroundBitmap != null) {
                backgroundBitmap.recycle();
            }
            backgroundBitmap = bgBmp;
            if (frameView != null) {
                frameView.fitImages();
                frameView.invalidate();
            }
        } else {
            selectedFrameIndex = -1;
            if (frameView != null) {
                frameView.fitImages();
                frameView.invalidate();
            }
        }
    }

    /**
     * Lets the text helper write the sticker container's contents into the bundle; the container
     * is still null here when onCreateView found no photo.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (textLibHelper != null) {
            textLibHelper.saveStickers(bundle, stickerContainer, null);
        }
    }

    /**
     * Takes the host activity as a FragmentActivity, so this fragment must be hosted by one.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.attachedActivity = (FragmentActivity) this.getActivity();
    }

    /**
     * Second attempt to capture the host activity if onAttach left the field null.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        if(this.attachedActivity==null){
            this.attachedActivity = (FragmentActivity) this.getActivity();

        }
    }

    @OnClick(R.id.btnCancel)
    public void onViewClicked() {
        onCancel();
    }

    /**
     * Renders the result. The on-screen layers are redrawn into a new ARGB_8888 bitmap through a
     * matrix that first moves the visible image's top-left corner to the origin, then scales to
     * the saved size. Text stickers are drawn through the same mapping, and the bitmap goes to
     * EditActivity before this fragment is popped. Only TextStickerView children are rendered;
     * other children of the sticker container are skipped. Without the permission reported by
     * PermissionChecker, only a short toast appears.
     */
    @OnClick(R.id.btn_frame_ok)
    public void onFrameOk() {
        if (PermissionChecker.hasPermission(this.activity)) {
            // Get max size of the resulting image
            FrameEditorView frameEditorView = frameView;
            // maxSize starts at 1280; the longest side of the output is scaled to the value
            // clampImageSize returns.
            int maxImageSize = PermissionChecker.clampImageSize(frameEditorView.maxSize);

            // Photo dimensions
            float photoWidth = photoBitmap.getWidth();
            float photoHeight = photoBitmap.getHeight();

            int imageWidth, imageHeight;
            float translateX;
            float translateY;
            float scaleFactor;

            // Check if the photo fits within the frame width
            boolean isPhotoFitWidth = frameView.fitsWidth(photoBitmap);
            boolean isFrameFitWidth = frameBitmap != null && frameView.fitsWidth(frameBitmap);

            // If no frame is selected
            if (selectedFrameIndex == -1) {
                // Same fit rule fitImages uses for the plain photo. Example: a screen 1080 wide,
                // availableHeight 1700 and a 2000x1500 photo give a height of 810 at 1080/2000 =
                // 0.54, which fits. So scaleFactor is 0.54, and translateX is 0 because
                // usableWidth equals screenWidth.
                scaleFactor = isPhotoFitWidth
                        ? frameView.fitWidth / photoBitmap.getWidth()
                        : frameView.availableHeight / photoBitmap.getHeight();

                translateX = isPhotoFitWidth
                        ? (int) ((screenWidth - frameView.usableWidth) / 2.0f)
                        : MatrixUtils.centerOffset(photoBitmap.getWidth(), scaleFactor, 2.0f, screenWidth / 2.0f);

                translateY = MatrixUtils.centerOffset(photoBitmap.getHeight(), scaleFactor, 2.0f, (screenHeight + 0.0f) / 2.0f);

                // Size of the photo on screen, 1080x810 in the example above.
                imageWidth = (int) (photoWidth * scaleFactor);
                imageHeight = (int) (photoHeight * scaleFactor);

                // Scale factor to fit the image within max size
                scaleFactor = maxImageSize / (float) Math.max(imageHeight, imageWidth);

                // scaleFactor now maps screen pixels to output pixels: with a clamped size of
                // 1280, 1280/1080 ≈ 1.185 turns 1080x810 into 1280x960. If the product truncates
                // to 0, the on-screen size is kept, so createBitmap always receives a positive
                // size.
                imageWidth = (int) (imageWidth * scaleFactor) > 0 ? (int) (imageWidth * scaleFactor) : imageWidth;
                imageHeight = (int) (imageHeight * scaleFactor) > 0 ? (int) (imageHeight * scaleFactor) : imageHeight;

                // Create result bitmap with appropriate dimensions
                Bitmap resultBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(resultBitmap);
                Matrix matrix = new Matrix();
                matrix.reset();
                // Translate first, then scale: the screen point (translateX, translateY), the
                // photo's fitted top-left, lands on output pixel (0,0), and everything drawn in
                // screen coordinates is enlarged by scaleFactor.
                matrix.postTranslate(-translateX, -translateY);
                matrix.postScale(scaleFactor, scaleFactor);
                // drawLayers draws through imageMatrix, that is in screen coordinates, so this
                // canvas matrix is what turns the on-screen picture into the output image.
                canvas.setMatrix(matrix);

                // Draw layers onto the canvas
                frameView.drawLayers(canvas);

                // Handle stickers and text views
                for (int i = 0; i < stickerContainer.getChildCount(); i++) {
                    Matrix stickerMatrix = new Matrix();
                    View child = stickerContainer.getChildAt(i);
                    if (child instanceof TextStickerView) {
                        TextData textData = ((TextStickerView) child).getTextData();
                        // Snap-mode text starts from an identity matrix; other text starts from
                        // its own canvas matrix. The same screen-to-output mapping is then applied
                        // after either.
                        if (!textData.getSnapMode()) {
                            stickerMatrix.set(textData.getCanvasMatrix());
                        }
                        stickerMatrix.postTranslate(-translateX, -translateY);
                        stickerMatrix.postScale(scaleFactor, scaleFactor);
                        canvas.setMatrix(stickerMatrix);
                        TextStickerController.drawText(canvas, textData, screenWidth);
                    }
                }

                // Pass the result image to the activity
                ((EditActivity) activity).applyBitmap(resultBitmap);
                // The cast requires the host to be EditActivity; popping the back stack afterwards
                // leaves the frame screen.
                activity.getSupportFragmentManager().popBackStack();
            } else {
                // If a frame is selected
                photoWidth = (float) frameBitmap.getWidth();
                // With a frame, the output covers the frame bitmap rather than the photo, so the
                // frame's size replaces the photo's in the sums below.
                photoHeight = (float) frameBitmap.getHeight();

                // Adjust scale factor if the frame fits within the window
                if (isFrameFitWidth) {
                    // Example: a 1000x1000 frame on a 1080-wide screen with usableHeight 1500
                    // gives min(1.08, 1.5) = 1.08, an on-screen frame of 1080x1080. When the frame
                    // doesn't fit by width, the imageScale from fitImages is reused.
                    scaleFactor = Math.min(frameView.usableWidth / photoWidth, frameView.usableHeight / photoHeight);
                } else {
                    scaleFactor = frameView.imageScale;
                }

                imageWidth = (int) (photoWidth * scaleFactor);
                imageHeight = (int) (photoHeight * scaleFactor);

                // Screen-to-output factor; with a clamped size of 1280, 1280/1080 ≈ 1.185 makes a
                // 1280x1280 result in the example above.
                float scale = maxImageSize / (float) Math.max(imageHeight, imageWidth);

                imageWidth = (int) (imageWidth * scale) > 0 ? (int) (imageWidth * scale) : imageWidth;
                imageHeight = (int) (imageHeight * scale) > 0 ? (int) (imageHeight * scale) : imageHeight;

                // Create result bitmap with appropriate dimensions
                Bitmap resultBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(resultBitmap);
                Matrix matrix = new Matrix();
                matrix.reset();
                // frameView.translateX and translateY are the frame's top-left corner on screen
                // from fitImages, so that corner becomes output pixel (0,0) however the photo was
                // moved inside the frame.
                matrix.postTranslate(-frameView.translateX, -frameView.translateY);
                matrix.postScale(scale, scale);
                canvas.setMatrix(matrix);

                // Draw layers onto the canvas
                frameView.drawLayers(canvas);

                // Handle stickers and text views
                for (int i = 0; i < stickerContainer.getChildCount(); i++) {
                    Matrix stickerMatrix = new Matrix();
                    View child = stickerContainer.getChildAt(i);
                    if (child instanceof TextStickerView) {
                        TextData textData = ((TextStickerView) child).getTextData();
                        if (!textData.getSnapMode()) {
                            stickerMatrix.set(textData.getCanvasMatrix());
                        }
                        stickerMatrix.postTranslate(-frameView.translateX, -frameView.translateY);
                        stickerMatrix.postScale(scale, scale);
                        canvas.setMatrix(stickerMatrix);
                        TextStickerController.drawText(canvas, textData, screenWidth);
                    }
                }

                // Pass the result image to the activity
                ((EditActivity) activity).applyBitmap(resultBitmap);
                activity.getSupportFragmentManager().popBackStack();
            }
        } else {
            Toast.makeText(this.activity, "Don't save image!!!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Switches the bottom area from adjusting to choosing. The pager appears, plus the category
     * bar when there are several categories. The choose button, opacity row, preview button and OK
     * button are hidden.
     */
    @OnClick(R.id.btn_frame_choose)
    public void onFrameChooser() {
        mViewPager.setVisibility(View.VISIBLE);
        if (hasMultipleCategories) {
            frameCategory.setVisibility(View.VISIBLE);
        }
        imbChooseFrame.setVisibility(View.INVISIBLE);

        transparentFrame.setVisibility(View.GONE);
        mViewImage.setVisibility(View.INVISIBLE);
        mBtnOk.setVisibility(View.INVISIBLE);
    }

    /**
     * Custom view that draws the photo, the frame's background mask and its overlay, and turns
     * touches into pans, pinches and twists of the shared imageMatrix. Its constructor needs
     * photoBitmap and the screen size to be set already.
     */
    public class FrameEditorView extends View {
        public static final int DEFAULT_PADDING = 0;
        public Paint backgroundPaint;
        public RectF layerBounds = new RectF();
        public RectF frameBounds = new RectF();
        public RectF imageBounds = new RectF();
        /**
         * Target longest side of the saved image, passed through PermissionChecker.clampImageSize
         * in onFrameOk.
         */
        public int maxSize = 1280;

        public RectF baseBounds = new RectF();


        /**
         * Pointer that drives panning; replaced when that finger lifts, and cleared on up or
         * cancel.
         */
        public int activePointerId = MotionEvent.INVALID_POINTER_ID;
        /**
         * Reused by the rotation listener, so a twist event does not allocate a new point or
         * array.
         */
        public PointF pivot = new PointF();
        public float[] mappedPoints = new float[2]; // reusable
        public Path verticalGuideTransformed = new Path();
        public Path horizontalGuideTransformed = new Path();
        /**
         * True while the current twist is held on a right angle; drawLayers draws the dashed
         * centre guides only then.
         */
        public boolean snapping = false;

        /**
         * Angle already applied during the current twist, in degrees; each event rotates only by
         * the difference to the detector's new angle.
         */
        public float rotation = 0f;
        public float snapThreshold = 4f; // degrees within which snapping occurs



        public Paint guidePaint;
        public Path verticalGuide = new Path();
        public Path horizontalGuide = new Path();
        public RotationGestureDetector rotationDetector;

        public FrameEditorView(Context context) {

            super(context);

            // Flag 3 is ANTI_ALIAS_FLAG plus FILTER_BITMAP_FLAG, which smooths scaled bitmaps.
            // xferPaint uses SRC_IN, so the photo only shows where the background already has
            // alpha; this makes the background act as a mask.
            this.backgroundPaint = new Paint(3);
            this.bitmapPaint = new Paint(3);
            this.xferPaint = new Paint(3);
            this.xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            this.fitWidth = screenWidth;


            // updateSize runs before imageWidth and imageHeight are set, so the guide paths it
            // builds use zero sizes; buildGuidePaths is called again at the end, once the sizes
            // are known.
            this.updateSize();
            this.fitImages();

            this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
            this.imageWidth = photoBitmap.getWidth();
            this.imageHeight = photoBitmap.getHeight();


            rotationDetector = new RotationGestureDetector(rotationListener);
            baseBounds.set(0, 0, imageWidth, imageHeight);

            guidePaint = new Paint();
            // Example: a 1080 px wide screen gives 27 px dashes and gaps and a 4.5 px stroke; the
            // fallbacks keep a visible dash if screenWidth is still 0.
            float dash = screenWidth / 40f;
            if (dash <= 0) dash = 5;
            // Stroke is a sixth of the dash length
            float sw = dash / 6f;
            if (sw <= 0) sw = 5;

            guidePaint.setStrokeWidth(sw);
            guidePaint.setPathEffect(new DashPathEffect(new float[]{dash, dash}, 0));
            guidePaint.setStyle(Paint.Style.STROKE);

            buildGuidePaths();

        }
        /**
         * Builds a cross in photo pixel coordinates through the photo centre, reaching a fifth of
         * the size past each edge; drawLayers maps it through imageMatrix. Example: a 1000x800
         * photo gives a vertical line at x 500 from y -160 to 960, and a horizontal line at y 400
         * from x -200 to 1200.
         */
        public final void buildGuidePaths() {
            verticalGuide.reset();
            horizontalGuide.reset();

            float w = imageWidth;
            float h = imageHeight;

            // VERTICAL (from top to bottom)
            verticalGuide.moveTo(w / 2f, -h / 5f);
            verticalGuide.lineTo(w / 2f, 6f * h / 5f);

            // HORIZONTAL (from left to right)
            horizontalGuide.moveTo(-w / 5f, h / 2f);
            horizontalGuide.lineTo(6f * w / 5f, h / 2f);

        }

        /**
         * Applies a two-finger twist with snapping to right angles. currentAngle is the matrix's
         * present rotation, read from its skew-x and scale-x entries and rounded to whole degrees.
         * The angle the photo would reach after this event is compared with 0, 90, 180, -180 and
         * -90. When it lies within snapThreshold of one, angle is adjusted so the photo lands
         * exactly on that right angle.
         */
        public RotationGestureDetector.OnRotationListener rotationListener = new RotationGestureDetector.OnRotationListener() {
            @Override
            public void onRotation(RotationGestureDetector rotationDetector) {
                float angle = rotationDetector.rotationAngle;

                float[] v = new float[9];
                imageMatrix.getValues(v);
                float currentAngle = (float) Math.round(Math.atan2(v[Matrix.MSKEW_X], v[Matrix.MSCALE_X]) * (180.0 / Math.PI));
                // Already on a right angle: a finger change smaller than snapThreshold since the
                // last applied angle is swallowed, holding the photo there. rotation is not
                // updated, so the finger must move the full threshold away before the photo turns
                // again.
                if (currentAngle == 0.0f || currentAngle == 90.0f || currentAngle == 180.0f || currentAngle == -180.0f || currentAngle == -90.0f) {
                    float diffRotate = Math.abs(rotation - angle);
                    if (diffRotate < snapThreshold) {
                        snapping = true;
                        return;
                    }

                }

                // currentAngle - rotation + angle is the angle the photo would reach. Example:
                // with rotation 0, currentAngle 0 and a finger angle of 5, no test passes, so the
                // photo turns by 5 degrees and rotation becomes 5. Later, with currentAngle 5 and
                // a finger angle of 87, the result 87 is within 4 of 90. angle becomes 90, and the
                // photo lands on exactly 90.
                float diffRotate = Math.abs(currentAngle - rotation + angle);
                if (diffRotate < snapThreshold) {
                    angle = rotation - currentAngle;
                    snapping = true;

                } else {
                    diffRotate = Math.abs(90 - (currentAngle - rotation + angle));
                    if (diffRotate < snapThreshold) {
                        angle = rotation + 90 - currentAngle;
                        snapping = true;
                    } else {
                        diffRotate = Math.abs(180 - (currentAngle - rotation + angle));

                        if (diffRotate < snapThreshold) {
                            angle = rotation + 180 - currentAngle;
                            snapping = true;
                        } else {
                            diffRotate = Math.abs(-180 - (currentAngle - rotation + angle));

                            if (diffRotate < snapThreshold) {
                                angle = rotation - 180 - currentAngle;
                                snapping = true;
                            } else {
                                diffRotate = Math.abs(-90 - (currentAngle - rotation + angle));

                                if (diffRotate < snapThreshold) {
                                    angle = rotation - 90 - currentAngle;
                                    snapping = true;
                                } else {
                                    snapping = false;
                                }
                            }
                        }
                    }
                }

                if (pivot == null) pivot = new PointF();
                if (mappedPoints == null) mappedPoints = new float[2];

                // The pivot is the photo centre in photo pixels mapped through imageMatrix, so the
                // twist turns the photo about its own visible centre wherever it has been panned.
                float rotateCenterX = imageWidth / 2f;
                float rotateCenterY = imageHeight / 2f;

                float[] mapped = mappedPoints;
                mapped[0] = rotateCenterX;
                mapped[1] = rotateCenterY;

                imageMatrix.mapPoints(mapped);      // transform center to screen coordinates

                pivot.set(mapped[0], mapped[1]);
                // Rotates by the difference from the previous angle, then stores the new angle so
                // the next event again applies only the change.
                imageMatrix.postRotate(rotation - angle, pivot.x, pivot.y);

                rotation = angle;

                // Show the angle as whole degrees
                mTitle.setText(((int) angle) + " °");

                // redraw
                invalidate();
            }
        };
        /**
         * Sets frameBounds to the photo's current screen rectangle and imageBounds to its own
         * pixel rectangle, then passes the combined matrix to the stickers; the pan and pinch
         * handlers call it after each change to imageMatrix.
         */
        public final void refreshMatrices() {
            this.frameBounds.set(0, 0, photoBitmap.getWidth(), photoBitmap.getHeight());
            imageMatrix.mapRect(this.frameBounds);

            this.imageBounds.set(0, 0, photoBitmap.getWidth(), photoBitmap.getHeight());
            applyMatrixToStickers(getCombinedMatrix());
        }

        public Paint bitmapPaint;
        public Paint xferPaint;

        /**
         * Screen pixels per frame pixel, or per photo pixel when no frame is set, computed by
         * fitImages; onFrameOk reuses it when the frame does not fit by width.
         */
        public float imageScale;

        /**
         * True when the current touch started outside the background's screen rectangle; such a
         * drag does not pan the photo.
         */
        public boolean touchOutside = true;
        public float lastX;
        public float lastY;
        public ScaleGestureDetector scaleDetector;


        public float translateX;
        public float translateY;
        /**
         * Screen height minus the toolbar dimension resource, set in fitImages; fitsWidth compares
         * scaled heights against it.
         */
        public float availableHeight;
        public float imageHeight;
        public float imageWidth;
        public float initialScale;
        /**
         * Plain-photo placement computed by fitImages when no frame is chosen: scale first, then
         * these offsets.
         */
        public float initialTranslateX;
        public float initialTranslateY;
        /**
         * After updateSize, usableWidth always equals screenWidth, so (screenWidth - usableWidth)
         * / 2 is 0. usableHeight subtracts the 140 dp field, not the toolbar dimension used for
         * availableHeight.
         */
        public float usableWidth;
        public float usableHeight;

        /**
         * Target width for the fit-by-width test, equal to screenWidth.
         */
        public float fitWidth;


        /**
         * The background's screen rectangle, filled by fitImages only when a frame is chosen;
         * ACTION_DOWN tests against it.
         */
        public RectF touchBounds = new RectF();
        /**
         * Returned by getCenterPoint and overwritten on every call, so callers read it before
         * calling again.
         */
        public float[] centerPoints = new float[2];

        @Override
        public void onDraw(Canvas canvas) {
            this.drawLayers(canvas);
        }
        /**
         * Draws in screen coordinates and serves both the view and the export in onFrameOk. With a
         * frame, it opens an offscreen layer (31 is Canvas.ALL_SAVE_FLAG) and draws the
         * background. It then draws the photo with SRC_IN, clipping it to the background's opaque
         * area, merges the layer, and lays the frame on top with bitmapPaint's alpha. The layer
         * makes SRC_IN work against the background alone, not against what the canvas already
         * holds. Without a frame, only the photo is drawn.
         */
        public final void drawLayers(Canvas canvas) {
            if (selectedFrameIndex != -1) {
                layerBounds.set(0.0f, 0.0f, (float) screenWidth, (float) screenHeight);
                if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
                    int layerId = canvas.saveLayer(layerBounds, null, 31);
                    canvas.drawBitmap(backgroundBitmap, backgroundMatrix, backgroundPaint);
                    if (FrameFragment.this.photoBitmap != null) {
                        if (!photoBitmap.isRecycled()) {
                            canvas.drawBitmap(FrameFragment.this.photoBitmap, imageMatrix, xferPaint);
                        }
                    }
                    canvas.restoreToCount(layerId);
                }
                if (frameBitmap != null && !frameBitmap.isRecycled()) {
                    canvas.drawBitmap(frameBitmap, frameImageMatrix, bitmapPaint);
                }
            } else {
                Bitmap bitmap = FrameFragment.this.photoBitmap;
                if (bitmap != null && !bitmap.isRecycled()) {
                    canvas.drawBitmap(FrameFragment.this.photoBitmap, imageMatrix, bitmapPaint);
                }
            }

            // While a twist is held on a right angle, the guide cross is mapped through
            // imageMatrix, so it turns and moves with the photo.
            if(snapping){
                verticalGuide.transform(imageMatrix,verticalGuideTransformed);
                horizontalGuide.transform(imageMatrix,horizontalGuideTransformed);
                canvas.drawPath(verticalGuideTransformed,guidePaint);
                canvas.drawPath(horizontalGuideTransformed,guidePaint);

            }

        }



        /**
         * Background centre in screen coordinates, the pivot for pinch scaling; needs
         * backgroundBitmap and backgroundMatrix, which exist once a frame has been set.
         */
        public float[] getCenterPoint() {
            centerPoints[0] = backgroundBitmap.getWidth() / 2.0f;
            centerPoints[1] = backgroundBitmap.getHeight() / 2.0f;
            backgroundMatrix.mapPoints(centerPoints);
            return centerPoints;
        }

        /**
         * Scales the bitmap to fitWidth and reports whether its height then fits within
         * availableHeight. Example: with fitWidth 1080 and availableHeight 1700, a 1000x1500
         * bitmap scales by 1.08 to 1620 tall and fits; a 1000x1800 bitmap reaches 1944 and does
         * not.
         */
        public boolean fitsWidth(Bitmap bitmap) {
            float scale = this.fitWidth / bitmap.getWidth();
            return this.availableHeight >= scale * ((float) bitmap.getHeight());
        }
        /**
         * Lays everything out from scratch and discards any earlier pan, pinch or twist. The
         * frame, or the photo when there is no frame, fills the width if it fits that way,
         * otherwise the available height, and is centred vertically; the background and frame get
         * that scale and offset. With no frame, the photo gets its own fit. With a frame, the
         * photo is first enlarged to cover the background, then mapped like the background and
         * centred on it.
         */
        public void fitImages() {
            if (photoBitmap == null) {
                return;
            }
            updateSize();
            fitWidth = screenWidth;

            float bgWidth = (backgroundBitmap == null) ? photoBitmap.getWidth() : backgroundBitmap.getWidth();
            float bgHeight = (backgroundBitmap == null) ? photoBitmap.getHeight() : backgroundBitmap.getHeight();

            float photoWidth = photoBitmap.getWidth();
            float photoHeight = photoBitmap.getHeight();
            // Smallest scale at which the photo covers the whole background. Example: a 1000x1000
            // background and a 500x800 photo give max(2, 1.25) = 2, so the photo becomes 1000x1600
            // in background pixels; with no background, the photo's own size gives 1.
            float minScaleBaseOnBackground = Math.max(bgWidth / photoWidth, bgHeight / photoHeight);

            float toolbarHeight = getResources().getDimension(R.dimen.height_toolbar);
            // Example: a screen height of 1920 and a toolbar dimension of 220 px leave 1700 px.
            availableHeight = screenHeight - 0 - toolbarHeight;

            boolean widthFitPhoto = false;
            float repeatedWidth = 0;
            float repeatedHeight = 0;

            if (frameBitmap == null) {
                widthFitPhoto = fitsWidth(photoBitmap);
                repeatedWidth = photoBitmap.getWidth();
                repeatedHeight = photoBitmap.getHeight();
            } else {
                widthFitPhoto = fitsWidth(frameBitmap);
                repeatedWidth = frameBitmap.getWidth();
                repeatedHeight = frameBitmap.getHeight();
            }

            // Example: a 1000x1000 frame with fitWidth 1080 and availableHeight 1700 fits by
            // width, so imageScale is 1.08 and translateX is 0. The 1080 px tall frame then sits
            // at translateY = 960 - 540 = 420 on a 1920 px screen.
            if (widthFitPhoto) {
                imageScale = (float) fitWidth / repeatedWidth;
                translateX = (int) (((float) screenWidth - usableWidth) / 2.0f);
            } else {
                imageScale = availableHeight / repeatedHeight;
                translateX = MatrixUtils.centerOffset(repeatedWidth, imageScale, 2.0f, screenWidth / 2.0f);
            }

            float frameScaledHeight = repeatedHeight * imageScale;
            translateY = ((float) screenHeight + 0.0f) / 2.0f - frameScaledHeight / 2.0f;

            // No frame: imageMatrix is rebuilt as a plain fit of the photo, scale then translate,
            // which onFrameOk recomputes the same way for export.
            if (selectedFrameIndex == -1) {
                if (FrameFragment.this.imageMatrix == null) {
                    FrameFragment.this.imageMatrix = new Matrix();
                }
                imageMatrix.reset();
                if (fitsWidth(photoBitmap)) {
                    initialScale = fitWidth / photoBitmap.getWidth();
                    initialTranslateX = (int) ((screenWidth - usableWidth) / 2.0f);
                } else {
                    initialScale = availableHeight / photoBitmap.getHeight();
                    initialTranslateX = MatrixUtils.centerOffset(photoBitmap.getWidth(), initialScale, 2.0f, screenWidth / 2.0f);
                }
                initialTranslateY = MatrixUtils.centerOffset(photoBitmap.getHeight(), initialScale, 2.0f, ((float) screenHeight + 0.0f) / 2.0f);

                imageMatrix.postScale(initialScale, initialScale);
                imageMatrix.postTranslate(initialTranslateX, initialTranslateY);

            } else {
                if (FrameFragment.this.imageMatrix == null) {
                    FrameFragment.this.imageMatrix = new Matrix();
                }
                // With a frame, the cover scale is applied first; the shared screen scale and the
                // centring offset are appended below.
                FrameFragment.this.imageMatrix.reset();
                FrameFragment.this.imageMatrix.postScale(minScaleBaseOnBackground, minScaleBaseOnBackground);
            }

            float scaledWidth = photoWidth * minScaleBaseOnBackground;
            float scaledHeight = photoHeight * minScaleBaseOnBackground;
            // Centres the oversized photo on the background. In the example above, offsetX = 0 and
            // offsetY = −(1600 − 1000) / 2 = −300, in background pixels; imageScale takes them to
            // the screen, as it takes the photo.
            float offsetX = -(scaledWidth - bgWidth) / 2.0f * imageScale;
            float offsetY = -(scaledHeight - bgHeight) / 2.0f * imageScale;

            // frameImageMatrix and backgroundMatrix get identical scale and translation, so the
            // frame overlay and the background mask share one screen placement from their top-left
            // corners.
            frameImageMatrix = new Matrix();
            frameImageMatrix.reset();
            frameImageMatrix.postScale(imageScale, imageScale);
            frameImageMatrix.postTranslate(translateX, translateY);

            backgroundMatrix = new Matrix();
            backgroundMatrix.reset();
            backgroundMatrix.postScale(imageScale, imageScale);
            if (selectedFrameIndex != -1) {
                imageMatrix.postScale(imageScale, imageScale);
            }
            backgroundMatrix.postTranslate(translateX, translateY);

            if (selectedFrameIndex != -1) {
                // Places the photo centred on the background, plus the shared screen offset.
                // touchBounds then becomes the background's screen rectangle, which needs
                // backgroundBitmap to be set whenever a frame index is.
                imageMatrix.postTranslate(translateX + offsetX, translateY + offsetY);
                touchBounds.set(0.0f, 0.0f, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
                backgroundMatrix.mapRect(touchBounds);
            }
            applyMatrixToStickers(getCombinedMatrix());
        }


        /**
         * Recomputes the usable area from the screen size and the 140 dp toolbar field, then
         * rebuilds the guide paths from the current photo size.
         */
        public void updateSize() {
            this.usableWidth = (float) FrameFragment.this.screenWidth;
            this.usableHeight = (float) FrameFragment.this.screenHeight - FrameFragment.this.toolbarHeight;

            buildGuidePaths();
        }

        /**
         * Both gesture detectors see each event first. Without a frame the method returns false;
         * returning false on ACTION_DOWN means Android sends no further events of that gesture
         * here, so the plain photo cannot be panned, pinched or twisted. With a frame, one finger
         * pans imageMatrix when the touch began on the background.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {

            scaleDetector.onTouchEvent(event);
            rotationDetector.onTouchEvent(event);

            int action = event.getAction();

            // Check if there is a valid frame selected
            if (selectedFrameIndex == -1) {
                return false;
            }

            // Handle touch events
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: {
                    float x = event.getX();
                    float y = event.getY();

                    // Store the initial touch position
                    lastX = x;
                    // Edges count as inside; a press outside touchBounds sets touchOutside, so
                    // ACTION_MOVE ignores the whole drag.
                    lastY = y;

                    // Get the active pointer ID
                    activePointerId = event.getPointerId(0);

                    // Check if the touch is within the bounds of the touchable area
                    if (x >= touchBounds.left && x <= touchBounds.right && y >= touchBounds.top && y <= touchBounds.bottom) {
                        touchOutside = false;
                    } else {
                        touchOutside = true;
                    }
                    break;
                }
                case MotionEvent.ACTION_POINTER_UP: {
                    // Handle when a pointer is lifted (multi-touch)
                    rotation = 0;
                    // A lifting finger ends the twist: rotation returns to 0 and the guides
                    // disappear.
                    snapping = false;

                    int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    int pointerId = event.getPointerId(pointerIndex);

                    // If the active pointer is lifted, switch to the next pointer
                    if (pointerId == activePointerId) {
                        // Only two pointers are considered: if index 0 lifted, tracking moves to
                        // index 1, otherwise to index 0. lastX and lastY jump to that finger, so
                        // the next move does not make the photo leap.
                        int newPointerIndex = (pointerIndex == 0) ? 1 : 0;
                        lastX = event.getX(newPointerIndex);
                        lastY = event.getY(newPointerIndex);
                        activePointerId = event.getPointerId(newPointerIndex);
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // Handle when the pointer moves
                    if (touchOutside) {
                        return false;  // Ignore touches outside of the bounds
                    }

                    // Get the pointer index and current touch coordinates
                    int pointerIndex = event.findPointerIndex(activePointerId);
                    float currentX = event.getX(pointerIndex);
                    float currentY = event.getY(pointerIndex);

                    // Translate the image based on the touch movement
                    FrameFragment.this.imageMatrix.postTranslate(currentX - lastX, currentY - lastY);


                    // The photo has just moved by the delta since the last event; for example, a
                    // finger going from (300, 500) to (310, 495) shifts it 10 px right and 5 px
                    // up. refreshMatrices then updates the bounds.
                    refreshMatrices();

                    // Update the last touch position
                    lastX = currentX;
                    lastY = currentY;

                    // Invalidate the view to trigger a redraw
                    invalidate();
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    // Handle when the touch event ends
                    activePointerId = MotionEvent.INVALID_POINTER_ID;
                    snapping = false;
                    break;
                }
            }

            // Runs for each event handled with a frame, including down and up, so the stickers see
            // the current matrix after every step.
            applyMatrixToStickers(getCombinedMatrix());
            postInvalidate();
            return true;
        }

        /**
         * Pinch zoom: each event's factor is clamped to the range 0.1 to 5 and applied to
         * imageMatrix about the background's screen centre, not the point between the fingers. For
         * example, a factor of 1.03 enlarges the photo by 3 percent about that centre. Both
         * branches do the same work, so the in-progress flag does not change the result.
         */
        public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
            public ScaleListener() {
                super();
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float imageScale;
                float scaleFactor = detector.getScaleFactor();

                if (detector.isInProgress()) {
                    float[] centerPoints = getCenterPoint();
                    imageScale = Math.max(0.1f, Math.min(scaleFactor, 5.0f));
                    imageMatrix.postScale(imageScale, imageScale, centerPoints[0], centerPoints[1]);
                } else {
                    float[] centerPoints = getCenterPoint();
                    imageScale = Math.max(0.1f, Math.min(scaleFactor, 5.0f));
                    imageMatrix.postScale(imageScale, imageScale, centerPoints[0], centerPoints[1]);
                }

                refreshMatrices();
                invalidate();
                return true;
            }
        }
    }
}
