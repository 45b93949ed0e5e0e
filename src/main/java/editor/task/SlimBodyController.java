/*
 * Runs a mesh-warp tool over a bitmap and keeps an undo/redo history of its strokes. The
 * constructor shows the loading view, copies the original into a mutable ARGB_8888 working bitmap,
 * builds an OverlayPainter over both, and starts a background thread. ScaleImage touches reach
 * onWarpTouch: action 0 backs up the target and draws the brush circle, 1 redraws a preview line,
 * and 2 displaces mesh vertices inside the brush and redraws the source through the mesh. Each
 * stroke is stored as a WarpStep that undo and redo replay through applyStep. restoreEditor tears
 * the tool down and hands control back to the activity.
 */
package editor.task;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.applovin.impl.sdk.nativeAd.f_2;
import com.applovin.impl.sdk.utils.b0_2;
import com.bramerel.editor.slimbody.ScaleImage;
import com.bramerel.editor.slimbody.StartPointSeekBar;

import crown.heart.emoji.photo.editor.art.leading.imageloader.SlimBodyActivity;

import mesh.OverlayPainter;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.util.ArrayList;
import java.util.List;

public class SlimBodyController implements SlimBodyActivity.ToolCallback, View.OnClickListener, ScaleImage.OnTouchInterface {

    public SlimBodyActivity activity;

    /**
     * Index in steps of the last applied stroke; -1 means none is applied, so there is nothing to
     * undo.
     */
    public int stepIndex = -1;

    public Bitmap originalBitmap;
    public Bitmap workingBitmap;
    public Paint meshPaint;
    public Paint strokePaint;
    public OverlayPainter warpEngine;
    public ScaleImage imageView;
    /**
     * strengthSeekBar, container, leftFrame and rightFrame are not set by the constructor, so they
     * must be assigned before onWarpTouch or restoreEditor uses them.
     */
    public StartPointSeekBar strengthSeekBar;
    public ConstraintLayout container;

    public FrameLayout leftFrame;
    public FrameLayout rightFrame;

    /**
     * Strokes in the order drawn; entries after stepIndex are undone strokes that redo can
     * reapply.
     */
    public List<WarpStep> steps = new ArrayList<>();

    public SlimBodyController(Bitmap originalBitmap, SlimBodyActivity activity, ScaleImage imageView) {
        this.originalBitmap = originalBitmap;
        this.activity = activity;
        this.imageView = imageView;
        activity.loadingView.show();

        final Handler handler = new Handler();

        // The warp draws into this copy, so originalBitmap stays unchanged for the mesh source and
        // for restoreEditor to show again.
        workingBitmap = this.originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

        warpEngine = new OverlayPainter(workingBitmap, this.originalBitmap);
        // Both callbacks are empty, but onWarpTouch only refreshes the view and records steps when
        // warpCallback is non-null.
        warpEngine.initCallback = new OverlayPainter.InitCallback() {
        };
        warpEngine.warpCallback = new OverlayPainter.WarpCallback() {
        };

        // The Handler is bound to the calling thread's looper and passed to the background task.
        new Thread(new b0_2(this, handler)).start();
    }

    @Override
    public void onToolClose(boolean isProgressive) {
        restoreEditor(isProgressive);
    }


    /**
     * One stroke: its bounding box in mesh columns (minX, maxX) and rows (minY, maxY), plus deltas
     * indexed [row - minY][col - minX][0 for x, 1 for y].
     */
    public class WarpStep {
        public float[][][] warpDeltas;
        public int minX;
        public int minY;
        public int maxX;
        public int maxY;

        public WarpStep(int minX, int minY, int maxX, int maxY, float[][][] deltas) {
            this.warpDeltas = deltas;
            this.minX = minX;
            this.maxX = maxX;
            this.maxY = maxY;
            this.minY = minY;
        }
    }

