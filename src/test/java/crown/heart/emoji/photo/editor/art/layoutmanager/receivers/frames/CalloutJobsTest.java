/*
 * Tests the callout tool of EditActivity through Robolectric on a white 200 x 150 photo opened
 * with request 205, and the add-photo screen opened with request 220. Most callout tests type text
 * into CalloutFragment and tap Done to reach CalloutDetailsFragment. They then change fill, text
 * colour, opacity or order, or add a sticker, and tap the details' Done. Results are checked on
 * the editor's last history bitmap, which must keep the photo's size and hold many pixels of the
 * chosen colour. Fragments are looked up by tag after each idle, so the waits must cover the
 * fragment transactions.
 */
package crown.heart.emoji.photo.editor.art.layoutmanager.receivers.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;

import callout.details.CalloutOpacityListener;
import crown.heart.emoji.photo.editor.art.base.high.common.StickerFragment;

import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;
import crown.heart.emoji.photo.editor.art.trailing.roles.CalloutDetailsFragment;
import frame.art.master.crown.heart.emoji.photo.editor.R;
import widget.CalloutTextView;
import testsupport.JobTest;

import static crown.heart.emoji.photo.editor.art.base.high.common.StickerJobsTest.addSticker;
import static crown.heart.emoji.photo.editor.art.base.high.common.StickerJobsTest.count;
import static crown.heart.emoji.photo.editor.art.base.high.common.StickerJobsTest.layout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Callout and add photo, from EditActivity started as HomeActivity.openEditor starts it. */
public class CalloutJobsTest extends JobTest {

    /** The callout details of an editor on a white 200 x 150 photo, after "Hi" in the first bubble. */
    CalloutDetailsFragment openDetails(EditActivity editor) {
        // The editor opened with 205 is expected to show the callout fragment at once; the cast
        // fails if that tag names another type.
        CalloutFragment callout = (CalloutFragment) editor.getSupportFragmentManager().findFragmentByTag("calloutFragment");
        callout.inputText.setText("Hi");
        callout.buttonDone.performClick();
        // Waits 300 ms so the transaction that shows the details has run before the tag lookup.
        idle(300);
        // The tag is spelled "calloutDetailsFrament" and must match the one the editor uses.
        return (CalloutDetailsFragment) editor.getSupportFragmentManager().findFragmentByTag("calloutDetailsFrament");
    }

    @Test
    public void calloutWithTextAndNewFillIsDrawnIntoTheHistory() throws Exception {
        EditActivity editor = openEditor(write(solid(200, 150, Color.WHITE), "photo.png"), 1, 205);
        CalloutFragment callout = (CalloutFragment) editor.getSupportFragmentManager().findFragmentByTag("calloutFragment");
        callout.inputText.setText("Hi");
        // Gives the list a 320 x 400 layout so its view holders exist;
        // findViewHolderForAdapterPosition returns null for rows never laid out.
        layout(callout.rcvCallout, 320, 400);
        // Picking row 1 must set backgroundResId to the second entry of CalloutFragment.callouts.
        callout.rcvCallout.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(CalloutFragment.callouts[1], callout.backgroundResId);
        callout.buttonDone.performClick();
        idle(300);

        CalloutDetailsFragment details = (CalloutDetailsFragment) editor.getSupportFragmentManager().findFragmentByTag("calloutDetailsFrament");
        // Done with the text "Hi" creates one callout and leaves it selected.
        assertNotNull(details.selectedCallout);
        details.btnFill.performClick();
        idle(100);
        // The fill before the colour tap is kept so the test can prove the tap changed it.
        int before = details.selectedCallout.getfillColor();
        layout(details.reColor, 320, 60);
        // row 0 is "none", so row 3 is list_colors[2]
        details.reColor.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.colorItem).performClick();
        int fill = details.selectedCallout.getfillColor();
        assertNotEquals(before, fill);
        details.buttonDone.performClick();
        idle(150);

