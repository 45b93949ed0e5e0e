/*
 * Builds an editor that splits a cut-out region of a bitmap into tiles and displays them.
 * onCreateView masks sourceBitmap with cropPath and crops the result to the path's bounding box.
 * It then cuts that box into a grid of equal tiles and passes the tiles, grid size, offset and
 * bitmap copies to a DispersionView placed in the container. Five tab buttons choose which setting
 * the shared seek bar edits. The public fields mode, the five per-mode values and lastUpdateTime
 * are read and written by SeekBarListener. sourceBitmap, cropPath and matrix must be assigned
 * before the view is created, and listener before apply is pressed.
 */
package app.dispersion;

import views.DispersionView;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import crown.heart.emoji.photo.editor.art.helper.drawerItems.di.FreeCropFragment;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import icons.IconResources;

import java.util.ArrayList;

public class DispersionFragment extends Fragment implements View.OnClickListener {

    /**
     * sourceBitmap is supplied by the caller; croppedBitmap is built in onCreateView as the masked
     * source cut to the crop path's bounds.
     */
    public Bitmap sourceBitmap, croppedBitmap;
    public DispersionView dispersionView;
    public View rootView;
    public LinearLayout container;
    public EditListener listener;
    /**
     * Tiles are stored row by row, left to right. The same list object is handed to
     * dispersionView, and onDestroyView clears it and sets this field to null.
     */
    public ArrayList<Bitmap> tiles;
    public Matrix matrix;
    public Path cropPath;
    public Activity activity;
    public LinearLayout.LayoutParams containerParams;

    public TextView functionLabel, countLabel;
    public SeekBar seekBar;
    public LinearLayout footer, supportFooter;
    public Button stretchButton, sizeButton, directionButton, fadeButton, blurButton;
    public ImageButton applyButton;
    /**
     * mode is the 1-based active tab: 1 stretch, 2 size, 3 direction, 4 fade, 5 blur. The other
     * fields keep each tab's last value so that switching tabs restores its slider position.
     * sizeValue is also the tile edge in dp used when the grid is built.
     */
    public int mode = 1, translateValue = 10, directionValue = 0, sizeValue = 10, fadeValue = 100, blurValue = 100;
    public Button currentTab;
    /**
     * Slot i of modeButtons, buttonIds, normalIcons and selectedIcons belongs to mode i + 1.
     */
    public Button[] modeButtons = new Button[5];
    public int[] buttonIds = {R.id.btnStretch, R.id.btnSize, R.id.btnDirection, R.id.btnFade, R.id.btnBlur};
    public int[] normalIcons = IconResources.normalIcons;
    public int[] selectedIcons = IconResources.selectedIcons;
    /**
     * Millisecond timestamp used by SeekBarListener to limit how often slider changes reach the
     * view.
     */
    public long lastUpdateTime = 0;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cached activity supplies the display, the dp conversion and the DispersionView
        // context in onCreateView.
        this.activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        setHasOptionsMenu(true);

        rootView = layoutInflater.inflate(R.layout.jfragment_dispersion, viewGroup, false);
        int deviceWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        int deviceHeight = activity.getWindowManager().getDefaultDisplay().getHeight();

        int topBottomMargin = (int) getResources().getDimension(R.dimen.height_toolbar);
        if (tiles == null) {
            tiles = new ArrayList<>();
        }

        functionLabel = rootView.findViewById(R.id.tvFunction);
        countLabel = rootView.findViewById(R.id.tvCount);
        stretchButton = rootView.findViewById(R.id.btnStretch);
        sizeButton = rootView.findViewById(R.id.btnSize);
        directionButton = rootView.findViewById(R.id.btnDirection);
        fadeButton = rootView.findViewById(R.id.btnFade);
        blurButton = rootView.findViewById(R.id.btnBlur);
        // Binds each tab, gives it its unselected icon and routes its clicks to onClick, so
        // buttonIds and normalIcons need at least five entries.
        for (int i = 0; i < modeButtons.length; i++) {
            modeButtons[i] = rootView.findViewById(buttonIds[i]);
            modeButtons[i].setCompoundDrawablesWithIntrinsicBounds(0, normalIcons[i], 0, 0);
            modeButtons[i].setOnClickListener(this);
        }
        currentTab = modeButtons[0];

