/*
 * A fragment that lets the user blend an overlay picture from the app's "overlay" asset folder
 * over a source bitmap and set how opaque it is. initViews builds the list of overlay choices and
 * fits the source bitmap into the screen area left for the preview. It then adds an OverlayView2
 * to the layout and wires up the picker, the opacity bar and the back and done buttons.
 * sourceBitmap must be set before initViews runs, because both the fit matrix and the view are
 * built from it.
 */
package crown.heart.emoji.photo.editor.art.builder.lists.datasource;

import adapter.StickerAdapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import butterknife.BindView;

import crown.heart.emoji.photo.editor.art.advance.layout.StickerGridItem;
import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.io.IOException;
import java.util.ArrayList;

import sticker.callback.StickerClickListener;

import app.undo.ActionListener;
import app.undo.Attachable;

import app.overlay.OverlayClickListener;
import app.overlay.OverlayStickerListener;

import util.MatrixUtils;

import widget.OverlayView2;

public class OverlayFragment extends BaseFragment {
    public static final int defaultOffset;

    @BindView(R.id.buttonCancel)
    public ImageButton btnBack;

    @BindView(R.id.buttonSave)
    public ImageButton btnDone;

    @BindView(R.id.layout)
    public FrameLayout layout;
    public Bitmap previewBitmap;

    @BindView(R.id.reOverlay)
    public RecyclerView reOverlay;

    @BindView(R.id.sbOpacity)
    public SeekBar sbOpacity;
    public Bitmap sourceBitmap;
    public int screenWidth;
    /**
     * Alpha on a 0–255 scale; initViews replaces this starting value with 127.5 before the view
     * first uses it.
     */
    public float overlayAlpha = 125.5f;
    public OverlayView2 overlayView;
    public ArrayList<StickerGridItem> stickerItems = new ArrayList<>();
    public StickerAdapter stickerAdapter;
    public StickerClickListener stickerListener;
    /**
     * Maps sourceBitmap into the preview area; the same matrix is handed to overlayView.
     */
    public Matrix transformMatrix;

    @Override
    public Attachable getPresenter() {
        return null;
    }

    @Override
    public ActionListener getModel() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.joverlay_fragment;
    }

    @Override
    public void initViews() {
        try {
            // Each asset file becomes one picker item with the path "overlay/<name>"; if listing
            // fails the exception is only logged and the list stays empty.
            String[] list = getActivity().getAssets().list("overlay");
            for (int i = 0; i < list.length; i++) {
                StringBuilder path = new StringBuilder("overlay/");
                path.append(list[i]);
                StickerGridItem stickerGridItem = new StickerGridItem(-1, path.toString());
                stickerGridItem.setType(3);
                this.stickerItems.add(stickerGridItem);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        // The usable height is the screen height minus 126dp in pixels minus the banner height;
        // for example, a 1920px screen at density 3.0 with a 150px banner gives 1920 − 378 − 150 =
        // 1392px.
        this.transformMatrix = MatrixUtils.getFitMatrix(this.sourceBitmap, this.screenWidth, (int) ((heightPixels - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 126.0f, getResources().getDisplayMetrics())) - EditActivity.bannerHeight));
        Context context = getContext();
        Matrix matrix = this.transformMatrix;
        Bitmap bitmap = this.sourceBitmap;
        this.overlayView = new OverlayView2(context, matrix, bitmap);
        this.layout.addView(this.overlayView);
        this.stickerListener = new OverlayStickerListener(this);
        this.stickerAdapter = new StickerAdapter(this.stickerItems, getActivity(), false, R.layout.jitem_frame_02);
        this.stickerAdapter.listener = this.stickerListener;
        RecyclerView recyclerView = this.reOverlay;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.reOverlay.setAdapter(this.stickerAdapter);
        // The overlay starts out as the source bitmap itself.
        this.overlayView.setOverlayBitmap(this.sourceBitmap);
        // Marks position 0, matching the first item that the listener is handed at the end of
        // initViews.
        this.stickerAdapter.setSelectedPosition(0);
        // 127.5 is half of 255, so the overlay starts at 50% opacity; the seek bar's position is
        // not set to match here.
        this.overlayAlpha = 127.5f;
        this.overlayView.setAlphaBitmap(this.overlayAlpha);
        this.overlayView.invalidate();
        this.sbOpacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onProgressChanged(SeekBar seekBar, int progress, boolean isUser) {
                // Maps the 0-100 progress onto a 0-255 alpha value
                float alpha = progress * 2.55f;
                // For example, progress 40 gives 40 × 2.55 = 102.0, which is stored and pushed to
                // the view before it redraws.
                OverlayFragment.this.overlayAlpha = alpha;
                OverlayFragment.this.overlayView.setAlphaBitmap(alpha);
                OverlayFragment.this.overlayView.invalidate();
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Both buttons use the same listener class, told apart by the second argument.
        this.btnBack.setOnClickListener(new OverlayClickListener(this, 0));
        this.btnDone.setOnClickListener(new OverlayClickListener(this, 1));
        // The first overlay is applied without waiting for a tap; this needs at least one item in
        // the list, or get(0) throws.
        this.stickerListener.onStickerSelected(this.stickerItems.get(0), 0);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
    }

    static {
        defaultOffset = 0;
    }
}
