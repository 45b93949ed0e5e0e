/*
 * Maps each touch through the inverse of canvasMatrix into bitmap pixels and draws the stroke
 * straight into layer as the finger moves, so onDraw only has to show layer through canvasMatrix,
 * plus the outline of a shape being dragged. On release the stroke is committed to both lists and
 * the undo and redo masks are refreshed. Replaying is left to callers: resetCanvas wipes layer and
 * the redraw methods paint the shown strokes of chosen kinds onto it again. With drawFullPoint
 * set, onDraw instead rebuilds layer from the sample path on every frame.
 */
package brush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import canvas.CanvasView;

/**
 * The Draw tool's layer over the photo. Strokes are kept in bitmap pixels on a transparent layer
 * the size of the bitmap and shown through the canvas matrix. A stroke is a brush stroke (stamps
 * of the brush bitmaps along the finger's path), an eraser stroke, a shape (the shape bitmap
 * stretched over the dragged rectangle) or a text placed by a tap. drawnStrokes is what the layer
 * shows and always starts with one empty stroke; strokeHistory also keeps the undone ones.
 */
public class BrushPreviewView extends View {
    /**
     * Stroke.draw treats every kind it does not list as text, so the text kind also catches any
     * other value.
     */
    public static final int KIND_PATH = 0;
    public static final int KIND_ERASE = 1;
    public static final int KIND_SHAPE = 2;
    public static final int KIND_TEXT = 3;

    /**
     * Views laid over the undo and redo buttons; either may stay null, and updateMasks then skips
     * it.
     */
    public View maskUndoView;
    public View maskRedoView;
    /** The stroke being drawn, or the sample stroke of a preview, in bitmap pixels. */
    public Path path = new Path();
    /** The outline of the shape being dragged. */
    public Path currentPath = new Path();
    /**
     * commit cuts strokeHistory back to the size of drawnStrokes before appending to both, so the
     * entries of strokeHistory past that size are the strokes a redo can bring back.
     */
    public List<Stroke> drawnStrokes = new ArrayList<>();
    public List<Stroke> strokeHistory = new ArrayList<>();
    /**
     * Tool flags read at every touch: onTouchEvent tests text first, then shape, then erasering,
     * and with none set a touch paints brush stamps.
     */
    public boolean isShapeDrawing;
    public boolean isTextDrawing;

    /**
     * layer has the photo's pixel size, so a stroke point in bitmap pixels lands on the matching
     * photo pixel and getResultBitmap can draw it at 0,0.
     */
    public Bitmap sourceBitmap;
    public Bitmap layer;
    public Canvas layerCanvas;
    /**
     * Maps bitmap pixels to view pixels; setCanvasMatrix stores a copy, so later changes to the
     * caller's matrix do not move the layer.
     */
    public Matrix canvasMatrix = new Matrix();
    public CanvasView viewBg;

    public List<Bitmap> listBrush = new ArrayList<>();
    /**
     * Width in pixels of the first brush bitmap, set by setListBrush; stamp spacing is a
     * percentage of it.
     */
    public int sizeBrush;
    public int opacityBrush = 255;
    /**
     * Distance between stamps as a percent of sizeBrush: 50 with a 40-pixel brush gives 20 pixels.
     */
    public float percentSpacing = 50.0f;
    /**
     * Smallest stamp scale: each stamp's scale falls between this and 1, so 1.0 means no size
     * jitter and 0.5 lets stamps shrink to half.
     */
    public float rangeSizeJitter = 1.0f;
    /**
     * Each stamp is turned by angle plus a random amount within plus or minus angleJitter degrees.
     */
    public float angle;
    public float angleJitter;
    public int colorBrush = Color.BLACK;
    /**
     * Preview switch: onDraw then rebuilds layer from path on every frame instead of showing the
     * strokes drawn by touch.
     */
    public boolean drawFullPoint;
    /**
     * When false, onTouchEvent returns false, so touches go to the views below.
     */
    public boolean canTouch = true;
    public boolean erasering;
    public boolean modePreview;

