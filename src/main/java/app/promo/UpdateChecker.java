/*
 * Provides static helpers for opening an app's store page and for showing an update or redirect
 * dialog from values saved in preferences. It also holds the two listener slots that
 * ConfigCallback reads after a configuration response. showUpdateDialog compares a stored id with
 * the one passed in and either shows a dialog variant chosen by update_info or runs the fallback,
 * while reportFailure broadcasts a failed result.
 */
package app.promo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import app.dialogs.PrefsHelper;
import app.dialogs.RedirectAppDialog;

import com.applovin.impl.privacy.a.k_2;
import com.safedk.android.utils.Logger;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.util.Objects;

/**
 * Shows the stored update dialog when a newer version is recorded in the preferences
 * and opens store pages of apps.
 */
public class UpdateChecker {
    /**
     * Read by ConfigCallback and reportFailure, both of which cast it to HostCallback.
     */
    public ResultListener failureListener;
    /**
     * Called by ConfigCallback after a successful response only.
     */
    public DoneListener doneListener;

    /**
     * Tries the market: link first; only if no activity handles it is the web page tried, and a
     * toast is shown if that also fails.
     */
    public static void openStore(Context context, String packageId) {
        try {
            startActivitySafe(context, new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + packageId)));
        } catch (ActivityNotFoundException ex) {
            try {
                startActivitySafe(context, new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=" +
                                packageId)));
            } catch (Exception e) {
                Toast.makeText(context,
                        context.getString(R.string.cannot_open_browser), Toast.LENGTH_LONG).show();
            }
        }
    }

    public static void startActivitySafe(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored rather than passed to startActivity.
        if (intent == null) return;
        context.startActivity(intent);
    }

    /**
     * Logs a failed configuration download and reports a failed result.
     */
    public static void reportFailure(UpdateChecker checker, Context context, Throwable t) {
        Objects.requireNonNull(checker);
        if (t != null) {
            t.printStackTrace();
            Log.v("JvL", "onDownloadFailure Caused: " + t.getLocalizedMessage());
        }
        // A failure broadcast always carries update type 0.
        AdConfigHelper.sendUpdateBroadcast(context, false, 0);
        ResultListener resultListener = checker.failureListener;
        if (resultListener != null) {
            HostCallback callback = (HostCallback) resultListener;
            Objects.requireNonNull(callback.activity);
            Objects.requireNonNull(callback.activity);
        }
    }

    public static void showUpdateDialog(Activity activity, int latestId, FallbackAction fallback) {
        // A missing u_id reads as 0.
        int storedId = activity.getSharedPreferences(PrefsHelper.prefName, Context.MODE_PRIVATE).getInt("u_id", 0);
        // A dialog is considered only when the stored id is strictly greater: stored 12 with
        // latestId 10 goes on, while stored 10 runs the fallback.
        if (storedId > latestId) {
            int updateInfo = activity.getSharedPreferences(PrefsHelper.prefName, Context.MODE_PRIVATE).getInt("update_info", 0);
            String desc = PrefsHelper.getString2(activity, "des");
            String pkg = PrefsHelper.getString2(activity, "package");
            String icon = PrefsHelper.getString2(activity, "icon");
            String title = PrefsHelper.getString2(activity, "app_name");
            String updateTitle = PrefsHelper.getString2(activity, "update_title");
            String updateButton = PrefsHelper.getString2(activity, "update_button");

            // update_info 1 offers Cancel and gives the fallback to both listeners, 2 offers Quit
            // with a dismiss listener, and any other value falls through to the fallback.
            if (updateInfo == 1) {
                RedirectAppDialog.showRedirectDialog(activity, updateTitle, "Update app", title, desc, updateButton, "Cancel",
                        false, icon, new AspectRatioDialogListener(fallback, activity, pkg),
                        new com.applovin.impl.mediation.debugger.c_2(fallback));
                return;
            } else if (updateInfo == 2) {
                RedirectAppDialog.showRedirectDialog(activity, updateTitle, "Update app", title, desc, updateButton, "Quit",
                        false, icon, new k_2(activity, pkg), new DismissListener(activity, 0));
                return;
            }
        }
        fallback.execute();
    }

    /**
     * Empty marker; callers cast it to HostCallback to reach the host activity.
     */
    public interface ResultListener {
    }

    public interface DoneListener {
        void onDone();
    }
}