        this.supportFooter = rootView.findViewById(R.id.supportFooter);
        supportFooter.setVisibility(View.GONE);

        this.footer = rootView.findViewById(R.id.footer);
        this.seekBar = rootView.findViewById(R.id.seekBar);

        int colortab = getResources().getColor(R.color.text_color);
        seekBar.getProgressDrawable().setColorFilter(colortab, PorterDuff.Mode.SRC_ATOP);
        seekBar.getThumb().setColorFilter(colortab, PorterDuff.Mode.SRC_ATOP);

        applyButton = (ImageButton) rootView.findViewById(R.id.button_apply_action);
        applyButton.setVisibility(View.GONE);
        seekBar.setVisibility(View.GONE);
        // The editing controls stay hidden until the DispersionView is built and are shown again
        // further down.
        footer.setVisibility(View.INVISIBLE);

        this.container = rootView.findViewById(R.id.linear);
        // -1 is MATCH_PARENT for both sizes. The margins reserve the toolbar height at the top,
        // and the toolbar height plus the dp64 dimension at the bottom.
        this.containerParams = new LinearLayout.LayoutParams(-1, -1);
        deviceWidth = this.activity.getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = this.activity.getWindowManager().getDefaultDisplay().getHeight();
        topBottomMargin = (int) getResources().getDimension(R.dimen.height_toolbar);
        int bottomMargin = (int) getResources().getDimension(R.dimen.dp64);
        this.containerParams.setMargins(0, topBottomMargin, 0, topBottomMargin + bottomMargin);

        rootView.findViewById(R.id.button_apply_action).setOnClickListener(this);
        rootView.findViewById(R.id.button_cancel_action).setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        // mode already equals 1 here, so selectModeMinOne's guard skips its work. highlightButton
        // still runs with both indices set to 1: it tints the stretch tab normal and then
        // selected, and the selected colour wins.
        onClick(stretchButton);
        functionLabel.setText(getString(R.string.button_text_stretch));

        Bitmap bitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        final Paint paint = new Paint();
        // A default Paint fills the path opaque, and SRC_IN then keeps source pixels only where
        // that fill exists. The result is the source with everything outside cropPath made
        // transparent.
        canvas.drawPath(cropPath, paint);
        // Draw the bitmap
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(sourceBitmap, 0, 0, paint);
        int height = bitmap.getHeight();

