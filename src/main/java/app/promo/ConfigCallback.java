/*
 * Handles the response of a configuration request by wrapping the returned list in a JSONArray
 * and, when saving is enabled, scanning each element's keys for one named after the app's package
 * and one named "common". App-specific ad types and interval take precedence over the common ones,
 * while the three flag pairs are handed to helper methods together. Nation lists and redirects are
 * applied as soon as they are read. A result broadcast reports success or failure with the update
 * type, then the checker's result listener may show the update dialog and its done listener is
 * notified. Failed calls and unsuccessful responses go to UpdateChecker.reportFailure instead.
 */
package app.promo;

import android.content.Context;
import android.content.SharedPreferences;

import app.ads.AdConfigManager;
import app.dialogs.PrefsHelper;
import app.launch.AbstractLaunchActivity;

import com.applovin.exoplayer2.a.m_2;
import com.bramerel.frame.ads.AdHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Parses the downloaded project configuration array, stores the ad settings
 * and notifies the listeners of the {@link UpdateChecker}.
 */
public class ConfigCallback implements Callback<ArrayList<Object>> {
    /**
     * Its listeners are read after parsing, and reportFailure receives it on any failure.
     */
    public final UpdateChecker checker;
    public final Context context;
    /**
     * When false the response is neither parsed nor stored; only the dialog and done-listener
     * steps run.
     */
    public final boolean saveConfig;
    /**
     * Passed unchanged to AdConfigHelper.parseUpdateInfo for both the app entry and the common
     * entry.
     */
    public final int mode;

    public ConfigCallback(UpdateChecker checker, Context context, boolean dl, int type) {
        this.checker = checker;
        this.context = context;
        this.saveConfig = dl;
        this.mode = type;
    }

    @Override
    public void onFailure(Call<ArrayList<Object>> call, Throwable t) {
        // A network or conversion failure is handled like an unsuccessful response, so the done
        // listener is not called.
        UpdateChecker.reportFailure(checker, context, t);
    }

