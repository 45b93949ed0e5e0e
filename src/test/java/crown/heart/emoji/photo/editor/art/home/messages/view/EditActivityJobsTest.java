/*
 * Tests EditActivity end to end under Robolectric. Each test writes a generated PNG, opens the
 * editor with an EXIF orientation and a request code, then drives menus, tools, dialogs and
 * started activities. It checks the current bitmap, the undo history, mask visibility, and what
 * was saved or started. Generated images carry a blue marker (a corner pixel or the left third),
 * so any turn or flip is read from where the marker lands. Request 101 opens the full editor,
 * which stays open after saving, while single-tool requests 201, 214 and 221 finish after their
 * tool runs. Child activities are never launched for real: the test builds CropActivity from the
 * recorded intent and feeds its result back with receiveResult, and saved output is read back
 * through MediaProvider's recorded file and values.
 */
package crown.heart.emoji.photo.editor.art.home.messages.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import crown.heart.emoji.photo.editor.art.advance.cache.CropActivity;
import crown.heart.emoji.photo.editor.art.helper.drawerItems.differ.CloneImageActivity;
import crown.heart.emoji.photo.editor.art.home.filter.StretchActivity;
import crown.heart.emoji.photo.editor.art.http.log.ads.ShareActivity;
import frame.art.master.crown.heart.emoji.photo.editor.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.JobTest;

/** The editor's jobs, each from EditActivity started as HomeActivity.openEditor starts it. */
public class EditActivityJobsTest extends JobTest {

    /** A red w x h PNG with a blue pixel at (0, 0). */
    private String image(int w, int h) throws Exception {
        Bitmap bitmap = solid(w, h, Color.RED);
        bitmap.setPixel(0, 0, Color.BLUE);
        return write(bitmap, "photo.png");
    }

    private EditActivity open(int w, int h, int orientation, int request) throws Exception {
        // Passes the EXIF orientation and the request code on to openEditor; orientation 0 keeps
        // the file as written.
        return openEditor(image(w, h), orientation, request);
    }

    @Test
    public void opensTheImageUprightInThePreviewWithItsMenus() throws Exception {
        EditActivity editor = open(300, 200, 6, 101);

        // EXIF 6 turns the image 90° clockwise: 300x200 becomes 200x300, and the blue (0, 0) moves
        // to the top-right (199, 0).
        assertEquals(200, editor.currentBitmap.getWidth());
        assertEquals(300, editor.currentBitmap.getHeight());
        assertEquals(Color.BLUE, editor.currentBitmap.getPixel(199, 0));
        // The crop view's preview gets the same upright 200 px width.
        assertEquals(200, editor.cropView.getCropImageView().getViewBitmap().getWidth());
        // Nine main-strip items and twelve tool-grid items; later tests index into these
        // positions.
        assertEquals(9, editor.menuRecycler.getAdapter().getItemCount());
        assertEquals(12, editor.toolsRecycler.getAdapter().getItemCount());
    }

    @Test
    public void rotateThenUndoThenRedoMoveThroughTheHistory() throws Exception {
        EditActivity editor = open(300, 200, 0, 101);
        // Position 0 of the strip opens rotate; the idle lets the fragment come up before its
        // buttons are looked up.
        editor.menuRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(300);
        click(editor, R.id.btnRight);
        click(editor, R.id.buttonDone);
        // The history holds the opened image and the turned one; a visible mask means its button
        // has nothing to do, so undo is live here.
        assertEquals(2, editor.undoBitmaps.size());
        assertEquals(View.INVISIBLE, editor.maskUndoView.getVisibility());

        // Undo brings back the 300 px wide original and makes redo available.
        editor.undoButton.performClick();
        assertEquals(300, editor.currentBitmap.getWidth());
        assertEquals(View.INVISIBLE, editor.maskRedoView.getVisibility());

        editor.redoButton.performClick();
        // Redo restores the turned 200 px image with the blue corner at the top-right.
        assertEquals(200, editor.currentBitmap.getWidth());
        assertEquals(Color.BLUE, editor.currentBitmap.getPixel(199, 0));
    }

