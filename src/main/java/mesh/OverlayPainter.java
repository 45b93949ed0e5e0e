package mesh;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The refine tool's warp engine: a mesh over the picture whose vertices strokes push around.
 * targetBitmap always shows sourceBitmap drawn through the mesh (plus the brush preview while a
 * stroke is being dragged).
 */
public class OverlayPainter {
    /**
     * Cells across and down the mesh.
     */
    public static final int MESH_SIZE = 40;

    public Bitmap targetBitmap;
    public Bitmap sourceBitmap;
    public Canvas canvas;
    /**
     * The picture under the brush preview of the stroke in progress.
     */
    public Bitmap backupBitmap;
    public InitCallback initCallback;
    public WarpCallback warpCallback;
    public Paint circlePaint = new Paint();
    public Paint linePaint = new Paint();
    public boolean dragging;
    public float startX;
    public float startY;
    /**
     * Brush radius in picture pixels.
     */
    public float radius;
    /**
     * Drag length that moves the brush centre by one cell.
     */
    public float scale;
    public float cellWidth;
    public float cellHeight;
    public int meshWidth;
    public int meshHeight;
    /**
     * (meshWidth + 1) x (meshHeight + 1) x,y pairs, row by row.
     */
    public float[] vertices;

    public interface InitCallback {
    }

    public interface WarpCallback {
    }

    public OverlayPainter(Bitmap targetBitmap, Bitmap sourceBitmap) {
        this.targetBitmap = targetBitmap;
        this.sourceBitmap = sourceBitmap;
        this.canvas = new Canvas(targetBitmap);
    }

    /**
     * Builds the even mesh; the brush starts at an eighth of the shorter side.
     */
    public void init() {
        meshWidth = MESH_SIZE;
        meshHeight = MESH_SIZE;
        cellWidth = sourceBitmap.getWidth() / (float) meshWidth;
        cellHeight = sourceBitmap.getHeight() / (float) meshHeight;
        scale = cellWidth;
        radius = Math.min(sourceBitmap.getWidth(), sourceBitmap.getHeight()) / 8f;
        vertices = new float[(meshWidth + 1) * (meshHeight + 1) * 2];
        for (int row = 0, i = 0; row <= meshHeight; row++) {
            for (int col = 0; col <= meshWidth; col++, i += 2) {
                vertices[i] = col * cellWidth;
                vertices[i + 1] = row * cellHeight;
            }
        }
    }

    /**
     * Adds sign times a stroke's vertex offsets back to the mesh (-1 undoes the stroke, 1 redoes it)
     * and redraws the picture.
     */
    public void applyStep(int minX, int minY, int maxX, int maxY, float[][][] deltas, int sign) {
        for (int row = minY; row <= maxY; row++) {
            for (int col = minX; col <= maxX; col++) {
                int index = ((meshWidth + 1) * row + col) * 2;
                vertices[index] += sign * deltas[row - minY][col - minX][0];
                vertices[index + 1] += sign * deltas[row - minY][col - minX][1];
            }
        }
        canvas.drawBitmapMesh(sourceBitmap, meshWidth, meshHeight, vertices, 0, null, 0, null);
    }
}
