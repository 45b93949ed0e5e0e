/*
 * Drives each frame-family tool of the editor through a test run. A test opens one tool fragment
 * on a generated photo with a request code and a tag. It then moves the tool's controls through
 * shadow listeners, touches or clicks, and checks the size and chosen pixels of the bitmap that
 * done returns after the confirm button. The default photo is 200x150 stripes whose colours
 * stripe() recognises exactly. So a pixel that still matches was kept, and one that no longer
 * matches was blurred, covered or faded. Frame tests use a blue-left, yellow-right photo so the
 * centre line shows where the photo landed, while row, drag and findPicker reach list rows, the
 * rotation wheel and the dialog's colour picker as a user would.
 */
package crown.heart.emoji.photo.editor.art.builder.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.background.BackgroundFragment;

import crown.heart.emoji.photo.editor.art.builder.lists.animation.PerspectiveFragment;
import crown.heart.emoji.photo.editor.art.builder.lists.datasource.OverlayFragment;
import crown.heart.emoji.photo.editor.art.http.TiltShiftFragment;
import crown.heart.emoji.photo.editor.art.http.entity.BorderFragment;
import crown.heart.emoji.photo.editor.art.leading.popup.FrameChildFragment;

import com.flask.colorpicker.ColorPickerView;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import testsupport.JobTest;

/** Tilt-shift, perspective, overlay, border, border bitmap, frame, background on a 200x150 striped photo. */
public class FrameJobsTest extends JobTest {
    <T> T open(int request, String tag) throws Exception {
        // Without an explicit photo, every tool gets the same 200x150 striped bitmap, which the
        // size checks below depend on.
        return open(request, tag, stripes(200, 150));
    }

    <T> T open(int request, String tag, Bitmap photo) throws Exception {
        return openTool(photo, request, tag, 500);
    }

    static boolean stripe(int c) {
        // Exact match only: a blurred or blended pixel mixes the two colours and fails, which is
        // how the tests tell kept pixels from changed ones.
        return c == Color.BLUE || c == Color.YELLOW;
    }

    static void near(int expected, int actual, int tolerance) {
        // Both colours go into the failure message in hex so a miss shows the two values side by
        // side.
        String msg = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
        // Each of red, green, blue and alpha may differ by at most tolerance, absorbing rounding
        // from scaling and blending; with tolerance 2, 0x2196F3 accepts 0x2297F1.
        assertTrue(msg, Math.abs(Color.red(expected) - Color.red(actual)) <= tolerance
                && Math.abs(Color.green(expected) - Color.green(actual)) <= tolerance
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= tolerance
                && Math.abs(Color.alpha(expected) - Color.alpha(actual)) <= tolerance);
    }