        Region region = new Region();
        Region clippingRegion = new Region(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Clipping to the bitmap rectangle keeps the path's bounds inside the bitmap, so the crop
        // below stays in range.
        region.setPath(cropPath, clippingRegion);
        Rect bounds = region.getBounds();
        int x = bounds.left;
        int y = bounds.top;
        int width = bounds.width();
        int height2 = bounds.height();
        croppedBitmap = Bitmap.createBitmap(bitmap, x, y, width, height2);


        float baseSize = DispersionView.dpToPx(this.activity, sizeValue);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(croppedBitmap, croppedBitmap.getWidth(), croppedBitmap.getHeight(), true);
        // Example: a 205x130 crop with a 20 px baseSize gives 10 columns and 6 rows, with tiles 20
        // wide and 21 high. The grid then covers 200x126, and the last 5 columns and 4 rows of
        // pixels belong to no tile.
        int colCount = (int) (croppedBitmap.getWidth() / baseSize);
        int rowCount = (int) (croppedBitmap.getHeight() / baseSize);
        int tileHeight = croppedBitmap.getHeight() / rowCount;
        int tileWidth = croppedBitmap.getWidth() / colCount;

        if (tiles != null) {
            tiles.clear();
        } else {
            tiles = new ArrayList<>();
        }

        Paint peelPaint = new Paint();
        PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        peelPaint.setColor(Color.RED);
        peelPaint.setXfermode(mode);

        int yPos = 0;
        // Cursors step by whole tile sizes, so each tile starts where the previous one ended and
        // the last tile ends at or before the bitmap edge.
        for (int row = 0; row < rowCount; row++) {
            int xPos = 0;
            for (int col = 0; col < colCount; col++) {
                Bitmap tile = Bitmap.createBitmap(scaledBitmap, xPos, yPos, tileWidth, tileHeight);
                tiles.add(tile);
                xPos += tileWidth;
            }
            yPos += tileHeight;
        }

        dispersionView = new DispersionView(this.activity);
        dispersionView.tiles = tiles;
        dispersionView.tileHeight = tileHeight;
        dispersionView.tileWidth = tileWidth;
        dispersionView.columnCount = colCount;
        dispersionView.rowCount = rowCount;
        // The bounding box's top-left corner gives the crop's position inside the full source
        // bitmap.
        dispersionView.offsetX = x;
        dispersionView.offsetY = y;
        dispersionView.sourceBitmap = sourceBitmap;
        dispersionView.croppedBitmap = croppedBitmap;
        // Mutable ARGB_8888 copies let the view draw over them; sourceCanvas writes into
        // sourceCopy.
        dispersionView.croppedCopy = croppedBitmap.copy(Bitmap.Config.ARGB_8888, true);
        dispersionView.sourceCopy = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        dispersionView.sourceCanvas = new Canvas(dispersionView.sourceCopy);
        dispersionView.setupMatrix(matrix);
        // Clearing first keeps a single DispersionView in the container when the view is created
        // again.
        container.removeAllViews();
        container.addView(dispersionView, this.containerParams);

        seekBar.setVisibility(View.VISIBLE);
        applyButton.setVisibility(View.VISIBLE);
        footer.setVisibility(View.VISIBLE);
        supportFooter.setVisibility(View.VISIBLE);

        supportFooter.bringToFront();

        // The label, the view and the slider all start at 25. In mode 1, setProgress reaches
        // SeekBarListener with fromUser false and returns early, so the view is not updated a
        // second time.
        countLabel.setText(String.valueOf(25));
        dispersionView.setTranslate(25);
        seekBar.setProgress(25);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (tiles != null) {
            tiles.clear();
            tiles = null;
        }
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        // Apply and cancel are handled by id; any other id is treated as a tab click.
        int id = view.getId();
        if (id == R.id.button_apply_action) {
            DispersionView dispersionView = this.dispersionView;
            if (dispersionView != null) {
                // The result is the full source size, not the crop size. The view's drawMatrix is
                // replaced by an identity matrix before drawing, and that replacement stays on the
                // view afterwards.
                Bitmap result = Bitmap.createBitmap(dispersionView.sourceBitmap.getWidth(), dispersionView.sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(result);
                dispersionView.drawMatrix = new Matrix();
                dispersionView.draw(canvas);
                listener.onResult(result);
            }
        } else if (id == R.id.button_cancel_action) {
            // Looks up the fragment stored under the tag "freeCropFragment" and calls
            // showNextButton only if that fragment exists; the listener is null-checked too.
            FreeCropFragment fragment = (FreeCropFragment) getActivity().getSupportFragmentManager().findFragmentByTag("freeCropFragment");
            if (fragment != null) {
                fragment.showNextButton();
            }
            if (listener != null) {
                listener.onCancel();
            }
        } else {
            switch (view.getId()) {
                case R.id.btnBlur:
                    // The old icon index comes from this.mode, so highlightButton must run before
                    // selectMode changes the mode.
                    highlightButton(currentTab, blurButton, 5, this.mode);
                    // setMax runs before setProgress so the restored value is clamped against the
                    // new tab's range. For example, 270 from direction fits under its own max of
                    // 360.
                    seekBar.setMax(100);
                    selectMode(5, blurValue, R.string.button_text_blur);
                    break;

                case R.id.btnDirection:
                    highlightButton(currentTab, directionButton, 3, this.mode);
                    seekBar.setMax(360);
                    selectModeMinOne(3, directionValue, R.string.button_text_direction);
                    break;

                case R.id.btnFade:
                    highlightButton(currentTab, fadeButton, 4, this.mode);
                    seekBar.setMax(100);
                    selectMode(4, fadeValue, R.string.button_text_fade);
                    break;

                case R.id.btnSize:
                    highlightButton(currentTab, sizeButton, 2, this.mode);
                    seekBar.setMax(100);
                    selectModeMinOne(2, sizeValue, R.string.button_text_size);
                    break;

                case R.id.btnStretch:
                    highlightButton(currentTab, stretchButton, 1, this.mode);
                    seekBar.setMax(100);
                    selectModeMinOne(1, translateValue, R.string.button_text_stretch);
                    break;
            }

        }
    }

    /**
     * Only acts when the tab actually changes and the stored value is not negative. mode is set
     * before setProgress, so the resulting listener call sees the new tab and, not being from the
     * user, returns early.
     */
    public final void selectMode(int mode, int i, int stringId) {
        int oldmode = this.mode;
        if (oldmode != mode && i >= 0) {
            this.mode = mode;
            seekBar.setProgress(i);
            updateValueLabel(i, false);
            functionLabel.setText(getResources().getText(stringId));
        }
    }

    /**
     * Matches selectMode, except the label shows at least 1.
     */
    public final void selectModeMinOne(int mode, int i, int stringId) {

        int oldmode = this.mode;
        if (oldmode != mode && i >= 0) {
            this.mode = mode;
            seekBar.setProgress(i);
            updateValueLabel(i, true);
            functionLabel.setText(getResources().getText(stringId));
        }
    }

    /**
     * Resets the previous tab to the tint_main colour and icon, marks the new tab with
     * selected_main, and records the new tab as currentTab. Indices are 1-based mode numbers.
     */
    public final void highlightButton(Button previousButton, Button newButton, int newIndex, int oldIndex) {
        previousButton.setTextColor(getResources().getColor(R.color.tint_main));
        newButton.setTextColor(getResources().getColor(R.color.selected_main));

        // mutate gives each drawable its own state, so the colour filter does not spread to other
        // drawables loaded from the same resource.
        Drawable normalIcon = getResources().getDrawable(normalIcons[oldIndex - 1]).mutate();
        normalIcon.setColorFilter(getResources().getColor(R.color.tint_main), PorterDuff.Mode.SRC_ATOP);
        previousButton.setCompoundDrawablesWithIntrinsicBounds(null, normalIcon, null, null);

        Drawable selectedIcon = getResources().getDrawable(selectedIcons[newIndex - 1]).mutate();
        selectedIcon.setColorFilter(getResources().getColor(R.color.selected_main), PorterDuff.Mode.SRC_ATOP);
        newButton.setCompoundDrawablesWithIntrinsicBounds(null, selectedIcon, null, null);
        currentTab = newButton;
    }

    /**
     * When z is true, zero or a negative value is shown as "1" (for example, 0 gives "1" and 7
     * gives "7"); otherwise the number is shown as is.
     */
    public final void updateValueLabel(int i, boolean z) {
        TextView textView = countLabel;
        if (textView != null) {
            if (z) {
                textView.setText(i > 0 ? String.valueOf(i) : "1");
            } else {
                textView.setText(String.valueOf(i));
            }
        }
    }

    /**
     * Receives the rendered bitmap on apply, or a notice on cancel.
     */
    public interface EditListener {
        void onResult(Bitmap bitmap);
        void onCancel();
    }
}