    @Test
    public void saveWritesTheEditedPngAndOpensTheShareScreen() throws Exception {
        EditActivity editor = open(300, 200, 0, 101);
        editor.menuRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(300);
        // A vertical flip moves the blue (0, 0) to (0, 199), which the saved PNG must show.
        click(editor, R.id.btnVertical);
        click(editor, R.id.buttonDone);
        editor.saveButton.performClick();
        // The share intent is recorded some time after the tap, so the test polls until it
        // appears.
        await(() -> shadowOf(editor).peekNextStartedActivity() != null);

        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // KEY_CHOOSE carries the URI the media provider returned for the inserted row; the full
        // editor adds no fromAct extra and stays open.
        assertEquals("content://media/external/images/media/1", share.getStringExtra("KEY_CHOOSE"));
        assertFalse(share.hasExtra("fromAct"));
        assertFalse(editor.isFinishing());
        // The row goes under Pictures/ plus the app's save folder, and the bytes land in
        // MediaProvider.file.
        assertEquals("Pictures/" + editor.getString(R.string.save_folder), MediaProvider.values.getAsString("relative_path"));
        Bitmap saved = BitmapFactory.decodeFile(MediaProvider.file.getPath());
        assertEquals(300, saved.getWidth());
        assertEquals(Color.BLUE, saved.getPixel(0, 199));
        assertEquals(Color.RED, saved.getPixel(0, 0));
    }

    @Test
    public void backClosesTheOpenToolThenAsksToDiscard() throws Exception {
        EditActivity editor = open(300, 200, 0, 101);
        // openRotate shows the rotate fragment directly, without going through the strip.
        editor.openRotate();
        idle(0);
        // The first back only closes the open tool.
        editor.onBackPressed();
        idle(0);
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("rotateFragment"));
        assertFalse(editor.isFinishing());

        // Cancel asks first, and the negative button keeps the editor open.
        editor.cancelButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(editor.isFinishing());

