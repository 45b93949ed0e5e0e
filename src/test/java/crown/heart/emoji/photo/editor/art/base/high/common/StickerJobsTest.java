/*
 * Drives the photo editor's sticker and text tools end to end. Each test opens an EditActivity on
 * a small solid photo through the base class, feeds it synthetic MotionEvents and view clicks, and
 * checks sticker geometry, alpha, panel state and the bitmaps left in the editor's undo history.
 * The static helpers build those inputs: touch dispatches one event, drag and pinch compose
 * gestures from it, and layout forces lists to bind rows so their children can be clicked. near,
 * count and extent then read results pixel by pixel with a per-channel tolerance of 12. Steps
 * depend on order: a sticker must be added and selected by a tap before a panel acts on it, and
 * idle calls follow actions before state is read.
 */
package crown.heart.emoji.photo.editor.art.base.high.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adjust.AdjustSeekListener;
import app.editor.ui.TextLibFragment;
import app.eraser.EraserView;
import com.bramerel.editor.sticker.TextData;
import crown.heart.emoji.photo.editor.art.advance.cache.animator.TextFragment;
import crown.heart.emoji.photo.editor.art.builder.lists.gesture.StickerChildFragment;
import crown.heart.emoji.photo.editor.art.dragswipe.render.algorithms.AdjustFragment;
import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;
import crown.heart.emoji.photo.editor.art.leading.popup.gallery.StickerMenuFragment;
import frame.art.master.crown.heart.emoji.photo.editor.R;
import sticker.ImageItem;
import sticker.TextStickerView;
import testsupport.JobTest;
import util.MatrixUtils;

import org.junit.Test;

/** Sticker and text, from EditActivity started as HomeActivity.openEditor starts it. */
public class StickerJobsTest extends JobTest {

    /**
     * Builds a single-pointer event whose down time and event time are both now, with no meta
     * state, and passes it to dispatchTouchEvent so the view and its children handle it as a real
     * touch. The event comes from the MotionEvent pool, so it is recycled once dispatch returns.
     */
    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A press in the middle of the four corners, moved by dx, dy, and a release. */
    static void drag(View container, float[] corners, float dx, float dy) {
        // Points 0,1 and 4,5 are opposite corners (the tests treat 4,5 as the bottom right
        // handle), so averaging them gives the centre. For example, corners (10, 20) and (74, 84)
        // give a press at (42, 52).
        float x = (corners[0] + corners[4]) / 2;
        float y = (corners[1] + corners[5]) / 2;
        // With dx and dy both 0 this is a plain tap, which the tests use to select a sticker
        // without moving it.
        touch(container, MotionEvent.ACTION_DOWN, x, y);
        touch(container, MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(container, MotionEvent.ACTION_UP, x + dx, y + dy);
        idle(100);
    }

    /**
     * Measures with EXACTLY specs and lays the view out at the origin. A RecyclerView creates and
     * binds its rows only during layout, so getChildAt and findViewHolderForAdapterPosition return
     * rows only after this call.
     */
    public static void layout(View list, int width, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, height);
    }

    /**
     * Alpha is ignored and each channel must differ by less than 12, strictly. For example, a
     * pixel of 249 red matches a target of 255, but 243 does not.
     */
    static boolean near(int p, int color) {
        return Math.abs(Color.red(p) - Color.red(color)) < 12 && Math.abs(Color.green(p) - Color.green(color)) < 12
                && Math.abs(Color.blue(p) - Color.blue(color)) < 12;
    }