    /**
     * Stretched over the dragged rectangle; while it is null a shape drag places nothing.
     */
    public Bitmap shapeBitmap;
    public int indexShape;
    public boolean isStrokeShape = true;
    public int colorShape = Color.BLACK;
    /**
     * Alpha from 0 to 255 given to each shape's paint at release.
     */
    public int opacityShape = 255;

    /**
     * Eraser width in bitmap pixels, not view pixels, since erase strokes are drawn on layer;
     * hardness 100 is a hard edge and lower values soften it with a blur mask.
     */
    public float sizeEraser = 25.0f;
    public int hardnessEraser = 100;

    /**
     * A tap places text only while this is non-null and non-empty.
     */
    public String textDraw = "";
    public float sizeText = 40.0f;
    public int colorBgText = Color.BLACK;
    public int colorStrokeText = Color.BLACK;
    /**
     * Text outline width; 0 or less draws the fill only.
     */
    public float widthStroke;
    public Typeface font = Typeface.DEFAULT;

    /**
     * Shared by every stamp for brush choice, scale and rotation; onDraw reseeds it to 0 in
     * preview mode.
     */
    public final Random random = new Random();
    public final Paint layerPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The brush or erase stroke under the finger; null between touches and during text and shape
     * drags.
     */
    public Stroke activeStroke;
    /**
     * lastX and lastY hold the previous point in bitmap pixels, startX and startY the touch-down
     * point for shape rectangles, and carry the distance walked since the last stamp, so spacing
     * stays even across move events.
     */
    public float lastX, lastY, startX, startY, carry;