    @Override
    public void onWarpTouch(int action, float x, float y, float z) {
        OverlayPainter engine = warpEngine;
        if (action == 0) {
            engine.dragging = true;
            engine.startX = x;
            engine.startY = y;
            // Action 1 repaints from this copy to erase the previous preview; action 2 repaints
            // from it and then recycles it.
            engine.backupBitmap = engine.targetBitmap.copy(Bitmap.Config.ARGB_8888, true);
            engine.canvas.drawCircle(x, y, engine.radius, engine.circlePaint);
            if (engine.warpCallback != null) {
                imageView.invalidate();
                // The container stays hidden while the stroke is drawn and is shown again on
                // action 2.
                container.setVisibility(View.INVISIBLE);
            }
        } else if (action == 1) {
            if (engine.dragging) {
                engine.canvas.drawBitmap(engine.backupBitmap, 0.0f, 0.0f, null);
                engine.canvas.drawCircle(engine.startX, engine.startY, engine.radius, engine.circlePaint);
                engine.canvas.drawCircle(x, y, engine.radius, engine.circlePaint);
                engine.canvas.drawLine(engine.startX, engine.startY, x, y, engine.linePaint);
                if (engine.warpCallback != null) {
                    imageView.invalidate();
                }
            }
        } else if (action == 2) {
            if (!engine.backupBitmap.isRecycled()) {
                engine.canvas.drawBitmap(engine.backupBitmap, 0.0f, 0.0f, null);
                engine.backupBitmap.recycle();
            }
            // An x of -1 ends the stroke without warping, so only the backup restore and state
            // reset run.
            if (engine.dragging && x != -1.0f) {
                // y is flipped because screen y grows downward: from start (100,100) to end
                // (130,60), atan2(40, 30) gives about 53.13 degrees, up and to the right.
                float angle = (float) Math.toDegrees(Math.atan2(engine.startY - y, x - engine.startX));
                double dySquared = Math.pow(engine.startY - y, 2.0);
                // The result is divided by engine.scale before it sets how far vertices move.
                float distance = (float) f_2.a(engine.startX - x, 2.0, dySquared) / engine.scale;
                double angleDegrees = angle;
                float cos = (float) Math.cos(Math.toRadians(angleDegrees));
                float sin = (float) Math.sin(Math.toRadians(angleDegrees));
                // Mesh cells touched by the brush circle around the drag start
                int minCol = Math.max((int) ((engine.startX - engine.radius) / engine.cellWidth), 0);
                // The +1 and the clamp keep the range inside the mesh: startX 200, radius 50 and
                // cellWidth 40 give minCol 3 and maxCol 7, capped at meshWidth.
                int maxCol = Math.min((int) ((engine.startX + engine.radius) / engine.cellWidth) + 1, engine.meshWidth);
                int minRow = Math.max((int) ((engine.startY - engine.radius) / engine.cellHeight), 0);
                int maxRow = Math.min((int) ((engine.startY + engine.radius) / engine.cellHeight) + 1, engine.meshHeight);
                int cols = maxCol - minCol;
                // An empty range means the brush lies outside the mesh, so the stroke ends with no
                // step recorded and stepIndex unchanged.
                if (cols <= 0) {
                    engine.dragging = false;
                    container.setVisibility(View.VISIBLE);
                    return;
                }
                int rows = maxRow - minRow;
                if (rows <= 0) {
                    engine.dragging = false;
                    container.setVisibility(View.VISIBLE);
                    return;
                }
                float offsetX = engine.cellWidth * distance * cos;
                // Negating the sine turns the upward angle back into screen direction, and cell
                // size scales both offsets.
                float offsetY = -distance * engine.cellHeight * sin;
                // The sizes are rows + 1 by cols + 1 because both loops include maxRow and maxCol;
                // vertices outside the radius keep a zero delta.
                float[][][] deltas = new float[rows + 1][cols + 1][2];
                // Pull the vertices inside the brush along the drag, weaker towards the rim
                for (int row = minRow; row <= maxRow; row++) {
                    for (int col = minCol; col <= maxCol; col++) {
                        // Vertices are interleaved x,y with meshWidth + 1 per row: meshWidth 10,
                        // row 2, col 3 gives x at (11*2+3)*2 = 50 and y at 51.
                        int xIndex = ((engine.meshWidth + 1) * row + col) * 2;
                        int yIndex = xIndex + 1;
                        float[] vertices = engine.vertices;
                        float dx = Math.abs(engine.startX - vertices[xIndex]);
                        float dy = Math.abs(engine.startY - vertices[yIndex]);
                        float pointDistance = (float) Math.sqrt(dy * dy + dx * dx);
                        float radius = engine.radius;
                        if (pointDistance < radius) {
                            // Linear falloff, 1 at the brush centre and 0 at the rim: radius 50
                            // and point distance 20 give 0.6.
                            float falloff = (radius - pointDistance) / radius;
                            // The column is tested first, so corner vertices take the
                            // vertical-only branch.
                            if (col != 0 && col != engine.meshWidth) {
                                if (row != 0 && row != engine.meshHeight) {
                                    float moveX = offsetX * falloff;
                                    vertices[xIndex] += moveX;
                                    float moveY = falloff * offsetY;
                                    vertices[yIndex] += moveY;
                                    deltas[row - minRow][col - minCol][0] = moveX;
                                    deltas[row - minRow][col - minCol][1] = moveY;
                                } else {
                                    // Top and bottom edge vertices only move horizontally
                                    float moveX = falloff * offsetX;
                                    vertices[xIndex] += moveX;
                                    deltas[row - minRow][col - minCol][0] = moveX;
                                }
                            } else {
                                // Left and right edge vertices only move vertically
                                float moveY = falloff * offsetY;
                                vertices[yIndex] += moveY;
                                deltas[row - minRow][col - minCol][1] = moveY;
                            }
                        }
                    }
                }
                if (engine.warpCallback != null) {
                    // Steps undone before this stroke can't be redone any more.
                    steps.subList(stepIndex + 1, steps.size()).clear();
                    // minCol and maxCol are stored as minX and maxX, and minRow and maxRow as minY
                    // and maxY.
                    steps.add(new WarpStep(minCol, minRow, maxCol, maxRow, deltas));
                }
                // Redraws the unwarped source through the updated vertices onto the working
                // canvas, replacing the restored backup.
                engine.canvas.drawBitmapMesh(engine.sourceBitmap, engine.meshWidth, engine.meshHeight, engine.vertices, 0, null, 0, null);
            }
            if (engine.warpCallback != null) {
                // This is computed before dragging is cleared below, and stepIndex only advances
                // here when warpCallback is set, matching the steps.add above.
                boolean warped = engine.dragging && x != -1.0f;
                container.setVisibility(View.VISIBLE);
                if (warped) {
                    stepIndex++;
                    imageView.invalidate();
                }
            }
            // Cleared so a stray action 1 draws no preview until the next action 0.
            engine.dragging = false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void restoreEditor(boolean isProgressive) {
        workingBitmap.recycle();
        steps.clear();
        imageView.setOnTouchInterface(null);
        strengthSeekBar.setOnSeekBarChangeListener(null);
        activity.backButton.setOnClickListener(activity);
        activity.saveButton.setOnClickListener(activity);

        leftFrame.setOnClickListener(null);
        rightFrame.setOnClickListener(null);
        activity.previewButton.setOnTouchListener(activity);

        imageView.setImageBitmap(originalBitmap);
        activity.toolsLayout.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.seekbarWithTwoIcon).setVisibility(View.GONE);
        strengthSeekBar.minValue = -50.0;
        strengthSeekBar.maxValue = 50.0;
        strengthSeekBar.setProgress(0.0);

        activity.findViewById(R.id.SWTI_1).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.SWTI_2).setVisibility(View.VISIBLE);
        activity.onToolClosed();
    }