        // With no tool open, back asks the discard question, and the positive button finishes the
        // editor.
        editor.onBackPressed();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(editor.getString(R.string.discard_unsave_change), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void resizeKeepsTheAspectRatio() throws Exception {
        EditActivity editor = open(300, 200, 0, 213);
        // Request 213 opens the resize dialog as soon as the editor starts.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtWidth)).setText("150");
        // Typing width 150 fills in the height at the image's ratio: 150 * 200 / 300 = 100.
        assertEquals("100", ((EditText) dialog.findViewById(R.id.edtHeight)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);

        assertEquals(150, editor.currentBitmap.getWidth());
        assertEquals(100, editor.currentBitmap.getHeight());
        // Confirming resizes to 150x100 and adds one history entry.
        assertEquals(2, editor.undoBitmaps.size());
    }

    @Test
    public void resizeCapsAnOverlongWidthAndKeepsTheImageWhenAFieldIsEmpty() throws Exception {
        EditActivity editor = open(300, 200, 0, 213);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        EditText width = dialog.findViewById(R.id.edtWidth);
        // A width longer than any int can hold is still capped to the image's 300 px; clearing the
        // field then makes OK leave both the image and the history untouched.
        width.setText("99999999999");
        assertEquals("300", width.getText().toString());
        width.setText("");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);

        assertEquals(300, editor.currentBitmap.getWidth());
        assertEquals(1, editor.undoBitmaps.size());
    }

    @Test
    public void cropReturnsASmallerImageIntoTheHistory() throws Exception {
        EditActivity editor = open(300, 200, 0, 201);
        // Request 201 starts the crop screen, which is recorded under request code 12.
        await(() -> shadowOf(editor).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(12, started.requestCode);

        // The crop screen is built from the recorded intent because Robolectric does not launch
        // started activities.
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, started.intent).setup().get();
        await(() -> crop.cropImageView.getDrawable() != null);
        idle(500);
        // Measuring and laying out the ratio list at 2000x200 binds its rows without a window.
        crop.ratioList.measure(2000, 200);
        crop.ratioList.layout(0, 0, 2000, 200);
        crop.ratioList.findViewHolderForAdapterPosition(7).itemView.performClick(); // 1:1
        idle(500);
        crop.doneButton.performClick();
        await(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());

        // The editor is handed RESULT_OK by hand; 1:1 on 300x200 gives 200x200 as the new history
        // entry.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        idle(300);
        assertEquals(2, editor.undoBitmaps.size());
        assertEquals(200, editor.currentBitmap.getWidth());
        assertEquals(200, editor.currentBitmap.getHeight());
        await(editor::isFinishing); // one tool: saved and closed
    }

    @Test
    public void rotateAsOneToolFlipsSavesAndCloses() throws Exception {
        EditActivity editor = open(300, 200, 0, 214);
        click(editor, R.id.btnHorizontal);
        click(editor, R.id.buttonDone);
        // A horizontal flip moves the blue (0, 0) to (299, 0), both in memory and in the saved
        // file.
        assertEquals(Color.BLUE, editor.currentBitmap.getPixel(299, 0));
        await(editor::isFinishing);

        // Single-tool runs mark the share intent with fromAct 1.
        assertEquals(1, shadowOf(editor).getNextStartedActivity().getIntExtra("fromAct", 0));
        assertEquals(Color.BLUE, BitmapFactory.decodeFile(MediaProvider.file.getPath()).getPixel(299, 0));
    }

    @Test
    public void fitAsOneToolSavesAndCloses() throws Exception {
        EditActivity editor = open(300, 200, 0, 221);
        // Request 221 opens fit straight away, with its mask shown.
        assertEquals(View.VISIBLE, editor.maskView.getVisibility());
        click(editor, R.id.buttonDone);
        await(editor::isFinishing);

        assertEquals(1, shadowOf(editor).getNextStartedActivity().getIntExtra("fromAct", 0));
        // Done adds the fitted image to the history, and the saved file keeps width 300 with blue
        // at (0, 0).
        assertEquals(2, editor.undoBitmaps.size());
        Bitmap saved = BitmapFactory.decodeFile(MediaProvider.file.getPath());
        assertEquals(300, saved.getWidth());
        assertEquals(Color.BLUE, saved.getPixel(0, 0));
    }

    // ---- the rules and branches the jobs rest on ----

    /** A w x h image whose left third is blue and the rest red. */
    private String thirds(int w, int h) throws Exception {
        Bitmap bitmap = solid(w, h, Color.RED);
        // x runs below w / 3, so for 300 columns, 0-99 are blue, and for 2900, 0-965 are blue.
        for (int x = 0; x < w / 3; x++) {
            for (int y = 0; y < h; y++) {
                bitmap.setPixel(x, y, Color.BLUE);
            }
        }
        return write(bitmap, "thirds.png");
    }

    /** The main strip's item at position, scrolled to as a user does. */
    private static View menuItem(EditActivity editor, int position) {
        editor.menuRecycler.scrollToPosition(position);
        // Measuring and laying out at 2000x200 after the scroll binds the holder without a window,
        // so findViewHolderForAdapterPosition does not return null.
        editor.menuRecycler.measure(2000, 200);
        editor.menuRecycler.layout(0, 0, 2000, 200);
        return editor.menuRecycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The Tools item, the last of the strip. */
    private static View toolsItem(EditActivity editor) {
        // 8 is the last of the nine strip items.
        return menuItem(editor, 8);
    }

    @Test
    public void eachMainMenuItemOpensItsToolAndClearsTheLoadingDialog() throws Exception {
        EditActivity editor = open(300, 200, 0, 101);
        // Strip positions 0-7 in order; position 4 starts an activity rather than showing a
        // fragment.
        String[] tags = {"rotateFragment", "stickerFragment", "textFragment", "effectFragment", null,
                "overlay2Fragment", "brushFragment", "tiltShiftFragment"};
        for (int i = 0; i < tags.length; i++) {
            menuItem(editor, i).performClick();
            // Waits until the loading dialog is no longer showing before checking the tool.
            await(() -> !editor.loadingDialog.isShowing());
            if (tags[i] == null) { // Beauty: the slim screen, its result under 88
                assertEquals(88, shadowOf(editor).getNextStartedActivityForResult().requestCode);
            } else {
                assertTrue(tags[i], editor.getSupportFragmentManager().findFragmentByTag(tags[i]).isVisible());
                // Popping the back stack closes the tool, so the next item opens from the bare
                // strip.
                editor.getSupportFragmentManager().popBackStackImmediate();
            }
        }
    }

    private static void tapTools(EditActivity editor) {
        toolsItem(editor).performClick();
        // Idles after each tap so the grid card's visibility has settled before it is read.
        idle(800);
    }

    /** Tools shows the grid and a second tap hides it; each grid item opens its tool. */
    @Test
    public void toolsItemTogglesTheGridWhoseItemsOpenTheirTools() throws Exception {
        EditActivity editor = open(300, 200, 0, 101);
        tapTools(editor);
        // The first tap shows the card and selects the Tools item; the second tap hides the card
        // and deselects the item.
        assertEquals(View.VISIBLE, editor.toolsCard.getVisibility());
        assertTrue(toolsItem(editor).isSelected());
        // labels read on their backgrounds: light on the strip's dark bar, dark on the grid's light cells
        assertTrue(lum(title(editor.menuRecycler, menuItem(editor, 0))) > 600);
        editor.toolsRecycler.measure(2000, 2000);
        editor.toolsRecycler.layout(0, 0, 2000, 2000);
        assertTrue(lum(title(editor.toolsRecycler, editor.toolsRecycler.getChildAt(0))) < 200);
        tapTools(editor);
        assertEquals(View.GONE, editor.toolsCard.getVisibility());
        assertFalse(toolsItem(editor).isSelected());

        // One entry per grid position 0-11: a Class means that activity is started, an Integer
        // means the resize dialog holding that field, and a String means the fragment with that
        // tag.
        Object[] opened = {CropActivity.class, "freeCropFragment", "freeCropFragment", CloneImageActivity.class,
                StretchActivity.class, "motionFragment", "adjustFragment", "enhanceFragment", "tiltShiftFragment",
                "perspectiveFragment", R.id.edtWidth, "rotateFragment"};
        for (int i = 0; i < opened.length; i++) {
            // Reopens the grid whenever the previous item left it hidden.
            if (editor.toolsCard.getVisibility() != View.VISIBLE) tapTools(editor);
            editor.toolsRecycler.measure(2000, 2000);
            editor.toolsRecycler.layout(0, 0, 2000, 2000);
            editor.toolsRecycler.findViewHolderForAdapterPosition(i).itemView.performClick();
            idle(300);
            if (opened[i] instanceof Class) {
                // Started activities are only recorded, possibly late, so the test polls before
                // reading the class name.
                await(() -> shadowOf(editor).peekNextStartedActivityForResult() != null);
                assertEquals(((Class<?>) opened[i]).getName(),
                        shadowOf(editor).getNextStartedActivityForResult().intent.getComponent().getClassName());
            } else if (opened[i] instanceof Integer) {
                AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
                assertTrue(dialog.isShowing());
                // Dismissing the dialog returns to the grid for the next item.
                dialog.dismiss();
            } else {
                assertTrue((String) opened[i], editor.getSupportFragmentManager().findFragmentByTag((String) opened[i]).isVisible());
                editor.getSupportFragmentManager().popBackStackImmediate();
            }
        }
    }

    @Test
    public void exifOrientationsThreeAndEightTurnTheFileUpright() throws Exception {
        // EXIF 3 turns the image 180°: the blue (0, 0) ends up at (299, 199), and the size stays
        // 300x200.
        Bitmap upsideDown = open(300, 200, 3, 101).currentBitmap;
        assertEquals(300, upsideDown.getWidth());
        assertEquals(Color.BLUE, upsideDown.getPixel(299, 199));

        // EXIF 8 turns the image 90° counter-clockwise: it becomes 200 px wide, with blue at the
        // bottom-left (0, 299).
        Bitmap left = open(300, 200, 8, 101).currentBitmap;
        assertEquals(200, left.getWidth());
        assertEquals(Color.BLUE, left.getPixel(0, 299));
    }

    @Test
    public void aFileOrAContentUriIsDecodedToAtMost1400Px() throws Exception {
        // 2900x40 with a blue left third; 2900 halved is 1450, still above 1400, so it is
        // quartered to 725x10.
        String path = thirds(2900, 40);
        Bitmap fromFile = openEditor(path, 0, 101).currentBitmap;
        assertEquals(725, fromFile.getWidth());
        assertEquals(10, fromFile.getHeight());

        // the gallery route: a content URI, the rotation in degrees
        MediaProvider.file = new java.io.File(path);
        Intent intent = new Intent(context, EditActivity.class);
        intent.putExtra("path", "content://media/external/images/media/1");
        intent.putExtra("fromFile", false);
        intent.putExtra("orientation", 90);
        intent.putExtra("request", 101);
        Bitmap fromUri = Robolectric.buildActivity(EditActivity.class, intent).setup().get().currentBitmap;
        // 90° turns 725x10 into 10x725 and moves the blue third to the top: (5, 10) is blue and
        // (5, 700) is red.
        assertEquals(10, fromUri.getWidth());
        assertEquals(725, fromUri.getHeight());
        assertEquals(Color.BLUE, fromUri.getPixel(5, 10));
        assertEquals(Color.RED, fromUri.getPixel(5, 700));
    }

    @Test
    public void undoStopsAtTheOpenedImageAndANewEditDropsTheRedoBranch() throws Exception {
        EditActivity editor = open(300, 200, 0, 101);
        // Two edits give a history of three entries.
        editor.applyBitmap(solid(10, 10, Color.GREEN));
        editor.applyBitmap(solid(20, 20, Color.YELLOW));
        editor.undoButton.performClick();
        // Three undos against two edits: the last does nothing, so the history stops at the opened
        // image.
        editor.undoButton.performClick();
        editor.undoButton.performClick();
        assertEquals(1, editor.undoBitmaps.size());
        assertEquals(300, editor.currentBitmap.getWidth());
        // A visible undo mask and a hidden redo mask mean there is nothing to undo and two steps
        // to redo.
        assertEquals(View.VISIBLE, editor.maskUndoView.getVisibility());
        assertEquals(View.INVISIBLE, editor.maskRedoView.getVisibility());

        // A new edit drops both redo steps, so the redo mask shows and redo has no effect.
        editor.applyBitmap(solid(30, 30, Color.CYAN));
        assertEquals(View.VISIBLE, editor.maskRedoView.getVisibility());
        editor.redoButton.performClick();
        assertEquals(2, editor.undoBitmaps.size());
        assertEquals(Color.CYAN, editor.currentBitmap.getPixel(0, 0));
        editor.undoButton.performClick();
        // Undo then redo returns to the 30 px cyan edit, not to any of the dropped ones.
        editor.redoButton.performClick();
        assertEquals(30, editor.currentBitmap.getWidth());
    }

    /** MediaStore refuses the row. */
    public static class RefusingProvider extends MediaProvider {
        @Override
        public Uri insert(Uri uri, android.content.ContentValues contentValues) {
            // A null URI is the refusal the editor must report.
            return null;
        }
    }

    @Test
    public void aRefusedSaveSaysSoAndOpensNothing() throws Exception {
        // Registered under the media authority for this test only, so the editor's insert gets
        // null.
        Robolectric.setupContentProvider(RefusingProvider.class, "media");
        EditActivity editor = open(300, 200, 0, 101);
        editor.saveButton.performClick();
        // The editor reports the refusal with this toast, starts no share screen, and stays open.
        await(() -> "Cannot save this photo".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(editor).peekNextStartedActivity());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void backInASingleToolEditorClosesItWithoutSaving() throws Exception {
        EditActivity editor = open(300, 200, 0, 214);
        // Back in a single-tool editor finishes it at once: the tool is gone, nothing is started,
        // and the history is unchanged.
        editor.onBackPressed();
        idle(500);
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("rotateFragment"));
        assertTrue(editor.isFinishing());
        assertNull(shadowOf(editor).peekNextStartedActivity());
        assertEquals(1, editor.undoBitmaps.size());
    }

    @Test
    public void resizeHeightDrivesTheWidthAndSizesAreCappedAtTheImage() throws Exception {
        EditActivity editor = open(300, 200, 0, 101);
        // Position 10 of the tools grid opens resize in the full editor.
        editor.toolsListener.onItemSelected(10);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        EditText width = dialog.findViewById(R.id.edtWidth);
        EditText height = dialog.findViewById(R.id.edtHeight);
        // 999 exceeds the image width, so it is capped to 300, and the height follows at 200.
        width.setText("999");
        assertEquals("300", width.getText().toString());
        assertEquals("200", height.getText().toString());
        // Height 50 drives the width: 50 * 300 / 200 = 75.
        height.setText("50");
        assertEquals("75", width.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(75, lastHistory(editor).getWidth());
        assertEquals(50, lastHistory(editor).getHeight());
        // The full editor stays open after a resize.
        assertFalse(editor.isFinishing());
    }

    @Test
    public void eachRotatePressTurnsTheImageOnceMore() throws Exception {
        EditActivity editor = open(300, 200, 0, 101);
        editor.openRotate();
        idle(300);
        // Right turns 300x200 into 200x300 with blue at (199, 0); the vertical flip moves blue to
        // (199, 299); left turns the image back to 300x200 with blue at (299, 0). Each press works
        // on the previous result.
        click(editor, R.id.btnRight);
        click(editor, R.id.btnVertical);
        click(editor, R.id.btnLeft);
        click(editor, R.id.buttonDone);
        Bitmap result = lastHistory(editor);
        assertEquals(300, result.getWidth());
        assertEquals(Color.BLUE, result.getPixel(299, 0));
        assertEquals(Color.RED, result.getPixel(0, 0));
    }

    /** Opens the crop screen the editor starts for request 201, its ratio rows bound. */
    private CropActivity startCrop(EditActivity editor, ShadowActivity.IntentForResult[] started) throws Exception {
        await(() -> shadowOf(editor).peekNextStartedActivityForResult() != null);
        // The caller's one-element array receives the recorded intent, which is needed later to
        // feed the crop result back.
        started[0] = shadowOf(editor).getNextStartedActivityForResult();
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, started[0].intent).setup().get();
        await(() -> crop.cropImageView.getDrawable() != null);
        idle(500);
        crop.ratioList.measure(2000, 200);
        crop.ratioList.layout(0, 0, 2000, 200);
        return crop;
    }

    private static void drag(View view, float from, float to) {
        // Event times fixed from 0 place the move 50 and the up 60 after the down, and the idle
        // lets the view settle after the gesture.
        long t = 0;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, to, 10, 0));
        idle(500);
    }