    static View row(RecyclerView list, int position) {
        // Scrolls and lets the looper run so the row at position is bound;
        // findViewHolderForAdapterPosition gives null for an unbound row, and the chained itemView
        // would then throw.
        list.scrollToPosition(position);
        idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tiltShift211() throws Exception {
        TiltShiftFragment f = open(211, "tiltShiftFragment");
        // Blur 100 is reported through the listener as a user drag would report it; the centre row
        // keeps an exact stripe colour while the top edge no longer does.
        shadowOf(f.sbBlur).getOnSeekBarChangeListener().onProgressChanged(f.sbBlur, 100, true);
        Bitmap out = done(f.buttonDone);
        assertTrue(stripe(out.getPixel(out.getWidth() / 2, out.getHeight() / 2)));
        assertFalse(stripe(out.getPixel(out.getWidth() / 2, 0)));
    }

    @Test
    public void perspective212() throws Exception {
        PerspectiveFragment f = open(212, "perspectiveFragment");
        drag(f.horizontalProgressWheelView, 1260); // 42 px a degree
        // 1260 px of leftward drag at 42 px a degree gives 30°, and the 0.5 tolerance allows for
        // touch rounding.
        assertEquals(30f, f.horizontalDegree, 0.5f);
        Bitmap out = done(f.buttonDone);
        // The turned photo keeps its 200x150 size; the top-right corner (199, 0) turns fully
        // transparent while the centre (100, 75) stays opaque.
        assertEquals(200, out.getWidth());
        assertEquals(150, out.getHeight());
        assertEquals(0, Color.alpha(out.getPixel(199, 0)));
        assertEquals(255, Color.alpha(out.getPixel(100, 75)));
    }

    @Test
    public void overlay229() throws Exception {
        OverlayFragment f = open(229, "overlay2Fragment");
        row(f.reOverlay, 1).performClick(); // overlay_02, #2196F3
        idle(100);
        // Opacity 100 lets the chosen overlay cover the photo, so the corner pixel reads within 2
        // of the overlay's 33, 150, 243.
        shadowOf(f.sbOpacity).getOnSeekBarChangeListener().onProgressChanged(f.sbOpacity, 100, true);
        Bitmap out = done(f.btnDone);
        near(Color.rgb(33, 150, 243), out.getPixel(1, 1), 2);
    }

    @Test
    public void border223() throws Exception {
        BorderFragment f = open(223, "borderFragment");
        shadowOf(f.skbOuter).getOnSeekBarChangeListener().onProgressChanged(f.skbOuter, 40, true);
        Bitmap out = done(f.buttonApply);
        // Slider 40 against the photo's 150 px height: 40 * 150 / 400 = 15, so the output is
        // 230x180 and (115, 90) is still the photo's centre.
        int border = Math.round(40 * 150 / 400f);
        assertEquals(200 + 2 * border, out.getWidth());
        assertEquals(150 + 2 * border, out.getHeight());
        assertTrue(stripe(out.getPixel(border + 100, border + 75)));
    }

    @Test
    public void borderBitmap230() throws Exception {
        // Opened with request 230 and cancelled straight away, before anything is applied.
        View cancel = ((Fragment) open(230, "borderBitmapFragment")).getView().findViewById(R.id.btnCancelCrop1);
        cancel.performClick();
        idle(300);
        // Cancel removes the fragment and closes the editor, leaving the history at just the
        // opened image.
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("borderBitmapFragment"));
        assertTrue(editor.isFinishing());
        assertEquals(1, editor.undoBitmaps.size());
    }

    @Test
    public void frame103() throws Exception {
        FrameFragment f = open(103, "frameFragment", halves(200, 150, Color.BLUE, Color.YELLOW));
        // Takes the page the pager currently shows, so the clicked row belongs to the visible
        // page.
        FrameChildFragment page = (FrameChildFragment) f.framePagerAdapter.fragments.get(f.mViewPager.getCurrentItem());
        row(page.recyclerView, 0).performClick(); // frames/classic/frame_01: #795548 edge, clear middle
        idle(300);
        Bitmap out = done(f.mBtnOk);
        // The export is scaled so its longer side is 1280; the pixel 2 px in from the left edge at
        // mid-height lies on the frame's edge colour.
        assertEquals(1280, Math.max(out.getWidth(), out.getHeight()));
        near(Color.rgb(0x79, 0x55, 0x48), out.getPixel(2, out.getHeight() / 2), 2);
        // the photo centred in the frame: its halves meet in the middle
        assertEquals(Color.BLUE, out.getPixel(out.getWidth() / 2 - 20, out.getHeight() / 2));
        assertEquals(Color.YELLOW, out.getPixel(out.getWidth() / 2 + 20, out.getHeight() / 2));
    }

    @Test
    public void background227() throws Exception {
        BackgroundFragment f = open(227, "backgroundFragment");
        // Waits until the sticker layout holds two children before saving, so the export is taken
        // only once the layout has filled.
        await(() -> f.stickerLayout.getChildCount() == 2);
        Bitmap out = done(f.saveButton);
        // The export takes the background's 300x400 size rather than the photo's, and its centre
        // (150, 200) still shows an exact stripe colour.
        assertEquals(300, out.getWidth());
        assertEquals(400, out.getHeight());
        near(Color.rgb(229, 57, 53), out.getPixel(1, 1), 2);
        assertTrue(stripe(out.getPixel(150, 200)));
    }

