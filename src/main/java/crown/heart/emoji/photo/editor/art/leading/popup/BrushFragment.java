/*
 * A brush-drawing panel that builds its drawing surface and controls in initView. The
 * caller-supplied sourceBitmap is scaled to the screen and wrapped in a DrawView, which is added
 * beneath the other views of layout. The tool menu, the seek bars and the shared rcvColor list are
 * then wired to that view. ToolModeListener switches DrawView's mode and swaps rcvColor between
 * colorAdapter and brushAdapter, while loadBrushBitmaps fills the brushBitmaps list handed to
 * DrawView. sourceBitmap must be assigned before initView runs, since it is read without a null
 * check; apply passes DrawView's bitmap to the hosting EditActivity and closes the panel, while
 * cancel only closes it.
 */
package crown.heart.emoji.photo.editor.art.leading.popup;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.holder.TextHolder;
import app.undo.ActionListener;
import app.undo.Attachable;
import adapter.ColorAdapter;
import com.applovin.impl.a.a.b_2;
import com.bramerel.editor.view.CircleSizePaint;

import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;
import frame.art.master.crown.heart.emoji.photo.editor.R;

import model.MenuItem2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import util.MatrixUtils;

import base.BaseFragment;

import draw.DrawView;
import util.OpacityTextUtils;
import listener.SelectionListener;
import menu.MenuAdapter;
import brush.BrushAdapter;

public class BrushFragment extends BaseFragment<Object, Object> {


    public final static int DEFAULT_MODE = 0;
    @BindView(R.id.layout)
    public RelativeLayout layout;
    @BindView(R.id.rcvMenu)
    public RecyclerView rcvMenu;
    @BindView(R.id.skbOpacity)
    public SeekBar skbOpacity;
    @BindView(R.id.tvOpacityCount)
    public TextView tvOpacityCount;
    @BindView(R.id.skbSize)
    public SeekBar skbSize;
    @BindView(R.id.tvSizeCount)
    public TextView tvSizeCount;
    @BindView(R.id.circleSize)
    public CircleSizePaint circleSizePaint;
    @BindView(R.id.llReBrush)
    public RelativeLayout llReBrush;
    @BindView(R.id.supportFooter)
    public LinearLayout llSpDraw;
    @BindView(R.id.supportFooterEraser)
    public LinearLayout llSpEraser;
    @BindView(R.id.btnUndo)
    public ImageButton btnUndo;
    @BindView(R.id.btnRedo)
    public ImageButton btnRedo;
    @BindView(R.id.btnPicker)
    public ImageButton btnPicker;
    @BindView(R.id.rcvColor)
    public RecyclerView rcvColor;
    @BindView(R.id.skbSizeEraser)
    public SeekBar sbSizeEraser;
    @BindView(R.id.tvSizeEraserCount)
    public TextView tvCoutEraser;
    @BindView(R.id.buttonCancel)
    public ImageButton buttonCancel;
    @BindView(R.id.buttonApply)
    public ImageButton buttonApply;
    @BindView(R.id.maskUndo)
    public View maskUdo;
    @BindView(R.id.maskRedo)
    public View maskRedo;
    @BindView(R.id.fml_edit_sponsored)
    public FrameLayout fml_edit_sponsored;
    /**
     * Subfolder names under the brushes asset directory; an index into this array selects a brush
     * set in loadBrushBitmaps.
     */
    public String[] brushFolders;
    public Bitmap sourceBitmap;
    public int screenWidth;
    public int screenHeight;
    public List<MenuItem2> menuItems;
    public DrawView drawView;

    public List<String> brushPaths;
    public BrushAdapter brushAdapter;
    public List<Bitmap> brushBitmaps;

    public MenuAdapter.MenuItemListener menuListener = new ToolModeListener();
    public MenuAdapter menuAdapter;
    public ArrayList<TextHolder> colorItems;
    public ColorAdapter colorAdapter;
    public String[] colorNames;
    public Matrix matrix = new Matrix();

