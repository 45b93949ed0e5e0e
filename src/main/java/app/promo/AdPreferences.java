/*
 * Lazily created singleton whose one job is writing the hide_my_ad flag into the preferences file
 * named by PrefsHelper.prefName.
 */
package app.promo;

import android.content.Context;
import android.content.SharedPreferences;

import app.dialogs.PrefsHelper;

public class AdPreferences {
    public static AdPreferences instance;
    public static AdPreferences getInstance() {
        if (instance == null) {
            instance = new AdPreferences();
        }
        return instance;
    }

    public void setHideMyAd(Context context, boolean shouldHideMyAd) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PrefsHelper.prefName, Context.MODE_PRIVATE).edit();
        editor.putBoolean("hide_my_ad", shouldHideMyAd);
        // apply commits to memory at once and writes the file in the background.
        editor.apply();
    }
}
