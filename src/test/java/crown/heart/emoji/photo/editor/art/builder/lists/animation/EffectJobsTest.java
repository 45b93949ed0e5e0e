package crown.heart.emoji.photo.editor.art.builder.lists.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.eraser.DrawingView;
import app.imageedit.BlurEraserFragment;

import crown.heart.emoji.photo.editor.art.dragswipe.render.algorithms.AdjustFragment;
import crown.heart.emoji.photo.editor.art.leading.imageloader.MaskFragment;
import crown.heart.emoji.photo.editor.art.loadmore.update.EnhanceFragment;

import com.bramerel.frame.async.MyAsyncTask;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import testsupport.JobTest;

/** Effects, adjust, enhance and mask, each from EditActivity opened on its request code. */
public class EffectJobsTest extends JobTest {
    static final int LEFT = Color.rgb(120, 60, 30);
    static final int RIGHT = Color.rgb(40, 90, 160);

    /** 40x32: left half LEFT, right half RIGHT. */
    static Bitmap photo() {
        return halves(40, 32, LEFT, RIGHT);
    }

    <T> T open(int request, String tag) throws Exception {
        return openTool(photo(), request, tag, 1000);
    }

    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tapEffect(EffectFragment f, int position) {
        row(f.rcvFilter, position).findViewById(R.id.imvEffect).performClick();
        idle(100);
    }

    @Test
    public void filter2041() throws Exception {
        EffectFragment f = open(2041, "effectFragment");
        tapEffect(f, 1); // FT 2, past the six leading entries: brightness 0.04, saturation 1.1, contrast 0.95
        int p = done(f.buttonDone).getPixel(5, 5);
        assertTrue(lum(p) > lum(LEFT) + 20 && lum(p) < lum(LEFT) + 40);
    }

    @Test
    public void beauty2042() throws Exception {
        EffectFragment f = open(2042, "effectFragment");
        tapEffect(f, 1); // BT 2 at 25 %: brightness 0.1
        int p = done(f.buttonDone).getPixel(5, 5);
        assertTrue(lum(p) > lum(LEFT) + 10);
    }

    @Test
    public void blur2043() throws Exception {
        EffectFragment f = open(2043, "effectFragment");
        Bitmap out = done(f.buttonDone); // Blur row at 50
        int p = out.getPixel(19, 5);
        assertTrue(Color.blue(p) > Color.blue(LEFT) + 20);
    }

    @Test
    public void art2044() throws Exception {
        EffectFragment f = open(2044, "effectFragment");
        tapEffect(f, 9);
        assertEquals("Sketch", f.adjustName);
        Bitmap out = done(f.buttonDone);
        assertEquals(Color.WHITE, out.getPixel(5, 5));
        assertTrue(lum(out.getPixel(20, 5)) < 3 * 220);
    }

    /** The Art effects that gave the photo back unchanged, each picked by name on the photo with a white dot at (5, 5). */
    @Test
    public void artEffectsChangeThePhoto() throws Exception {
        Bitmap dotted = photo();
        dotted.setPixel(5, 5, Color.WHITE);
        String path = write(dotted, "dotted.png");
        List<Integer> cga = Arrays.asList(Color.BLACK, 0xff55ffff, 0xffff55ff, Color.WHITE);
        for (String name : new String[]{"Toon", "Smooth Toon", "Kuwahara", "CGA", "Lookup", "Grouped"}) {
            editor = openEditor(path, 0, 2044);
            idle(1000);
            EffectFragment f = (EffectFragment) editor.getSupportFragmentManager().findFragmentByTag("effectFragment");
            int position = 0;
            while (!f.effectItems.get(position).name.equals(name)) {
                position++;
            }
            tapEffect(f, position);
            assertEquals(name, f.adjustName);
            Bitmap out = done(f.buttonDone);
            int flat = out.getPixel(30, 20), edge = out.getPixel(19, 20);
            if (name.endsWith("Toon")) { // colours to 10 levels; the faint edge black unless smoothed
                assertEquals(Color.rgb(51, 102, 153), flat);
                assertEquals(name.equals("Toon") ? Color.BLACK : Color.rgb(102, 77, 51), edge);
            } else if (name.equals("Kuwahara")) { // the dot flattened away, the edge kept sharp
                assertTrue(lum(out.getPixel(5, 5)) < lum(LEFT) + 60);
                assertEquals(LEFT, out.getPixel(6, 6));
                assertEquals(LEFT, edge);
                assertEquals(RIGHT, out.getPixel(20, 20));
            } else if (name.equals("Grouped")) { // contrast, directional Sobel, grey: the edge stands out of mid grey
                assertEquals(Color.red(flat), Color.blue(flat));
                assertTrue(lum(edge) > lum(flat) + 150);
            } else { // palette colours; the lookup image's grey
                int grey = BitmapFactory.decodeResource(editor.getResources(), R.drawable.jlookup_amatorka).getPixel(0, 0) | 0xff000000;
                for (int x = 0; x < out.getWidth(); x++) {
                    for (int y = 0; y < out.getHeight(); y++) {
                        assertTrue(name.equals("CGA") ? cga.contains(out.getPixel(x, y)) : out.getPixel(x, y) == grey);
                    }
                }
                assertEquals(name.equals("CGA") ? Color.WHITE : grey, out.getPixel(5, 5));
            }
        }
    }

