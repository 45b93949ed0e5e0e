package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bramerel.editor.sticker.StickerData;
import com.bramerel.frame.collageFunction.textsticker.BaseData;

import util.MatrixUtils;

/**
 * An image sticker. stickerBitmap is its source; what is shown and exported
 * (getSavedStickerBitmap) is the colour version when one is set, else the source, blurred by
 * getBlurSticker. Opacity lives in paint, flips and turns in the matrix, so drawing the saved
 * bitmap through the data's canvasMatrix with paint reproduces the sticker.
 */
public class ImageItem extends StickerView {

    /**
     * Pressed (selected), deselected by a touch elsewhere or deleted, and its copy handle.
     */
    public interface EditModeListener {
        default void onStickerPressed(ImageItem imageItem) {
        }

        default void onStickerAdded(Bitmap bitmap, Matrix matrix) {
        }

        default void onStickerDeselected(ImageItem imageItem) {
        }
    }

    /**
     * The owner of a sticker's colour and picker choices.
     */
    public interface Callback {
    }

    public Bitmap stickerBitmap;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final String name;
    public final String path;
    /**
     * Marks the blend eraser's own photo among its stickers.
     */
    public boolean photoSticker;
    private final StickerData data = new StickerData();
    private Bitmap colorBitmap;
    private Bitmap savedBitmap;
    private int blur;
    private EditModeListener editModeListener;
    private Callback uiListener;

    public ImageItem(Context context, Bitmap bitmap, Bitmap colorBitmap, Bitmap deleteIcon, Bitmap zoomIcon, String name, String path, int addRes, int deleteRes, int resizeRes) {
        super(context, deleteIcon, zoomIcon, addRes, deleteRes, resizeRes);
        this.stickerBitmap = bitmap;
        this.colorBitmap = colorBitmap;
        this.name = name;
        this.path = path;
        refresh();
    }

    public ImageItem(Context context, Bitmap bitmap, Bitmap colorBitmap, Bitmap deleteIcon, Bitmap zoomIcon, String name, String path, int addRes, int deleteRes) {
        this(context, bitmap, colorBitmap, deleteIcon, zoomIcon, name, path, addRes, deleteRes, 0);
    }

    private void refresh() {
        Bitmap base = colorBitmap != null ? colorBitmap : stickerBitmap;
        // Shrunk and enlarged again with filtering: the larger the blur, the softer.
        savedBitmap = blur > 0 ? MatrixUtils.blurByScale(base, 1 + blur / 2f) : base;
        invalidate();
    }

    public Bitmap getSavedStickerBitmap() {
        return savedBitmap;
    }

    /**
     * A new source, shown as it is: an earlier colour and blur are dropped.
     */
    public void setStickerSource(Bitmap bitmap) {
        stickerBitmap = bitmap;
        colorBitmap = null;
        blur = 0;
        refresh();
    }

    /**
     * The coloured version of stickerBitmap to show instead of it; stickerBitmap itself brings the
     * source back.
     */
    public void setColorBitmap(Bitmap bitmap) {
        colorBitmap = bitmap;
        refresh();
    }

    public void setBitmapAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidate();
    }

    public int getBitmapAlpha() {
        return paint.getAlpha();
    }

    /**
     * Blur radius, 0 to 25.
     */
    public void setBlurSticker(int blur) {
        this.blur = blur;
        refresh();
    }

    public int getBlurSticker() {
        return blur;
    }

    /**
     * Mirrors the sticker in place: -1 on an axis flips along it.
     */
    public void flip(float scaleX, float scaleY) {
        data.canvasMatrix.preScale(scaleX, scaleY, savedBitmap.getWidth() / 2f, savedBitmap.getHeight() / 2f);
        invalidate();
    }

    public void rotate(float degrees) {
        data.canvasMatrix.preRotate(degrees, savedBitmap.getWidth() / 2f, savedBitmap.getHeight() / 2f);
        invalidate();
    }

    /**
     * The live matrix: changing it moves the sticker.
     */
    public Matrix getStickerMatrix() {
        return data.canvasMatrix;
    }

    public StickerData getStickerData() {
        return data;
    }

    @Override
    public BaseData getData() {
        return data;
    }

    public void setStickerViewEditModeListener(EditModeListener listener) {
        editModeListener = listener;
    }

    public void setUiListener(Callback callback) {
        uiListener = callback;
    }

    @Override
    public RectF getContentRect() {
        return new RectF(data.xPos, data.yPos, data.xPos + savedBitmap.getWidth(), data.yPos + savedBitmap.getHeight());
    }

    @Override
    public void drawContent(Canvas canvas) {
        if (savedBitmap != null && !savedBitmap.isRecycled()) {
            canvas.drawBitmap(savedBitmap, data.xPos, data.yPos, paint);
        }
    }

    @Override
    public void select() {
        super.select();
        if (editModeListener != null) {
            editModeListener.onStickerPressed(this);
        }
    }

    @Override
    public void deselect() {
        super.deselect();
        if (editModeListener != null) {
            editModeListener.onStickerDeselected(this);
        }
    }

    /**
     * Hands the shown bitmap and a copy of the matrix to the listener, which adds the copy.
     */
    @Override
    public void onCopy() {
        if (editModeListener != null) {
            editModeListener.onStickerAdded(savedBitmap, new Matrix(data.canvasMatrix));
        }
    }
}
