package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.bramerel.editor.sticker.TextData;
import com.bramerel.frame.collageFunction.textsticker.BaseData;

import app.editor.ui.TextStickerController;

/**
 * A text sticker. It draws its TextData the way the text tool exports it
 * (TextStickerController.drawText); the static helpers below are that drawing.
 */
public class TextStickerView extends StickerView {

    /**
     * The owner of the text drawn on the canvas.
     */
    public interface TextCanvasListener {
    }

    /**
     * Background of snap-mode text: a translucent black band.
     */
    public static final Paint defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    static {
        defaultPaint.setColor(0x80000000);
    }

    private final TextData textData;
    private final RectF rectText = new RectF();
    public SingleTapListener singleTapListener;
    public TextCanvasListener textCanvasListener;

    /**
     * Of the icons, the delete bitmap and the delete and resize drawables are drawn as handles.
     */
    public TextStickerView(Context context, TextData textData, Bitmap deleteIcon, Bitmap resizeIcon, Bitmap rotateIcon,
                           Bitmap editIcon, Bitmap flipIcon, int addRes, int deleteRes, int editRes, int resizeRes) {
        super(context, deleteIcon, resizeIcon, addRes, deleteRes, resizeRes);
        this.textData = textData;
        relayout();
    }

    public TextData getTextData() {
        return textData;
    }

    @Override
    public BaseData getData() {
        return textData;
    }

    public void setSingleTapListener(SingleTapListener listener) {
        singleTapListener = listener;
    }

    public void setTextCanvasListener(TextCanvasListener listener) {
        textCanvasListener = listener;
    }

    /**
     * A preview only shows the text and takes no touches.
     */
    public void setPreview(boolean preview) {
        editEnabled = !preview;
    }

    public void setupView() {
        relayout();
        invalidate();
    }

    /**
     * Measures the text again after its message, font, size or spacing changed.
     */
    public void relayout() {
        String[] lines = textData.message.split("\n");
        Paint paint = textData.textPaint;
        float width = measureTextWidth(textData, new Rect(), textData.message);
        rectText.set(textData.xPos, textData.yPos - (lines.length - 1) * textData.getLineSpacing() + paint.ascent(),
                textData.xPos + width, textData.yPos + paint.descent());
    }

    public RectF getRectText() {
        relayout();
        return new RectF(rectText);
    }

    @Override
    public RectF getContentRect() {
        RectF rect = getRectText();
        float pad = textData.textPaint.getTextSize() / 4;
        rect.inset(-pad, -pad);
        return rect;
    }

    @Override
    public void drawContent(Canvas canvas) {
        TextStickerController.drawText(canvas, textData, getWidth());
    }

    /**
     * The widest line of text, in pixels.
     */
    public static int measureTextWidth(TextData data, Rect bounds, String text) {
        float width = 0;
        for (String line : text.split("\n")) {
            data.textPaint.getTextBounds(line, 0, line.length(), bounds);
            width = Math.max(width, data.textPaint.measureText(line));
        }
        return (int) Math.ceil(width);
    }

    public static float getSnapTextOffset(TextData data) {
        return -data.textPaint.ascent();
    }

    public static float getSnapPadding(TextData data) {
        return data.textPaint.getTextSize() / 4;
    }

    /**
     * The band of snap-mode text: the full width, from yPos down past every line.
     */
    public static void measureSnapRect(TextData data, RectF rect, int width) {
        int lines = data.message.split("\n").length;
        rect.set(0, data.yPos, width, data.yPos + lines * data.getLineSpacing() + 2 * getSnapPadding(data));
    }

    /**
     * Snap-mode text: the band, then the lines downwards from the first baseline at (x, y).
     */
    public static void drawSnapText(Canvas canvas, TextData data, float x, float y, RectF rect, Paint background, Rect bounds) {
        canvas.drawRect(rect, background);
        String[] lines = data.message.split("\n");
        for (int i = 0; i < lines.length; i++) {
            drawStyledLine(canvas, lines[i], x, y + i * data.getLineSpacing(), data.textPaint, data);
        }
    }

    /**
     * The background rectangle when its colour shows, then the lines upwards to the baseline at y,
     * placed from x by the paint's alignment.
     */
    public static void drawTextWithBackground(Canvas canvas, String message, float x, float y, Paint textPaint, TextData data,
                                              Rect lineBounds, RectF background, Paint backgroundPaint) {
        if (Color.alpha(backgroundPaint.getColor()) != 0) {
            canvas.drawRect(background, backgroundPaint);
        }
        String[] lines = message.split("\n");
        int width = measureTextWidth(data, lineBounds, message);
        Paint.Align align = textPaint.getTextAlign();
        float lineX = align == Paint.Align.CENTER ? x + width / 2f : align == Paint.Align.RIGHT ? x + width : x;
        for (int i = 0; i < lines.length; i++) {
            drawStyledLine(canvas, lines[i], lineX, y - (lines.length - 1 - i) * data.getLineSpacing(), textPaint, data);
        }
    }

    /**
     * One line with its shadow, stroke and fill, all at the text's opacity.
     */
    private static void drawStyledLine(Canvas canvas, String line, float x, float y, Paint textPaint, TextData data) {
        Paint paint = new Paint(textPaint);
        if (data.blurShadow > 0 && data.colorShadow != 0) {
            paint.setShadowLayer(data.blurShadow, 0, 0, withAlpha(data.colorShadow, data.alpha));
        }
        if (data.strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(data.strokeWidth);
            paint.setColor(withAlpha(data.strokeColor, data.alpha));
            canvas.drawText(line, x, y, paint);
            paint.clearShadowLayer();
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(withAlpha(data.textColor, data.alpha));
        canvas.drawText(line, x, y, paint);
    }

    private static int withAlpha(int color, int alpha) {
        return Color.argb(Color.alpha(color) * alpha / 255, Color.red(color), Color.green(color), Color.blue(color));
    }
}
