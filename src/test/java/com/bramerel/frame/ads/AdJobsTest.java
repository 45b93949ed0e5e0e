/*
 * Checks the ad slots of several screens with networks that never deliver an ad, and a house ad
 * served from a local test server. @Before sets a network order and placeholder unit ids, and
 * @After clears them, as they are held in a singleton and in static fields that outlast a test.
 * The tests write photos, serve JSON responses, start screens with Robolectric and look at the
 * visibility of the slot views or at the next activity a screen starts. Slow work is waited on
 * with idle or with await until a condition holds.
 */
package com.bramerel.frame.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.AdConfigManager;
import app.ads.DefaultAdIds;

import crown.heart.emoji.photo.editor.art.base.high.GalleryActivity;
import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;
import crown.heart.emoji.photo.editor.art.home.messages.view.StartHomeActivity;
import crown.heart.emoji.photo.editor.art.http.log.ads.ShareActivity;
import crown.heart.emoji.photo.editor.art.loadmore.component.coroutines.AlbumActivity;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import testsupport.JobTest;

/** Banner slots, the interstitial gate, the Share screen's house ad slot (ad networks: stand-ins with no fill). */
public class AdJobsTest extends JobTest {
    /**
     * Two house ads: the first carries this app's own package and the second another one, with an
     * empty link; j46 expects the second to be shown, and its store page to be opened by package.
     */
    static final String HOUSE_ADS = "{\"adsApp\":[{\"icon\":\"%sicon.png\",\"cover\":\"%scover.png\",\"appName\":\"This app\","
            + "\"package\":\"frame.art.master.crown.heart.emoji.photo.editor\"},{\"icon\":\"%sicon.png\",\"cover\":\"%scover.png\","
            + "\"appName\":\"Collage Maker\",\"description\":\"Make collages\",\"package\":\"com.example.collage\","
            + "\"link\":\"\",\"actionText\":\"Install\"}]}";

    @Before
    public void networks() {
        AdConfigManager.getInstance().setAdTypes(new ArrayList<>(Arrays.asList("am", "fb", "al", "is")));
        DefaultAdIds.admobBannerDefault = "am-banner";
        DefaultAdIds.fbBannerDefault = "fb-banner";
        DefaultAdIds.alBannerDefault = "al-banner";
        DefaultAdIds.admobNativeDefault = "am-native";
        DefaultAdIds.fbInterstitialDefault = "fb-interstitial";
        DefaultAdIds.alInterstitialDefault = "al-interstitial";
        // Granted before any screen starts, so the screens that read images have the permission.
        shadowOf((Application) context).grantPermissions("android.permission.READ_MEDIA_IMAGES");
    }

    @After
    public void noNetworks() {
        AdConfigManager.getInstance().setAdTypes(null);
        DefaultAdIds.admobBannerDefault = DefaultAdIds.fbBannerDefault = DefaultAdIds.alBannerDefault = "";
        DefaultAdIds.admobNativeDefault = DefaultAdIds.fbInterstitialDefault = DefaultAdIds.alInterstitialDefault = "";
    }

    /** No network of the order fills: the slot ends hidden. */
    private static void assertNoBanner(Activity activity, int slot) {
        // Gives each network in the order time to fail before the slot is checked.
        idle(500);
        ViewGroup container = activity.findViewById(slot);
        assertEquals(View.GONE, container.getVisibility());
    }

    private ShareActivity share() throws Exception {
        // The Share screen gets the saved file under KEY_CHOOSE and an extra fromAct of 1.
        Intent intent = new Intent(context, ShareActivity.class)
                .putExtra("KEY_CHOOSE", write(solid(30, 30, Color.RED), "saved.png")).putExtra("fromAct", 1);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        idle(300);
        return share;
    }