    @Test
    public void cropWheelResetAndQuarterTurnRotateTheResult() throws Exception {
        EditActivity editor = openEditor(thirds(300, 200), 0, 201);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        CropActivity crop = startCrop(editor, started);

        // 3780 px of drag at 42 px a degree gives 90°.
        drag(crop.tuneRotate, 4000, 220); // 42 px a degree
        assertEquals("90.0°", crop.degreeText.getText().toString());
        // Reset returns the angle to 0; the quarter-turn button then brings it to 90 again on its
        // own.
        crop.resetButton.performClick();
        idle(500);
        assertEquals(0f, crop.cropImageView.getCurrentAngle(), 0.01f);
        crop.rotateButton.performClick();
        idle(500);
        assertEquals("90.0°", crop.degreeText.getText().toString());
        crop.doneButton.performClick();
        await(crop::isFinishing);

        shadowOf(editor).receiveResult(started[0].intent, Activity.RESULT_OK, new Intent());
        idle(300);
        Bitmap result = lastHistory(editor);
        // The export comes out wider than tall, with the blue third along the top and red along
        // the bottom, so the 90° turn reached the result.
        assertTrue(result.getWidth() > result.getHeight());
        assertEquals(Color.BLUE, result.getPixel(result.getWidth() / 2, 1));
        assertEquals(Color.RED, result.getPixel(result.getWidth() / 2, result.getHeight() - 2));
    }

