/*
 * Tests the tools EditActivity hands to separate screens for result: slim body and hair from 217
 * and 232, stretch from 207 and clone from 206. Each test opens the editor on a striped 200 x 150
 * photo and takes the recorded start intent. It builds the screen from that intent with
 * Robolectric, then drags or taps on its views. handBack checks that the screen finished with
 * RESULT_OK, delivers its result to the editor and checks that the history gained an image
 * differing from the input. open sets the input and editor fields that handBack and the tests
 * read, so it must run first.
 */
package crown.heart.emoji.photo.editor.art.leading.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;

import crown.heart.emoji.photo.editor.art.helper.drawerItems.differ.CloneImageActivity;
import crown.heart.emoji.photo.editor.art.home.filter.StretchActivity;
import editor.task.SlimBodyController;
import frame.art.master.crown.heart.emoji.photo.editor.R;
import testsupport.JobTest;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Slim body (217, 232), stretch (207), clone (206): screens started for result from EditActivity. */
public class SlimJobsTest extends JobTest {
    /**
     * An identity matrix for touch, used where no image matrix applies.
     */
    private static final Matrix SAME = new Matrix();

    private Bitmap input;

    /** The editor on a striped 200 x 150 photo, and the intent of the screen it started for result. */
    private ShadowActivity.IntentForResult open(int request) throws Exception {
        // Keeps the photo in input for later diffs against the results.
        input = stripes(200, 150);
        editor = openEditor(write(input, "stripes.png"), 0, request);
        // Waits until the editor has started its screen; getNextStartedActivityForResult then
        // removes that record, so a second open sees only its own start.
        await(() -> shadowOf(editor).peekNextStartedActivityForResult() != null);
        return shadowOf(editor).getNextStartedActivityForResult();
    }

    private static int diff(Bitmap a, Bitmap b) {
        // Compares only the overlap of the two bitmaps, so different sizes never index out of
        // range.
        int n = 0;
        for (int y = 0; y < Math.min(a.getHeight(), b.getHeight()); y++) {
            for (int x = 0; x < Math.min(a.getWidth(), b.getWidth()); x++) {
                if (a.getPixel(x, y) != b.getPixel(x, y)) n++;
            }
        }
        return n;
    }

    private static void drag(View view, float dx, float dy) {
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        // Four points from the view centre in thirds: dx 40 moves about 13.3, 26.7, then 40 px.
        touch(view, SAME, new float[][]{{cx, cy}, {cx + dx / 3, cy + dy / 3}, {cx + dx * 2 / 3, cy + dy * 2 / 3}, {cx + dx, cy + dy}});
    }

    /** Hands the finished screen's result back to the editor; the editor's history must have grown by a changed image. */
    private void handBack(ShadowActivity.IntentForResult started, Activity screen) throws Exception {
        // Waits for the screen to finish, then requires RESULT_OK before handing its intent back.
        await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        idle(300);
        // Two history entries: the opened photo and the returned one, which must differ from input
        // in over 50 pixels.
        assertEquals(2, editor.undoBitmaps.size());
        assertTrue(diff(input, lastHistory(editor)) > 50);
    }

    private SlimBodyActivity slim(Intent intent) throws Exception {
        SlimBodyActivity slim = Robolectric.buildActivity(SlimBodyActivity.class, intent).setup().get();
        // Waits until busy clears and currentBitmap is set before any tap.
        await(() -> !slim.busy && slim.currentBitmap != null);
        return slim;
    }

    @Test
    public void slimBody217RefineStrokeComesBack() throws Exception {
        ShadowActivity.IntentForResult started = open(217);
        // The slim screen is started with request code 88, not the 217 that opened the editor.
        assertEquals(88, started.requestCode);
        SlimBodyActivity slim = slim(started.intent);
        click(slim, R.id.slimToolRefine);
        await(() -> !slim.busy);
        drag(slim.scaleImage, 40, 0);
        click(slim, R.id.mDoneButton);
        assertTrue(diff(input, slim.currentBitmap) > 100);
        click(slim, R.id.slimSave);
        // The result intent carries "bitmap_beauty.png" under Result_Image_URI.
        assertEquals("bitmap_beauty.png", shadowOf(slim).getResultIntent().getStringExtra("Result_Image_URI"));
        handBack(started, slim);
    }