    @Test
    public void j44BannerSlotsStayEmptyWhenNoNetworkFills() throws Exception {
        EditActivity editor = openEditor(write(solid(40, 30, Color.RED), "photo.png"), 0, 101);
        assertNoBanner(editor, R.id.fml_edit_sponsored);
        // the menu strip keeps to the bottom, the photo between it and the header
        View root = editor.findViewById(R.id.root);
        // With the banner slot gone the menu strip still ends at the root's bottom, and the photo
        // fills the space between the header and the strip.
        assertEquals(root.getHeight(), editor.menuRecycler.getBottom());
        View photo = editor.findViewById(R.id.mainEditorView);
        assertEquals(editor.findViewById(R.id.editorHeader).getBottom(), photo.getTop());
        assertEquals(editor.menuRecycler.getTop(), photo.getBottom());
        assertTrue(photo.getHeight() > 100);
        assertNoBanner(Robolectric.buildActivity(GalleryActivity.class).setup().get(), R.id.fml_list_photo_sponsored);
        assertNoBanner(Robolectric.buildActivity(AlbumActivity.class).setup().get(), R.id.fml_save_sponsored);

        EditActivity cropping = openEditor(write(solid(40, 30, Color.RED), "crop.png"), 0, 201);
        // The crop screen is started for a result; the activity named by that intent is built from
        // its class name and its banner slot checked.
        Intent crop = shadowOf(cropping).getNextStartedActivityForResult().intent;
        ActivityController<?> controller = Robolectric.buildActivity(Class.forName(crop.getComponent().getClassName())
                .asSubclass(Activity.class), crop);
        assertNoBanner(controller.setup().get(), R.id.fml_crop_sponsored);
    }

    /** Every network of the order fails to show, and the step after the ad still runs: home and Share screen. */
    @Test
    public void j45InterstitialGatesRunTheirContinuation() throws Exception {
        // Both files come back empty, so the home screen has no entries to load.
        serve("/downloadinfo.json", "[]", "/ads.json", "{\"adsApp\":[]}");
        StartHomeActivity home = Robolectric.buildActivity(StartHomeActivity.class).setup().get();
        idle(300);
        click(home, R.id.home_creations);
        // The click still starts the gallery although no interstitial showed.
        assertEquals(GalleryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        ShareActivity share = share();
        // The handler is called directly with a null view.
        share.onHomeClick(null);
        idle(300);
        Intent back = shadowOf(share).getNextStartedActivity();
        assertEquals(StartHomeActivity.class.getName(), back.getComponent().getClassName());
        // The return to home carries startManual and CLEAR_TOP, and the Share screen finishes.
        assertTrue(back.getBooleanExtra("startManual", false));
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(share.isFinishing());
    }

    /** The network native ad fails, so the house ad from <ads.server>/ads.json shows (not this app's own); it opens its store page. */
    @Test
    public void j46ShareScreenShowsAHouseAdFromTheServer() throws Exception {
        serve("/ads.json", HOUSE_ADS);
        ShareActivity share = share();
        View slot = share.findViewById(R.id.containerMyAdsApp);
        // The house ad loads in the background, so the test waits for its view to become visible.
        await(() -> slot.findViewById(R.id.fmlNativeAds).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals("Collage Maker", ((TextView) slot.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.GONE, slot.findViewById(R.id.bannerAds).getVisibility());
        slot.findViewById(R.id.ad_call_to_action).performClick();
        // The call to action opens the store page for the ad's package.
        assertEquals("market://details?id=com.example.collage", shadowOf(share).getNextStartedActivity().getDataString());
    }

    /** No house ad served: the slot stays hidden; without an ad network order the whole container is hidden. */
    @Test
    public void houseAdSlotHidesWithoutAnAdOrAnAdOrder() throws Exception {
        // Only another path is served, so the request for the house ad list finds nothing.
        serve("/none.json", "");
        ShareActivity share = share();
        // Waits until the screen has made its one request, then lets the reply be handled.
        await(() -> server.getRequestCount() == 1);
        idle(300);
        View slot = share.findViewById(R.id.containerMyAdsApp);
        assertEquals(View.GONE, slot.findViewById(R.id.fmlNativeAds).getVisibility());
        assertEquals(View.GONE, slot.findViewById(R.id.bannerAds).getVisibility());

        // With no order set, a new Share screen hides the whole container.
        AdConfigManager.getInstance().setAdTypes(null);
        assertEquals(View.GONE, share().findViewById(R.id.containerMyAdsApp).getVisibility());
    }
}
