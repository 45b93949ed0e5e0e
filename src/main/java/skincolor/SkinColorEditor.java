package skincolor;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.adview.a_2;
import com.bramerel.editor.slimbody.ScaleImage;
import com.bramerel.editor.slimbody.StartPointSeekBar;

import java.util.ArrayList;
import java.util.List;

import app.eraser2.ColorListAdapter;
import app.pool.SkinColorMode;
import blur.BlurBackground;
import crown.heart.emoji.photo.editor.art.leading.imageloader.SlimBodyActivity;
import editor.task.EditorTaskRunnable;

import frame.art.master.crown.heart.emoji.photo.editor.R;

/**
 * The hair/skin colour tool: strokes paint the chosen colour into a see-through layer over the
 * picture (or erase it); the bar sets the layer's opacity, and picking another colour repaints what
 * is painted. The views are wired in EditorTaskRunnable case 1; hair or skin follows
 * activity.hairMode.
 */
public class SkinColorEditor implements SlimBodyActivity.ToolCallback, View.OnClickListener, ScaleImage.OnTouchInterface {
    public static final int[] DRAW_BUTTONS = {R.id.btn_editor_hair_draw, R.id.btn_editor_hair_erase, R.id.btn_editor_skin_draw, R.id.btn_editor_skin_erase};

    public SlimBodyActivity activity;
    public Bitmap sourceBitmap;
    public ScaleImage paintView;
    public ConstraintLayout bottomUtils;
    public FrameLayout cancelButton;
    public FrameLayout doneButton;
    public View skinDrawer;
    public View skinColorLayout;
    public RelativeLayout seekbarPanel;
    public RecyclerView recyclerView;
    public GridLayoutManager gridManager;
    public ColorListAdapter hairAdapter;
    public ColorListAdapter skinAdapter;
    public ColorListAdapter.ColorSelectListener hairListener = this::setColor;
    public ColorListAdapter.ColorSelectListener skinListener = this::setColor;
    public StartPointSeekBar seekBar;
    /**
     * The painted layer's opacity, 0 to 255.
     */
    public int alpha;
    public int maxSize;
    public ImageView drawButton;
    public ImageView eraseButton;
    public ImageView colorButton;
    public ImageView closeButton;
    public Paint fillPaint;
    public Paint clearPaint;
    public Paint maskPaint;
    public Paint invertPaint;
    public Paint currentPaint;
    /**
     * Repaints what is painted in a new colour, keeping its shape (a_2 case 24).
     */
    public Paint paint = new Paint();
    /**
     * bitmap is the colour tile strokes paint with; blurredBitmap the colour over the whole
     * picture, which repaints the layer.
     */
    public BlurBackground texture = new BlurBackground();
    public Bitmap overlayBitmap;
    public Canvas overlayCanvas;
    /**
     * The picture and the painted layer, shown together.
     */
    public Drawable[] layers = new Drawable[2];
    public List<Bitmap> undoList = new ArrayList<>();
    public List<Bitmap> redoList = new ArrayList<>();
    public float lastX;
    public float lastY;

    public SkinColorEditor(Bitmap bitmap, SlimBodyActivity activity, ScaleImage scaleImage) {
        this.sourceBitmap = bitmap;
        this.activity = activity;
        this.paintView = scaleImage;
        activity.loadingView.show();
        texture.bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        texture.canvas = new Canvas(texture.bitmap);
        texture.canvas.drawColor((activity.hairMode ? SkinColorMode.HAIR : SkinColorMode.SKIN).colors[0]);
        texture.blurredBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        texture.blurCanvas = new Canvas(texture.blurredBitmap);
        texture.listener = new SkinBlurListener(this);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Only the draw and erase buttons of this mode show.
        for (int i = 0; i < DRAW_BUTTONS.length; i++) {
            activity.findViewById(DRAW_BUTTONS[i]).setVisibility(i < 2 == activity.hairMode ? View.VISIBLE : View.GONE);
        }
        activity.toolsLayout.setVisibility(View.GONE);
        texture.handler.post(new EditorTaskRunnable(this));
    }

    /**
     * A swatch or the picker chose color: later strokes use it, and what is painted takes it.
     */
    public void setColor(int color) {
        activity.busy = true;
        activity.loadingView.show();
        texture.canvas.drawColor(color, PorterDuff.Mode.SRC);
        fillPaint.setShader(new BitmapShader(texture.bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        texture.blurCanvas.drawColor(color, PorterDuff.Mode.SRC);
        texture.handler.post(new a_2(texture));
    }

    @Override
    public void onWarpTouch(int action, float x, float y, float z) {
        if (action == 0) {
            undoList.add(overlayBitmap.copy(Bitmap.Config.ARGB_8888, false));
            redoList.clear();
            lastX = x;
            lastY = y;
        }
        if (x != -1.0f) {
            currentPaint.setStrokeWidth(maxSize / 20f);
            overlayCanvas.drawLine(lastX, lastY, x + 0.1f, y, currentPaint);
            lastX = x;
            lastY = y;
        }
        layers[1].invalidateSelf();
        paintView.invalidate();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.mUndoButton) {
            step(undoList, redoList);
        } else if (id == R.id.mRedoButton) {
            step(redoList, undoList);
        } else if (id == R.id.fml_editor_skin_color_close) {
            skinColorLayout.setVisibility(View.GONE);
        } else if (id == R.id.mCancelButton) {
            onToolClose(false);
        } else if (id == R.id.mDoneButton) {
            commit();
            activity.applyTool(activity.resultBitmap);
        }
    }

    // Brings back the last layer of from, keeping the current one in to.
    private void step(List<Bitmap> from, List<Bitmap> to) {
        if (from.isEmpty()) {
            return;
        }
        to.add(overlayBitmap.copy(Bitmap.Config.ARGB_8888, false));
        overlayBitmap.eraseColor(0);
        overlayCanvas.drawBitmap(from.remove(from.size() - 1), 0, 0, null);
        layers[1].invalidateSelf();
        paintView.invalidate();
    }

    /**
     * The painted layer, at its opacity, merged into a copy of the picture: activity.resultBitmap.
     */
    public void commit() {
        Bitmap merged = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint layerPaint = new Paint();
        layerPaint.setAlpha(alpha);
        new Canvas(merged).drawBitmap(overlayBitmap, 0, 0, layerPaint);
        activity.resultBitmap = merged;
    }

    @Override
    public void onToolClose(boolean confirmed) {
        paintView.setOnTouchInterface(null);
        seekBar.setOnSeekBarChangeListener(null);
        cancelButton.setOnClickListener(null);
        doneButton.setOnClickListener(null);
        skinDrawer.setVisibility(View.GONE);
        skinColorLayout.setVisibility(View.GONE);
        activity.seekbarPanel.setVisibility(View.GONE);
        seekbarPanel.setVisibility(View.GONE);
        activity.findViewById(R.id.SWTI_1).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.SWTI_2).setVisibility(View.VISIBLE);
        StartPointSeekBar slider = activity.findViewById(R.id.SWTI_seekbar);
        slider.minValue = -50.0;
        slider.maxValue = 50.0;
        slider.setProgress(0.0);
        activity.onToolClosed();
    }
}