    @Test
    public void slimRefineUndoThenANewStrokeAndHairFrom232() throws Exception {
        ShadowActivity.IntentForResult started = open(217);
        SlimBodyActivity slim = slim(started.intent);
        click(slim, R.id.slimToolRefine);
        await(() -> !slim.busy);
        SlimBodyController refine = (SlimBodyController) slim.toolCallback;
        drag(slim.scaleImage, 40, 0);
        slim.undoButton.performClick();
        // Undo of the only stroke sets stepIndex to -1; the new stroke replaces the undone one, so
        // steps holds one and redo leaves the index at 0.
        assertEquals(-1, refine.stepIndex);
        drag(slim.scaleImage, -40, 0);
        assertEquals("a new stroke drops the undone one", 1, refine.steps.size());
        slim.redoButton.performClick();
        assertEquals(0, refine.stepIndex);
        // Back closes the tool, clears toolCallback and drops its strokes from currentBitmap.
        slim.onBackPressed();
        assertNull("back closes the tool", slim.toolCallback);
        assertEquals("and drops its strokes", 0, diff(input, slim.currentBitmap));

        // open replaces input and editor for the second run.
        started = open(232);
        // 232 starts the same slim screen with HairColor true, and its tool opens without a tap.
        assertTrue(started.intent.getBooleanExtra("HairColor", false));
        SlimBodyActivity hair = slim(started.intent);
        await(() -> hair.toolCallback != null && !hair.busy);
        drag(hair.scaleImage, 60, 0);
        click(hair, R.id.slimSave);
        handBack(started, hair);
    }

    @Test
    public void stretch207DeformsAndComesBack() throws Exception {
        ShadowActivity.IntentForResult started = open(207);
        // Request code 999 for the stretch screen.
        assertEquals(999, started.requestCode);
        StretchActivity stretch = Robolectric.buildActivity(StretchActivity.class, started.intent).setup().get();
        idle(300);
        drag(stretch.p, 30, 10);
        idle(300);
        stretch.F.performClick();
        // After F is clicked, the file "temp" in the files directory must differ from the input by
        // over 100 pixels.
        assertTrue(diff(input, BitmapFactory.decodeFile(new File(context.getFilesDir(), "temp").getPath())) > 100);
        handBack(started, stretch);
    }

    @Test
    public void clone206StampsAndComesBack() throws Exception {
        ShadowActivity.IntentForResult started = open(206);
        // Request code 21; the tap 42 px left of centre picks the source and the drag then stamps.
        assertEquals(21, started.requestCode);
        CloneImageActivity clone = Robolectric.buildActivity(CloneImageActivity.class, started.intent).setup().get();
        idle(300);
        View v = clone.drawingView;
        touch(v, SAME, new float[][]{{v.getWidth() / 2f - 42, v.getHeight() / 2f}, {v.getWidth() / 2f - 42, v.getHeight() / 2f}});
        drag(v, 30, 20);
        clone.saveButton.performClick();
        idle(150);
        handBack(started, clone);
    }

    @Test
    public void slimHipsAndSkinColourTools() throws Exception {
        SlimBodyActivity slim = slim(open(217).intent);
        click(slim, R.id.slimToolHips);
        View bar = slim.findViewById(R.id.SWTI_seekbar);
        assertEquals(View.VISIBLE, slim.findViewById(R.id.seekbarWithTwoIcon).getVisibility());
        float y = bar.getHeight() / 2f;
        // Drags the seekbar thumb from its middle to 10% of its width.
        touch(bar, SAME, new float[][]{{bar.getWidth() / 2f, y}, {bar.getWidth() * 0.3f, y}, {bar.getWidth() * 0.1f, y}});
        click(slim, R.id.mDoneButton);
        Bitmap hips = slim.currentBitmap;
        assertTrue("hips warp", diff(input, hips) > 50);
        click(slim, R.id.slimToolSkin);
        // The skin tool is ready once busy clears.
        await(() -> !slim.busy);
        drag(slim.scaleImage, 60, 0);
        click(slim, R.id.btn_editor_skin_color);
        click(slim, R.id.mDoneButton);
        assertTrue("skin colour", diff(hips, slim.currentBitmap) > 50);
    }

    @Test
    public void cloneUndoAndBackClosesTheSingleToolEditor() throws Exception {
        ShadowActivity.IntentForResult started = open(206);
        CloneImageActivity clone = Robolectric.buildActivity(CloneImageActivity.class, started.intent).setup().get();
        idle(300);
        View v = clone.drawingView;
        touch(v, SAME, new float[][]{{v.getWidth() / 2f - 42, v.getHeight() / 2f}, {v.getWidth() / 2f - 42, v.getHeight() / 2f}});
        // A tap alone must leave the result bitmap identical to the input.
        assertEquals("the first tap only picks the source", 0, diff(input, clone.drawingView.getResultBitmap()));
        drag(v, 30, 20);
        click(clone, R.id.btnCloneUndo);
        assertEquals(0, diff(input, clone.drawingView.getResultBitmap()));
        click(clone, R.id.btnCloneBack);
        assertTrue(clone.isFinishing());
        // The cancelled code is passed back with no data, so the editor keeps one history entry
        // and finishes.
        shadowOf(editor).receiveResult(started.intent, shadowOf(clone).getResultCode(), null);
        assertEquals(1, editor.undoBitmaps.size());
        assertTrue("a cancelled single tool closes the editor", editor.isFinishing());
    }
}
