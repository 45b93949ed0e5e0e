/*
 * Builds a compositing screen: a Preview view draws a background image taken from the assets
 * folder overlay2, and the photo given in sourceBitmap sits above it as a movable ImageItem in
 * stickerContainer. The fields are public because the listener classes in this package read and
 * change them directly; currentSticker, eraserView and the panels are the shared state.
 * sourceBitmap must be set before onCreateView, which copies it, and saveCallback before back or
 * save is clicked. After onCreateView the photo lives only in the sticker, and sourceBitmap holds
 * the first asset.
 */
package app.eraser2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.StickerAdapter;
import app.eraser.EraserView;
import app.imageedit.BlurEraserFragment;
import sticker.ImageItem;
import app.ui.TintHelper;
import util.MatrixUtils;

import com.bramerel.editor.view.CircleSizePaint;

import crown.heart.emoji.photo.editor.art.advance.layout.StickerGridItem;
import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EraserFragment extends Fragment {

    public LinearLayout rootLayout;
    public LinearLayout adjustPanel;
    public RelativeLayout stickerContainer;
    public RelativeLayout backgroundTab;
    public RelativeLayout photoTab;
    public RelativeLayout adjustTab;
    public RelativeLayout eraserTab;
    public SeekBar opacitySeekBar;
    public SeekBar blurSeekBar;
    public RelativeLayout eraserPanel;
    public SeekBar sizeSeekBar;
    public SeekBar hardnessSeekBar;
    public EraserView eraserView;
    public CircleSizePaint sizeCircle;
    public RecyclerView backgroundList;
    public StickerAdapter stickerAdapter;
    /**
     * activity and context are taken in onCreateView, so they are null before it runs.
     */
    public Activity activity;
    /**
     * Set by the caller to the photo before onCreateView. loadItemBitmap then replaces it with the
     * chosen background asset, and the save action draws on a copy of it.
     */
    public Bitmap sourceBitmap;
    public BlurEraserFragment.BlurResultListener saveCallback;
    public Preview preview;
    /**
     * The sticker that the tab actions and the opacity and blur listeners act on; it is null when
     * none is selected, which they check before use.
     */
    public ImageItem currentSticker;
    /**
     * Display size in pixels, used to fit the background preview.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Created in onCreateView; hasEditListener reports whether it exists.
     */
    public ImageItem.EditModeListener stickerEditListener;
    /**
     * Decoded on the first addPhotoSticker call and shared by every later photo sticker.
     */
    public Bitmap deleteIcon;
    public Bitmap resizeIcon;
    public RelativeLayout backgroundPanel;
    public ImageButton backButton;
    public ImageButton undoButton;
    public ImageButton redoButton;
    public ImageButton saveButton;

    public LinearLayout eraserLayout;
    public LinearLayout redrawLayout;
    public LinearLayout zoomLayout;
    public ImageView eraserIcon;
    public ImageView redrawIcon;
    public ImageView zoomIcon;
    public TextView eraserText;
    public TextView redrawText;
    public TextView zoomText;

    public ImageButton eraserBackButton;
    public ImageButton eraserDoneButton;
    public Context context;

    public class Preview extends View {
        /**
         * Maps background bitmap pixels to view pixels. The save action reads its scale and
         * translate entries to map stickers back into bitmap space.
         */
        public Matrix canvasMatrix = new Matrix();
        public Bitmap bitmap;

        public Preview(Context context, Bitmap bitmap) {
            super(context);
            this.bitmap = bitmap;
        }

        /**
         * Keeps the given matrix object itself, so later changes to it show on the next draw;
         * postInvalidate allows calls from outside the UI thread.
         */
        public void setCanvasMatrix(Matrix matrix) {
            this.canvasMatrix = matrix;
            postInvalidate();
        }

        public void setSrcBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            postInvalidate();
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Until a bitmap is set, the view draws nothing.
            if (this.bitmap != null) {
                canvas.drawBitmap(this.bitmap, this.canvasMatrix, null);
            }
        }
    }

    /**
     * One entry per file found in overlay2, in listing order; entry 0 becomes the first
     * background.
     */
    public List<StickerGridItem> stickerItems = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jblender_fragment, container, false);
        context = getContext();
        activity = getActivity();

        undoButton = view.findViewById(R.id.btn_eraser_undo);
        redoButton = view.findViewById(R.id.btn_eraser_redo);
        eraserBackButton = view.findViewById(R.id.btnBackEraser);
        eraserDoneButton = view.findViewById(R.id.btn_eraser_sticker_done);

        eraserLayout = view.findViewById(R.id.layout_eraser);
        redrawLayout = view.findViewById(R.id.layout_redraw);
        zoomLayout = view.findViewById(R.id.layout_zoom);

        eraserIcon = view.findViewById(R.id.btn_eraser_cut);
        TintHelper.applySelectedTint(getActivity(), eraserIcon);
        redrawIcon = view.findViewById(R.id.btn_redraw_cut);
        zoomIcon = view.findViewById(R.id.btn_zoom_cut);

        eraserText = view.findViewById(R.id.text_eraser);
        eraserText.setTextColor(getActivity().getResources().getColor(R.color.selected_main));
        redrawText = view.findViewById(R.id.text_redraw);
        zoomText = view.findViewById(R.id.text_zoom);

        eraserLayout.setOnClickListener(new ActionClickListener(this, 6));
        redrawLayout.setOnClickListener(new ActionClickListener(this, 7));
        zoomLayout.setOnClickListener(new ActionClickListener(this, 8));
        eraserBackButton.setOnClickListener(new ActionClickListener(this, 9));
        eraserDoneButton.setOnClickListener(new ActionClickListener(this, 10));

        String[] strArr = new String[0];
        try {
            // If listing the assets throws, the array stays empty and no items are added.
            strArr = getActivity().getAssets().list("overlay2");
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < strArr.length; i++) {
            String pathAssets = "overlay2/" + strArr[i];
            // Each asset becomes an item with id -1 and type 3, identified by its asset path.
            StickerGridItem stickerGridItem = new StickerGridItem(-1, pathAssets);
            stickerGridItem.setType(3);
            stickerItems.add(stickerGridItem);
        }
        backgroundPanel = view.findViewById(R.id.llExtendsBackground);
        backButton = view.findViewById(R.id.btnBack);
        saveButton = view.findViewById(R.id.btnSave);
        rootLayout = (LinearLayout) view.findViewById(R.id.layout);
        adjustPanel = view.findViewById(R.id.llExtendsAdjust);
        stickerContainer = view.findViewById(R.id.llStickerContainer);
        backgroundTab = view.findViewById(R.id.llBackground);
        photoTab = view.findViewById(R.id.llPhoto);
        adjustTab = view.findViewById(R.id.llAdjust);
        eraserTab = view.findViewById(R.id.llEraser);
        backgroundTab.setSelected(true);
        opacitySeekBar = view.findViewById(R.id.sbOpacity);
        blurSeekBar = view.findViewById(R.id.sbBlur);
        eraserPanel = (RelativeLayout) view.findViewById(R.id.ll_sticker_edit_eraser);
        sizeSeekBar = view.findViewById(R.id.seekbar_size_cut);
        hardnessSeekBar = view.findViewById(R.id.seekbar_hardness_cut);
        sizeCircle = view.findViewById(R.id.circleSize);
        // The brush preview circle stays hidden until a size or hardness slider is touched.
        sizeCircle.setShow(false);
        backgroundList = view.findViewById(R.id.reBackground);

        backButton.setOnClickListener(new ActionClickListener(this, 0));
        saveButton.setOnClickListener(new ActionClickListener(this, 1));
        sizeSeekBar.setOnSeekBarChangeListener(new SizeSeekListener(this));
        hardnessSeekBar.setOnSeekBarChangeListener(new HardnessSeekListener(this));
        opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekListener(this));
        blurSeekBar.setOnSeekBarChangeListener(new BlurSeekListener(this));
        backgroundTab.setOnClickListener(new ActionClickListener(this,2 ));
        photoTab.setOnClickListener(new ActionClickListener(this, 3));
        adjustTab.setOnClickListener(new ActionClickListener(this, 4));
        eraserTab.setOnClickListener(new ActionClickListener(this, 5));

        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = getResources().getDisplayMetrics().heightPixels;
        this.stickerEditListener = new StickerEditListener(this);
        this.preview = new Preview(getContext(), this.sourceBitmap);
        // Fits to the screen height minus 106 dp and minus the banner. At 2000 px, density 3 and
        // a 150 px banner, that is 2000 - 318 - 150 = 1532 px.
        this.preview.setCanvasMatrix(MatrixUtils.getFitMatrix(this.sourceBitmap, this.screenWidth, ((int) (((float) this.screenHeight) - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 106.0f, getResources().getDisplayMetrics()))) - EditActivity.bannerHeight));
        this.rootLayout.addView(this.preview);
        // A mutable copy is passed because addPhotoSticker recycles its argument, so sourceBitmap
        // stays usable.
        Bitmap bitmap = this.sourceBitmap;
        addPhotoSticker(bitmap.copy(bitmap.getConfig(), true));
        List<StickerGridItem> list = this.stickerItems;
        FragmentActivity activity = getActivity();
        // The adapter has to exist before loadItemBitmap, which calls setSelectedPosition on it.
        // The call loads the first overlay2 asset as the background and needs at least one item in
        // the list.
        this.stickerAdapter = new StickerAdapter(list, activity, false, R.layout.jitem_frame_02);
        this.stickerAdapter.listener = new StickerItemListener(this);
        loadItemBitmap(this.stickerItems.get(0), 0);
        this.backgroundList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        this.backgroundList.setAdapter(this.stickerAdapter);

        return view;
    }

    /**
     * Builds the photo sticker from bitmap and makes it the current sticker; bitmap is recycled
     * here, so callers must not use it afterwards.
     */
    public void addPhotoSticker(final Bitmap bitmap) {
        // The pixels are drawn into a fresh bitmap of the same size and config, so the sticker
        // does not depend on the recycled argument.
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        new Canvas(createBitmap).drawBitmap(bitmap, 0.0f, 0.0f, null);
        // Limit the longer side to 1000 px, keeping the aspect ratio
        if (createBitmap.getWidth() > 1000) {
            // The width is tested first: 2000 x 1500 has ratio 1.333 and becomes 1000 x 750, while
            // 800 x 1600 fails that test and becomes 500 x 1000 in the height branch.
            float width = ((float) bitmap.getWidth()) / bitmap.getHeight();
            createBitmap = Bitmap.createScaledBitmap(createBitmap, 1000, (int) (1000.0f / width), false);
        } else if (createBitmap.getHeight() > 1000) {
            createBitmap = Bitmap.createScaledBitmap(createBitmap, (int) (((float) bitmap.getWidth()) / bitmap.getHeight() * 1000.0f), 1000, false);
        }
        bitmap.recycle();
        if (this.deleteIcon == null) {
            this.deleteIcon = BitmapFactory.decodeResource(getResources(), R.drawable.jic_delete_newpic);
        }
        if (this.resizeIcon == null) {
            this.resizeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.jic_resize_newpic);
        }
        ImageItem stickerEditor = new ImageItem(getContext(), createBitmap, null, this.deleteIcon, this.resizeIcon, "", null, R.drawable.jic_add_newpic, R.drawable.jic_add_newpic);
        stickerEditor.setStickerViewEditModeListener(this.stickerEditListener);
        stickerEditor.editEnabled = true;
        stickerEditor.photoSticker = true;
        this.stickerContainer.addView(stickerEditor);
        // The sticker is first fitted to the full screen. It is then shrunk to 0.4 about the
        // fitted image's centre, found by mapping the bitmap's centre through the fit matrix, so
        // it keeps that centre at 40% of the fitted size.
        Matrix o = MatrixUtils.getFitMatrix(stickerEditor.getSavedStickerBitmap(), getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        float[] fArr = new float[]{((float) stickerEditor.getSavedStickerBitmap().getWidth()) / 2.0f, ((float) stickerEditor.getSavedStickerBitmap().getHeight()) / 2.0f};
        o.mapPoints(fArr);
        o.postScale(0.4f, 0.4f, fArr[0], fArr[1]);
        stickerEditor.setMatrix(o);
        // The sticker starts at alpha 100 and selected, and becomes currentSticker so the tabs act
        // on it at once.
        stickerEditor.setBitmapAlpha(100);
        stickerEditor.setDecorateViewSelected(true);
        this.currentSticker = stickerEditor;
    }

    /**
     * Gives all three tool icons and labels the unselected look; each tool action calls this
     * before highlighting its own.
     */
    public final void resetToolColors() {
        TintHelper.applyMainTint(getActivity(), eraserIcon);
        TintHelper.applyMainTint(getActivity(), redrawIcon);
        TintHelper.applyMainTint(getActivity(), zoomIcon);
        eraserText.setTextColor(getActivity().getResources().getColor(R.color.text_main));
        redrawText.setTextColor(getActivity().getResources().getColor(R.color.text_main));
        zoomText.setTextColor(getActivity().getResources().getColor(R.color.text_main));
    }

    /**
     * True once onCreateView has created stickerEditListener; the tool actions only change the
     * eraser mode when it holds.
     */
    public final boolean hasEditListener() {
        return this.stickerEditListener != null;
    }

    /**
     * Needs the eraserView made by action 5. The erased bitmap becomes the sticker's source and
     * editing is turned back on. The alpha kept in the eraser view is restored, since the sticker
     * sat at alpha 0 while erasing, and the eraser view is then removed from the container.
     */
    public final void commitEraser() {
        this.currentSticker.setStickerSource(this.eraserView.getSourceBitmap());
        this.currentSticker.editEnabled = true;
        this.currentSticker.setBitmapAlpha(this.eraserView.getBitmapAlpha());
        this.eraserPanel.setVisibility(View.INVISIBLE);
        this.stickerContainer.removeView(this.eraserView);
    }

    /**
     * Marks item i as selected, decodes its asset into sourceBitmap and shows it with the same fit
     * as onCreateView. If opening the asset throws IOException, the error is printed and the
     * preview and sourceBitmap keep their previous values.
     */
    public final void loadItemBitmap(StickerGridItem stickerGridItem, int i) {
        this.stickerAdapter.setSelectedPosition(i);
        try {
            this.sourceBitmap = BitmapFactory.decodeStream(getActivity().getAssets().open(stickerGridItem.getPathAssets()));
            this.preview.setSrcBitmap(this.sourceBitmap);
            this.preview.setCanvasMatrix(MatrixUtils.getFitMatrix(this.sourceBitmap, this.screenWidth, ((int) (((float) this.screenHeight) - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 106.0f, getResources().getDisplayMetrics()))) - EditActivity.bannerHeight));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