    /** Radial mode keeps a circle about the centre sharp and blurs the sides the linear band keeps. */
    @Test
    public void tiltShiftRadial() throws Exception {
        TiltShiftFragment f = open(211, "tiltShiftFragment");
        // Radial mode is chosen before the blur is set.
        f.btnRadial.performClick();
        idle(100);
        shadowOf(f.sbBlur).getOnSeekBarChangeListener().onProgressChanged(f.sbBlur, 100, true);
        Bitmap out = done(f.buttonDone);
        assertTrue(stripe(out.getPixel(out.getWidth() / 2, out.getHeight() / 2)));
        // (1, mid-height) lies on the row a linear band would keep sharp but outside the radial
        // circle, so here it must be blurred.
        assertFalse(stripe(out.getPixel(1, out.getHeight() / 2)));
    }

    /** Each direction keeps its own angle; both turn the photo. */
    @Test
    public void perspectiveKeepsAnAnglePerDirection() throws Exception {
        PerspectiveFragment f = open(212, "perspectiveFragment");
        // 30° goes to horizontal first; after the switch, vertical shows its own 0 °, and the 840
        // px drag (20°) applies to it alone.
        drag(f.horizontalProgressWheelView, 1260);
        f.btnVertical.performClick();
        idle(100);
        assertEquals("0 \u00b0", f.resetDegree.getText().toString());
        drag(f.horizontalProgressWheelView, 840);
        f.btnHorizontal.performClick();
        idle(100);
        // Switching back shows the kept 30 °, not the last drag's value.
        assertEquals("30 \u00b0", f.resetDegree.getText().toString());
        assertEquals(20f, f.verticalDegree, 0.5f);
        Bitmap out = done(f.buttonDone);
        // With both angles set, the top-right corner and the bottom-middle edge both turn
        // transparent.
        assertEquals(0, Color.alpha(out.getPixel(199, 0)));
        assertEquals(0, Color.alpha(out.getPixel(100, 149)));
    }

