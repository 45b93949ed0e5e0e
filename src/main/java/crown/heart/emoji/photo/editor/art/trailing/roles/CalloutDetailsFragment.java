/*
 * Runs a screen for editing callouts: a base bitmap is drawn behind a container of callout views,
 * and each callout is paired with a hidden resize text view. The user can add, duplicate, restack
 * and style callouts; on done they are flattened into a new bitmap, which is handed to
 * EditActivity. setupViews does the setup: it reads the display size, builds the canvas view, adds
 * the first callout from the fragment arguments, and wires the font and color lists. Bitmap
 * history is kept in two lists, with undoBitmaps always a prefix of redoBitmaps. Both lists start
 * null, so pushBitmapHistory must run before undo, redo or refreshBaseBitmap.
 */
package crown.heart.emoji.photo.editor.art.trailing.roles;

import widget.CalloutStyleMenu;
import widget.CalloutTextView;

import app.holder.TextHolder;

import callout.details.CalloutColorCallback;
import callout.details.CalloutDismissListener;
import callout.details.CalloutFontCallback;
import callout.details.CalloutOpacityListener;
import callout.details.CalloutSelectionArgs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import crown.heart.emoji.photo.editor.art.helper.configs.AddPhotoDetailsFragment;
import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;
import crown.heart.emoji.photo.editor.art.layoutmanager.receivers.frames.CalloutFragment;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import app.dialog.DialogHelper;

import com.applovin.impl.a.a.b_2;

import app.undo.ActionListener;
import app.undo.Attachable;

import adapter.ColorAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import font.FontListAdapter;

import util.MatrixUtils;
import permission.PermissionChecker;

import base.BaseFragment;

public class CalloutDetailsFragment extends BaseFragment<Object, Object> {
    @BindView(R.id.applyHeader)
    public LinearLayout applyHeader;

    @BindView(R.id.btnFill)
    public Button btnFill;

    @BindView(R.id.btnFont)
    public Button btnFont;

    @BindView(R.id.btnOpacity)
    public Button btnOpacity;

    @BindView(R.id.btnTextColor)
    public Button btnTextColor;

    @BindView(R.id.llSeekbar)
    public LinearLayout llSeekbar;

    @BindView(R.id.buttonRedo)
    public ImageButton buttonRedo;
    @BindView(R.id.buttonUndo)
    public ImageButton buttonUndo;

    @BindView(R.id.fml_edit_sponsored)
    public FrameLayout fml_edit_sponsored;

    @BindView(R.id.layout)
    public RelativeLayout layout;

    @BindView(R.id.containerGrid)
    public RelativeLayout containerGrid;

    @BindView(R.id.buttonDone)
    public ImageButton buttonDone;

    @BindView(R.id.maskUndo)
    public View maskUndo;
    @BindView(R.id.maskRedo)
    public View maskRedo;

    @BindView(R.id.buttonCancel)
    public ImageButton buttonCancel;

    @BindView(R.id.maskOption)
    public View maskOption;

    @BindView(R.id.btnClose)
    public RelativeLayout btnClose;

    @BindView(R.id.menu)
    public RelativeLayout menu;

    @BindView(R.id.btnText)
    public Button btnText;

    @BindView(R.id.btnAddPhoto)
    public Button btnAddPhoto;

    @BindView(R.id.btnSticker)
    public Button btnSticker;

    @BindView(R.id.btnCallout)
    public Button btnCallout;

    @BindView(R.id.btnMoveUp)
    public Button btnMoveUp;

    @BindView(R.id.btnMoveDown)
    public Button btnMoveDown;

    @BindView(R.id.llFill)
    public LinearLayout llFill;

    @BindView(R.id.reColor)
    public RecyclerView reColor;

    @BindView(R.id.skbOpacityCallout)
    public SeekBar skbOpacityCallout;

    @BindView(R.id.tvOpacityCount)
    public TextView tvOpacityCount;

    @BindView(R.id.reFont)
    public RecyclerView reFont;

