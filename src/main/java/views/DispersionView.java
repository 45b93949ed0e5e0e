package views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

import color.math.ColorUtils2;

/**
 * The dispersion effect: the cut-out subject (croppedBitmap, placed at offsetX, offsetY on the
 * photo) is cut into tiles that fly off in one direction. A tile's share of the flight grows with
 * its place along that direction and a fixed random factor; stretch sets how far the furthest
 * tiles fly (in percent of the cut-out's diagonal), fade how much a tile fades with its flight,
 * size the tile edge in dp, and blur the opacity of the subject drawn over its tiles. The result
 * is composed at the photo's size into sourceCopy and shown through drawMatrix.
 */
public class DispersionView extends View {
    public ArrayList<Bitmap> tiles = new ArrayList<>();
    public int tileWidth;
    public int tileHeight;
    public int columnCount;
    public int rowCount;
    public int offsetX;
    public int offsetY;
    public Bitmap sourceBitmap;
    public Bitmap croppedBitmap;
    public Bitmap croppedCopy;
    public Bitmap sourceCopy;
    public Canvas sourceCanvas;
    public Matrix drawMatrix = new Matrix();
    public int translate = 10;
    public int direction;
    public int fade = 100;
    public int subjectOpacity = 100;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public DispersionView(Context context) {
        super(context);
    }

    public static float dpToPx(Context context, int dp) {
        return ColorUtils2.dpToPx(context, dp);
    }

    public void setupMatrix(Matrix matrix) {
        drawMatrix = new Matrix(matrix);
        compose();
    }

    /** Stretch, 0 to 100. */
    public void setTranslate(int value) {
        translate = value;
        compose();
    }

    /** Tile edge in dp; the cut-out is cut again. */
    public void setSize(int value) {
        int size = Math.max(1, (int) dpToPx(getContext(), Math.max(1, value)));
        columnCount = Math.max(1, croppedBitmap.getWidth() / size);
        rowCount = Math.max(1, croppedBitmap.getHeight() / size);
        tileWidth = croppedBitmap.getWidth() / columnCount;
        tileHeight = croppedBitmap.getHeight() / rowCount;
        tiles.clear();
        for (int row = 0; row < rowCount; row++) {
            for (int col = 0; col < columnCount; col++) {
                tiles.add(Bitmap.createBitmap(croppedBitmap, col * tileWidth, row * tileHeight, tileWidth, tileHeight));
            }
        }
        compose();
    }

    /** Direction of flight in degrees, 0 to the right, 90 down. */
    public void setDirection(int degrees) {
        direction = degrees;
        compose();
    }

    /** Fade, 0 to 100. */
    public void setFade(int value) {
        fade = value;
        compose();
    }

    /** Opacity of the subject over its tiles, 0 to 100. */
    public void setTransparentBlurCroppedBitmap(int value) {
        subjectOpacity = value;
        croppedCopy = Bitmap.createBitmap(croppedBitmap.getWidth(), croppedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint alpha = new Paint();
        alpha.setAlpha(value * 255 / 100);
        new Canvas(croppedCopy).drawBitmap(croppedBitmap, 0, 0, alpha);
        compose();
    }

    /** Draws the photo, the flying tiles and the subject into sourceCopy. */
    public void compose() {
        if (sourceCanvas == null || croppedBitmap == null || tiles == null) {
            return;
        }
        sourceCanvas.drawBitmap(sourceBitmap, 0, 0, null);
        double angle = Math.toRadians(direction);
        float ux = (float) Math.cos(angle);
        float uy = (float) Math.sin(angle);
        float width = croppedBitmap.getWidth();
        float height = croppedBitmap.getHeight();
        float diagonal = (float) Math.hypot(width, height);
        // Projections of the cut-out's corners on the direction bound the tiles' places.
        float min = Math.min(Math.min(0, width * ux), Math.min(height * uy, width * ux + height * uy));
        float max = Math.max(Math.max(0, width * ux), Math.max(height * uy, width * ux + height * uy));
        Paint tilePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        for (int i = 0; i < tiles.size() && columnCount > 0; i++) {
            int col = i % columnCount;
            int row = i / columnCount;
            float cx = col * tileWidth + tileWidth / 2.0f;
            float cy = row * tileHeight + tileHeight / 2.0f;
            float place = max > min ? (cx * ux + cy * uy - min) / (max - min) : 0;
            float share = Math.min(1.0f, place * (0.5f + new Random(i * 31L + 7).nextFloat()));
            float distance = translate / 100.0f * diagonal * share;
            tilePaint.setAlpha((int) (255 * (1.0f - fade / 100.0f * share)));
            sourceCanvas.drawBitmap(tiles.get(i), offsetX + col * tileWidth + ux * distance, offsetY + row * tileHeight + uy * distance, tilePaint);
        }
        sourceCanvas.drawBitmap(croppedCopy != null ? croppedCopy : croppedBitmap, offsetX, offsetY, null);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (sourceCopy == null) {
            return;
        }
        canvas.drawBitmap(sourceCopy, drawMatrix, paint);
    }
}
