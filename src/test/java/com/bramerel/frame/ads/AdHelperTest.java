/*
 * Checks that AdHelper's interstitial chain calls its continuation exactly once when no network of
 * the configured order has an ad to show.
 */
package com.bramerel.frame.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import app.ads.AdConfigManager;
import app.ads.DefaultAdIds;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {
    @After
    public void tearDown() {
        // The order and the default ids live in a singleton and in static fields, which outlast a
        // test, so they are cleared after each one.
        AdConfigManager.getInstance().setAdTypes(null);
        DefaultAdIds.fbInterstitialDefault = "";
        DefaultAdIds.alInterstitialDefault = "";
    }

    /** Every network of the chain has no ad ("mp" none at all), so the continuation runs once. */
    @Test
    public void interstitialChainEndsInItsContinuationOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DefaultAdIds.fbInterstitialDefault = "fb-interstitial";
        DefaultAdIds.alInterstitialDefault = "al-interstitial";
        AdConfigManager.getInstance().setAdTypes(new ArrayList<>(Arrays.asList("mp", "fb", "al", "is")));
        // An array, so the lambda can change the count.
        int[] completions = {0};

        AdHelper.showInterstitialChain(activity, () -> completions[0]++, false, false);
        // Runs the callbacks posted to the main looper, where the chain moves from one network to
        // the next.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, completions[0]);
    }
}
