package org.wysaid.nativePort;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for CGEDeformFilterWrapper of the native CGE engine (org.wysaid android-gpuimage-plus),
 * which no registry serves: a mesh of points over the image, in image pixels, that deform steps move;
 * apply draws an image through the mesh on the CPU (Canvas.drawBitmapMesh) in place of the GL filter.
 */
public class CGEDeformFilterWrapper {
    private final int cols;
    private final int rows;
    private final float[] origin;
    private float[] mesh;
    /**
     * The mesh after each pushed step, the first entry the undeformed mesh; position is the current
     * one.
     */
    private final List<float[]> steps = new ArrayList<>();
    private int position;
    private boolean showMesh;

    private CGEDeformFilterWrapper(int width, int height, float stride) {
        cols = Math.max(1, Math.round(width / stride));
        rows = Math.max(1, Math.round(height / stride));
        origin = new float[(cols + 1) * (rows + 1) * 2];
        for (int y = 0, i = 0; y <= rows; y++) {
            for (int x = 0; x <= cols; x++, i += 2) {
                origin[i] = x * width / (float) cols;
                origin[i + 1] = y * height / (float) rows;
            }
        }
        mesh = origin.clone();
        steps.add(origin.clone());
    }

    /**
     * A mesh over a width x height image with points about stride pixels apart.
     */
    public static CGEDeformFilterWrapper create(int width, int height, float stride) {
        return new CGEDeformFilterWrapper(width, height, stride);
    }

    /**
     * Pushes the points within radius of start along start to end, fading out towards the radius;
     * the points are given in a w x h space.
     */
    public void forwardDeform(float startX, float startY, float endX, float endY, float w, float h, float radius, float intensity) {
        float sx = origin[origin.length - 2] / w;
        float sy = origin[origin.length - 1] / h;
        float r = radius * sx;
        for (int i = 0; i < mesh.length; i += 2) {
            float d = (float) Math.hypot(mesh[i] - startX * sx, mesh[i + 1] - startY * sy);
            if (d < r) {
                float k = (1 - d / r) * intensity;
                mesh[i] += (endX - startX) * sx * k;
                mesh[i + 1] += (endY - startY) * sy * k;
            }
        }
    }

    /**
     * Moves the points within radius of (x, y) back towards where they started, fading out towards
     * the radius; the point is given in a w x h space.
     */
    public void restoreWithPoint(float x, float y, float w, float h, float radius, float intensity) {
        float sx = origin[origin.length - 2] / w;
        float sy = origin[origin.length - 1] / h;
        float r = radius * sx;
        for (int i = 0; i < mesh.length; i += 2) {
            float d = (float) Math.hypot(mesh[i] - x * sx, mesh[i + 1] - y * sy);
            if (d < r) {
                float k = (1 - d / r) * intensity;
                mesh[i] += (origin[i] - mesh[i]) * k;
                mesh[i + 1] += (origin[i + 1] - mesh[i + 1]) * k;
            }
        }
    }

    /**
     * Keeps the current mesh as an undo step, dropping the steps undone before.
     */
    public void pushDeformStep() {
        steps.subList(position + 1, steps.size()).clear();
        steps.add(mesh.clone());
        position = steps.size() - 1;
    }

    public boolean undo() {
        if (position == 0) {
            return false;
        }
        mesh = steps.get(--position).clone();
        return true;
    }

    public boolean redo() {
        if (position == steps.size() - 1) {
            return false;
        }
        mesh = steps.get(++position).clone();
        return true;
    }

    public void restore() {
        mesh = origin.clone();
    }

    /**
     * The current step's deformation scaled by intensity (0 undeformed, 1 the whole step).
     */
    public void restoreWithIntensity(float intensity) {
        float[] step = steps.get(position);
        for (int i = 0; i < mesh.length; i++) {
            mesh[i] = origin[i] + (step[i] - origin[i]) * intensity;
        }
    }

    public void showMesh(boolean show) {
        showMesh = show;
    }

    /**
     * A new bitmap of the image drawn through the mesh, with the mesh lines when they are shown.
     */
    public Bitmap apply(Bitmap image) {
        Bitmap out = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.scale(image.getWidth() / origin[origin.length - 2], image.getHeight() / origin[origin.length - 1]);
        canvas.drawBitmapMesh(image, cols, rows, mesh, 0, null, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        if (showMesh) {
            Paint line = new Paint();
            line.setColor(Color.WHITE);
            for (int i = 0; i < mesh.length; i += 2) {
                if ((i / 2) % (cols + 1) < cols) {
                    canvas.drawLine(mesh[i], mesh[i + 1], mesh[i + 2], mesh[i + 3], line);
                }
                if (i + 2 * (cols + 1) < mesh.length) {
                    canvas.drawLine(mesh[i], mesh[i + 1], mesh[i + 2 * (cols + 1)], mesh[i + 2 * (cols + 1) + 1], line);
                }
            }
        }
        return out;
    }
}
