/*
 * Reads sections of a remote JSON config and spreads them across stored preferences and the
 * AdConfigManager singleton. parseAdIds pulls ad unit ids, tries to swap the ads application id in
 * the package metadata, saves the ids and pushes them to AdConfigManager, while parseUpdateInfo
 * and parseRedirect store prompt texts and flags. The list helpers serialise string lists with
 * Gson, and the small int helpers treat 1 and 0 as explicit choices and any other value as a
 * deferral to a second value.
 */
package app.promo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import app.ads.AdConfigManager;
import app.dialogs.PrefsHelper;
import app.dialogs.AdUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigHelper {

    /**
     * Returns 1 once the section is applied and 0 if the section is missing or not an object; keys
     * absent inside it come back from optString as empty strings, not null.
     */
    public static int parseAdIds(Context context, JSONObject object, String key) {
        try {
            JSONObject adIds = object.getJSONObject(key);
            String amBa = adIds.optString("am_ba");
            String amIn = adIds.optString("am_in");
            String amHomeIn = adIds.optString("am_home_in");
            String amVi = adIds.optString("am_vi");
            String amNa = adIds.optString("am_na");
            String amOa = adIds.optString("am_oa");
            String fbBa = adIds.optString("fb_ba");
            String fbIn = adIds.optString("fb_in");
            String fbHomeIn = adIds.optString("fb_home_in");
            String fbRe = adIds.optString("fb_re");
            String fbNa = adIds.optString("fb_na");
            String fbVi = adIds.optString("fb_vi");
            String saId = adIds.optString("sa_id");
            String alBa = adIds.optString("al_ba");
            String alIn = adIds.optString("al_in");
            String alRe = adIds.optString("al_re");
            String alVi = adIds.optString("al_vi");
            String alNa = adIds.optString("al_na");
            String isId = adIds.optString("is_id");
            String mpBa = adIds.optString("mp_ba");
            String mpRe = adIds.optString("mp_re");
            String mpIn = adIds.optString("mp_in");
            String mpNa = adIds.optString("mp_na");
            String mpVi = adIds.optString("mp_vi");
            // Computed before the save and update calls below, so it compares the incoming am_in
            // with the interstitial id held beforehand; true only if that older value exists and
            // is equal.
            boolean sameInterstitial = AdConfigManager.getInstance().getSavedAmInterstitial(context) != null && amIn != null && amIn.equals(AdConfigManager.getInstance().getSavedAmInterstitial(context));
            String appId = adIds.optString("app_id");

            // Runs before the ids are saved; whether the metadata changes is decided inside
            // changeAppId and does not affect the return value.
            changeAppId(context, appId);
            // Arguments are positional and follow saveAdIds' own order (fbRe before fbIn, alRe
            // before alIn, mpRe before mpIn), which differs from the order the keys are read
            // above.
            saveAdIds(context, appId, amBa, amIn, amHomeIn, amVi, amNa, amOa, fbBa, fbRe, fbIn, fbHomeIn, fbVi, fbNa, saId, alBa, alRe, alIn, alVi, alNa, isId, mpBa, mpRe, mpIn, mpVi, mpNa);
            // Same positional order without appId, with sameInterstitial inserted after amOa.
            AdConfigManager.getInstance().updateAdIds(context, amBa, amIn, amHomeIn, amVi, amNa, amOa, sameInterstitial, fbBa, fbRe, fbIn, fbHomeIn, fbVi, fbNa, saId, alBa, alRe, alIn, alVi, alNa, isId, mpBa, mpRe, mpIn, mpVi, mpNa);

            return 1;
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    // Returns the update status (1 or 2) when the remote version is newer, otherwise 0.
    public static int parseUpdateInfo(Context context, JSONObject object, String key, int currentVersion) {
        // Example with currentVersion 10: version_code 12 and status 2 stores update_info 2 and
        // returns 2; status 3 stores 3, falls through and is overwritten with 0; version_code 10
        // skips the block and returns 0. A missing section, status or version_code is caught and
        // also ends at 0.
        try {
            JSONObject updateConfig = object.getJSONObject(key);
            int status = updateConfig.getInt("status");
            int versionCode = updateConfig.getInt("version_code");
            // Saved before the version test, so the latest remote version is kept even when no
            // update is offered.
            PrefsHelper.putInt(context, "u_id", versionCode);
            if (versionCode > currentVersion) {
                JSONObject updateInfo = updateConfig.optJSONObject("update_info");
                // Prompt texts are optional; without update_info the status is still stored and
                // returned.
                if (updateInfo != null) {
                    String des = updateInfo.optString("des");
                    String packageName = updateInfo.optString("package");
                    String icon = updateInfo.optString("icon");
                    String appName = updateInfo.optString("app_name");
                    String updateTitle = updateInfo.optString("update_title");
                    String updateButton = updateInfo.optString("update_button");
                    PrefsHelper.putString(context, "des", des);
                    PrefsHelper.putString(context, "package", packageName);
                    PrefsHelper.putString(context, "icon", icon);
                    PrefsHelper.putString(context, "app_name", appName);
                    PrefsHelper.putString(context, "update_title", updateTitle);
                    PrefsHelper.putString(context, "update_button", updateButton);
                }
                PrefsHelper.putInt(context, "update_info", status);
                if (status == 1) {
                    return 1;
                }
                if (status == 2) {
                    return 2;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on every path that does not return 1 or 2, so update_info is reset to 0 rather
        // than left from an earlier run.
        PrefsHelper.putInt(context, "update_info", 0);
        return 0;
    }

    /**
     * Returns the strings under section.key, an empty list for an empty array, or null when the
     * section or array is missing; non-string elements are turned into their string form by
     * optString.
     */
    public static List<String> parseStringArray(JSONObject object, String section, String key) {
        try {
            JSONArray array = object.getJSONObject(section).getJSONArray(key);
            ArrayList<String> list = new ArrayList<>();
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.optString(i));
                }
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    // Only touches the singleton; no preference is written here.
    public static void ensurePrefs(int defValue, int newValue) {
        if (defValue == 1) {
            Objects.requireNonNull(AdPreferences.getInstance());
        } else if (defValue == 0) {
            Objects.requireNonNull(AdPreferences.getInstance());
        } else {
            if (newValue == 1) {
                Objects.requireNonNull(AdPreferences.getInstance());
            } else if (newValue == 0) {
                Objects.requireNonNull(AdPreferences.getInstance());
            }
        }
    }

    /**
     * saValue 1 removes the sa entry from adTypes, 0 leaves it, and any other value defers to
     * newValue, removing it only when newValue is 1. Removal runs only when hasSa reports an
     * entry.
     */
    public static void clearSaEntry(Context context, int saValue, int newValue) {
        if (saValue == 1) {
            if (AdConfigManager.getInstance().hasSa()) {
                AdConfigManager.getInstance().adTypes.remove("sa");
            }
        } else if (saValue != 0) {
            if (newValue == 1 && AdConfigManager.getInstance().hasSa()) {
                AdConfigManager.getInstance().adTypes.remove("sa");
            }
        }
    }

    /**
     * Each id is stored under the same key it had in the JSON, so the preferences mirror the ad id
     * object; callers must match this parameter order.
     */
    public static void saveAdIds(Context context, String appId, String amBa, String amIn, String amHomeIn, String amVi, String amNa, String amOa, String fbBa, String fbRe, String fbIn, String fbHomeIn, String fbVi, String fbNa, String saId, String alBa, String alRe, String alIn, String alVi, String alNa, String isId, String mpBa, String mpRe, String mpIn, String mpVi, String mpNa) {
        PrefsHelper.putString(context, "app_id", appId);
        PrefsHelper.putString(context, "am_ba", amBa);
        PrefsHelper.putString(context, "am_in", amIn);
        PrefsHelper.putString(context, "am_home_in", amHomeIn);
        PrefsHelper.putString(context, "am_na", amNa);
        PrefsHelper.putString(context, "am_vi", amVi);
        PrefsHelper.putString(context, "am_oa", amOa);
        PrefsHelper.putString(context, "fb_ba", fbBa);
        PrefsHelper.putString(context, "fb_in", fbIn);
        PrefsHelper.putString(context, "fb_home_in", fbHomeIn);
        PrefsHelper.putString(context, "fb_na", fbNa);
        PrefsHelper.putString(context, "fb_re", fbRe);
        PrefsHelper.putString(context, "fb_vi", fbVi);
        PrefsHelper.putString(context, "sa_id", saId);
        PrefsHelper.putString(context, "al_ba", alBa);
        PrefsHelper.putString(context, "al_in", alIn);
        PrefsHelper.putString(context, "al_re", alRe);
        PrefsHelper.putString(context, "al_vi", alVi);
        PrefsHelper.putString(context, "al_na", alNa);
        PrefsHelper.putString(context, "is_id", isId);
        PrefsHelper.putString(context, "mp_ba", mpBa);
        PrefsHelper.putString(context, "mp_in", mpIn);
        PrefsHelper.putString(context, "mp_re", mpRe);
        PrefsHelper.putString(context, "mp_vi", mpVi);
        PrefsHelper.putString(context, "mp_na", mpNa);
    }

    /**
     * Expects a non-null list; an empty list writes nothing, leaving any earlier
     * ad_reward_type_list value in place.
     */
    public static void saveRewardTypes(Context context, List<String> list) {
        if (list.size() > 0) {
            PrefsHelper.putString(context, "ad_reward_type_list", new Gson().toJson(list));
        }
    }

    /**
     * Unlike saveRewardTypes, a null or empty list clears the key to an empty string instead of
     * keeping the old value.
     */
    public static void saveListPref(Context context, List<String> list, String key) {
        if (list != null && list.size() > 0) {
            PrefsHelper.putString(context, key, new Gson().toJson(list));
        } else {
            PrefsHelper.putString(context, key, "");
        }
    }

    /**
     * Takes the first of the three lists that is non-null and non-empty, makes it
     * AdConfigManager's rewardTypes and saves it; if all three are null or empty, neither the
     * field nor the stored value changes.
     */
    public static void cacheFirstList(Context context, List<String> list, List<String> list2, List<String> list3) {

        if (list != null && list.size() > 0) {
            AdConfigManager.getInstance().rewardTypes = list;
            saveRewardTypes(context, list);
        } else if (list2 != null && list2.size() > 0) {
            AdConfigManager.getInstance().rewardTypes = list2;
            saveRewardTypes(context, list2);
        } else if (list3 != null && list3.size() > 0) {
            AdConfigManager.getInstance().rewardTypes = list3;
            saveRewardTypes(context, list3);
        }
    }

    /**
     * The status extra is 1 for a critical update and 2 otherwise, the same codes parseUpdateInfo
     * returns; update_app carries the version code.
     */
    public static void sendUpdateBroadcast(Context context, boolean isCritical, int versionCode) {
        Intent intent = new Intent();
        intent.setAction("com.bramerel.frame.PROCESS_RESPONSE");
        intent.addCategory("android.intent.category.DEFAULT");
        if (isCritical) {
            intent.putExtra("status", 1);
        } else {
            intent.putExtra("status", 2);
        }
        intent.putExtra("update_app", versionCode);
        context.sendBroadcast(intent);
    }

    /**
     * remote 1 or 0 decides the flag; any other remote value defers to local, and if local is
     * neither 1 nor 0 nothing is written. Example: remote -1, local 0 stores false.
     */
    public static void applyHideMyAd(Context context, int remote, int local) {
        if (remote == 1) {
            AdPreferences.getInstance().setHideMyAd(context, true);
        } else if (remote == 0) {
            AdPreferences.getInstance().setHideMyAd(context, false);
        } else {
            if (local == 1) {
                AdPreferences.getInstance().setHideMyAd(context, true);
            } else if (local == 0) {
                AdPreferences.getInstance().setHideMyAd(context, false);
            }
        }
    }

    /**
     * The is_redirect flag is written with its own editor before the redirect object is read, so a
     * true flag with a missing redirect object is still saved while the four texts keep their
     * earlier values.
     */
    public static void parseRedirect(Context context, JSONObject object, String key) {
        try {
            JSONObject redirectConfig = object.getJSONObject(key);
            boolean isRedirect = redirectConfig.getBoolean("is_redirect");
            SharedPreferences.Editor edit = context.getSharedPreferences(PrefsHelper.prefName, Context.MODE_PRIVATE).edit();
            edit.putBoolean("is_redirect", isRedirect);
            edit.apply();
            if (isRedirect) {
                JSONObject redirect = redirectConfig.getJSONObject("redirect");
                String des = redirect.optString("des");
                String packageName = redirect.optString("package");
                String icon = redirect.optString("icon");
                // Reads the camelCase key appName, unlike the app_name key used by the update
                // section.
                String appName = redirect.optString("appName");
                PrefsHelper.putString(context, "redirect_des", des);
                PrefsHelper.putString(context, "redirect_package", packageName);
                PrefsHelper.putString(context, "redirect_icon", icon);
                PrefsHelper.putString(context, "redirect_app_name", appName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the metadata bundle after writing appId under the ads application id key when it
     * differs, or null when AdUtils.isEmpty reports appId empty, the package is not found or the
     * metadata is absent.
     */
    public static Bundle changeAppId(Context context, String appId) {
        if (AdUtils.isEmpty(appId)) {
            return null;
        }

        try {
            // Flag 128 is PackageManager.GET_META_DATA; without it metaData would be null and the
            // NullPointerException branch below would catch it.
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            Bundle metaData = applicationInfo.metaData;
            String oldAppId = metaData.getString("com.google.android.gms.ads.APPLICATION_ID");

            if (!appId.equals(oldAppId)) {
                applicationInfo.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", appId);
            }

            // Reads the key back after the write, so the log shows the value now in the bundle.
            Log.v("JvL", "OldAppId: " + oldAppId + " NewAppId: " + metaData.getString("com.google.android.gms.ads.APPLICATION_ID"));

            return metaData;
        } catch (PackageManager.NameNotFoundException e) {
            StringBuilder message = new StringBuilder("Failed to changeAppID, NameNotFound: ");
            message.append(e.getMessage());
            Log.v("JvL", message.toString());
        } catch (NullPointerException e) {
            StringBuilder message = new StringBuilder("Failed to changeAppID, NullPointer: ");
            message.append(e.getMessage());
            Log.v("JvL", message.toString());
        }
        return null;
    }

    /**
     * Like saveRewardTypes: an empty list leaves the earlier ad_type_list value unchanged.
     */
    public static void saveAdTypes(Context context, List<String> list) {
        if (list.size() > 0) {
            PrefsHelper.putString(context, "ad_type_list", new Gson().toJson(list));
        }
    }
}
