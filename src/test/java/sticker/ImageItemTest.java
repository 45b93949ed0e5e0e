package sticker;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;

import com.bramerel.editor.sticker.TextData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The sticker state the tools' exports rest on: saved bitmap, matrix and paint; skew; text arguments. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageItemTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A 20 x 10 sticker: red on its left half, blue on its right. */
    private ImageItem sticker() {
        Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.RED);
        for (int x = 10; x < 20; x++) {
            for (int y = 0; y < 10; y++) {
                bitmap.setPixel(x, y, Color.BLUE);
            }
        }
        return new ImageItem(context, bitmap, null, null, null, "", null, 0, 0, 0);
    }

    /** The sticker drawn the way the sticker tool exports it, over white. */
    private static Bitmap export(ImageItem item) {
        Bitmap out = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        canvas.setMatrix(item.getStickerData().getCanvasMatrix());
        canvas.drawBitmap(item.getSavedStickerBitmap(), 0, 0, item.paint);
        return out;
    }

    @Test
    public void flipOpacityAndColourReachTheExport() {
        ImageItem item = sticker();
        Matrix place = new Matrix();
        place.setTranslate(10, 5);
        item.setMatrix(place);
        item.flip(-1, 1);
        assertEquals(Color.BLUE, export(item).getPixel(12, 8));
        assertEquals(Color.RED, export(item).getPixel(27, 8));

        Bitmap green = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        item.setColorBitmap(green);
        item.setBitmapAlpha(0);
        assertEquals(Color.WHITE, export(item).getPixel(12, 8));
        item.setBitmapAlpha(255);
        assertEquals(Color.GREEN, export(item).getPixel(12, 8));

        item.setColorBitmap(item.stickerBitmap);
        assertEquals(Color.BLUE, export(item).getPixel(12, 8));
    }

    @Test
    public void appliedSkewKeepsTheCornersWhereTheyWereDragged() {
        ImageItem item = sticker();
        Matrix place = new Matrix();
        place.setScale(2, 2);
        item.setMatrix(place);
        SkewView skew = new SkewView(context, item, item.getSavedStickerBitmap());
        skew.dstPoints[0] = -5;
        skew.dstPoints[1] = -4;
        skew.dstPoints[4] = 30;
        skew.dstPoints[5] = 20;
        skew.skewImage.setDst2(skew.dstPoints);
        skew.applySkew();

        float[] corners = item.getMappedCorners();
        assertEquals(-10, corners[0], 0.5);
        assertEquals(-8, corners[1], 0.5);
        assertEquals(60, corners[4], 0.5);
        assertEquals(40, corners[5], 0.5);
    }

    @Test
    public void textDataKeepsItsLookThroughSerialization() throws Exception {
        TextData data = new TextData(42);
        data.message = "two\nlines";
        data.setTextColor(Color.RED);
        data.textPaint.setLetterSpacing(0.5f);
        data.canvasMatrix.setTranslate(7, 9);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(data);
        TextData copy = (TextData) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

        assertEquals("two\nlines", copy.message);
        assertEquals(Color.RED, copy.getTextColor());
        assertEquals(42, copy.textPaint.getTextSize(), 0);
        assertEquals(0.5f, copy.textPaint.getLetterSpacing(), 0);
        float[] values = new float[9];
        copy.getCanvasMatrix().getValues(values);
        assertEquals(7, values[Matrix.MTRANS_X], 0);
    }
}