    @BindView(R.id.llFont)
    public LinearLayout llFont;

    @BindView(R.id.buttonDemo)
    public ImageButton buttonDemo;

    @BindView(R.id.layoutAddMenu)
    public LinearLayout layoutAddMenu;

    @BindView(R.id.btnAdd)
    public RelativeLayout btnAdd;

    @BindView(R.id.maskMove)
    public View maskMove;

    @BindView(R.id.btnDuplicate)
    public Button btnDuplicate;

    @BindView(R.id.supportFooter)
    public RelativeLayout supportFooter;

    @BindView(R.id.layoutHeaderSupport)
    public RelativeLayout layoutHeaderSupport;

    @BindView(R.id.btnPickerColor)
    public ImageButton btnPickerColor;
    /**
     * Captured in onCreate; resetToolbarState reads its colors through this field, so it needs
     * onCreate to have run first.
     */
    public FragmentActivity fragmentActivity;

    public static final int DEFAULT_CODE = 0;

    /**
     * editTab is set to 4 by the fill tab and 3 by the text-color tab; both tabs show the same
     * llFill color list and differ only in this value. A mode of 23 switches the done button to a
     * path that never calls applyBitmap.
     */
    public int backgroundResId, screenWidth, screenHeight, editTab = 4, mode = 1;

    /**
     * Within this class it is assigned only by refreshBaseBitmap, always as a copy of the newest
     * undo entry.
     */
    public Bitmap baseBitmap;

    public String calloutText;
    /**
     * Fit matrix that maps the base bitmap onto the screen area above a 100 dp footer; CanvasView
     * draws through it, and the done button inverts it.
     */
    public android.graphics.Matrix imageMatrix;
    /**
     * redoBitmaps holds every state, including undone ones, while undoBitmaps holds the states up
     * to the one shown; each undo entry is the same object as the redo entry at that index.
     */
    public List<Bitmap> undoBitmaps, redoBitmaps;
    /**
     * Created in setupViews before addCalloutView runs, so the first callout and later duplicates
     * all share this one listener.
     */
    public CalloutTextView.CalloutDismissCallback calloutListener;

    public CanvasView canvasView;

    /**
     * The callout drawn with handles; btnAdd sets it to null, and move and duplicate read it.
     */
    public CalloutTextView selectedCallout;

    public FontListAdapter fontAdapter;
    /**
     * Asset names under font_text, or null if listing them throws.
     */
    public String[] fontNames;
    public FontListAdapter.FontSelectionListener fontChangeListener;


    public ColorAdapter colorAdapter;
    /**
     * Entry 0 is a "none" item marked selected, so array color i sits at index i + 1.
     */
    public List<TextHolder> colorItems;

    @Override
    public Attachable getPresenter() {
        return null;
    }