        // One entry is the opened photo and the second is the photo with the callout drawn in, at
        // the photo's own size, with over 100 pixels of the new fill.
        assertEquals(2, editor.undoBitmaps.size());
        Bitmap result = lastHistory(editor);
        assertEquals(200, result.getWidth());
        assertEquals(150, result.getHeight());
        assertTrue(count(result, fill) > 100);
    }

    @Test
    public void addPhotoOpensAndBackClosesIt() throws Exception {
        EditActivity editor = openEditor(write(solid(200, 150, Color.WHITE), "photo.png"), 1, 220);
        assertTrue(editor.getSupportFragmentManager().findFragmentByTag("photoFragment").isVisible());
        editor.onBackPressed();
        idle(300);
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("photoFragment"));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void emptyTextIsRefusedAndTheDetailsAddAnotherCallout() throws Exception {
        EditActivity editor = openEditor(write(solid(200, 150, Color.WHITE), "photo.png"), 1, 205);
        CalloutFragment callout = (CalloutFragment) editor.getSupportFragmentManager().findFragmentByTag("calloutFragment");
        // Done with empty text shows the emty_toast message, keeps the fragment added and opens no
        // details.
        callout.buttonDone.performClick();
        idle(300);
        assertEquals(context.getString(R.string.emty_toast), ShadowToast.getTextOfLatestToast());
        assertTrue(callout.isAdded());
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("calloutDetailsFrament"));

        // A second callout is added from the details: btnCallout opens a fresh CalloutFragment
        // under the same tag, so it is looked up again, and its Done adds "Yo" as the second and
        // selected view.
        CalloutDetailsFragment details = openDetails(editor);
        details.btnCallout.performClick();
        idle(300);
        CalloutFragment second = (CalloutFragment) editor.getSupportFragmentManager().findFragmentByTag("calloutFragment");
        assertTrue(second.isAdded());
        second.inputText.setText("Yo");
        second.buttonDone.performClick();
        idle(300);
        assertFalse(second.isAdded());
        assertEquals(2, details.getCalloutViews().size());
        assertEquals("Yo", details.selectedCallout.getText());

        // the new one dragged aside, a tap on the first selects it for the options and the order
        CalloutTextView hi = (CalloutTextView) details.getCalloutViews().get(0);
        CalloutTextView yo = (CalloutTextView) details.getCalloutViews().get(1);
        float x = details.containerGrid.getWidth() / 2f, y = details.containerGrid.getHeight() / 2f;
        // Both bubbles start at the centre; dragging from the centre to 120 px below moves the
        // selected "Yo" away, so the next tap at the centre reaches only "Hi".
        touch(details.containerGrid, new Matrix(), new float[][]{{x, y}, {x, y + 60}, {x, y + 120}, {x, y + 120}});
        touch(details.containerGrid, new Matrix(), new float[][]{{x, y}, {x, y}});
        assertSame(hi, details.selectedCallout);
        assertFalse(yo.selected);
        assertEquals(View.INVISIBLE, details.maskOption.getVisibility());
        details.btnFill.performClick();
        idle(100);
        layout(details.reColor, 320, 60);
        details.reColor.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.colorItem).performClick();
        // Only the selected bubble takes the fill; the other keeps fill 0.
        assertNotEquals(0, hi.getfillColor());
        assertEquals(0, yo.getfillColor());
        // btnMoveUp moves the selected view later in the list, so "Hi" goes from index 0 to index
        // 1, the last of two.
        details.btnMoveUp.performClick();
        idle(100);
        assertSame(hi, details.getCalloutViews().get(1));
    }

    @Test
    public void stickerAddedInsideTheCalloutIsUndoneRedoneAndKept() throws Exception {
        EditActivity editor = openEditor(write(solid(200, 150, Color.WHITE), "photo.png"), 1, 205);
        CalloutDetailsFragment details = openDetails(editor);
        // btnSticker opens the sticker picker over the details; addSticker from StickerJobsTest
        // places one and returns its fragment.
        details.btnSticker.performClick();
        idle(300);
        StickerFragment sticker = addSticker(editor);
        sticker.buttonDone.performClick();
        idle(300);
        assertFalse(sticker.isAdded());
        // The details keep their own undo list: the base bitmap and the one with the sticker,
        // whose colour 0xFFF44336 must cover over 100 pixels of baseBitmap.
        assertEquals(2, details.undoBitmaps.size());
        int red = count(details.baseBitmap, 0xFFF44336);
        assertTrue(red > 100);

        // Undo must remove every pixel of that colour, and redo must restore exactly the same
        // count.
        details.buttonUndo.performClick();
        idle(100);
        assertEquals(0, count(details.baseBitmap, 0xFFF44336));
        details.buttonRedo.performClick();
        idle(100);
        assertEquals(red, count(details.baseBitmap, 0xFFF44336));
        // a sticker added after an undo leaves nothing to redo
        details.buttonUndo.performClick();
        idle(100);
        details.btnSticker.performClick();
        idle(300);
        addSticker(editor).buttonDone.performClick();
        idle(300);
        // Redo after a new sticker must leave the list at two entries, the base and the newest
        // sticker.
        details.buttonRedo.performClick();
        idle(100);
        assertEquals(2, details.undoBitmaps.size());
        details.buttonDone.performClick();
        idle(150);

        // The details' Done adds one entry to the editor's history, with the sticker pixels drawn
        // into it.
        assertEquals(2, editor.undoBitmaps.size());
        assertTrue(count(lastHistory(editor), 0xFFF44336) > 100);
    }

    @Test
    public void textColourAndHalfOpacityOfTheBubbleReachTheResult() throws Exception {
        EditActivity editor = openEditor(write(solid(200, 150, Color.WHITE), "photo.png"), 1, 205);
        CalloutDetailsFragment details = openDetails(editor);
        // reColor is laid out before each row lookup so the holders at rows 1 and 7 exist.
        layout(details.reColor, 320, 60);
        // the fill tab is open: row 1 is list_colors[0], black
        details.reColor.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.colorItem).performClick();
        details.btnTextColor.performClick();
        idle(100);
        layout(details.reColor, 320, 60);
        // the text colour tab: row 7 is list_colors[6], #2196F3
        details.reColor.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.colorItem).performClick();
        // Each tab applied its own colour: fill black from the first tap, text #2196F3 from the
        // second.
        assertEquals(0xFF000000, details.selectedCallout.getfillColor());
        assertEquals(0xFF2196F3, details.selectedCallout.getAutoResizeTextView().getCurrentTextColor());
        details.btnOpacity.performClick();
        idle(100);
        // Calls the listener by hand with progress 50 and fromUser true instead of moving
        // skbOpacityCallout.
        new CalloutOpacityListener(details).onProgressChanged(details.skbOpacityCallout, 50, true);
        details.buttonDone.performClick();
        idle(150);

        Bitmap result = lastHistory(editor);
        // black and blue at half opacity over white
        assertTrue(count(result, Color.rgb(128, 128, 128)) > 100);
        // #2196F3 is (33, 150, 243); each channel moved about halfway toward 255 gives roughly the
        // asserted (144, 202, 250).
        assertTrue(count(result, Color.rgb(144, 202, 250)) > 5);
        assertEquals(0, count(result, Color.BLACK));
    }
}