    @Test
    public void glitch2045() throws Exception {
        EffectFragment f = open(2045, "effectFragment");
        tapEffect(f, 4); // "Negative"
        assertEquals(Color.rgb(135, 195, 225), done(f.buttonDone).getPixel(5, 5));
    }

    @Test
    public void adjust209() throws Exception {
        AdjustFragment f = open(209, "adjustFragment");
        shadowOf(f.mSeekbar).getOnSeekBarChangeListener().onProgressChanged(f.mSeekbar, 75, true);
        int p = done(f.buttonDone).getPixel(5, 5);
        assertTrue(lum(p) > lum(LEFT) + 100);
    }

    @Test
    public void enhance210() throws Exception {
        EnhanceFragment f = open(210, "enhanceFragment");
        shadowOf(f.sbEnhance).getOnSeekBarChangeListener().onProgressChanged(f.sbEnhance, 70, true);
        int p = done(f.buttonDone).getPixel(5, 5);
        assertTrue(lum(p) > lum(LEFT) + 60);
    }

    @Test
    public void mask224() throws Exception {
        MaskFragment f = open(224, "maskFragment");
        row(f.rcvMenu, 0).performClick(); // Light
        row(f.overlayRecyclerView, 1).performClick();
        await(() -> f.loadTask.status == MyAsyncTask.Status.FINISHED);
        f.buttonDone.performClick(); // back to the grid, keeping the mask
        idle(600);
        int p = done(f.buttonDone).getPixel(5, 5);
        assertTrue(lum(p) > lum(LEFT) + 60);
    }

    /**
     * The preview is the screen less the 156 dp of controls that the photo is fitted above; the
     * sliders over it take a finger, and a finger on the photo moves the focal point.
     */
    @Test
    public void focalSlidersTakeTheirTouches() throws Exception {
        EffectFragment f = open(2043, "effectFragment");
        float density = editor.getResources().getDisplayMetrics().density;
        assertEquals(editor.getWindow().getDecorView().getHeight() - Math.round(156 * density), f.rootView.getHeight());
        assertTrue(f.rootView.indexOfChild(f.eraserView) >= 0); // the glitch view, under the Amount slider
        tapEffect(f, 3); // Focal
        slide(f.sk4_1, 1f);
        assertTrue(f.sk4_1.getProgress() > 90);
        assertEquals(String.valueOf(f.sk4_1.getProgress()), f.tvCount4_1.getText().toString());

        slide(f.sk4_2, 0.1f); // a small focal circle, at the photo's centre
        Bitmap centred = f.motionFocalView.getBitmap();
        // the photo spans the preview's width, its centre at the preview's
        float[] left = {f.motionFocalView.getWidth() * 0.2f, f.motionFocalView.getHeight() / 2f};
        touchInWindow(f.motionFocalView, new float[][]{left, left});
        assertFalse(centred.sameAs(f.motionFocalView.getBitmap()));
    }

    /** Done renders the category now shown, not an earlier category's pick. */
    @Test
    public void effectDoneFollowsTheCategoryShown() throws Exception {
        EffectFragment f = open(2041, "effectFragment");
        tapEffect(f, 1);
        row(f.rcvMenu, 3).performClick(); // Art
        idle(100);
        // the chosen category keeps its highlight; the others are light on the dark bar
        assertEquals(editor.getColor(R.color.colorAccent), title(f.rcvMenu, row(f.rcvMenu, 3)));
        assertTrue(lum(title(f.rcvMenu, row(f.rcvMenu, 0))) > 600);
        tapEffect(f, 9); // Sketch
        assertEquals(Color.WHITE, done(f.buttonDone).getPixel(5, 5));
    }