    @Override
    public void onResponse(Call<ArrayList<Object>> call, Response<ArrayList<Object>> response) {
        if (response.isSuccessful()) {
            // Converts the body list into a JSONArray so each element can be read as a JSONObject;
            // the same array is later handed to the dialog fallback.
            JSONArray projects = new JSONArray(response.body());

            UpdateChecker checker = this.checker;
            Context context = this.context;
            boolean dl = this.saveConfig;
            int type = this.mode;

            Objects.requireNonNull(checker);
            if (dl) {
                String packageName = context.getPackageName();
                // Ends up holding the value from whichever matching entry was read last; -1 is
                // turned into 0 before the success broadcast.
                int typeUpdate = 0;
                long innerAdTimeLimit = 0;
                long commonInnerAdTimeLimit = 0;
                // The flag variables use -1 for absent or not a boolean, 1 for true and 0 for
                // false, so a missing value can be told apart from an explicit false.
                int disableSA = -1;
                int commonDisableSA = -1;
                int hideAdHome = -1;
                int hideMyAd = -1;
                int commonHideAdHome = -1;
                int commonHideMyAd = -1;
                // Stay null until a matching entry provides them; null and empty lists are both
                // treated as absent below.
                List<String> adTypes = null;
                List<String> commonAdTypes = null;
                List<String> commonAdTypesReward = null;
                List<String> adTypesReward = null;

                // Leaving this block early skips storing the remaining settings
                parseProjects:
                try {
                    // Each array element is an object keyed by project id; keys other than the
                    // package name and "common" are skipped.
                    for (int i = 0; i < projects.length(); i++) {
                        JSONObject project = projects.getJSONObject(i);
                        Iterator<String> entry = project.keys();
                        while (entry.hasNext()) {
                            String id = entry.next();
                            if (id.equals(packageName)) {
                                typeUpdate = AdConfigHelper.parseUpdateInfo(context, project, id, type);
                                // Type 2 is broadcast at once as a success and the labelled break
                                // leaves the whole try block, so nothing else from this response
                                // is stored and the final broadcast is not sent.
                                if (typeUpdate == 2) {
                                    AdConfigHelper.sendUpdateBroadcast(context, true, 2);
                                    break parseProjects;
                                }
                                adTypes = AdConfigHelper.parseStringArray(project, id, "ads_list");
                                // App ad types are applied and saved right away; the common list
                                // is used after the loop only if this one is null or empty.
                                if (adTypes != null && adTypes.size() > 0) {
                                    AdConfigManager.getInstance().setAdTypes(adTypes);
                                    AdConfigHelper.saveAdTypes(context, adTypes);
                                }
                                AdConfigHelper.parseAdIds(context, project, id);
                                try {
                                    // A missing key or a value that is not a boolean throws
                                    // JSONException, which resets the flag to -1 instead of
                                    // aborting the parse.
                                    disableSA = project.getJSONObject(id).getBoolean("disable_sa") ? 1 : 0;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    disableSA = -1;
                                }
                                adTypesReward = AdConfigHelper.parseStringArray(project, id, "ads_reward_list");
                                try {
                                    hideAdHome = project.getJSONObject(id).getBoolean("hide_ad_home") ? 1 : 0;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    hideAdHome = -1;
                                }
                                try {
                                    hideMyAd = project.getJSONObject(id).getBoolean("hide_my_ad") ? 1 : 0;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    hideMyAd = -1;
                                }
                                AdConfigHelper.parseRedirect(context, project, id);
                                try {
                                    // A missing or non-numeric interval becomes -1, which the
                                    // later check for a value above 0 treats as unset.
                                    innerAdTimeLimit = project.getJSONObject(id).getLong("interval");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    innerAdTimeLimit = -1L;
                                }
                            } else if (id.equals("common")) {
                                typeUpdate = AdConfigHelper.parseUpdateInfo(context, project, id, type);
                                if (typeUpdate == 2) {
                                    AdConfigHelper.sendUpdateBroadcast(context, true, 2);
                                    break parseProjects;
                                }
                                List<String> allowList = AdConfigHelper.parseStringArray(project, "common", "nation_allow");
                                List<String> forbiddenList = AdConfigHelper.parseStringArray(project, "common", "nation_forbid");
                                // Nation lists are stored on the manager and in preferences
                                // immediately, whatever parseStringArray returns.
                                AdConfigManager.getInstance().allowNations = allowList;
                                AdConfigHelper.saveListPref(context, allowList, "nation_allow");
                                AdConfigManager.getInstance().forbidNations = forbiddenList;
                                AdConfigHelper.saveListPref(context, forbiddenList, "nation_forbid");
                                // Common values are kept in locals and applied only after the
                                // loop, so the app entry wins regardless of which of the two
                                // entries appears first.
                                commonAdTypes = AdConfigHelper.parseStringArray(project, "common", "ads_list");
                                commonAdTypesReward = AdConfigHelper.parseStringArray(project, "common", "ads_reward_list");
                                try {
                                    commonDisableSA = project.getJSONObject("common").getBoolean("disable_sa") ? 1 : 0;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    commonDisableSA = -1;
                                }
                                try {
                                    commonHideAdHome = project.getJSONObject("common").getBoolean("hide_ad_home") ? 1 : 0;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    commonHideAdHome = -1;
                                }
                                try {
                                    commonHideMyAd = project.getJSONObject("common").getBoolean("hide_my_ad") ? 1 : 0;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    commonHideMyAd = -1;
                                }
                                AdConfigHelper.parseRedirect(context, project, id);
                                try {
                                    commonInnerAdTimeLimit = project.getJSONObject(id).getLong("interval");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    commonInnerAdTimeLimit = -1L;
                                }
                            }
                        }
                    }

                    // Falls back to the common ad types only when the app entry gave none; an
                    // empty or null common list leaves the manager's current types untouched.
                    if (adTypes == null || adTypes.size() <= 0) {
                        if (commonAdTypes != null && commonAdTypes.size() > 0) {
                            AdConfigManager.getInstance().setAdTypes(commonAdTypes);
                            AdConfigHelper.saveAdTypes(context, commonAdTypes);
                        }
                    }

                    // Receives both reward lists and the manager's ad types as they stand after
                    // the fallback above.
                    AdConfigHelper.cacheFirstList(context, adTypesReward, commonAdTypesReward,
                            AdConfigManager.getInstance().adTypes);

                    AdConfigHelper.clearSaEntry(context, disableSA, commonDisableSA);
                    AdConfigHelper.ensurePrefs(hideAdHome, commonHideAdHome);
                    AdConfigHelper.applyHideMyAd(context, hideMyAd, commonHideMyAd);
                    // Example: an app interval of 30 with a common one of 60 stores 30; a missing
                    // app interval (-1) with a common 60 stores 60; if neither is above 0,
                    // per_inner and the show interval are left unchanged.
                    if (innerAdTimeLimit > 0) {
                        SharedPreferences sp = context.getSharedPreferences(PrefsHelper.prefName, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putLong("per_inner", innerAdTimeLimit);
                        editor.apply();
                        AdHelper.setShowInterval(innerAdTimeLimit);
                    } else if (commonInnerAdTimeLimit > 0) {
                        SharedPreferences sp = context.getSharedPreferences(PrefsHelper.prefName, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putLong("per_inner", commonInnerAdTimeLimit);
                        editor.apply();
                        AdHelper.setShowInterval(commonInnerAdTimeLimit);
                    }
                    if (typeUpdate == -1) typeUpdate = 0;
                    AdConfigHelper.sendUpdateBroadcast(context, true, typeUpdate);
                } catch (JSONException e) {
                    AdConfigHelper.sendUpdateBroadcast(context, false, typeUpdate);
                } catch (Exception e) {
                    AdConfigHelper.sendUpdateBroadcast(context, false, typeUpdate);
                }
            }

            // Runs whether or not parsing was enabled; the listener must be a HostCallback because
            // it is cast here.
            UpdateChecker.ResultListener resultListener = checker.failureListener;
            if (resultListener != null) {
                HostCallback callback = (HostCallback) resultListener;
                Objects.requireNonNull(callback.activity);
                // The dialog is offered only when the host activity is not finishing and is marked
                // resumed.
                if (!callback.activity.isFinishing()) {
                    AbstractLaunchActivity activity = callback.activity;
                    if (activity.resumed) {
                        // The activity's request code is the id compared with the stored one, and
                        // the fallback is built from the callback and the parsed array.
                        UpdateChecker.showUpdateDialog(activity, activity.getRequestCode(), new m_2(callback, projects));
                    }
                }
            }
            // Reached only on a successful response, after the dialog step.
            UpdateChecker.DoneListener doneListener = checker.doneListener;
            if (doneListener != null) {
                doneListener.onDone();
            }
        } else {
            // An unsuccessful HTTP status takes the same failure path as onFailure, with a generic
            // Throwable for logging.
            UpdateChecker.reportFailure(checker, context, new Throwable("Response -> failure"));
        }
    }
}
