/*
 * Drives the eraser and colour splash tools through their own controls and views, and checks the
 * pixels they produce. Each test opens the editor on a freshly written photo with a request code,
 * finds the tool's fragment by its tag, sets the brush controls, then feeds strokes to the view
 * through touch from JobTest. The checks read the alpha or colour left at chosen points after a
 * stroke, undo, redo, back or save, and the saved result from the editor's undo history.
 */
package app.eraser2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;

import app.imageedit.BlurEraserFragment;
import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;
import frame.art.master.crown.heart.emoji.photo.editor.R;
import testsupport.JobTest;

import org.junit.Test;

/** Blend eraser (216) and colour splash (215) on a 200 x 100 red photo. */
public class EraserJobsTest extends JobTest {
    /**
     * Identity mapping, so the points given to touch are used as they are.
     */
    private static final Matrix SAME = new Matrix();

    private EditActivity open(int request) throws Exception {
        return openEditor(write(solid(200, 100, Color.RED), "red.png"), 0, request);
    }

    /** EraserView takes its touch mapping and commits a finished stroke while it draws. */
    private static void frame(View view) {
        // At least 1 x 1, since createBitmap rejects a zero size and the view may not have been
        // laid out yet.
        view.draw(new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888)));
    }

    /** A horizontal stroke on the photo sticker from x0 to x1 at y (photo pixels). */
    private static void erase(EraserFragment f, float x0, float x1, float y) {
        // The end points come twice each around the midpoint, and all five share one y, so the
        // stroke is a straight horizontal line.
        float[][] points = {{x0, y}, {x0, y}, {(x0 + x1) / 2, y}, {x1, y}, {x1, y}};
        frame(f.eraserView);
        touch(f.eraserView, f.currentSticker.getStickerMatrix(), points);
        frame(f.eraserView);
    }

    private static int alphaAt(EraserFragment f, int x, int y) {
        // Alpha 0 means erased, 255 means the photo is intact there.
        return Color.alpha(f.eraserView.getSourceBitmap().getPixel(x, y));
    }

    private static EraserFragment eraser(EditActivity editor) {
        EraserFragment f = (EraserFragment) editor.getSupportFragmentManager().findFragmentByTag("overlayFragment");
        f.eraserTab.performClick();
        // The assertions expect exactly 0 and 255, so hardness is set to its top value.
        f.sizeSeekBar.setProgress(40);
        f.hardnessSeekBar.setProgress(100);
        // Lets work queued by the tab switch and the seek bars run before the first stroke.
        idle(100);
        return f;
    }

    @Test
    public void blendEraser216ShowsTheBackgroundUnderTheStroke() throws Exception {
        EditActivity editor = open(216);
        EraserFragment f = eraser(editor);
        erase(f, 80, 120, 50);
        assertTrue(f.undoButton.isEnabled());
        // (100, 50) lies inside the 80 to 120 stroke.
        assertEquals(0, alphaAt(f, 100, 50));
        f.undoButton.performClick();
        assertEquals("undo brings the photo back", 255, alphaAt(f, 100, 50));
        f.redoButton.performClick();
        assertEquals(0, alphaAt(f, 100, 50));
        // Copied before done and save, to show afterwards that saving did not move the sticker.
        Matrix toScreen = new Matrix(f.currentSticker.getStickerMatrix());
        f.eraserDoneButton.performClick();
        f.saveButton.performClick();
        idle(300);
        assertEquals(2, editor.undoBitmaps.size());
        assertEquals("saving leaves the sticker where it is", toScreen, f.currentSticker.getStickerMatrix());
        Bitmap out = lastHistory(editor);
        Bitmap background = f.sourceBitmap;
        assertEquals(1080, out.getWidth()); // the background's full size
        assertEquals(1440, out.getHeight());
        Matrix toSaved = new Matrix();
        // Photo point to screen through the sticker matrix, then screen to the saved bitmap
        // through the inverted canvas matrix.
        f.preview.canvasMatrix.invert(toSaved);
        toSaved.preConcat(toScreen);
        // (100, 50) was erased and (170, 50) was not, so the first shows the background and the
        // second the red photo over it.
        float[] erased = {100, 50, 170, 50};
        toSaved.mapPoints(erased);
        assertEquals(background.getPixel((int) erased[0], (int) erased[1]), out.getPixel((int) erased[0], (int) erased[1]));
        assertNotEquals(background.getPixel((int) erased[2], (int) erased[3]), out.getPixel((int) erased[2], (int) erased[3]));
    }

    @Test
    public void blendEraserRedoAfterANewStrokeAndBackCommits() throws Exception {
        EditActivity editor = open(216);
        EraserFragment f = eraser(editor);
        erase(f, 20, 60, 50);
        f.undoButton.performClick();
        assertTrue(f.redoButton.isEnabled());
        // A new stroke made after an undo.
        erase(f, 140, 180, 50);
        assertFalse("a new stroke drops the undone one", f.redoButton.isEnabled());
        assertEquals(255, alphaAt(f, 40, 50));
        assertEquals(0, alphaAt(f, 160, 50));
        f.backButton.performClick();
        assertEquals("back with the eraser open commits it", View.INVISIBLE, f.eraserPanel.getVisibility());
        // Back with the eraser open writes the erased pixels into the sticker's saved bitmap.
        assertEquals(0, Color.alpha(f.currentSticker.getSavedStickerBitmap().getPixel(160, 50)));
        f.backButton.performClick();
        idle(300);
        // Leaving with back and no save adds nothing to the history, so it still holds one entry.
        assertEquals(1, editor.undoBitmaps.size());
        assertFalse("back again closes the tool", f.isAdded());
    }

    private static BlurEraserFragment splash(EditActivity editor) {
        BlurEraserFragment f = (BlurEraserFragment) editor.getSupportFragmentManager().findFragmentByTag("colorSplash");
        f.blurFragment.hardnessBar.setProgress(100);
        return f;
    }

    /** Brushes the middle of the shown photo. */
    private static void brush(BlurEraserFragment f) {
        int w = f.drawingView.sourceBitmap.getWidth();
        // The photo is drawn offsetY below the view's top, so the stroke's y is shifted by it to
        // reach the photo's vertical middle.
        float y = f.drawingView.offsetY() + f.drawingView.sourceBitmap.getHeight() / 2f;
        // A 20 px stroke through the centre of the photo.
        touch(f.drawingView, SAME, new float[][]{{w / 2f - 10, y}, {w / 2f, y}, {w / 2f + 10, y}});
    }

    private static boolean grey(int color) {
        // A pixel counts as grey when red, green and blue differ by less than 8.
        return Math.abs(Color.red(color) - Color.green(color)) < 8 && Math.abs(Color.green(color) - Color.blue(color)) < 8;
    }

    @Test
    public void colourSplash215BrushesColourBack() throws Exception {
        EditActivity editor = open(215);
        BlurEraserFragment f = splash(editor);
        brush(f);
        f.btnSave.performClick();
        idle(300);
        assertEquals(2, editor.undoBitmaps.size());
        Bitmap out = lastHistory(editor);
        // The brushed centre gets its red back; the corner, never brushed, stays grey.
        assertEquals(Color.RED, out.getPixel(out.getWidth() / 2, out.getHeight() / 2));
        assertTrue(grey(out.getPixel(2, 2)));
    }

    @Test
    public void colourSplashUndoRedoAndANewStroke() throws Exception {
        EditActivity editor = open(215);
        BlurEraserFragment f = splash(editor);
        brush(f);
        f.buttonUndo.performClick();
        Bitmap shown = f.drawingView.getResultBitmap();
        assertTrue("undo greys it again", grey(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)));
        f.buttonRedo.performClick();
        shown = f.drawingView.getResultBitmap();
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        f.buttonUndo.performClick();
        // A stroke near the top-left corner after the undo, which the redo check below expects to
        // clear the redo step.
        touch(f.drawingView, SAME, new float[][]{{2, f.drawingView.offsetY() + 2}, {12, f.drawingView.offsetY() + 2}});
        f.buttonRedo.performClick();
        f.btnSave.performClick();
        idle(300);
        Bitmap out = lastHistory(editor);
        assertTrue("redo after a new stroke brings nothing back", grey(out.getPixel(out.getWidth() / 2, out.getHeight() / 2)));
        // (5, 2) lies on the new corner stroke, so only that stroke's colour reaches the saved
        // bitmap.
        assertEquals(Color.RED, out.getPixel(5, 2));
    }
}