    public BrushPreviewView(Context context, Bitmap bitmap) {
        super(context);
        sourceBitmap = bitmap;
        // ARGB_8888 keeps an alpha channel, so untouched layer pixels stay transparent and the
        // photo shows through.
        layer = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        layerCanvas = new Canvas(layer);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.WHITE);
        outlinePaint.setStrokeWidth(2.0f);
        // The start stroke has no stamps and draws nothing; it keeps drawnStrokes non-empty, and
        // updateMasks counts only the strokes after it as undoable.
        Stroke start = new Stroke(KIND_PATH);
        drawnStrokes.add(start);
        strokeHistory.add(start);
    }

    /** One stroke with what it needs to be drawn again after an undo or redo. */
    public class Stroke {
        public final int kind;
        public List<Bitmap> brushes;
        /**
         * Recorded so a replay draws exactly the stamps, with the same random picks, that the
         * finger drew.
         */
        public final List<float[]> stamps = new ArrayList<>();
        /**
         * Each stroke owns its paint, so the alpha, erase mode and blur set at creation come back
         * on replay.
         */
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        /**
         * For erase strokes, the whole finger path: the same Path object the view's path field
         * held while drawing.
         */
        public Path path;
        public Bitmap shape;
        public RectF rect;
        public String text;
        public float x, y;
        public Typeface font;
        public float textSize, strokeWidth;
        public int fillColor, strokeColor;

        public Stroke(int kind) {
            this.kind = kind;
        }

        /**
         * Used both for the first draw of text and shapes and for every replay.
         */
        public void draw(Canvas canvas) {
            switch (kind) {
                case KIND_PATH:
                    for (float[] stamp : stamps) {
                        // Index 4 of a stamp is the brush picked at random when the stamp was
                        // made, stored as a float.
                        drawStamp(canvas, brushes.get((int) stamp[4]), stamp, paint);
                    }
                    break;
                case KIND_ERASE:
                    // The paint's CLEAR mode wipes layer pixels under the path rather than
                    // painting them.
                    canvas.drawPath(path, paint);
                    break;
                case KIND_SHAPE:
                    // A null source rect takes the whole shape bitmap and scales it into rect.
                    canvas.drawBitmap(shape, null, rect, paint);
                    break;
                default:
                    paint.setTypeface(font);
                    paint.setTextSize(textSize);
                    // CENTER puts x at the middle of the text; y is the baseline.
                    paint.setTextAlign(Paint.Align.CENTER);
                    // Outline first, then the fill over it, so the fill covers the inner half of
                    // the outline.
                    if (strokeWidth > 0) {
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(strokeWidth);
                        paint.setColor(strokeColor);
                        canvas.drawText(text, x, y, paint);
                    }
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(fillColor);
                    canvas.drawText(text, x, y, paint);
                    break;
            }
        }
    }

    /** A stamp is {x, y, scale, rotation, brush index}, centred on x, y. */
    public static void drawStamp(Canvas canvas, Bitmap brush, float[] stamp, Paint paint) {
        Matrix m = new Matrix();
        // Order matters: centre the brush on the origin, scale and rotate about that centre, then
        // move it to x, y. A 40-pixel-wide brush at scale 0.5 and x 100 covers 90 to 110.
        m.postTranslate(-brush.getWidth() / 2.0f, -brush.getHeight() / 2.0f);
        m.postScale(stamp[2], stamp[2]);
        m.postRotate(stamp[3]);
        m.postTranslate(stamp[0], stamp[1]);
        canvas.drawBitmap(brush, m, paint);
    }

    public void setCanvasMatrix(Matrix matrix) {
        canvasMatrix = new Matrix(matrix);
        invalidate();
    }

    public void setViewBg(CanvasView viewBg) {
        this.viewBg = viewBg;
    }

    public void setListBrush(List<Bitmap> brushes) {
        listBrush = brushes;
        // An empty list leaves sizeBrush as it was.
        if (!brushes.isEmpty()) {
            sizeBrush = brushes.get(0).getWidth();
        }
    }

    public List<Bitmap> getListBrush() {
        return listBrush;
    }

    public int getSizeBrush() {
        return sizeBrush;
    }

    public void setOpacityBrush(int opacity) {
        opacityBrush = opacity;
        invalidate();
    }

    public int getOpacityBrush() {
        return opacityBrush;
    }

    public void setPercentSpacing(float percent) {
        percentSpacing = percent;
        invalidate();
    }

    public float getPercentSpacing() {
        return percentSpacing;
    }

    public void setRangeSizeJitter(float range) {
        rangeSizeJitter = range;
        invalidate();
    }

    public float getRangeSizeJitter() {
        return rangeSizeJitter;
    }

    public void setAngle(float angle) {
        this.angle = angle;
        invalidate();
    }

    public float getAngle() {
        return angle;
    }

    public void setAngleJitter(float angleJitter) {
        this.angleJitter = angleJitter;
        invalidate();
    }

    public float getAngleJitter() {
        return angleJitter;
    }

    public void setColorBrush(int color) {
        colorBrush = color;
    }

    public int getColorBrush() {
        return colorBrush;
    }

    public void setDrawFullPoint(boolean drawFullPoint) {
        this.drawFullPoint = drawFullPoint;
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    /**
     * Replaces the sample stroke a preview stamps; invalidate makes onDraw stamp it again.
     */
    public void setPath(Path path) {
        this.path = path;
        invalidate();
    }

    /** Wipes the layer; a preview stamps its sample stroke again on the next draw. */
    public void clearStrokes() {
        layer.eraseColor(Color.TRANSPARENT);
        invalidate();
    }

    /** Starts the brush afresh: an empty layer and no distance carried to the next stamp. */
    public void resetBrush() {
        carry = 0;
        clearStrokes();
    }

    public void setErasering(boolean erasering) {
        this.erasering = erasering;
    }

    public void setTexting(boolean texting) {
        isTextDrawing = texting;
    }

    public void setIsShape(boolean shape) {
        isShapeDrawing = shape;
    }

    public void setShapeBitmap(Bitmap bitmap) {
        shapeBitmap = bitmap;
    }

    public void setIndexShape(int index) {
        indexShape = index;
    }

    public int getIndexShape() {
        return indexShape;
    }

    public boolean getIsStroke() {
        return isStrokeShape;
    }

    public void setIsStrokeShape(boolean stroke) {
        isStrokeShape = stroke;
    }

    public void setColorShape(int color) {
        colorShape = color;
    }

    public int getColorShape() {
        return colorShape;
    }

    public void setOpacityShape(int opacity) {
        opacityShape = opacity;
    }

    public int getOpacityShape() {
        return opacityShape;
    }

    public void setSizeEraser(int size) {
        sizeEraser = size;
    }

    public float getSizeEraser() {
        return sizeEraser;
    }

    public void setHardnessEraser(int hardness) {
        hardnessEraser = hardness;
    }

    public int getHardnessEraser() {
        return hardnessEraser;
    }

    public void setTextDraw(String text) {
        textDraw = text;
    }

    public String getTextDraw() {
        return textDraw;
    }

    public void setSizeText(float size) {
        sizeText = size;
    }

    public float getSizeText() {
        return sizeText;
    }

    public void setColorBgText(int color) {
        colorBgText = color;
    }

    public int getColorBgText() {
        return colorBgText;
    }

    public void setColorStrokeText(int color) {
        colorStrokeText = color;
    }

    public int getColorStrokeText() {
        return colorStrokeText;
    }

    public void setWidthStroke(float width) {
        widthStroke = width;
    }

    public float getStrokeWidth() {
        return widthStroke;
    }

    public void setFont(Typeface font) {
        this.font = font;
    }

    public Typeface getFont() {
        return font;
    }

    /** While true only the photo below shows, for comparing with the original. */
    public void setModePreview(boolean preview) {
        modePreview = preview;
        invalidate();
    }

    /** The photo at its own size with every shown stroke on it. */
    public Bitmap getResultBitmap() {
        // A mutable copy, so a canvas can draw on it while sourceBitmap stays as it is.
        Bitmap result = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // At 0,0 the layer lines up with the photo pixel for pixel; erased layer pixels are
        // transparent and leave the photo untouched.
        new Canvas(result).drawBitmap(layer, 0, 0, null);
        return result;
    }

    public void resetCanvas() {
        // The stroke lists stay as they are; callers replay them with the redraw methods.
        layer.eraseColor(Color.TRANSPARENT);
        updateMasks();
    }

    /**
     * Brush and erase strokes replay together and in order, so each erase removes only what was
     * painted before it.
     */
    public void redrawPaths() {
        redraw(KIND_PATH, KIND_ERASE);
    }

    /**
     * Passing the same kind twice selects that one kind.
     */
    public void redrawShapes() {
        redraw(KIND_SHAPE, KIND_SHAPE);
    }

    public void redrawTexts() {
        redraw(KIND_TEXT, KIND_TEXT);
    }

    /**
     * Draws over whatever layer holds, so a full replay starts from resetCanvas.
     */
    private void redraw(int kind, int otherKind) {
        for (Stroke stroke : drawnStrokes) {
            if (stroke.kind == kind || stroke.kind == otherKind) {
                stroke.draw(layerCanvas);
            }
        }
    }

    /** A mask over a button shows it can't be used. */
    public void updateMasks() {
        if (maskUndoView != null) {
            // More than the start stroke shown means there is something to undo.
            maskUndoView.setVisibility(drawnStrokes.size() > 1 ? View.INVISIBLE : View.VISIBLE);
        }
        if (maskRedoView != null) {
            // A history longer than the shown list means undone strokes are waiting for a redo.
            maskRedoView.setVisibility(drawnStrokes.size() < strokeHistory.size() ? View.INVISIBLE : View.VISIBLE);
        }
    }

    private void commit(Stroke stroke) {
        // A new stroke after an undo drops the undone strokes from strokeHistory, so a redo can no
        // longer bring them back.
        while (strokeHistory.size() > drawnStrokes.size()) {
            strokeHistory.remove(strokeHistory.size() - 1);
        }
        drawnStrokes.add(stroke);
        strokeHistory.add(stroke);
        updateMasks();
    }

    private float spacing() {
        // At least 1 pixel, so the stamping loops advance even when sizeBrush or percentSpacing is
        // 0.
        return Math.max(1.0f, sizeBrush * percentSpacing / 100.0f);
    }

    private void stamp(Stroke stroke, Canvas canvas, float x, float y) {
        // With no brushes nothing is stamped, so a stroke started on an empty list stays empty.
        if (stroke.brushes.isEmpty()) {
            return;
        }
        int index = random.nextInt(stroke.brushes.size());
        // Between rangeSizeJitter and 1: for 0.6, a random 0.25 gives 0.6 + 0.25 * 0.4 = 0.7.
        float scale = rangeSizeJitter + random.nextFloat() * (1.0f - rangeSizeJitter);
        // The random value is stretched from 0..1 to -1..1, so the turn goes up to angleJitter
        // either way.
        float rotation = angle + (random.nextFloat() * 2.0f - 1.0f) * angleJitter;
        // The brush index is kept as a float so one array holds the whole stamp.
        float[] stamp = {x, y, scale, rotation, index};
        stroke.stamps.add(stamp);
        drawStamp(canvas, stroke.brushes.get(index), stamp, stroke.paint);
    }

    /** Stamps from the last point towards x, y every spacing pixels. */
    private void stampTo(Stroke stroke, Canvas canvas, float x, float y) {
        float dx = x - lastX;
        float dy = y - lastY;
        float dist = (float) Math.hypot(dx, dy);
        float step = spacing();
        // The first stamp falls where the leftover carry completes a full step. With step 20,
        // carry 5 and dist 50, stamps fall 15 and 35 along the segment, and carry becomes 50 - 35
        // = 15 for the next move; with carry below step, t starts above 0, so a zero-length move
        // stamps nothing.
        float t = step - carry;
        while (t <= dist) {
            stamp(stroke, canvas, lastX + dx * t / dist, lastY + dy * t / dist);
            t += step;
        }
        carry = dist - (t - step);
        lastX = x;
        lastY = y;
    }

    private Stroke newBrushStroke() {
        Stroke stroke = new Stroke(KIND_PATH);
        // The stroke holds the current list itself, and its stamps' indexes point into that list.
        stroke.brushes = listBrush;
        stroke.paint.setAlpha(opacityBrush);
        return stroke;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Declining ACTION_DOWN also declines the rest of the gesture, so no later events of it
        // arrive.
        if (!canTouch) {
            return false;
        }
        Matrix inverse = new Matrix();
        // Touches come in view pixels; the inverse of canvasMatrix turns them into bitmap pixels,
        // the space of layer and of every stroke. With a plain 0.5 scale, a touch at 100,100 maps
        // to 200,200.
        canvasMatrix.invert(inverse);
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        float x = point[0];
        float y = point[1];
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = x;
                startY = y;
                lastX = x;
                lastY = y;
                // Reset so each stroke measures its spacing from its own start.
                carry = 0;
                // Text and shapes are placed at release; only the old outline is cleared here.
                if (isTextDrawing || isShapeDrawing) {
                    currentPath.reset();
                } else if (erasering) {
                    activeStroke = new Stroke(KIND_ERASE);
                    Paint paint = activeStroke.paint;
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    paint.setStrokeJoin(Paint.Join.ROUND);
                    paint.setStrokeWidth(sizeEraser);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    if (hardnessEraser < 100) {
                        // Softness grows as hardness falls: size 25 at hardness 60 gives a blur
                        // radius of 40 * 25 / 200 + 1 = 6, and the + 1 keeps the radius above 0.
                        paint.setMaskFilter(new BlurMaskFilter((100 - hardnessEraser) * sizeEraser / 200.0f + 1.0f, BlurMaskFilter.Blur.NORMAL));
                    }
                    // A new Path each time, since a committed stroke keeps the old one.
                    path = new Path();
                    path.moveTo(x, y);
                    activeStroke.path = path;
                } else {
                    path = new Path();
                    path.moveTo(x, y);
                    activeStroke = newBrushStroke();
                    // The touch-down point is stamped at once, so a tap alone leaves a mark.
                    stamp(activeStroke, layerCanvas, x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isTextDrawing) {
                    break;
                }
                if (isShapeDrawing) {
                    currentPath.reset();
                    // min and max keep the rectangle valid whichever way the finger drags.
                    currentPath.addRect(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y), Path.Direction.CW);
                } else if (activeStroke != null) {
                    if (activeStroke.kind == KIND_ERASE) {
                        // Each move erases only the new segment from the last point, so the layer
                        // follows the finger without drawing the whole path again.
                        Path segment = new Path();
                        segment.moveTo(lastX, lastY);
                        segment.lineTo(x, y);
                        layerCanvas.drawPath(segment, activeStroke.paint);
                        lastX = x;
                        lastY = y;
                    } else {
                        stampTo(activeStroke, layerCanvas, x, y);
                    }
                    // path collects the full stroke; for an erase stroke it is activeStroke.path
                    // itself, kept for replay.
                    path.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isTextDrawing) {
                    // Text lands where the finger lifts, not where it went down.
                    if (textDraw != null && !textDraw.isEmpty()) {
                        Stroke text = new Stroke(KIND_TEXT);
                        text.text = textDraw;
                        text.x = x;
                        text.y = y;
                        text.font = font;
                        text.textSize = sizeText;
                        text.strokeWidth = widthStroke;
                        text.fillColor = colorBgText;
                        text.strokeColor = colorStrokeText;
                        text.draw(layerCanvas);
                        commit(text);
                    }
                } else if (isShapeDrawing) {
                    currentPath.reset();
                    RectF rect = new RectF(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y));
                    // Drags under 2 pixels in either direction make no shape, so a tap does not
                    // place a tiny one.
                    if (shapeBitmap != null && rect.width() >= 2 && rect.height() >= 2) {
                        Stroke shape = new Stroke(KIND_SHAPE);
                        shape.shape = shapeBitmap;
                        shape.rect = rect;
                        shape.paint.setAlpha(opacityShape);
                        shape.draw(layerCanvas);
                        commit(shape);
                    }
                } else if (activeStroke != null) {
                    if (activeStroke.kind == KIND_ERASE) {
                        path.lineTo(x, y);
                        // Drawing the whole erase path at release also covers the last segment,
                        // from the final move to the lift point.
                        layerCanvas.drawPath(path, activeStroke.paint);
                    } else {
                        stampTo(activeStroke, layerCanvas, x, y);
                    }
                    commit(activeStroke);
                    activeStroke = null;
                }
                break;
            default:
                break;
        }
        // Every handled event redraws, since layer or the outline may have changed.
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With the layer skipped, only the views below show, so the photo is seen without strokes.
        if (modePreview) {
            return;
        }
        if (drawFullPoint) {
            // A preview stamps its whole sample stroke with the current settings on each draw.
            layer.eraseColor(Color.TRANSPARENT);
            // A fixed seed gives the same brush picks, scales and angles on every frame, so the
            // preview stays still while settings change.
            random.setSeed(0);
            Stroke sample = newBrushStroke();
            PathMeasure measure = new PathMeasure(path, false);
            float[] pos = new float[2];
            // Stamps every spacing() pixels along the path, starting at its first point.
            for (float d = 0; d <= measure.getLength(); d += spacing()) {
                measure.getPosTan(d, pos, null);
                stamp(sample, layerCanvas, pos[0], pos[1]);
            }
        }
        // layerPaint filters the bitmap so scaled strokes look smooth.
        canvas.drawBitmap(layer, canvasMatrix, layerPaint);
        // The outline is in bitmap pixels, so it goes through the same matrix; save and restore
        // keep that matrix off any later drawing.
        if (!currentPath.isEmpty()) {
            canvas.save();
            canvas.concat(canvasMatrix);
            canvas.drawPath(currentPath, outlinePaint);
            canvas.restore();
        }
    }
}
