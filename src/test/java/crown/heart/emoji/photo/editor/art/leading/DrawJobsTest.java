/*
 * Tests the drawing and cutting tools EditActivity opens by request code: draw 225, brush 222,
 * free crop 202 and 105, dispersion 203 and motion 208, plus DispersionActivity built directly.
 * Most tests open the editor on a white 200 x 200 photo with a black square. They drive the tool
 * fragment with synthetic touches passed through the view's own matrix, tap its buttons by id and
 * read the last history bitmap. The helpers idle after each click or row tap so transactions and
 * layout finish before the next lookup. Motion hands off to CutActivity for result; the test
 * builds that activity from the recorded intent and feeds its result back itself.
 */
package crown.heart.emoji.photo.editor.art.leading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.dispersion.DispersionFragment;
import crown.heart.emoji.photo.editor.art.base.high.common.CutActivity;
import crown.heart.emoji.photo.editor.art.helper.drawerItems.di.FreeCropFragment;
import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;
import crown.heart.emoji.photo.editor.art.leading.popup.BrushFragment;
import frame.art.master.crown.heart.emoji.photo.editor.R;
import testsupport.JobTest;
import textdraw.TextDrawFragment;
import ui.motion.MotionFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Motion with cut refine, dispersion, free crop, brush, draw; each from EditActivity by request code. */
public class DrawJobsTest extends JobTest {
    /** White 200 x 200 with a black square 60..140. */
    private EditActivity open(int request) throws Exception {
        // drawRect excludes its right and bottom edges, so the black pixels run 60..139 on both
        // axes.
        Bitmap photo = solid(200, 200, Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        new Canvas(photo).drawRect(60, 60, 140, 140, paint);
        return openEditor(write(photo, "draw.png"), 0, request);
    }

    /**
     * Fails with the tag as message when nothing is found; the unchecked cast means a wrong type
     * fails only where the caller assigns the result.
     */
    private static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity editor, String tag) {
        Fragment fragment = editor.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        return (T) fragment;
    }

    private static void click(Fragment fragment, int id) {
        // Clicks by view id inside the fragment's own view, then idles 300 ms for whatever the
        // click starts.
        fragment.getView().findViewById(id).performClick();
        idle(300);
    }