    @Override
    public void onClick(View v) {
        // Undo reverses the step at stepIndex with sign -1 and then decrements; redo increments
        // first and reapplies with sign 1. With three steps and stepIndex 2, undo reverses step 2
        // and leaves 1, and redo returns to 2.
        switch (v.getId()) {
            case R.id.mDoneButton:
                activity.applyTool(workingBitmap);
                break;
            case R.id.mUndoButton:
                // The upper bound stops an index past the end of steps from being read.
                if (stepIndex > -1 && stepIndex < steps.size()) {
                    WarpStep warpStep = steps.get(stepIndex);
                    warpEngine.applyStep(warpStep.minX, warpStep.minY, warpStep.maxX, warpStep.maxY, warpStep.warpDeltas, -1);
                    imageView.invalidate();
                    stepIndex--;
                }
                break;
            case R.id.mRedoButton:
                if (stepIndex + 1 < steps.size()) {
                    stepIndex++;
                    WarpStep warpStep2 = steps.get(stepIndex);
                    warpEngine.applyStep(warpStep2.minX, warpStep2.minY, warpStep2.maxX, warpStep2.maxY, warpStep2.warpDeltas, 1);
                    imageView.invalidate();

                }
                break;
            case R.id.mCancelButton:
                restoreEditor(false);
                break;
        }
    }

}