    @Test
    public void aCustomCropRatioMustFitTheImage() throws Exception {
        EditActivity editor = open(300, 200, 0, 201);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        CropActivity crop = startCrop(editor, started);
        float before = crop.cropImageView.getTargetAspectRatio();
        // Ratio row 0 opens the custom size dialog; 400x100 is tried first, then 300x100.
        for (String[] size : new String[][] {{"400", "100"}, {"300", "100"}}) {
            crop.ratioList.findViewHolderForAdapterPosition(0).itemView.performClick();
            idle(300);
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.edtWidth)).setText(size[0]);
            ((EditText) dialog.findViewById(R.id.edtHeight)).setText(size[1]);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(500);
            if (size[0].equals("400")) {
                // 400 is wider than the 300 px image, so the ratio stays as before and a toast
                // says why.
                assertEquals(before, crop.cropImageView.getTargetAspectRatio(), 0.001f);
                assertTrue(ShadowToast.getTextOfLatestToast().startsWith("x must be smaller"));
            }
        }
        // 300x100 fits, so the target ratio becomes 300 / 100 = 3, and the crop gives 300x100.
        assertEquals(3f, crop.cropImageView.getTargetAspectRatio(), 0.001f);
        crop.doneButton.performClick();
        await(crop::isFinishing);

        shadowOf(editor).receiveResult(started[0].intent, Activity.RESULT_OK, new Intent());
        idle(300);
        assertEquals(300, lastHistory(editor).getWidth());
        assertEquals(100, lastHistory(editor).getHeight());
    }

    @Test
    public void aCancelledCropLeavesTheHistoryAndClosesTheSingleToolEditor() throws Exception {
        EditActivity editor = open(300, 200, 0, 201);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        CropActivity crop = startCrop(editor, started);
        crop.cancelButton.performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());

        // Cancelling adds no history entry and still closes the single-tool editor.
        shadowOf(editor).receiveResult(started[0].intent, Activity.RESULT_CANCELED, null);
        idle(500);
        assertEquals(1, editor.undoBitmaps.size());
        assertTrue(editor.isFinishing());
        // CropActivity was the only activity started: nothing follows it, so no share screen
        // opened.
        assertEquals(CropActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(editor).peekNextStartedActivity());
    }
}