    private static void row(androidx.recyclerview.widget.RecyclerView list, int position) {
        // Idles before the lookup so pending layout has created the holder;
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        idle(100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(100);
    }

    private static float[][] line(float x0, float y0, float x1, float y1) {
        // Builds eleven evenly spaced points including both ends: line(10, 20, 190, 20) steps 18
        // px in x, giving 10, 28, ... 190 at y 20.
        float[][] points = new float[11][];
        for (int i = 0; i <= 10; i++) {
            points[i] = new float[]{x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10};
        }
        return points;
    }

    /** A diamond lasso inside 50..150: the corners of its bounds lie outside it. */
    private static final float[][] DIAMOND = {{100, 50}, {150, 100}, {100, 150}, {50, 100}, {100, 51}};

    @Test
    public void draw225StrokeAndTextGoIntoHistory() throws Exception {
        EditActivity editor = open(225);
        DrawImageFragment f = fragment(editor, "drawImageFragment");
        // A drag along y 20, the text panel's "HI" and a tap at (100, 175) together must leave
        // three entries in drawnStrokes.
        touch(f.drawView, f.drawView.canvasMatrix, line(10, 20, 190, 20));
        click(f, R.id.llText);
        TextDrawFragment text = fragment(editor, "textDrawFragment");
        text.strokedInput.setText("HI");
        click(text, R.id.buttonDone);
        touch(f.drawView, f.drawView.canvasMatrix, new float[][]{{100, 175}, {100, 175}});
        assertEquals(3, f.drawView.drawnStrokes.size());
        click(f, R.id.btnDone);
        assertEquals(2, editor.undoBitmaps.size());
        Bitmap out = lastHistory(editor);
        assertEquals(200, out.getWidth());
        assertNotEquals(Color.WHITE, out.getPixel(100, 20));
        // (100, 40) stays white, so the stroke at y 20 does not spread 20 px down.
        assertEquals(Color.WHITE, out.getPixel(100, 40));
        int lettered = 0;
        // Counts non-white pixels in x 60..139, y 155..198, around the tap at (100, 175) where the
        // text was placed.
        for (int x = 60; x < 140; x++) {
            for (int y = 155; y < 199; y++) {
                if (out.getPixel(x, y) != Color.WHITE) lettered++;
            }
        }
        assertTrue("text pixels " + lettered, lettered > 20);
    }

    @Test
    public void brush222StrokeGoesIntoHistory() throws Exception {
        EditActivity editor = open(222);
        BrushFragment f = fragment(editor, "brushFragment");
        // Rows are tapped by position, menu row 0 and colour row 2; the later check expects the
        // stroke to come out with red above 200 and green below 120.
        row(f.rcvMenu, 0);
        row(f.rcvColor, 2);
        // The stroke runs from 10% to 90% of the source bitmap's width at y 10, given before the
        // view's matrix is applied.
        int w = f.drawView.getSourceBitmap().getWidth();
        touch(f.drawView, f.drawView.matrix, line(w * 0.1f, 10, w * 0.9f, 10));
        click(f, R.id.buttonApply);
        assertEquals(2, editor.undoBitmaps.size());
        int under = lastHistory(editor).getPixel(100, 10);
        assertTrue(Integer.toHexString(under), Color.red(under) > 200 && Color.green(under) < 120);
        assertEquals(Color.WHITE, lastHistory(editor).getPixel(100, 40));
    }

    private FreeCropFragment lasso(EditActivity editor) {
        FreeCropFragment f = fragment(editor, "freeCropFragment");
        // The lasso needs the draw view attached, which happens only after layout, so this is
        // checked before touching.
        assertNotNull("draw view added after layout", f.drawView.getParent());
        // DIAMOND's fifth point sits 1 px below its first, closing the loop; its bounds span
        // 50..150.
        touch(f.drawView, f.drawView.drawMatrix, DIAMOND);
        click(f, R.id.btnNext);
        return f;
    }

    private static int visible(Bitmap bitmap) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) != Color.TRANSPARENT) n++;
            }
        }
        return n;
    }

    @Test
    public void freeCrop202CutsTheLassoOut() throws Exception {
        EditActivity editor = open(202);
        FreeCropFragment f = lasso(editor);
        // Counts pixels that are not fully transparent in the cut before Done; the history copy
        // must keep all of them.
        int shown = visible(f.cropView.getCropBitmap());
        click(f, R.id.btnDone);
        assertEquals(2, editor.undoBitmaps.size());
        Bitmap out = lastHistory(editor);
        assertEquals("the cut keeps every visible row and column", shown, visible(out));
        // Bounds 50..150 give a width of about 100; the small range allows for the path's edge
        // pixels.
        assertTrue("width " + out.getWidth(), out.getWidth() >= 99 && out.getWidth() <= 102);
        // The centre comes from the black square, while points 3 px in from the corners lie
        // outside the diamond and stay transparent.
        assertEquals(Color.BLACK, out.getPixel(out.getWidth() / 2, out.getHeight() / 2));
        assertEquals(0, Color.alpha(out.getPixel(3, 3)));
        assertEquals(0, Color.alpha(out.getPixel(out.getWidth() - 3, out.getHeight() - 3)));
    }

    /** Pixels darker than white in columns x0..x1 beside the subject's rows. */
    private static int tiles(Bitmap out, int x0, int x1) {
        int dark = 0;
        for (int x = x0; x < x1; x++) {
            for (int y = 60; y < 140; y++) {
                // Red under 250 counts anything darker than white, so grey as well as black pixels
                // count.
                if (Color.red(out.getPixel(x, y)) < 250) dark++;
            }
        }
        return dark;
    }

    @Test
    public void dispersion203SpreadsTheSubject() throws Exception {
        EditActivity editor = open(203);
        lasso(editor);
        DispersionFragment d = fragment(editor, "fragmentDispersion");
        // Apply adds one history entry at the photo's full width; dark pixels in columns 150..199,
        // right of the square's 60..139, show tiles moved out of the subject.
        click(d, R.id.button_apply_action);
        assertEquals(2, editor.undoBitmaps.size());
        Bitmap out = lastHistory(editor);
        assertEquals(200, out.getWidth());
        assertTrue("tiles right of the subject", tiles(out, 150, 200) > 0);
    }

    @Test
    public void dispersionActivityCutsTheOutlineFromTheImageFile() throws Exception {
        // A rectangle 40..120 by 40..100, so the cropped bitmap is 80 x 60.
        java.util.ArrayList<android.graphics.Point> outline = new java.util.ArrayList<>();
        outline.add(new android.graphics.Point(40, 40));
        outline.add(new android.graphics.Point(120, 40));
        outline.add(new android.graphics.Point(120, 100));
        outline.add(new android.graphics.Point(40, 100));
        Intent intent = new Intent(context, crown.heart.emoji.photo.editor.art.advance.layout.DispersionActivity.class)
                .putExtra("pathImage", write(solid(100, 100, Color.BLUE), "dispersion.png"))
                .putParcelableArrayListExtra("pathCrop", outline);
        crown.heart.emoji.photo.editor.art.advance.layout.DispersionActivity activity = Robolectric.buildActivity(crown.heart.emoji.photo.editor.art.advance.layout.DispersionActivity.class, intent).setup().get();
        idle(300);
        DispersionFragment d = fragment(activity, "fragmentDispersion");
        int side = Math.min(activity.getResources().getDisplayMetrics().widthPixels, d.sourceBitmap.getHeight());
        assertEquals(side, d.sourceBitmap.getWidth());
        assertEquals(Color.BLUE, d.sourceBitmap.getPixel(side / 2, side / 2));
        assertEquals(80, d.croppedBitmap.getWidth());
        assertEquals(60, d.croppedBitmap.getHeight());
        // Tiles must already exist right after setup, before any button is tapped.
        assertFalse(d.dispersionView.tiles.isEmpty());
    }

    @Test
    public void dispersionDirectionAndCancel() throws Exception {
        EditActivity editor = open(203);
        lasso(editor);
        DispersionFragment d = fragment(editor, "fragmentDispersion");
        // Cancel returns to the free-crop fragment with Next shown again, so a second Next reopens
        // dispersion.
        click(d, R.id.button_cancel_action);
        FreeCropFragment f = fragment(editor, "freeCropFragment");
        assertEquals(View.VISIBLE, f.btnNext.getVisibility());
        assertTrue(f.isVisible() && !d.isAdded());
        click(f, R.id.btnNext);
        d = fragment(editor, "fragmentDispersion");
        click(d, R.id.btnDirection);
        // setProgress does not call onStopTrackingTouch, so the test calls it through the shadow's
        // listener to commit 180.
        d.seekBar.setProgress(180);
        shadowOf(d.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(d.seekBar);
        click(d, R.id.button_apply_action);
        Bitmap out = lastHistory(editor);
        // At 180 the tiles land left of the subject: columns 0..49 darken and columns 150..199
        // stay white.
        assertTrue("tiles fly left at 180 degrees", tiles(out, 0, 50) > 0);
        assertEquals(0, tiles(out, 150, 200));
    }

    @Test
    public void motion208RefinedInCutActivity() throws Exception {
        EditActivity editor = open(208);
        MotionFragment f = fragment(editor, "motionFragment");
        // A square outline 55..145 around the black square, ending 1 px below its start; the
        // footer appears once an outline exists.
        touch(f.drawView, f.drawView.drawMatrix, new float[][]{{55, 55}, {145, 55}, {145, 145}, {55, 145}, {55, 56}});
        assertEquals(View.VISIBLE, f.footer.getVisibility());
        // btnEraser starts CutActivity for result; Robolectric only records the start, so the test
        // builds the activity from that intent.
        click(f, R.id.btnEraser);
        Intent intent = shadowOf(editor).getNextStartedActivityForResult().intent;
        CutActivity cut = Robolectric.buildActivity(CutActivity.class, intent).setup().get();
        idle(300);
        Bitmap cutOut = cut.cropView.getCropBitmap();
        int w = cutOut.getWidth();
        // Erases a horizontal line across the cut at height w / 2, given before the cut view's
        // matrix is applied.
        touch(cut.cropView, cut.cropView.drawMatrix, line(0, w / 2f, w, w / 2f));
        click(cut, R.id.btnCutDone);
        assertEquals(Activity.RESULT_OK, shadowOf(cut).getResultCode());
        // receiveResult delivers the cut's result intent to the editor, so croppedBitmap must come
        // back with its erased centre transparent.
        shadowOf(editor).receiveResult(intent, Activity.RESULT_OK, shadowOf(cut).getResultIntent());
        idle(300);
        assertEquals(0, Color.alpha(f.drawView.croppedBitmap.getPixel(w / 2, w / 2)));
        click(f, R.id.btn_check);
        assertEquals(2, editor.undoBitmaps.size());
        int copies = 0;
        // Counts darkened pixels in row 80 left of the outline's x 55; more than 5 shows copies of
        // the subject were drawn there.
        for (int x = 0; x < 55; x++) {
            if (Color.red(lastHistory(editor).getPixel(x, 80)) < 250) copies++;
        }
        assertTrue("copies left of the subject: " + copies, copies > 5);
        assertEquals(Color.WHITE, lastHistory(editor).getPixel(100, 30));
    }

    private static boolean painted(Bitmap bitmap, int x, int y) {
        return bitmap.getPixel(x, y) != Color.WHITE;
    }

    @Test
    public void drawUndoRedoAfterANewStrokeAndEraser() throws Exception {
        EditActivity editor = open(225);
        DrawImageFragment f = fragment(editor, "drawImageFragment");
        touch(f.drawView, f.drawView.canvasMatrix, line(10, 20, 190, 20));
        touch(f.drawView, f.drawView.canvasMatrix, line(10, 185, 190, 185));
        // Undo removes the y 185 stroke; the new y 45 stroke then clears what redo could bring
        // back, so redo restores nothing.
        click(f, R.id.btnUndo);
        touch(f.drawView, f.drawView.canvasMatrix, line(10, 45, 190, 45));
        click(f, R.id.btnRedo);
        // The eraser drag along y 20 from x 150 shows the white photo again in that stretch.
        click(f, R.id.llEraser);
        touch(f.drawView, f.drawView.canvasMatrix, line(150, 20, 199, 20));
        click(f, R.id.btnDone);
        Bitmap out = lastHistory(editor);
        assertTrue(painted(out, 30, 20) && painted(out, 30, 45));
        assertEquals("undone stroke stays gone after a new one", Color.WHITE, out.getPixel(100, 185));
        assertEquals("the eraser shows the photo", Color.WHITE, out.getPixel(175, 20));
    }

    @Test
    public void brushEraserUndoRedo() throws Exception {
        EditActivity editor = open(222);
        BrushFragment f = fragment(editor, "brushFragment");
        // Menu row 0 paints; row 4 later erases, as the assertion messages below expect.
        row(f.rcvMenu, 0);
        int w = f.drawView.getSourceBitmap().getWidth();
        int h = f.drawView.getSourceBitmap().getHeight();
        // Strokes at 5% and 95% of the source height, each from 10% to 90% of its width.
        touch(f.drawView, f.drawView.matrix, line(w * 0.1f, h * 0.05f, w * 0.9f, h * 0.05f));
        touch(f.drawView, f.drawView.matrix, line(w * 0.1f, h * 0.95f, w * 0.9f, h * 0.95f));
        // Undo removes the lower stroke; the erase that follows at x = w / 2, from the top to 20%
        // of the height, clears part of the upper one.
        click(f, R.id.btnUndo);
        row(f.rcvMenu, 4);
        touch(f.drawView, f.drawView.matrix, line(w * 0.5f, 0, w * 0.5f, h * 0.2f));
        Bitmap shown = f.drawView.getSourceBitmap();
        assertEquals("the eraser shows the photo", Color.WHITE, shown.getPixel(w / 2, (int) (h * 0.05f)));
        // Redo after the erase restores nothing, so the lower line stays white.
        click(f, R.id.btnRedo);
        assertEquals("redo after a new stroke brings nothing back", Color.WHITE, shown.getPixel(w / 4, (int) (h * 0.95f)));
        // Undo then redo of the erase: the upper line reappears at w / 2 and is cleared again
        // before Apply.
        click(f, R.id.btnUndo);
        assertTrue(painted(f.drawView.getSourceBitmap(), w / 2, (int) (h * 0.05f)));
        click(f, R.id.btnRedo);
        click(f, R.id.buttonApply);
        Bitmap out = lastHistory(editor);
        assertEquals(w, out.getWidth());
        assertTrue(painted(out, w / 4, (int) (h * 0.05f)));
        assertEquals(Color.WHITE, out.getPixel(w / 2, (int) (h * 0.05f)));
    }

    @Test
    public void freeCropRefineUndoRedoAndNextWithoutLasso() throws Exception {
        EditActivity editor = open(105);
        FreeCropFragment f = fragment(editor, "freeCropFragment");
        // Next with no lasso drawn must leave cropView null.
        click(f, R.id.btnNext);
        assertEquals("no lasso: Next stays on the drawing", null, f.cropView);
        f = lasso(editor);
        // A stroke across the cut's middle clears alpha at (100, 100), and undo restores it.
        touch(f.cropView, f.cropView.drawMatrix, line(50, 100, 150, 100));
        assertEquals(0, Color.alpha(f.cropView.getCropBitmap().getPixel(100, 100)));
        click(f, R.id.btnUndo);
        assertEquals(255, Color.alpha(f.cropView.getCropBitmap().getPixel(100, 100)));
        // A new vertical stroke leaves nothing for redo, so (80, 100), crossed only by the
        // horizontal stroke, stays opaque.
        touch(f.cropView, f.cropView.drawMatrix, line(100, 50, 100, 150));
        click(f, R.id.btnRedo);
        assertEquals("redo after a new stroke brings nothing back", 255, Color.alpha(f.cropView.getCropBitmap().getPixel(80, 100)));
        // After btnRedraw a stroke paints the photo back, so the cleared centre turns black again.
        click(f, R.id.btnRedraw);
        touch(f.cropView, f.cropView.drawMatrix, line(100, 60, 100, 140));
        assertEquals("restore paints the photo back", Color.BLACK, f.cropView.getCropBitmap().getPixel(100, 100));
        click(f, R.id.btnDone);
        assertEquals(Color.BLACK, lastHistory(editor).getPixel(50, 50));
        // Request 105 leaves the editor open after Done.
        assertFalse("105 keeps the full editor open", editor.isFinishing());

        // With 203, Next without a lasso must not open dispersion and keeps Next visible.
        editor = open(203);
        f = fragment(editor, "freeCropFragment");
        click(f, R.id.btnNext);
        assertEquals(null, editor.getSupportFragmentManager().findFragmentByTag("fragmentDispersion"));
        assertEquals(View.VISIBLE, f.btnNext.getVisibility());
    }

    @Test
    public void motionCancelledRefineResetAndNoOutline() throws Exception {
        EditActivity editor = open(208);
        MotionFragment f = fragment(editor, "motionFragment");
        // Before any outline is drawn, btnEraser starts nothing.
        click(f, R.id.btnEraser);
        assertEquals(null, shadowOf(editor).getNextStartedActivityForResult());
        touch(f.drawView, f.drawView.drawMatrix, new float[][]{{55, 55}, {145, 55}, {145, 145}, {55, 145}, {55, 56}});
        Bitmap cutOut = f.drawView.croppedBitmap;
        click(f, R.id.btnEraser);
        Intent intent = shadowOf(editor).getNextStartedActivityForResult().intent;
        CutActivity cut = Robolectric.buildActivity(CutActivity.class, intent).setup().get();
        // Cancel gives RESULT_CANCELED with no data, and croppedBitmap must stay the same
        // instance.
        click(cut, R.id.btnCutCancel);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cut).getResultCode());
        shadowOf(editor).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertTrue("a cancelled refine keeps the cut", f.drawView.croppedBitmap == cutOut);
        // Reset hides the footer; check then adds no history entry, removes the fragment and
        // finishes the editor.
        click(f, R.id.btnReset);
        assertEquals(View.INVISIBLE, f.footer.getVisibility());
        click(f, R.id.btn_check);
        assertEquals(1, editor.undoBitmaps.size());
        assertEquals(null, editor.getSupportFragmentManager().findFragmentByTag("motionFragment"));
        assertTrue("single-tool editor closes", editor.isFinishing());
    }

    @Test
    public void backClosesTheTextPanelBeforeTheDrawTool() throws Exception {
        EditActivity editor = open(225);
        DrawImageFragment f = fragment(editor, "drawImageFragment");
        click(f, R.id.llText);
        TextDrawFragment text = fragment(editor, "textDrawFragment");
        // The first back closes only the text panel; the second removes the draw tool and finishes
        // the editor with history still at one entry.
        editor.onBackPressed();
        idle(300);
        assertFalse(text.isAdded());
        assertTrue("the draw tool stays", f.isVisible() && !editor.isFinishing());
        editor.onBackPressed();
        idle(300);
        assertFalse(f.isAdded());
        assertEquals(1, editor.undoBitmaps.size());
        assertTrue(editor.isFinishing());
    }
}
