/*
 * Drives the home screen activity under Robolectric against a mock HTTP server that serves the
 * downloaded config, and checks each way into the editor and what the config does. Each test first
 * serves a JSON array built by config, starts the activity, then clicks its views or feeds it
 * activity results and permission answers. It then inspects the started intents, dialogs, toasts,
 * broadcasts and the FRM shared preferences. RedirectAppDialog.dialog and AdConfigManager's ad
 * types are static and outlive a single test, so setUp and tearDown both reset them. The gallery
 * and camera tests hand the editor a JPEG tagged with EXIF orientation 6 and check that it arrives
 * turned to 20x40.
 */
package crown.heart.emoji.photo.editor.art.home.messages.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.Button;

import androidx.exifinterface.media.ExifInterface;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdConfigManager;
import app.dialogs.RedirectAppDialog;
import app.editor.ui.PermissionCallbacks;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import testsupport.JobTest;

/** The launcher's home screen, into the editor from the gallery and the camera, share, back, update, config. */
public class HomeJobsTest extends JobTest {
    /**
     * Serves as the config section key, as the prefix of the FileProvider authority and as the id
     * in the expected store link, so it must match the package under test.
     */
    static final String PKG = "frame.art.master.crown.heart.emoji.photo.editor";

    /** The app's config for this package with every key the parser reads, keys of extra ("k":v,...) replacing them. */
    static String config(String extra) throws Exception {
        // The base section has status 0, empty ad lists and redirect off, so config("") gives a
        // config under which j01 expects no dialog.
        JSONObject section = new JSONObject("{\"status\":0,\"version_code\":26012024,\"interval\":20,\"ads_list\":[],"
                + "\"ads_reward_list\":[],\"disable_sa\":false,\"hide_ad_home\":false,\"hide_my_ad\":false,\"is_redirect\":false}");
        // Wrapping extra in braces lets a fragment such as "interval":30 parse as an object; a
        // malformed fragment throws JSONException and fails the test.
        JSONObject replaced = new JSONObject("{" + extra + "}");
        for (java.util.Iterator<String> keys = replaced.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // put overwrites an existing key, so extras replace base values, and keys the base
            // lacks, such as update_info or redirect, are added.
            section.put(key, replaced.get(key));
        }
        // The result is a one-element array whose object maps the package name to the section,
        // [{PKG:{...}}]; configFailureAndCommonFallback puts a common element in front of this
        // shape.
        return new JSONArray().put(new JSONObject().put(PKG, section)).toString();
    }

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps its roots for the whole process; each Robolectric test has new app dirs.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // Reflection is needed because sCache is private; once it is emptied, FileProvider has to
        // build its roots again from this test's directories, so the camera URI maps into them.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // j06 and forcedUpdateQuits read this static dialog, so one left over from an earlier test
        // would wrongly satisfy or break the dialog checks here.
        RedirectAppDialog.dialog = null;
        AdConfigManager.getInstance().setAdTypes(null);
        // Every test starts with the media-read grant; pickerAndCameraWaitForThePermission revokes
        // it itself.
        shadowOf((Application) context).grantPermissions("android.permission.READ_MEDIA_IMAGES");
    }

    @After
    public void tearDown() {
        RedirectAppDialog.dialog = null;
        AdConfigManager.getInstance().setAdTypes(null);
    }

    private StartHomeActivity start() {
        // setup() takes the activity through create, start and resume, and idle(300) runs before
        // any caller reads its state.
        StartHomeActivity home = Robolectric.buildActivity(StartHomeActivity.class).setup().get();
        idle(300);
        return home;
    }

    /** A 40x20 red JPEG whose EXIF orientation tag is 6 (shown turned 90 degrees clockwise). */
    private static void writeTurnedJpeg(OutputStream out, File file) throws Exception {
        solid(40, 20, Color.RED).compress(Bitmap.CompressFormat.JPEG, 95, out);
        // The stream is closed before ExifInterface opens the file, because the tag is written
        // into a finished JPEG whose pixels stay 40 wide and 20 high.
        out.close();
        // ExifInterface works on the path, so in the camera case file must be the same file the
        // stream wrote through the provider URI.
        ExifInterface exif = new ExifInterface(file.getPath());
        // A reader that honours tag 6 swaps the sides, so the 40x20 source should appear 20 wide
        // and 40 tall.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
    }

    /** The editor as the home screen started it shows the turned 20x40 red photo. */
    private static void assertEditorShowsTurnedPhoto(Intent edit) {
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        idle(300);
        // lastHistory reads the editor's newest history bitmap, which is expected to be the
        // decoded photo after rotation.
        Bitmap shown = lastHistory(editor);
        assertEquals(20, shown.getWidth());
        assertEquals(40, shown.getHeight());
        // The centre pixel (10, 20) is checked with a margin rather than for exact red, because
        // JPEG compression shifts pure colours slightly.
        assertTrue(Color.red(shown.getPixel(10, 20)) > 230 && Color.green(shown.getPixel(10, 20)) < 30);
    }

    @Test
    public void j01StartShowsTheHomeScreenAndFetchesTheConfig() throws Exception {
        serve("/downloadinfo.json", config(""));
        StartHomeActivity home = start();

        ViewPager pager = home.findViewById(R.id.home_pager);
        // The pager must hold exactly five pages; changing the home adapter's page count breaks
        // this.
        assertEquals(5, pager.getAdapter().getCount());
        for (int id : new int[]{R.id.home_camera, R.id.home_gallery, R.id.home_creations, R.id.home_share}) {
            assertTrue(home.findViewById(id).isShown());
        }
        // takeRequest returns null after five seconds without a request, so a missing fetch fails
        // here with a NullPointerException rather than an assertion message.
        RecordedRequest request = server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("/downloadinfo.json", request.getPath());
        assertNull(RedirectAppDialog.dialog);
    }

    @Test
    public void j02GalleryPickOpensTheEditorWithTheUriAndDegrees() throws Exception {
        serve("/downloadinfo.json", config(""));
        File picked = new File(context.getCacheDir(), "picked.jpg");
        writeTurnedJpeg(new FileOutputStream(picked), picked);
        // Hands the JPEG to MediaProvider; the 90 degrees asserted below comes from this file's
        // tag.
        MediaProvider.file = picked;
        StartHomeActivity home = start();

        click(home, R.id.home_gallery);
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Request code 101 marks a pick from the gallery button, and the same code comes back as
        // the request extra of the editor intent.
        assertEquals(101, pick.requestCode);
        Uri uri = Uri.parse("content://media/external/images/media/5");
        // receiveResult delivers the result to the home activity as if the picker had returned
        // this content URI.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));

        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(uri.toString(), edit.getStringExtra("path"));
        // For a content URI the extra holds degrees, so tag 6 arrives as 90, while the camera path
        // in j03 passes the raw tag 6 with fromFile true.
        assertEquals(90, edit.getIntExtra("orientation", -1));
        assertFalse(edit.getBooleanExtra("fromFile", true));
        assertEquals(101, edit.getIntExtra("request", -1));
        assertEditorShowsTurnedPhoto(edit);
    }

    /** Without the grant a pager page asks (code 8), the camera too (11); a denial does nothing, a grant goes on. */
    @Test
    public void pickerAndCameraWaitForThePermission() throws Exception {
        serve("/downloadinfo.json", config(""));
        // Revoked before start, so the home screen comes up without the grant.
        shadowOf((Application) context).denyPermissions("android.permission.READ_MEDIA_IMAGES");
        StartHomeActivity home = start();
        ViewPager pager = home.findViewById(R.id.home_pager);

        // Tapping the first pager page without the grant starts a permission request with code 8
        // instead of a picker.
        pager.getChildAt(0).performClick();
        idle(300);
        assertEquals(8, shadowOf(home).getNextStartedActivityForResult().requestCode);
        // A second null read shows that no picker was started alongside the permission request.
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        // On denial no activity starts, and PermissionCallbacks' pending media action is cleared.
        home.onRequestPermissionsResult(8, new String[]{"android.permission.READ_MEDIA_IMAGES"},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        assertNull(PermissionCallbacks.pendingMediaAction);

        // A fresh activity repeats the tap; its permission request is read and dropped before the
        // grant is answered.
        home = start();
        ((ViewPager) home.findViewById(R.id.home_pager)).getChildAt(0).performClick();
        idle(300);
        shadowOf(home).getNextStartedActivityForResult();
        home.onRequestPermissionsResult(8, new String[]{"android.permission.READ_MEDIA_IMAGES"},
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A pick started from a pager page uses 102, unlike the 101 of the gallery button.
        assertEquals(102, pick.requestCode);

        home = start();
        // This instance still lacks the grant, so the camera asks with code 11, and the grant then
        // starts the capture with 509.
        click(home, R.id.home_camera);
        assertEquals(11, shadowOf(home).getNextStartedActivityForResult().requestCode);
        home.onRequestPermissionsResult(11, new String[]{"android.permission.READ_MEDIA_IMAGES"},
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult capture = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.intent.getAction());
        assertEquals(509, capture.requestCode);
    }

    @Test
    public void j03CameraCaptureOpensTheEditorWithTheFileAndExifTag() throws Exception {
        serve("/downloadinfo.json", config(""));
        StartHomeActivity home = start();

        click(home, R.id.home_camera);
        ShadowActivity.IntentForResult capture = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.intent.getAction());
        assertEquals(509, capture.requestCode);
        // The capture intent carries an output URI from the app's FileProvider, whose authority is
        // PKG plus ".provider".
        Uri output = capture.intent.getParcelableExtra("output");
        assertEquals(PKG + ".provider", output.getAuthority());
        // The camera app writes its photo through the FileProvider URI it was handed.
        File photo = new File(home.getExternalFilesDir(null), "tmppic141218.jpg");
        // The JPEG is written through the URI and tagged through the path, which only works when
        // both name the same file in the external files directory.
        writeTurnedJpeg(home.getContentResolver().openOutputStream(output), photo);
        // A null data intent matches a camera that reports only RESULT_OK, so the app has to use
        // the file it chose itself.
        shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK, null);

        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(photo.getAbsolutePath(), edit.getStringExtra("path"));
        // The file path keeps the raw tag 6 instead of 90 degrees, yet the editor is expected to
        // show the same 20x40 photo as in j02.
        assertEquals(6, edit.getIntExtra("orientation", -1));
        assertTrue(edit.getBooleanExtra("fromFile", false));
        assertEquals(101, edit.getIntExtra("request", -1));
        assertEditorShowsTurnedPhoto(edit);
    }

    @Test
    public void j04ShareAppOffersTheStoreLinkThroughAChooser() throws Exception {
        serve("/downloadinfo.json", config(""));
        StartHomeActivity home = start();

        click(home, R.id.home_share);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Only the suffix is checked, so the host before "details?id=" can change without failing
        // this test.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + PKG));
    }

    /** One back shows the hint; a second one within 2 s exits, one after 2 s only shows the hint again. */
    @Test
    public void j05BackTwiceWithinTwoSecondsExits() throws Exception {
        serve("/downloadinfo.json", config(""));
        StartHomeActivity home = start();
        String hint = home.getString(R.string.please_click_back_to_exit);

        // The first press only shows the hint toast.
        home.onBackPressed();
        assertEquals(hint, ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // After 2100 ms the 2 s window has passed, so the next press counts as a first press again
        // and only shows the hint.
        idle(2100);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        // Presses at 0, 2100 and 3100 ms: the third is 1000 ms after the second, inside the
        // window, so it finishes the activity.
        idle(1000);
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** A newer optional version in the downloaded config: the dialog shows; Update opens its store page. */
    @Test
    public void j06UpdateDialogOpensTheStore() throws Exception {
        // status 1 and a version_code one above the base value mark an optional update described
        // by update_info.
        serve("/downloadinfo.json", config("\"status\":1,\"version_code\":26012025,\"update_info\":{\"package\":"
                + "\"com.example.next\",\"icon\":\"%sicon.png\",\"app_name\":\"Next\",\"update_title\":\"New version\","
                + "\"update_button\":\"Update\"}"));
        StartHomeActivity home = start();
        // The dialog only appears after the config is downloaded, so the test polls instead of
        // checking right after start.
        await(() -> RedirectAppDialog.dialog != null && RedirectAppDialog.dialog.isShowing());

        Button update = RedirectAppDialog.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Update", update.getText().toString());
        update.performClick();
        idle(100);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The Update button opens a market URI built from update_info.package.
        assertEquals("market://details?id=com.example.next", store.getDataString());
    }

    /** A forced update (status 2) stored from an earlier config shows at once on resume; Quit closes the app. */
    @Test
    public void forcedUpdateQuits() throws Exception {
        serve("/downloadinfo.json", config("\"status\":2,\"version_code\":26012025"));
        // Seeds FRM with u_id equal to the served version_code and update_info 2, the state that
        // the test's own description says an earlier config leaves.
        context.getSharedPreferences("FRM", 0).edit().putInt("u_id", 26012025).putInt("update_info", 2).commit();
        StartHomeActivity home = start();

        // Unlike j06 there is no await: the stored values alone make the dialog show during start.
        assertTrue(RedirectAppDialog.dialog.isShowing());
        Button quit = RedirectAppDialog.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Quit", quit.getText().toString());
        // Quit, the negative button, finishes the home activity.
        quit.performClick();
        idle(100);
        assertTrue(home.isFinishing());
    }

    @Test
    public void j07ConfigDownloadIsStoredAndBroadcast() throws Exception {
        // Values that differ from the base let each stored key be traced to its source field.
        serve("/downloadinfo.json", config("\"interval\":30,\"ads_list\":[\"am\",\"fb\"],\"is_redirect\":true,"
                + "\"redirect\":{\"package\":\"com.example.other\"}"));
        start();
        // interval 30 is stored as the long per_inner, and its arrival marks the point where the
        // download has been processed.
        await(() -> context.getSharedPreferences("FRM", 0).getLong("per_inner", 0) == 30);

        assertEquals(Arrays.asList("am", "fb"), AdConfigManager.getInstance().adTypes);
        // ads_list is kept in AdConfigManager and also as its JSON text under ad_type_list.
        assertEquals("[\"am\",\"fb\"]", context.getSharedPreferences("FRM", 0).getString("ad_type_list", null));
        assertEquals("com.example.other", context.getSharedPreferences("FRM", 0).getString("redirect_package", null));
        Intent broadcast = lastConfigBroadcast();
        // A successful download is broadcast with status 1.
        assertEquals(1, broadcast.getIntExtra("status", 0));
    }

    /** A failed download broadcasts failure (status 2) and stores nothing; the common section fills what the package lacks. */
    @Test
    public void configFailureAndCommonFallback() throws Exception {
        // Nothing is served at /downloadinfo.json, the path the home screen requests, so the
        // download fails.
        serve("/none.json", "");
        start();
        await(() -> lastConfigBroadcast() != null);
        assertEquals(2, lastConfigBroadcast().getIntExtra("status", 0));
        // per_inner stays at its default 0, showing nothing was stored.
        assertEquals(0, context.getSharedPreferences("FRM", 0).getLong("per_inner", 0));

        server.shutdown();
        JSONObject section = new JSONArray(config("")).getJSONObject(0);
        // With its own interval removed, the package section has to take 45 from common, and its
        // empty ads_list is expected to give way to common's ["is"].
        section.getJSONObject(PKG).remove("interval");
        // The common element comes first in the array, ahead of the package element that config
        // builds.
        serve("/downloadinfo.json", "[{\"common\":{\"interval\":45,\"ads_list\":[\"is\"]}}," + section + "]");
        start();
        await(() -> context.getSharedPreferences("FRM", 0).getLong("per_inner", 0) == 45);
        assertEquals(Arrays.asList("is"), AdConfigManager.getInstance().adTypes);
    }

    /**
     * Scans every broadcast and keeps the last one with the config action, so after two downloads
     * it returns the newer one, and null if none was sent.
     */
    private Intent lastConfigBroadcast() {
        List<Intent> sent = shadowOf((Application) context).getBroadcastIntents();
        Intent last = null;
        for (Intent intent : sent) {
            if ("com.bramerel.frame.PROCESS_RESPONSE".equals(intent.getAction())) last = intent;
        }
        return last;
    }
}