    /** How many pixels are within 12 of color in each channel. */
    public static int count(Bitmap bitmap, int color) {
        // Scans every pixel with getPixel, so the cost grows with width times height; the photos
        // here are small.
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (near(bitmap.getPixel(x, y), color)) {
                    n++;
                }
            }
        }
        return n;
    }

    /** The newest sticker picker. */
    static StickerMenuFragment picker(EditActivity editor) {
        List<Fragment> fragments = editor.getSupportFragmentManager().getFragments();
        // Walks the manager's list from the end, so when several pickers are present the one added
        // last is returned.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof StickerMenuFragment) {
                return (StickerMenuFragment) fragments.get(i);
            }
        }
        // Fails the test with a message rather than returning null and failing later with a cast
        // or null error.
        throw new AssertionError("no sticker picker");
    }

    /** Taps the first sticker of the picker's page of pack; gives the sticker tool. */
    static StickerFragment tapSticker(EditActivity editor, int pack) {
        // pack is an index into the picker's page fragments and must be a valid page, or get
        // throws.
        RecyclerView grid = ((StickerChildFragment) picker(editor).pagerAdapter.fragments.get(pack)).recyclerView;
        // The page's grid has no rows until it is laid out; 320 by 320 is enough for the first
        // cell to exist.
        layout(grid, 320, 320);
        grid.getChildAt(0).performClick();
        idle(100);
        // The tool is looked up by its tag after the click. If the click added no fragment, the
        // lookup yields null and the cast passes that null on.
        return (StickerFragment) editor.getSupportFragmentManager().findFragmentByTag("stickerFragment");
    }

    /** The sticker tool of an editor, with the first pack's red disc added from the picker. */
    public static StickerFragment addSticker(EditActivity editor) {
        return tapSticker(editor, 0);
    }

    @Test
    public void stickerFromThePickerIsMovedMadeHalfOpaqueAndDrawnIntoTheHistory() throws Exception {
        // The photo is 300 by 150 and all white, so any coloured pixel in the result comes from
        // the sticker.
        EditActivity editor = openEditor(write(solid(300, 150, Color.WHITE), "photo.png"), 1, 102);
        StickerFragment tool = addSticker(editor);
        // Only one sticker has been added, so child 0 of the container is that sticker.
        ImageItem sticker = (ImageItem) tool.stickerContainer.getChildAt(0);
        float[] placed = sticker.getMappedCorners();
        drag(tool.stickerContainer, placed, 10, 5);
        assertSame(sticker, tool.selectedSticker);
        // The first corner's x must have moved by the drag's full 10 px, to within 0.01.
        assertEquals(placed[0] + 10, sticker.getMappedCorners()[0], 0.01);
        // the bottom right handle, pulled away from the centre to 1.5 times the distance
        float[] c = sticker.getMappedCorners();
        // The handle is pulled along the line from the centre. For example, with cx 100 and c[4]
        // 132, the finger ends at 148, so the half diagonal grows from 32 to 48, which is 1.5
        // times.
        float cx = (c[0] + c[4]) / 2;
        float cy = (c[1] + c[5]) / 2;
        touch(tool.stickerContainer, MotionEvent.ACTION_DOWN, c[4], c[5]);
        touch(tool.stickerContainer, MotionEvent.ACTION_MOVE, cx + 1.5f * (c[4] - cx), cy + 1.5f * (c[5] - cy));
        touch(tool.stickerContainer, MotionEvent.ACTION_UP, cx + 1.5f * (c[4] - cx), cy + 1.5f * (c[5] - cy));
        idle(100);
        // A uniform scale about the centre makes the width from corner 0 to corner 4 also 1.5
        // times its old value, to within half a pixel.
        assertEquals(1.5 * (c[4] - c[0]), sticker.getMappedCorners()[4] - sticker.getMappedCorners()[0], 0.5);

        // Opens the opacity panel, sets the slider and confirms it. Progress equals the sticker's
        // alpha, as the back-press test shows with 100.
        tool.llTransparent.performClick();
        tool.skbStickerOpacity.setProgress(128);
        tool.doneTransparent.performClick();
        tool.buttonDone.performClick();
        idle(100);

        // The history holds the opening photo and the result. At alpha 128, red #F44336 over white
        // blends to 244 × 128/255 + 255 × 127/255 ≈ 249.5 red, about 160.6 green and about 154.1
        // blue, which is the colour counted next.
        assertEquals(2, editor.undoBitmaps.size());
        // the first pack's first sticker is a red (#F44336) disc; at half opacity over white
        assertTrue(count(lastHistory(editor), Color.rgb(249, 160, 154)) > 100);
    }

    /** {minX, maxX, minY, maxY} of the pixels within 12 of color, or -1s if none. */
    static int[] extent(Bitmap bitmap, int color) {
        // Each entry starts at -1 as a "none yet" mark. Rows are scanned top to bottom, so e[2]
        // keeps the first matching row and e[3] ends on the last. For example, matches at (5, 2)
        // and (3, 4) give {3, 5, 2, 4}. e[1] needs no mark test, because any x is at least 0 and
        // so beats -1.
        int[] e = {-1, -1, -1, -1};
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (near(bitmap.getPixel(x, y), color)) {
                    e[0] = e[0] < 0 ? x : Math.min(e[0], x);
                    e[1] = Math.max(e[1], x);
                    e[2] = e[2] < 0 ? y : e[2];
                    e[3] = y;
                }
            }
        }
        return e;
    }

    @Test
    public void packStripOpensTheSecondPackWhoseStickerIsAdded() throws Exception {
        EditActivity editor = openEditor(write(solid(300, 150, Color.WHITE), "photo.png"), 1, 102);
        StickerMenuFragment picker = picker(editor);
        // The pack strip must be laid out before its row 1 can be found and clicked; the click
        // turns the pager to page 1.
        layout(picker.recyclerView, 320, 60);
        picker.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(100);
        assertEquals(1, picker.viewPager.getCurrentItem());
        StickerFragment tool = tapSticker(editor, 1);
        // "2 Hearts" starts with the pink heart
        assertEquals(0xFFE91E63, ((ImageItem) tool.stickerContainer.getChildAt(0)).stickerBitmap.getPixel(32, 32));
    }

    @Test
    public void flipColourAndCopyOfTheSelectedStickerReachTheResult() throws Exception {
        // 218: the sticker tool alone
        EditActivity editor = openEditor(write(solid(300, 150, Color.WHITE), "photo.png"), 1, 218);
        // Request code 218 puts the sticker tool straight on screen; the zero drag selects the
        // sticker so the rotate panel acts on it.
        StickerFragment tool = addSticker(editor);
        ImageItem sticker = (ImageItem) tool.stickerContainer.getChildAt(0);
        float[] c = sticker.getMappedCorners();
        drag(tool.stickerContainer, c, 0, 0);
        tool.llRotate.performClick();
        tool.buttonHorizontal.performClick();
        idle(100);
        // After a horizontal flip, the new first corner takes the old second corner's x, so left
        // and right have swapped.
        assertEquals(c[2], sticker.getMappedCorners()[0], 0.01);
        tool.doneRotate.performClick();

        tool.llColor.performClick();
        layout(tool.reColor, 320, 60);
        // row 0 is "none"; row 7 is list_colors[6], #2196F3
        tool.reColor.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.colorItem).performClick();
        // the copy handle sits on the content's top right corner; the copy lands 100 px to the right
        c = sticker.getMappedCorners();
        touch(tool.stickerContainer, MotionEvent.ACTION_DOWN, c[2], c[3]);
        touch(tool.stickerContainer, MotionEvent.ACTION_UP, c[2], c[3]);
        assertEquals(2, tool.stickerContainer.getChildCount());
        // The copy is added as child 1, 100 px right of the original's first corner.
        assertEquals(c[0] + 100, ((ImageItem) tool.stickerContainer.getChildAt(1)).getMappedCorners()[0], 0.01);
        tool.buttonDone.performClick();
        idle(100);

        Bitmap result = lastHistory(editor);
        // No red pixel is left, because the recolour runs before the copy is made, so the copy
        // carries the blue too.
        assertEquals(0, count(result, 0xFFF44336));
        // two blue discs side by side: wider than high
        int[] blue = extent(result, 0xFF2196F3);
        // One disc's extent is about square, so a width over 1.3 times the height shows two discs
        // side by side.
        assertTrue(blue[1] - blue[0] > 1.3 * (blue[3] - blue[2]));
    }

    @Test
    public void backClosesTheOpacityPanelRestoringTheAlphaThenTheTool() throws Exception {
        // Checks the two levels of back: the first closes only the opacity panel and undoes its
        // live alpha change, the second closes the tool.
        EditActivity editor = openEditor(write(solid(300, 150, Color.WHITE), "photo.png"), 1, 102);
        StickerFragment tool = addSticker(editor);
        ImageItem sticker = (ImageItem) tool.stickerContainer.getChildAt(0);
        drag(tool.stickerContainer, sticker.getMappedCorners(), 0, 0);
        tool.llTransparent.performClick();
        tool.skbStickerOpacity.setProgress(100);
        // The slider applies alpha at once, before any confirmation.
        assertEquals(100, sticker.getBitmapAlpha());
        editor.onBackPressed();
        idle(100);
        assertEquals(255, sticker.getBitmapAlpha());
        assertEquals(View.VISIBLE, tool.llOptionMenu.getVisibility());
        assertTrue(tool.isAdded());

        editor.onBackPressed();
        idle(300);
        assertFalse(tool.isAdded());
        // Leaving through back adds nothing to the history, which still holds only the opening
        // photo, and the activity stays open.
        assertEquals(1, editor.undoBitmaps.size());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void skewPanelMovesTheDraggedCornerOfTheSticker() throws Exception {
        EditActivity editor = openEditor(write(solid(300, 150, Color.WHITE), "photo.png"), 1, 102);
        StickerFragment tool = addSticker(editor);
        ImageItem sticker = (ImageItem) tool.stickerContainer.getChildAt(0);
        float[] c = sticker.getMappedCorners();
        drag(tool.stickerContainer, c, 0, 0);
        // Opening the skew panel hides the sticker (alpha 0) while the skew view, the first child
        // of the eraser frame, is shown in its place.
        tool.llSkew.performClick();
        assertEquals(0, sticker.getBitmapAlpha());
        View skew = tool.flEraserSticker.getChildAt(0);
        touch(skew, MotionEvent.ACTION_DOWN, c[4], c[5]);
        touch(skew, MotionEvent.ACTION_MOVE, c[4] + 30, c[5] + 20);
        touch(skew, MotionEvent.ACTION_UP, c[4] + 30, c[5] + 20);
        tool.doneSkew.performClick();

        float[] skewed = sticker.getMappedCorners();
        assertEquals(255, sticker.getBitmapAlpha());
        // Only the dragged corner moves: the top left stays within a pixel, and the bottom right
        // follows the finger's offset of (30, 20).
        assertEquals(c[0], skewed[0], 1);
        assertEquals(c[1], skewed[1], 1);
        assertEquals(c[4] + 30, skewed[4], 1);
        assertEquals(c[5] + 20, skewed[5], 1);
    }

    @Test
    public void eraserStrokeOnTheStickerIsUndoneRedoneAndKept() throws Exception {
        EditActivity editor = openEditor(write(solid(300, 150, Color.WHITE), "photo.png"), 1, 102);
        StickerFragment tool = addSticker(editor);
        ImageItem sticker = (ImageItem) tool.stickerContainer.getChildAt(0);
        float[] c = sticker.getMappedCorners();
        drag(tool.stickerContainer, c, 0, 0);
        tool.llEraser.performClick();
        EraserView eraser = tool.eraserView;
        // the eraser view maps touches and commits a stroke while drawing
        Canvas screen = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        eraser.draw(screen);
        float cx = (c[0] + c[4]) / 2;
        float cy = (c[1] + c[5]) / 2;
        // a tap draws nothing, so there is nothing to undo
        touch(eraser, MotionEvent.ACTION_DOWN, cx, cy);
        touch(eraser, MotionEvent.ACTION_UP, cx, cy);
        eraser.draw(screen);
        assertFalse(tool.buttonUndo.isEnabled());
        // The stroke crosses the sticker's centre from 30 px left to 30 px right, with moves at
        // steps of 10 px.
        touch(eraser, MotionEvent.ACTION_DOWN, cx - 30, cy);
        for (int dx = -30; dx <= 30; dx += 10) {
            touch(eraser, MotionEvent.ACTION_MOVE, cx + dx, cy);
        }
        touch(eraser, MotionEvent.ACTION_UP, cx + 30, cy);
        eraser.draw(screen);
        assertTrue(tool.buttonUndo.isEnabled());
        // Source pixel (32, 32), which the test expects under the stroke, drops below half alpha.
        // Undo must then restore it to fully opaque, and redo reapply the stroke.
        assertTrue(Color.alpha(eraser.getSourceBitmap().getPixel(32, 32)) < 128);
        tool.buttonUndo.performClick();
        idle(100);
        assertEquals(255, Color.alpha(eraser.getSourceBitmap().getPixel(32, 32)));
        tool.buttonRedo.performClick();
        idle(100);
        tool.doneEraser.performClick();

        // Done on the eraser brings the sticker back to full alpha and keeps the erased pixels in
        // its saved bitmap, while pixel (32, 12), 20 rows above the stroke, stays opaque.
        assertEquals(255, sticker.getBitmapAlpha());
        assertTrue(Color.alpha(sticker.getSavedStickerBitmap().getPixel(32, 32)) < 128);
        assertEquals(255, Color.alpha(sticker.getSavedStickerBitmap().getPixel(32, 12)));
    }

    @Test
    public void adjustOnTheStickerReplacesItsPicture() throws Exception {
        EditActivity editor = openEditor(write(solid(300, 150, Color.WHITE), "photo.png"), 1, 102);
        StickerFragment tool = addSticker(editor);
        ImageItem sticker = (ImageItem) tool.stickerContainer.getChildAt(0);
        drag(tool.stickerContainer, sticker.getMappedCorners(), 0, 0);
        int before = sticker.getSavedStickerBitmap().getPixel(32, 32);
        tool.llAdjust.performClick();
        idle(300);
        AdjustFragment adjust = (AdjustFragment) editor.getSupportFragmentManager().findFragmentByTag("adjustFragment");
        // A new AdjustSeekListener is built on the open fragment and called directly with progress
        // 75, as a user slide would.
        new AdjustSeekListener(adjust).onProgressChanged(adjust.mSeekbar, 75, true);
        idle(300);
        adjust.buttonDone.performClick();
        idle(300);

        // Done closes only the adjust fragment; the same sticker tool stays registered under its
        // tag.
        assertFalse(adjust.isAdded());
        assertSame(tool, editor.getSupportFragmentManager().findFragmentByTag("stickerFragment"));
        int after = sticker.getSavedStickerBitmap().getPixel(32, 32);
        // The adjusted picture replaces the saved sticker bitmap: its green at (32, 32) rises by
        // more than 10.
        assertTrue(Color.green(after) > Color.green(before) + 10);
    }

    @Test
    public void aTapOnAPhotoLargerThanTheScreenKeepsItFitted() throws Exception {
        // The 1200 by 600 photo is larger than the screen, so the tool must scale it down to fit.
        EditActivity editor = openEditor(write(solid(1200, 600, Color.WHITE), "photo.png"), 1, 102);
        StickerFragment tool = addSticker(editor);
        View screen = editor.getWindow().getDecorView();
        // Drawing the whole window once lets layout and drawing code set the fitted matrix before
        // its scale is read.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        float fitted = MatrixUtils.getScale(tool.imageMatrix);
        assertTrue(fitted < 1);
        // a finger on the photo's corner, away from the sticker
        float[] corner = {20, tool.stickerContainer.getHeight() / 2f - 60};
        touchInWindow(tool.stickerContainer, new float[][]{corner, corner});
        idle(500);
        // The tap must leave the photo's scale as fitted, to within 0.001.
        assertEquals(fitted, MatrixUtils.getScale(tool.imageMatrix), 0.001);
    }

    /** Two fingers on the window at height y, 100 px apart about x = 160, spread to 300 px apart and lifted. */
    static void pinch(View window, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        ids[1].id = 1;
        // Puts pointer index 1 into the action bits, so POINTER_DOWN and POINTER_UP refer to the
        // second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        for (int i = 0; i <= 13; i++) {
            // Half the gap between the fingers: 50 for steps 0 and 1, then 60 at step 2 up to 150
            // at step 11, where min caps it. The fingers thus spread from 100 to 300 px apart
            // about x = 160.
            float half = 50 + 10 * Math.min(Math.max(i - 1, 0), 10);
            at[0].x = 160 - half;
            at[1].x = 160 + half;
            at[0].y = at[1].y = y;
            // Step 0 is the first finger down, step 1 the second finger down, steps 2 to 11 are
            // moves, step 12 lifts the second finger and step 13 the first.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 1 ? MotionEvent.ACTION_POINTER_DOWN | second
                    : i == 12 ? MotionEvent.ACTION_POINTER_UP | second : i == 13 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Steps 0 and 13 carry one pointer, the first entries of ids and at; the rest carry
            // both. Event times advance by 20 ms each step from the same down time.
            MotionEvent e = MotionEvent.obtain(t, t + i * 20L, action, i == 0 || i == 13 ? 1 : 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
            window.dispatchTouchEvent(e);
            e.recycle();
        }
        idle(100);
    }

    /** Types word into the open text entry and presses its OK; gives that entry. */
    private static TextLibFragment type(EditActivity editor, String word) {
        // The entry is looked up by its tag before OK is pressed, so the returned instance is the
        // one that was filled in.
        TextLibFragment entry = (TextLibFragment) editor.getSupportFragmentManager().findFragmentByTag("myTextLibFragmentTag");
        entry.inputField.setText(word);
        entry.okButton.performClick();
        idle(100);
        return entry;
    }

    @Test
    public void textIsTypedColouredGivenAFontAndDrawnIntoTheHistory() throws Exception {
        // Request code 219 opens the text tool with an entry already showing, so type can fill it
        // in.
        EditActivity editor = openEditor(write(solid(300, 150, Color.WHITE), "photo.png"), 1, 219);
        TextFragment tool = (TextFragment) editor.getSupportFragmentManager().findFragmentByTag("textFragment");
        type(editor, "HELLO");
        TextStickerView text = (TextStickerView) tool.stickerContainer.getChildAt(0);
        // a finger moves the text 60 px left, through the window as a touch on the screen goes
        float[] c = text.getMappedCorners();
        float[] middle = {(c[0] + c[4]) / 2, (c[1] + c[5]) / 2};
        float[] moved = {middle[0] - 60, middle[1]};
        // The three points are passed through the window; the last two repeat the end point, so
        // the text is left 60 px left of its start.
        touchInWindow(tool.stickerContainer, new float[][]{middle, moved, moved});
        assertSame(text, tool.selectedSticker);

        // the tabs of the strip take a finger: the text layer lies under it
        tap(tool.colorMenu);
        assertEquals(View.VISIBLE, tool.colorRow.getVisibility());
        // each tab's label shows whole under its icon, inside the strip
        View label = tool.fontMenu.getChildAt(1);
        assertTrue(label.getTop() > tool.fontMenu.getChildAt(0).getBottom());
        assertTrue(label.getHeight() > 0 && label.getBottom() <= tool.llMenuBottom.getHeight());
        layout(tool.colorsRecycler, 320, 60);
        // list_colors: black, white, then red #F44336
        tool.colorsRecycler.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.colorItem).performClick();
        tap(tool.fontMenu);
        layout(tool.fontsRecycler, 320, 60);
        tool.fontsRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The font path is the folder prefix joined with the picked font's name.
        assertEquals("font_text/" + tool.fontNames[1], text.getTextData().getFontPath());
        tap(tool.buttonDone);

        assertEquals(2, editor.undoBitmaps.size());
        Bitmap result = lastHistory(editor);
        assertTrue(count(result, 0xFFF44336) > 50);
        // the photo spans the screen's width: the text lands where it was left on screen
        int[] red = extent(result, 0xFFF44336);
        // Screen x is converted to result pixels by the result's width over 320. For example, with
        // a width of 640 and a moved x of 100, the red centre must lie at 200 ± 16.
        assertEquals(moved[0] * result.getWidth() / 320f, (red[0] + red[1]) / 2f, 8 * result.getWidth() / 320f);
    }

    @Test
    public void twoFingersOnThePhotoBesideTheTextZoomIt() throws Exception {
        EditActivity editor = openEditor(write(solid(300, 150, Color.WHITE), "photo.png"), 1, 219);
        TextFragment tool = (TextFragment) editor.getSupportFragmentManager().findFragmentByTag("textFragment");
        type(editor, "HI");
        float fitted = MatrixUtils.getScale(tool.baseMatrix);
        // The pinch goes to the root view at the container's mid height, so it lands on the photo
        // beside the text.
        pinch(tool.stickerContainer.getRootView(), tool.stickerContainer.getHeight() / 2f);
        // The fingers spread to three times their gap; the test requires only more than 1.3 times
        // the fitted scale.
        assertTrue(MatrixUtils.getScale(tool.baseMatrix) > fitted * 1.3f);
    }

    @Test
    public void textIsRetypedOnDoubleTapStrokedAndDuplicatedIntoTheHistory() throws Exception {
        EditActivity editor = openEditor(write(solid(300, 150, Color.WHITE), "photo.png"), 1, 219);
        TextFragment tool = (TextFragment) editor.getSupportFragmentManager().findFragmentByTag("textFragment");
        TextLibFragment entry = type(editor, "HELLO");
        TextStickerView text = (TextStickerView) tool.stickerContainer.getChildAt(0);
        float[] c = text.getMappedCorners();
        // Two taps at the same place make a double tap; the idle lets the new entry appear.
        drag(tool.stickerContainer, c, 0, 0);
        drag(tool.stickerContainer, c, 0, 0);
        idle(300);
        // a double tap opens a new entry on the same text
        assertNotSame(entry, editor.getSupportFragmentManager().findFragmentByTag("myTextLibFragmentTag"));
        entry = (TextLibFragment) editor.getSupportFragmentManager().findFragmentByTag("myTextLibFragmentTag");
        assertEquals("HELLO", entry.inputField.getText().toString());
        // its text travels as a Serializable; it survives the parcel the system writes on saving the screen
        Parcel parcel = Parcel.obtain();
        entry.getArguments().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle saved = Bundle.CREATOR.createFromParcel(parcel);
        saved.setClassLoader(TextData.class.getClassLoader());
        TextData copy = (TextData) saved.getSerializable("text_data");
        assertEquals("HELLO", copy.message);
        assertEquals(text.getTextData().getTextColor(), copy.getTextColor());
        assertEquals(text.getTextData().textPaint.getTextSize(), copy.textPaint.getTextSize(), 0);
        assertEquals(text.getTextData().getCanvasMatrix(), copy.getCanvasMatrix());
        // Retyping updates the same view in place rather than adding a second one.
        type(editor, "WORLD");
        assertEquals(1, tool.stickerContainer.getChildCount());
        assertEquals("WORLD", text.getTextData().message);

        // the stroke tab: a swatch gives the colour, the slider the width (0 to 20)
        tap(tool.strokeMenu);
        layout(tool.strokeColorsRecycler, 320, 60);
        // row 0 is "none"; row 3 is list_colors[3], #FF9800
        tool.strokeColorsRecycler.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.colorItem).performClick();
        // Progress 40 gives a width of 8, a fifth of the progress.
        tool.strokeSeek.setProgress(40);
        assertEquals(0xFFFF9800, text.getTextData().getStrokeColor());
        assertEquals(8, text.getTextData().getStrokeWidth(), 0.01);
        // the shadow tab, past the strip's first five: its slider gives a blur of 0 to 50, and shows
        // it again when the text is selected anew
        tool.llMenuBottom.scrollTo(tool.shadowMenu.getLeft(), 0);
        tap(tool.shadowMenu);
        assertEquals(View.VISIBLE, tool.shadowRow.getVisibility());
        slide(tool.blurSeek, 0.6f);
        int blur = tool.blurSeek.getProgress();
        assertTrue(blur > 40);
        // The blur is half the slider's progress; for example, progress 60 gives 30.
        assertEquals(blur / 2f, text.getTextData().getBlurShadow(), 0.01);
        idle(1000);
        // Selecting the text again must reload the slider from the text's own blur, not reset it.
        drag(tool.stickerContainer, text.getMappedCorners(), 0, 0);
        assertEquals(blur, tool.blurSeek.getProgress());
        assertEquals(blur / 2f, text.getTextData().getBlurShadow(), 0.01);
        tool.btnDuplicate.performClick();
        idle(100);
        assertEquals(2, tool.stickerContainer.getChildCount());
        // a finger on the photo away from the texts deselects them and hides the strip
        float[] away = {10, c[1]};
        touchInWindow(tool.stickerContainer, new float[][]{away, away});
        assertNull(tool.selectedSticker);
        assertEquals(View.INVISIBLE, tool.llMenuBottom.getVisibility());
        tool.buttonDone.performClick();
        idle(100);

        Bitmap result = lastHistory(editor);
        assertTrue(count(result, 0xFFFF9800) > 100);
        // the copy sits 40 dp to the right of the first: the stroke spans more than the text
        int[] stroke = extent(result, 0xFFFF9800);
        float shown = c[2] - c[0];
        float scale = result.getWidth() / 320f;
        // One text's stroke spans about its shown width; a copy 40 dp to the right widens the
        // extent past that width plus 30, scaled to the result's pixels.
        assertTrue(stroke[1] - stroke[0] > (shown + 30) * scale);
    }
}