    /**
     * Holds the preview circle's alpha while the eraser size bar is dragged, because the preview
     * is forced opaque during that drag.
     */
    public int savedAlpha = 255;
    /**
     * Brush size progress, overwritten by the size seek bar; its starting value of 15 is applied
     * to the preview circle and to DrawView in initView.
     */
    public int brushPercent = 15;

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.jfragment_brush;
    }

    @Override
    public Attachable getAttachable() {
        return null;
    }

    @Override
    public ActionListener getActionListener() {
        return null;
    }

    @Override
    public void initView() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        brushBitmaps = new ArrayList<>();
        // Five columns for the five menu entries added below, so the tool menu fits in a single
        // row.
        GridLayoutManager layoutMenu = new GridLayoutManager(getActivity(), 5);
        rcvMenu.setLayoutManager(layoutMenu);
        rcvMenu.setHasFixedSize(true);
        menuItems = new ArrayList<>();
        menuItems.add(new MenuItem2(R.drawable.jic_pix_brush_line,
                R.drawable.jic_pix_brush_line
                , getString(R.string.line)));
        menuItems.add(new MenuItem2(R.drawable.jic_pix_brush_dash,
                R.drawable.jic_pix_brush_dash
                , getString(R.string.dash)));
        menuItems.add(new MenuItem2(R.drawable.jic_pix_brush_light,
                R.drawable.jic_pix_brush_light
                , getString(R.string.light)));
        menuItems.add(new MenuItem2(R.drawable.jic_pix_brush_custom,
                R.drawable.jic_pix_brush_custom
                , getString(R.string.custom)));
        menuItems.add(new MenuItem2(R.drawable.jic_eraser_pix,
                R.drawable.jic_eraser_pix
                , getString(R.string.label_eraser)));
        menuAdapter = new MenuAdapter(menuItems, getActivity());
        menuAdapter.listener = menuListener;
        rcvMenu.setAdapter(menuAdapter);
        // Preselects position 3, the custom brush, which matches the DrawView mode 1 and the
        // brushAdapter list set up further down.
        menuAdapter.select(3);

        showColorPanel();
        colorNames = getResources().getStringArray(R.array.list_colors);
        colorItems = new ArrayList<>();
        // Every color entry starts unselected, in the same order as the list_colors array.
        for (int i = 0; i < colorNames.length; i++) {
            colorItems.add(i, new TextHolder(colorNames[i], false));
        }
        colorAdapter = new ColorAdapter(colorItems);
        // The listener is built with 1 here and with 0 for brushAdapter, so the two lists pass
        // different values to the same listener type. colorAdapter is only attached to rcvColor
        // when the line, dash or light tool is chosen.
        colorAdapter.listener = new SelectionListener(this, 1);

        brushPaths = new ArrayList<>();
        try {
            brushFolders = getContext().getAssets().list("brushes");
            // Each folder contributes the path of its first listed file, so brushPaths.get(i)
            // corresponds to brushFolders[i]. Every folder must hold at least one file, or
            // brushFiles[0] throws.
            for (int i = 0; i < brushFolders.length; i++) {
                String folderName = "brushes/" + brushFolders[i];
                String[] brushFiles = getContext().getAssets().list(folderName);
                brushPaths.add(folderName + "/" + brushFiles[0]);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        brushAdapter = new BrushAdapter(brushPaths);
        brushAdapter.listener = new SelectionListener(this, 0);

        rcvColor.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The brush list is shown first because the initial tool is the custom brush.
        rcvColor.setAdapter(brushAdapter);

        // Scale the source bitmap to fit the screen, keeping its aspect ratio
        Bitmap bmSrc = sourceBitmap;
        int w = screenWidth;
        int h = screenHeight;

        // Aspect-fit shrinks whichever dimension would overflow. For a 1080x1920 screen and a
        // 2000x1000 bitmap, ratioScreen 0.5625 is not above ratioBitmap 2.0, so the height becomes
        // 1080 / 2 = 540 and the result is 1080x540. A 1000x3000 bitmap (ratio 0.333) instead
        // gives a width of 1920 * 0.333 = 640, so the result is 640x1920. A zero screen size
        // leaves the bitmap unscaled.
        if (h > 0 && w > 0) {
            float ratioBitmap = (float) bmSrc.getWidth() / bmSrc.getHeight();
            float ratioScreen = (float) w / h;
            int scaledWidth = w;
            int scaledHeight = h;
            if (ratioScreen > ratioBitmap) {
                scaledWidth = (int) (h * ratioBitmap);
            } else {
                scaledHeight = (int) (w / ratioBitmap);
            }
            bmSrc = Bitmap.createScaledBitmap(bmSrc, scaledWidth, scaledHeight, true);
        }
        sourceBitmap = bmSrc;

        // 146dp below the image is kept free, so the fit matrix targets the screen height minus
        // that amount. At density 3.0 this is 438 px, leaving 1920 - 438 = 1482 px on a 1920 px
        // tall screen.
        int distance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 146f, getResources().getDisplayMetrics());
        int distanceTop = 0;
        matrix = MatrixUtils.getFitMatrix(sourceBitmap, screenWidth, screenHeight - distance - distanceTop);
        int w1 = sourceBitmap.getWidth();
        int h1 = sourceBitmap.getHeight();

        // DrawView works on the scaled bitmap; the buttonApply click reads the result back through
        // getSourceBitmap.
        drawView = new DrawView(getContext(), sourceBitmap);
        drawView.setMatrix(matrix);

        drawView.maskUndo = maskUdo;
        drawView.maskRedo = maskRedo;
        drawView.prepare();
        // Index 0 makes the drawing surface the first child drawn, so the panel's controls stay on
        // top of it.
        layout.addView(drawView, 0);
        // Mode 1 with the eraser off is the same state that ToolModeListener sets for the custom
        // brush entry.
        drawView.setMode(1);
        drawView.setEraserMode(false);
        circleSizePaint.setSize(brushPercent);


        // Loads the first brush set and marks its row selected. Both the old and the new rows are
        // refreshed so the old highlight clears; a negative index, meaning no row, is not
        // refreshed.
        loadBrushBitmaps(0);
        int previousSelection = brushAdapter.selectedIndex;
        brushAdapter.selectedIndex = 0;
        if (previousSelection >= 0) {
            brushAdapter.notifyItemChanged(previousSelection);
        }
        int currentSelection = brushAdapter.selectedIndex;
        if (currentSelection >= 0) {
            brushAdapter.notifyItemChanged(currentSelection);
        }
        // Passes the same list object that later loadBrushBitmaps calls clear and refill.
        drawView.setBitmaps(brushBitmaps);
        // A starting size of 0 is not pushed to DrawView.
        if (brushPercent > 0) {
            drawView.setSizeBitmap(brushPercent);
            drawView.setStrokeWidthSolid(brushPercent);
        }

        skbSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags change brushPercent and DrawView; the same progress value sets
                // both the bitmap-brush size and the solid stroke width.
                if (fromUser) {
                    brushPercent = progress;
                    OpacityTextUtils.setText(progress, "", tvSizeCount);
                    drawView.setSizeBitmap(progress);
                    drawView.setStrokeWidthSolid(progress);

                    circleSizePaint.setSize(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                circleSizePaint.setShow(true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                circleSizePaint.setShow(false);
            }
        });

        skbOpacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Multiplies progress by 2.55 to get an alpha value: 100 gives 255 and 40
                    // gives 102. DrawView gets the float, while the preview circle gets it cast to
                    // int.
                    drawView.setAlphaPaint(progress * 2.55f);
                    OpacityTextUtils.setText(progress, "", tvOpacityCount);

                    circleSizePaint.setAlphaPaint((int) (progress * 2.55f));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                circleSizePaint.setShow(true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                circleSizePaint.setShow(false);
            }
        });

        sbSizeEraser.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Unlike the other two bars, this listener has no fromUser check, so progress
                // changes made in code also resize the eraser and the preview.
                OpacityTextUtils.setText(progress, "", tvCoutEraser);
                drawView.setStrokeWidth(progress);

                circleSizePaint.setSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The preview's alpha is saved and forced to 255 while dragging, so the eraser
                // circle is drawn fully opaque whatever the brush opacity; onStopTrackingTouch
                // restores the saved value.
                savedAlpha = circleSizePaint.getAlphaPaint();
                circleSizePaint.setAlphaPaint(255);
                circleSizePaint.setShow(true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                circleSizePaint.setAlphaPaint(savedAlpha);
                circleSizePaint.setShow(false);
            }
        });

        // The preview circle stays hidden until one of the seek bars is touched.
        circleSizePaint.setShow(false);

        btnPicker.setOnClickListener(new b_2(this));

    }

    /**
     * Replaces the contents of brushBitmaps with every file in brushes/<brushFolders[folderId]>,
     * decoded in listing order; folderId must be a valid index into brushFolders. If an
     * IOException occurs, the list keeps whatever was decoded before the failure.
     */
    public final void loadBrushBitmaps(int folderId) {
        brushBitmaps.clear();
        try {
            String[] brushFiles = getContext().getAssets().list("brushes/" + brushFolders[folderId]);
            for (int i = 0; i < brushFiles.length; i++) {
                brushBitmaps.add(BitmapFactory.decodeStream(getContext().getAssets().open("brushes/" + brushFolders[folderId] + "/" + brushFiles[i])));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the drawing footer, the rcvColor list and the brush row, and hides the eraser footer;
     * the eraser case in ToolModeListener does the reverse.
     */
    public final void showColorPanel() {
        llSpDraw.setVisibility(View.VISIBLE);
        rcvColor.setVisibility(View.VISIBLE);
        llReBrush.setVisibility(View.VISIBLE);
        llSpEraser.setVisibility(View.INVISIBLE);
    }

    /**
     * Flips only the draw footer between visible and invisible and leaves the other panels as they
     * are.
     */
    public final void toggleDrawPanel() {
        if (llSpDraw.getVisibility() == View.VISIBLE) {
            llSpDraw.setVisibility(View.INVISIBLE);
        } else {
            llSpDraw.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @OnClick({R.id.btnUndo, R.id.btnRedo, R.id.buttonCancel, R.id.buttonApply})
    public void onViewClicked(View view) {
        // Undo and redo are delegated to DrawView. Apply reads the bitmap before close() and
        // requires the host activity to be an EditActivity, since the cast fails otherwise.
        switch (view.getId()) {
            case R.id.btnUndo:
                drawView.undo();
                break;
            case R.id.btnRedo:
                drawView.redo();
                break;
            case R.id.buttonCancel:
                close();

                break;
            case R.id.buttonApply:
                Bitmap resultBitmap = drawView.getSourceBitmap();
                ((EditActivity) getActivity()).applyBitmap(resultBitmap);

                close();
                break;
        }
    }

    /**
     * Handles taps on the tool menu: the first block hides the picker button for the custom brush
     * and the eraser, then the switch sets DrawView's mode and chooses which list rcvColor shows.
     */
    public class ToolModeListener implements MenuAdapter.MenuItemListener {
        // Menu positions: 0 line, 1 dash, 2 light, 3 custom brush, 4 eraser
        @Override
        public void onItemSelected(int mode) {
            if (mode == 3 || mode == 4) {
                btnPicker.setVisibility(View.INVISIBLE);

                // Along with hiding it, the picker's layout width is shrunk to 1 px so the
                // invisible button takes almost no room; the other tools restore it to 26dp.
                btnPicker.getLayoutParams().width = 1;
                btnPicker.invalidate();
            } else {
                btnPicker.setVisibility(View.VISIBLE);

                btnPicker.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26f, getResources().getDisplayMetrics());
                btnPicker.invalidate();
            }

            switch (mode) {
                case 0:
                    drawView.setMode(2);
                    drawView.setEraserMode(false);
                    rcvColor.setAdapter(colorAdapter);
                    showColorPanel();
                    break;
                case 1:
                    drawView.setMode(3);
                    drawView.setEraserMode(false);
                    rcvColor.setAdapter(colorAdapter);
                    showColorPanel();
                    break;
                case 2:
                    drawView.setMode(4);
                    drawView.setEraserMode(false);
                    rcvColor.setAdapter(colorAdapter);
                    showColorPanel();
                    showColorPanel();
                    break;
                case 3:
                    drawView.setMode(1);
                    drawView.setEraserMode(false);
                    rcvColor.setAdapter(brushAdapter);
                    showColorPanel();
                    break;
                case 4:
                    // The eraser only turns eraser mode on and makes no setMode call, so DrawView
                    // keeps the drawing mode of the previously chosen tool.
                    drawView.setEraserMode(true);
                    llSpDraw.setVisibility(View.INVISIBLE);
                    rcvColor.setVisibility(View.INVISIBLE);
                    llReBrush.setVisibility(View.INVISIBLE);
                    llSpEraser.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;

            }
        }


    }
}
