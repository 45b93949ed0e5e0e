package slim;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.editor.slimbody.ScaleImage;
import com.bramerel.editor.slimbody.StartPointSeekBar;

import java.util.concurrent.atomic.AtomicBoolean;

import seekbar.SeekBarCallback;

/**
 * The hips tool's warp: the slider squeezes (below 0) or widens (above 0) the picture inside the
 * overlay box towards or away from the box's vertical centre line, most at the middle and not at
 * all at the box edges. A drag warps meshBitmap, a copy of the box region taken when the step
 * began, into the picture at offsetX, offsetY; vertices are the mesh of the last warp, relative to
 * that region.
 */
public class SlimRenderer {
    public static final int MESH_SIZE = 20;

    public SeekBarCallback seekBarCallback;
    public Canvas canvas;
    public ConstraintLayout overlayLayout;
    public ScaleImage scaleImage;
    public Bitmap bitmap;
    public AtomicBoolean hasChanges;
    /**
     * The box region before the step's warp; null (or recycled once saved) until a step begins.
     */
    public Bitmap meshBitmap;
    public float[] vertices;
    public float offsetX;
    public float offsetY;
    public int meshWidth = MESH_SIZE;
    public int meshHeight = MESH_SIZE;

    public StartPointSeekBar.OnSeekBarChangeListener seekBarListener = new StartPointSeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(StartPointSeekBar seekBar) {
            seekBarCallback.onStartTracking(seekBar);
        }

        @Override
        public void onValueChanged(StartPointSeekBar seekBar, double value) {
            warp((float) (value / 100.0));
        }

        @Override
        public void onStopTrackingTouch(StartPointSeekBar seekBar) {
            seekBarCallback.onStopTracking(seekBar);
        }
    };

    /**
     * Warps the box region by amount (-0.5 to 0.5 over the slider's range).
     */
    public void warp(float amount) {
        if (!hasChanges.get() && !takeRegion()) {
            return;
        }
        int w = meshBitmap.getWidth();
        int h = meshBitmap.getHeight();
        vertices = new float[(meshWidth + 1) * (meshHeight + 1) * 2];
        for (int row = 0, i = 0; row <= meshHeight; row++) {
            float v = row / (float) meshHeight;
            for (int col = 0; col <= meshWidth; col++, i += 2) {
                float u = col / (float) meshWidth;
                // Zero on the box edges, largest halfway between the centre line and an edge.
                float shift = amount * (u - 0.5f) * (float) (Math.sin(Math.PI * u) * Math.sin(Math.PI * v));
                vertices[i] = (u + shift) * w;
                vertices[i + 1] = v * h;
            }
        }
        canvas.drawBitmap(meshBitmap, offsetX, offsetY, null);
        canvas.save();
        canvas.translate(offsetX, offsetY);
        canvas.drawBitmapMesh(meshBitmap, meshWidth, meshHeight, vertices, 0, null, 0, null);
        canvas.restore();
        hasChanges.set(true);
        scaleImage.invalidate();
    }

    /**
     * Copies the picture under the overlay box as the start of a new step; false when the box is
     * off the picture.
     */
    public boolean takeRegion() {
        RectF box = new RectF(overlayLayout.getTranslationX(), overlayLayout.getTranslationY(),
                overlayLayout.getTranslationX() + overlayLayout.getWidth(), overlayLayout.getTranslationY() + overlayLayout.getHeight());
        Matrix inverse = new Matrix();
        scaleImage.getImageMatrix().invert(inverse);
        inverse.mapRect(box);
        int left = Math.max(0, Math.round(box.left));
        int top = Math.max(0, Math.round(box.top));
        int right = Math.min(bitmap.getWidth(), Math.round(box.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(box.bottom));
        if (right - left < 2 || bottom - top < 2) {
            return false;
        }
        meshBitmap = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top).copy(Bitmap.Config.ARGB_8888, true);
        offsetX = left;
        offsetY = top;
        return true;
    }
}