    static void drag(View wheel, int left) {
        // DOWN at x 1400, then one MOVE and UP at 1400 - left, all at y 10 and 10 ms apart, so the
        // wheel sees a single leftward drag of left px.
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1400, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 1400 - left, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 1400 - left, 10, 0));
    }

    /** The outer colour comes from the picker dialog; the inside tab's slider sets the inner frame's opacity. */
    @Test
    public void borderPickerAndInnerFrame() throws Exception {
        BorderFragment f = open(223, "borderFragment");
        // Outer width 40 gives the same 15 px border as border223.
        shadowOf(f.skbOuter).getOnSeekBarChangeListener().onProgressChanged(f.skbOuter, 40, true);
        f.btnOuterPick.performClick();
        idle(100);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker is found by walking the dialog's view tree; setting green and pressing the
        // positive button makes green the outer colour.
        findPicker(dialog.getWindow().getDecorView()).setSelectedColor(Color.GREEN);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        f.buttonInside.performClick();
        idle(100);
        shadowOf(f.skbInner).getOnSeekBarChangeListener().onProgressChanged(f.skbInner, 40, true);
        shadowOf(f.skbRadius).getOnSeekBarChangeListener().onProgressChanged(f.skbRadius, 50, true);
        Bitmap out = done(f.buttonApply);
        int border = Math.round(40 * 150 / 400f);
        // (1, 1) lies in the green outer border, and (16, 16) is one pixel past the 15 px border,
        // where the inner frame covers the blue photo.
        assertEquals(Color.GREEN, out.getPixel(1, 1));
        near(Color.rgb(128, 128, 255), out.getPixel(border + 1, border + 1), 3); // half-opaque white over blue
    }

    static ColorPickerView findPicker(View view) {
        // Depth-first search: returns the first ColorPickerView in child order, or null when the
        // tree has none.
        if (view instanceof ColorPickerView) {
            return (ColorPickerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ColorPickerView found = findPicker(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The transparency slider fades the frame out of the export. */
    @Test
    public void frameTransparency() throws Exception {
        FrameFragment f = open(226, "frameFragment", halves(200, 150, Color.BLUE, Color.YELLOW));
        // Page 0 is taken directly; request 226 opens the same frame fragment as request 103.
        FrameChildFragment page = (FrameChildFragment) f.framePagerAdapter.fragments.get(0);
        row(page.recyclerView, 0).performClick();
        idle(300);
        // Transparency 0 removes the frame from the export, so the edge pixel at x 2 shows the
        // photo's blue half instead of the frame colour.
        shadowOf(f.sbTransparent).getOnSeekBarChangeListener().onProgressChanged(f.sbTransparent, 0, true);
        Bitmap out = done(f.mBtnOk);
        assertEquals(Color.BLUE, out.getPixel(2, out.getHeight() / 2));
    }

    /** OK with no frame chosen exports the photo alone at 1280; the one-tool editor then closes. */
    @Test
    public void frameWithoutAFrame() throws Exception {
        FrameFragment f = open(226, "frameFragment");
        Bitmap out = done(f.mBtnOk);
        // 200x150 scaled so the longer side is 1280: a factor of 6.4 gives 1280x960, and both
        // corners (2, 2) and (1277, 957) keep exact stripe colours because no frame covers them.
        assertEquals(1280, out.getWidth());
        assertEquals(960, out.getHeight());
        assertTrue(stripe(out.getPixel(2, 2)));
        assertTrue(stripe(out.getPixel(1277, 957)));
        await(editor::isFinishing);
    }

    /** Another folder's background, picked through the folder list, sets the output size and colour. */
    @Test
    public void backgroundFromAnotherFolder() throws Exception {
        BackgroundFragment f = open(227, "backgroundFragment");
        await(() -> f.stickerLayout.getChildCount() == 2);
        // From the opened background, the gallery button goes back to the folder list; row 1 then
        // opens a folder, and that folder's row 0 picks a background.
        f.galleryButton.performClick(); // back to the folder list
        idle(100);
        row(f.bgRecyclerView, 1).performClick(); // bg/tones
        idle(100);
        row(f.bgRecyclerView, 0).performClick(); // tones/bg_01, #1E88E5, 400x300
        // Waits until the canvas holds the 400 px wide background before saving, so the export has
        // its 300 px height and colour.
        await(() -> f.canvasView.getSrcBitmap().getWidth() == 400);
        Bitmap out = done(f.saveButton);
        assertEquals(300, out.getHeight());
        near(Color.rgb(30, 136, 229), out.getPixel(1, 1), 2);
    }

    /** The gallery button, from the folder list, picks the background (request 835); the full editor stays open. */
    @Test
    public void backgroundFromGallery104() throws Exception {
        // A 90x120 green PNG is written to disk; the picker result will point at it.
        String picked = write(solid(90, 120, Color.GREEN), "picked.png");
        BackgroundFragment f = open(104, "backgroundFragment");
        await(() -> f.stickerLayout.getChildCount() == 2);
        // The first tap goes back to the folder list; the second, made from the list, starts the
        // picker.
        f.galleryButton.performClick();
        idle(100);
        f.galleryButton.performClick();
        idle(100);
        // Robolectric only records the started intent, so the result is fed back by hand with the
        // file's URI.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(picked))));
        idle(100);
        Bitmap out = done(f.saveButton);
        // The picked image sets the output size to 90x120; its corner is the picked green, and its
        // centre (45, 60) shows the photo.
        assertEquals(90, out.getWidth());
        assertEquals(120, out.getHeight());
        assertEquals(Color.GREEN, out.getPixel(1, 1));
        assertTrue(stripe(out.getPixel(45, 60)));
        // Lets the looper and the wall clock run repeatedly, so a delayed close would already have
        // happened before the check that the full editor is still open.
        for (int i = 0; i < 20; i++) {
            idle(50);
            Thread.sleep(20);
        }
        assertFalse(editor.isFinishing());
    }
}