    @Override
    public ActionListener getViewCallback() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // resBackground is the drawable for the first callout's shape and "string" is its text;
        // both are consumed by addCalloutView in setupViews.
        if (getArguments() != null) {
            backgroundResId = getArguments().getInt("resBackground");
            calloutText = getArguments().getString("string");
        }
        fragmentActivity = getActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.jfragment_frame_details;
    }

    @Override
    public void setupViews() {
        // The listeners are built before addCalloutView and before the font adapter are set up,
        // because both capture them at creation time.
        fontChangeListener = new CalloutFontCallback(this);
        skbOpacityCallout.setOnSeekBarChangeListener(new CalloutOpacityListener(this));
        calloutListener = new CalloutDismissListener(this);

        // Pixel sizes that drive the callout sizing in addCalloutView and the fit area in
        // setupCanvasView.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        try {
            fontNames = getActivity().getAssets().list("font_text");
        } catch (IOException ignored) {
            ignored.printStackTrace();
            fontNames = null;
        }
        // The opacity slider and its label start at 100, which matches the 0 to 100 scale that
        // duplicate converts to.
        skbOpacityCallout.setProgress(100);
        tvOpacityCount.setText("100");

        // The canvas view is added before the first callout, and setupCanvasView reads the screen
        // size fields set just above.
        setupCanvasView();
        addCalloutView(backgroundResId, calloutText);

        // Each font item gets a 50 dp size converted to pixels for this display.
        fontAdapter = new FontListAdapter(
                fontNames, getContext(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics())
        );
        fontAdapter.listener = fontChangeListener;
        reFont.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        reFont.setAdapter(fontAdapter);
        // The first font in the list starts as the selected one.
        fontAdapter.setSelectedPosition(0);


        colorItems = new ArrayList<>();
        colorItems.add(new TextHolder("none", true));
        // The colors are appended in array order after the "none" entry.
        for (int i = 0; i < getResources().getStringArray(R.array.list_colors).length; i++){
            colorItems.add(new TextHolder(getResources().getStringArray(R.array.list_colors)[i], false));
        }

        colorAdapter = new ColorAdapter(colorItems);
        colorAdapter.listener = new CalloutColorCallback(this, 0);
        reColor.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        reColor.setAdapter(colorAdapter);

        // Every tab is cleared, and then the fill tab is opened below so the screen starts on
        // fill.
        resetToolbarState();
        // showMaskOption hides the footer and shows the mask, but the lines after it undo that, so
        // the end state is footer visible and mask hidden.
        showMaskOption();

        llFill.setVisibility(View.VISIBLE);
        btnFill.setTextColor(getResources().getColor(R.color.text_select_main));
        btnFill.setSelected(true);

        btnPickerColor.setOnClickListener(v -> {
            new b_2(this).onClick(v);
        });

        supportFooter.setVisibility(View.VISIBLE);
        maskOption.setVisibility(View.INVISIBLE);
        layoutAddMenu.setVisibility(View.INVISIBLE);

    }

    /**
     * Builds one callout as a pair of views: a hidden CalloutStyleMenu that holds the text and
     * background, and a CalloutTextView that draws it with delete, resize, skew and rotate
     * handles. With screenWidth 1080, the resize view is 360 by 270 and its text size is set to
     * 540.
     */
    public void addCalloutView(int resDrawableId, String textContent) {
        CalloutStyleMenu autoResizeView = new CalloutStyleMenu(getActivity());
        // Passing 0 here picks the variant of the resize callback used for new callouts;
        // initEmptyCallout later swaps in variant 1.
        autoResizeView.setmTextResizeListener(new CalloutSelectionArgs(this, autoResizeView, 0));
        autoResizeView.setBackground(getResources().getDrawable(resDrawableId));
        autoResizeView.setWidth(screenWidth / 3);
        autoResizeView.setHeight(screenWidth / 4);
        autoResizeView.setTextSize(screenWidth / 2);
        autoResizeView.setText(textContent);
        autoResizeView.setGravity(Gravity.CENTER);
        BitmapFactory.decodeResource(getResources(), resDrawableId);


        CalloutTextView currentCallout = new CalloutTextView(getActivity(),
                resDrawableId,
                R.drawable.jic_delete_newpic,
                R.drawable.jic_resize_newpic,
                R.drawable.jic_sticker_skew_sticker_newpic,
                R.drawable.jic_rotate_newpic
        );
        currentCallout.setTextContent(textContent);
        currentCallout.setAutoResizeTextView(autoResizeView);
        currentCallout.setCalloutListener(calloutListener);
        currentCallout.setCurrentResDrawable(resDrawableId);

        // The resize view is added just before its callout, so each pair sits next to each other
        // in the container; the restack code rebuilds this same pairing.
        autoResizeView.setVisibility(View.INVISIBLE);
        containerGrid.addView(autoResizeView);
        containerGrid.addView(currentCallout);

        // The new callout becomes selected and is stored as selectedCallout, so tools act on it
        // right away.
        currentCallout.selected = true;
        currentCallout.invalidate();

        maskMove.setVisibility(View.INVISIBLE);


        selectedCallout = currentCallout;
        // A second invalidate is posted on the callout's queue 50 ms later, on top of the
        // immediate one.
        currentCallout.postDelayed(() -> currentCallout.invalidate(), 50L);
    }

    public final void updateRedoButton() {
        // Both masks are null when the views are not bound, and in that case the buttons are left
        // alone.
        if (maskRedo == null || maskUndo == null) {
            return;
        }

        // Redo shows only when there are undone states. For example, 2 undo entries against 3 redo
        // entries makes it visible.
        if (undoBitmaps.size() < redoBitmaps.size()) {
            buttonRedo.setVisibility(View.VISIBLE);
        } else {
            buttonRedo.setVisibility(View.INVISIBLE);
        }
    }

    public final void updateUndoButton() {
        if (maskRedo == null || maskUndo == null) {
            return;
        }

        // Undo needs more than one entry, because the undo case refuses to remove the last
        // remaining bitmap.
        if (undoBitmaps.size() > 1) {
            buttonUndo.setVisibility(View.VISIBLE);
        } else {
            buttonUndo.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Widens an empty resize view and fills it with the selected callout's text.
     *
     * @param autoResizeView
     */
    public final void initEmptyCallout(CalloutStyleMenu autoResizeView) {
        String str = "";
        // Only an empty resize view is changed; a view that already has text is left as it is.
        if (autoResizeView.getText().equals(str)) {
            // Widens the view by 10 percent and truncates the result, so a width of 300 becomes
            // 330.
            autoResizeView.setWidth((int) ((double) autoResizeView.getWidth() * 1.1));
            autoResizeView.setText(selectedCallout.getText());
            autoResizeView.setmTextResizeListener(new CalloutSelectionArgs(this, autoResizeView, 1));
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text becomes 30 sp.
            autoResizeView.setTextSize(2, 30.0f);
            autoResizeView.invalidate();
            selectedCallout.invalidate();
        }
    }

    public final void setupCanvasView() {
        // On a 2000 px tall screen at density 2.75, the footer is 275 px, which leaves a 1725 px
        // tall fit area.
        float footerOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());

        // The matrix is recomputed on every call, so refreshBaseBitmap gets a fit that matches a
        // bitmap of a new size.
        imageMatrix = MatrixUtils.getFitMatrix(baseBitmap, screenWidth, (int) (screenHeight - footerOffset));
        canvasView = new CanvasView(getContext());
        layout.addView(canvasView);
    }

    /**
     * Compares by identity and falls back to 0 when the selection is null or not found, which the
     * move cases then treat like the bottom callout.
     */
    public final int indexOfSelectedCallout(List<View> calloutViews) {
        for (int i = 0; i < calloutViews.size(); i++) {
            if (calloutViews.get(i) == selectedCallout) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Collects only the CalloutTextView children, skipping their resize views, in child order,
     * which runs from bottom to top in drawing.
     */
    public final List<View> getCalloutViews() {
        List<View> calloutViews = new ArrayList<>();
        View childView;
        for (int i = 0; i < containerGrid.getChildCount(); i++) {
            childView = containerGrid.getChildAt(i);
            if (childView instanceof CalloutTextView) {
                calloutViews.add(childView);
            }
        }
        return calloutViews;
    }

    /**
     * Resets the tool buttons and panels without changing the mode.
     */
    public void resetToolbarState() {
        // Hides all three panels and clears the selection and highlight color of all four tab
        // buttons; callers then open one tab.
        llFill.setVisibility(View.INVISIBLE);
        btnFill.setSelected(false);
        btnFont.setSelected(false);
        btnOpacity.setSelected(false);
        btnTextColor.setSelected(false);

        llFont.setVisibility(View.INVISIBLE);
        llSeekbar.setVisibility(View.INVISIBLE);

        btnFill.setTextColor(this.fragmentActivity.getResources().getColor(R.color.text_main));
        btnFont.setTextColor(this.fragmentActivity.getResources().getColor(R.color.text_main));
        btnOpacity.setTextColor(this.fragmentActivity.getResources().getColor(R.color.text_main));
        btnTextColor.setTextColor(this.fragmentActivity.getResources().getColor(R.color.text_main));
    }

    @OnClick({R.id.buttonUndo,R.id.buttonRedo, R.id.buttonDone, R.id.buttonCancel, R.id.buttonDemo,
            R.id.btnText, R.id.btnAddPhoto, R.id.btnSticker,
            R.id.btnClose,  R.id.btnDuplicate, R.id.btnAdd, R.id.btnCallout,
            R.id.btnMoveDown, R.id.btnMoveUp,
              R.id.btnFill, R.id.btnOpacity, R.id.btnFont, R.id.btnTextColor})
    public void onViewClicked(View view) {
        View contentView;

        int viewId = view.getId();
        switch (viewId) {
            case R.id.btnAdd:
                // The current callout is deselected and the selection cleared, so move and
                // duplicate see no selection until another callout is picked.
                if (selectedCallout != null) {
                    selectedCallout.selected = false;
                    selectedCallout.invalidate();
                    selectedCallout = null;
                }
                layoutAddMenu.setVisibility(View.VISIBLE);
                showMaskOption();
                break;
            case R.id.btnCallout:
                // Opens the callout picker through EditActivity under the tag calloutFragment.
                Fragment fragment =  new CalloutFragment();
                Bundle bundle = new Bundle();
                bundle.putString("param1",null);
                bundle.putString("param2", null);
                fragment.setArguments(bundle);

                Bundle b = new Bundle();
                b.putInt("from", 1);
                fragment.setArguments(b);

                ((EditActivity) getActivity()).showFragment(fragment, "calloutFragment");
                break;
            case R.id.btnMoveDown:
                // With callouts [A, B, C] and C selected at index 2, the list becomes [A, C, B];
                // when the index is 0, nothing changes.
                List<View> callouts = getCalloutViews();
                int calloutIndex = indexOfSelectedCallout(callouts);
                if (calloutIndex == 0) {
                    return;
                }
                View callout = callouts.get(calloutIndex);
                callouts.remove(calloutIndex);
                callouts.add(calloutIndex - 1, callout);
                // Children draw in index order, so a lower index sits underneath. Each callout
                // is re-added after the hidden resize view it draws its text from.
                containerGrid.removeAllViews();
                for(View calloutView: callouts) {
                    containerGrid.addView(((CalloutTextView) calloutView).getAutoResizeTextView());
                    containerGrid.addView(calloutView);
                }

                break;
            case R.id.btnMoveUp:
                // With [A, B, C] and B selected, the list becomes [A, C, B]; when the top callout
                // is selected, nothing changes.
                callouts = getCalloutViews();
                calloutIndex = indexOfSelectedCallout(callouts);
                if (calloutIndex == callouts.size() - 1) {
                    return;
                }
                callout = callouts.get(calloutIndex);
                callouts.remove(calloutIndex);
                callouts.add(calloutIndex + 1, callout);

                // The container is rebuilt the same way as in move down: each callout's resize
                // view goes first, then the callout, in the new order.
                containerGrid.removeAllViews();
                for(View calloutView: callouts) {
                    containerGrid.addView(((CalloutTextView) calloutView).getAutoResizeTextView());
                    containerGrid.addView(calloutView);
                }
                break;
            case R.id.btnClose:
                layoutAddMenu.setVisibility(View.GONE);
                break;

            case R.id.btnDuplicate:
                if (selectedCallout != null) {
                    // Reads the source callout's fill color, font, text color and opacity before
                    // it is deselected, so the copy can take them over.
                    int colorFill = selectedCallout.getfillColor();
                    Typeface tf = selectedCallout.getFont();
                    int textColor = selectedCallout.getAutoResizeTextView().getCurrentTextColor();
                    int opacity = (int) selectedCallout.getOpacity();

                    // Matrix.set copies the values, so shifting or editing the copy leaves the
                    // original callout's matrix untouched.
                    android.graphics.Matrix duplicateMatrix = new android.graphics.Matrix();
                    duplicateMatrix.set(selectedCallout.getCanvasMatrix());
                    // The offset is 10 dp divided by the matrix scale. At density 3 and scale 2
                    // this gives 15 px, applied downward after the existing transform.
                    float distance = (float) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()) / MatrixUtils.getScale(duplicateMatrix);
                    duplicateMatrix.postTranslate(0, distance);


                    String calloutContent = selectedCallout.getAutoResizeTextView().getText().toString();
                    int resId  = selectedCallout.getResDrawable();

                    selectedCallout.selected = false;
                    selectedCallout.invalidate();

                    // The new pair is built like addCalloutView and is added on top of every other
                    // child, using the source's drawable and text.
                    CalloutStyleMenu autoResizeView = new CalloutStyleMenu(getActivity());
                    autoResizeView.setBackground(getResources().getDrawable(resId));
                    autoResizeView.setWidth(screenWidth / 3);
                    autoResizeView.setHeight(screenWidth / 4);
                    autoResizeView.setTextSize(screenWidth / 2);
                    autoResizeView.setText(calloutContent);
                    autoResizeView.setGravity(Gravity.CENTER);

                    CalloutTextView currentCallout = new CalloutTextView(getActivity(),
                            resId,
                            R.drawable.jic_delete_newpic,
                            R.drawable.jic_resize_newpic,
                            R.drawable.jic_sticker_skew_sticker_newpic,
                            R.drawable.jic_rotate_newpic
                    );

                    currentCallout.setAutoResizeTextView(autoResizeView);
                    currentCallout.setCalloutListener(calloutListener);
                    currentCallout.setCurrentResDrawable(resId);

                    autoResizeView.setVisibility(View.INVISIBLE);
                    containerGrid.addView(autoResizeView);
                    containerGrid.addView(currentCallout);

                    currentCallout.selected = true;
                    currentCallout.invalidate();

                    maskMove.setVisibility(View.INVISIBLE);

                    selectedCallout = currentCallout;
                    selectedCallout.setColorFill(colorFill);
                    selectedCallout.setTypeface(tf);
                    // Rescales a value on 0 to 255 to 0 to 100; for example, 255 gives 100 and 128
                    // gives 50 after truncation.
                    selectedCallout.setOpacity((int) (((float) opacity - 0) * 100 / (255 - 0)));

                    selectedCallout.setCanvasMatrix(duplicateMatrix);
                    selectedCallout.getAutoResizeTextView().setTextColor(textColor);
                }

                break;

            case R.id.buttonRedo:
                // The next state sits in redoBitmaps at the index equal to the undo size. For
                // example, 2 undo entries against 4 redo entries appends redo entry 2; equal sizes
                // mean there is nothing to redo.
                int lastUndoIndex = undoBitmaps.size();
                if (lastUndoIndex == redoBitmaps.size()) {
                    return;
                }
                Bitmap bitmap = redoBitmaps.get(lastUndoIndex);
                undoBitmaps.add(bitmap);
                updateRedoButton();
                updateUndoButton();
                refreshBaseBitmap();
                break;
            case R.id.buttonUndo:
                // At least one entry is kept. The removed bitmap stays in redoBitmaps, so redo can
                // bring it back.
                int size = undoBitmaps.size() - 1;
                if (size == 0) {
                    return;
                }
                undoBitmaps.remove(undoBitmaps.size() - 1);
                updateRedoButton();
                updateUndoButton();
                refreshBaseBitmap();
                break;
            case R.id.btnSticker:
                // Each of these three add tools passes the source tag "callout" and a copy of
                // baseBitmap to EditActivity.
                EditActivity act = (EditActivity) getActivity();
                act.openStickerFragment("callout",
                        Bitmap.createBitmap(baseBitmap), act.title, null);
                break;
            case R.id.btnAddPhoto:
                ((EditActivity) getActivity()).openPhotoFragment("callout",
                        Bitmap.createBitmap(baseBitmap));
                break;
            case R.id.btnText:
                ((EditActivity) getActivity()).openText("callout",
                        Bitmap.createBitmap(baseBitmap));
                break;
            case R.id.buttonDemo:
                // Toggles the header. maskMove shows only when the header is being shown and no
                // callout is selected.
                if (layoutHeaderSupport.getVisibility() == View.VISIBLE) {
                    layoutHeaderSupport.setVisibility(View.INVISIBLE);
                    maskMove.setVisibility(View.INVISIBLE);
                } else {
                    layoutHeaderSupport.setVisibility(View.VISIBLE);
                    if (selectedCallout != null) {
                        maskMove.setVisibility(View.INVISIBLE);
                    } else {
                        maskMove.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.buttonCancel:
                cancelEdit();
                break;
            case R.id.buttonDone:
                // The result starts as a copy of the base bitmap drawn at identity, at the same
                // size and config.
                Bitmap newBitmap = Bitmap.createBitmap(baseBitmap.getWidth(),
                        baseBitmap.getHeight(), baseBitmap.getConfig());
                Canvas baseCanvas = new Canvas(newBitmap);
                baseCanvas.drawBitmap(baseBitmap, 0, 0, null);

                // Only the translation and scale entries of the fit matrix are read back.
                float[] values = new float[9];
                imageMatrix.getValues(values);

                final float translateX = values[Matrix.MTRANS_X];
                final float translateY = values[Matrix.MTRANS_Y];
                final float scaleX = values[Matrix.MSCALE_X];
                final float scaleY = values[Matrix.MSCALE_Y];

                List<Bitmap> listBitmapOverlay = new ArrayList<>();
                for (int i = 0; i < containerGrid.getChildCount(); i++) {
                    contentView = containerGrid.getChildAt(i);
                    if (contentView instanceof CalloutTextView) {
                        CalloutTextView calloutView = (CalloutTextView) contentView;
                        android.graphics.Matrix childMatrix = calloutView.getCanvasMatrix();
                        // Maps each callout from screen coordinates to bitmap coordinates by
                        // undoing the fit offset and then the fit scale. With a fit translation of
                        // (0, 120) and a scale of 0.5, a callout at screen (100, 320) lands at
                        // bitmap (200, 400).
                        childMatrix.postTranslate(-translateX, -translateY);
                        childMatrix.postScale(1.0f / scaleX, 1.0f / scaleY);
                        // setMatrix replaces the previous callout's matrix, and the children are
                        // visited from bottom to top, so the stacking order on screen is kept in
                        // the output.
                        baseCanvas.setMatrix(childMatrix);
                        baseCanvas.drawBitmap(calloutView.getBitmap(), 0, 0, null);
                        listBitmapOverlay.add(calloutView.getBitmap());
                    }
                }

                // Mode 23 only pops the back stack, showing a toast when no fragment tagged
                // photoFragment exists; when permission is missing, it shows a toast and stays.
                if(mode == 23){
                    if (PermissionChecker.hasPermission(getActivity())) {
                        EditActivity edittActivity = (EditActivity) getActivity();
                        AddPhotoDetailsFragment newFragment = (AddPhotoDetailsFragment) edittActivity.getSupportFragmentManager().findFragmentByTag("photoFragment");
                        if(newFragment == null){
                            Toast.makeText(edittActivity,"Bitmap is error",Toast.LENGTH_SHORT).show();
                        }
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                    else {
                        Toast.makeText(getActivity(), "Don't save image!!!", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    // Otherwise the bitmap goes to EditActivity.applyBitmap. A second
                    // PermissionChecker call then decides whether the fragment is removed by tag
                    // or by popping the back stack, and any exception from the pop is swallowed.
                    if (PermissionChecker.hasPermission(getActivity())) {
                        ((EditActivity) getActivity()).applyBitmap(newBitmap);
                        if (PermissionChecker.hasPermission(hostActivity)) {
                            ((EditActivity) hostActivity).removeFragmentByTag("calloutDetailsFrament");
                        }else {
                            try {
                                getActivity().getSupportFragmentManager().popBackStack();
                            } catch (Exception ignored){}
                        }
                    } else
                            Toast.makeText(getActivity(), "Don't save image!!!", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.btnFill:
                // Fill and text color open the same llFill panel and are told apart only by
                // editTab.
                editTab = 4;
                resetToolbarState();
                llFill.setVisibility(View.VISIBLE);
                btnFill.setSelected(true);
                btnFill.setTextColor(getResources().getColor(R.color.text_select_main));
                break;
            case R.id.btnOpacity:
                // The opacity and font tabs leave editTab unchanged.
                resetToolbarState();
                llSeekbar.setVisibility(View.VISIBLE);
                btnOpacity.setSelected(true);
                btnOpacity.setTextColor(getResources().getColor(R.color.text_select_main));
                break;
            case R.id.btnFont:
                resetToolbarState();
                llFont.setVisibility(View.VISIBLE);
                btnFont.setSelected(true);
                btnFont.setTextColor(getResources().getColor(R.color.text_select_main));
                break;
            case R.id.btnTextColor:
                editTab = 3;
                resetToolbarState();
                llFill.setVisibility(View.VISIBLE);
                btnTextColor.setSelected(true);
                btnTextColor.setTextColor(getResources().getColor(R.color.text_select_main));
                break;
        }
    }

    public final void showMaskOption() {
        // Hides the tool footer behind the option mask.
        supportFooter.setVisibility(View.INVISIBLE);
        maskOption.setVisibility(View.VISIBLE);
    }

    public final void refreshBaseBitmap() {
        // Uses a copy of the newest undo entry, so the history bitmaps themselves are never drawn
        // into or replaced; the undo list must not be empty.
        baseBitmap = Bitmap.createBitmap(undoBitmaps.get(undoBitmaps.size() - 1));

        // The canvas view is rebuilt so that imageMatrix is recomputed for the new bitmap. Before
        // setupViews has created it, only baseBitmap is updated.
        if (canvasView != null) {
            layout.removeView(canvasView);
            setupCanvasView();
        }
    }

    public void pushBitmapHistory(Bitmap createBitmap) {
        // Creates both lists lazily on the first push.
        if (undoBitmaps == null || redoBitmaps == null) {
            undoBitmaps = new ArrayList<>();
            redoBitmaps = new ArrayList<>();
        }

        // Any undone states past the current position are dropped, so a new edit ends redo. For
        // example, undo 2 and redo 4 become 3 and 3 after this push.
        redoBitmaps.subList(undoBitmaps.size(), redoBitmaps.size()).clear();
        undoBitmaps.add(createBitmap);
        redoBitmaps.add(createBitmap);
        updateRedoButton();
        updateUndoButton();
        refreshBaseBitmap();
    }

    /**
     * Draws baseBitmap through imageMatrix and reads both fields at draw time, so it shows
     * whatever refreshBaseBitmap last set.
     */
    public class CanvasView extends View {

        public CanvasView(Context context) {
            super(context);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.setMatrix(imageMatrix);
            canvas.drawBitmap(baseBitmap, 0, 0, null);
        }
    }

    @Override
    public void setupData() {

    }

    @Override
    public void setupListeners() {

    }


    @Override
    public void showDiscardDialog() {
        // Asks for confirmation, then closes the fragment by the same two paths the done button
        // uses, without applying a bitmap.
        DialogHelper.showDialog(hostActivity,
                null,
                getString(R.string.discard_unsave_change),
                getString(R.string.discard),
                true,
                true,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (PermissionChecker.hasPermission(hostActivity)) {
                            ((EditActivity) hostActivity).removeFragmentByTag("calloutDetailsFrament");
                        }
                        else {
                            try { getActivity().getSupportFragmentManager().popBackStack(); } catch (Exception ignored) {}
                        }
                    }
                }
        );
    }
}