    /** Another slider keeps the first one's value baked in; Reset brings the photo back. */
    @Test
    public void adjustKeepsEachSliderAndResets() throws Exception {
        AdjustFragment f = open(209, "adjustFragment");
        shadowOf(f.mSeekbar).getOnSeekBarChangeListener().onProgressChanged(f.mSeekbar, 75, true);
        row(f.rcvMenu, 1).performClick(); // contrast, left at 50
        assertEquals(50, f.mSeekbar.getProgress());
        assertTrue(lum(done(f.buttonDone).getPixel(5, 5)) > lum(LEFT) + 100);

        f = open(209, "adjustFragment");
        shadowOf(f.mSeekbar).getOnSeekBarChangeListener().onProgressChanged(f.mSeekbar, 75, true);
        row(f.rcvMenu, 8).performClick(); // reset
        assertEquals(LEFT, done(f.buttonDone).getPixel(5, 5));
    }

    /** Enhance and saturation keep their own levels across the tabs; saturation 0 gives grey. */
    @Test
    public void enhanceTabsKeepTheirLevels() throws Exception {
        EnhanceFragment f = open(210, "enhanceFragment");
        f.sbEnhance.setProgress(70);
        f.btnSaturation.performClick();
        idle(100);
        assertEquals(50, f.sbEnhance.getProgress());
        f.sbEnhance.setProgress(95);
        f.btnEnhance.performClick();
        idle(100);
        f.btnSaturation.performClick(); // above the enhance range's 80
        idle(100);
        assertEquals(95, f.sbEnhance.getProgress());
        f.sbEnhance.setProgress(0);
        f.btnEnhance.performClick();
        idle(100);
        assertEquals(70, f.sbEnhance.getProgress());
        int p = done(f.buttonDone).getPixel(5, 5);
        assertEquals(Color.red(p), Color.green(p), 2);
        assertEquals(Color.red(p), Color.blue(p), 2);
        assertTrue(lum(p) > lum(LEFT) + 60);
    }

    /** Cancel inside a submenu drops the overlay picked there. */
    @Test
    public void maskCancelDropsTheOverlay() throws Exception {
        MaskFragment f = open(224, "maskFragment");
        row(f.rcvMenu, 0).performClick();
        row(f.overlayRecyclerView, 1).performClick();
        await(() -> f.loadTask.status == MyAsyncTask.Status.FINISHED);
        f.buttonCancel.performClick();
        await(() -> f.loadTask.status == MyAsyncTask.Status.FINISHED);
        idle(600);
        assertEquals(LEFT, done(f.buttonDone).getPixel(5, 5));
    }

    /** A colour gradient is blended over the photo, and the hue slider shifts it. */
    @Test
    public void maskGradientAndHue() throws Exception {
        MaskFragment f = open(224, "maskFragment");
        row(f.rcvMenu, 2).performClick();
        row(f.gradientRecyclerView, 1).performClick();
        int gradient = f.maskBitmap.getPixel(5, 5);
        assertTrue(gradient != LEFT);
        f.skbHue.setProgress(50);
        shadowOf(f.skbHue).getOnSeekBarChangeListener().onStopTrackingTouch(f.skbHue);
        int hue = f.maskBitmap.getPixel(5, 5);
        assertTrue(hue != gradient);
        f.buttonDone.performClick();
        idle(600);
        assertEquals(hue, done(f.buttonDone).getPixel(5, 5));
    }

    /** The Blur category's eraser brushes the sharp photo back into the blur; its save goes to the history. */
    @Test
    public void blurEraserBringsBackTheSharpPhoto() throws Exception {
        EffectFragment f = open(2043, "effectFragment");
        f.btnEraser.performClick();
        idle(300);
        BlurEraserFragment eraser = (BlurEraserFragment) editor.getSupportFragmentManager().findFragmentByTag("blurFragment");
        eraser.blurFragment.hardnessBar.setProgress(100);
        DrawingView view = eraser.drawingView;
        float x = view.sourceBitmap.getWidth() / 2f;
        float y = view.offsetY() + view.sourceBitmap.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x - 10, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x + 10, y, 0));
        Bitmap out = done(eraser.btnSave);
        int w = out.getWidth();
        assertEquals(LEFT, out.getPixel(w / 2 - 3, out.getHeight() / 2));
        assertTrue(out.getPixel(w / 2 - 3, 2) != LEFT);
    }
}
