/*
 * Abstract home screen built on the launch base class. It shares the app, exits on a second back
 * press within two seconds, opens the editor or the camera, and shows an interstitial before
 * continuing a request. Permission results with codes 7 to 12 run the matching pending action
 * stored in PermissionCallbacks and then clear that slot. The static start helpers write a log
 * line first and drop a null intent.
 */
package app.editor.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.bramerel.frame.ads.AdHelper;
import com.bramerel.frame.network.Download;
import com.safedk.android.utils.Logger;

import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.io.File;

import app.launch.AbstractLaunchActivity;
import app.permission.PermissionCallback;
import permission.PermissionChecker;
import text.editor.listeners.RequestCallback;

public abstract class HomeActivity extends AbstractLaunchActivity {

    public static final int INITIAL_FLAG;

    static {
        INITIAL_FLAG = 0;
    }


    @Override
    public int getRequestCode() {
        return 26012024;
    }

    /**
     * The file name is appended with no separator, so serverUrl must already end in a slash for
     * the path to be well formed.
     */
    @Override
    public String getFileName() {
        // The config server is the "ads.server" setting of Download (a run or test points it at
        // this machine); without it, the default server.
        return Download.serverUrl() + "downloadinfo.json";
    }




    public void shareApp(View view) {
        // The store link is built from the running package name, so it always names the package
        // this build runs as; the subject extra is left empty.
        String deeplink = "Link app: https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, deeplink);
        startActivitySafely(
                this,
                Intent.createChooser(
                        sharingIntent,
                        getResources().getString(R.string.share_using)
                )
        );
    }

    /**
     * True for the two seconds after a first back press; a second press inside that window closes
     * the app.
     */
    public boolean exitPending = false;

    @Override
    public void onBackPressed() {
        if (exitPending) {
            // finishAffinity closes this activity together with the activities below it in the
            // task that share its affinity.
            finishAffinity();
        } else {
            exitPending = true;
            Toast.makeText(this, getApplicationContext().getResources().getString(R.string.please_click_back_to_exit), Toast.LENGTH_SHORT).show();
            // The Handler binds to the calling thread, which is the main thread for a back press,
            // and clears the flag after 2000 ms. Presses at 0 s and 1.5 s exit; presses at 0 s and
            // 2.5 s only show the toast twice.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000L);
        }
    }

    public void openEditor(
            Activity activity,
            String path,
            int orientation,
            int request,
            boolean fromFile
    ) {
        // Starts EditActivity from the given activity, not from this one, with the image path,
        // whether it came from a file, its orientation and the request code as extras. The editor
        // has to read them under these exact keys.
        Intent intent = new Intent(activity, EditActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("fromFile", fromFile);
        intent.putExtra("orientation", orientation);
        intent.putExtra("request", request);
        startActivitySafely(activity, intent);
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 7 to 12 each pair with one static slot in PermissionCallbacks: 7 storage, 8 media,
        // 9 camera, 10 camera retry, 11 camera fallback, 12 other. A caller must store its action
        // in the matching slot before requesting with that code.
        switch (requestCode) {
            case 0:
                PermissionChecker.allGranted(grantResults);
                break;
            case 1:
                PermissionChecker.allGranted(grantResults);
                break;
            case 2:
                PermissionChecker.allGranted(grantResults);
                break;
            case 3:
                PermissionChecker.allGranted(grantResults);
                break;
            case 4:
                PermissionChecker.allGranted(grantResults);
                break;
            case 5:
                PermissionChecker.allGranted(grantResults);
                break;
            case 6:
                PermissionChecker.allGranted(grantResults);
                break;
            case 7: {
                if (PermissionChecker.allGranted(grantResults)) {
                    PermissionCallback action = PermissionCallbacks.pendingStorageAction;
                    if (action != null) action.onGranted();
                }
                // The slot is cleared whether or not the permission was granted, so an action runs
                // at most once and a denial discards it.
                PermissionCallbacks.pendingStorageAction = null;
                break;
            }
            case 8: {
                if (PermissionChecker.allGranted(grantResults)) {
                    PermissionCallback action = PermissionCallbacks.pendingMediaAction;
                    if (action != null) action.onGranted();
                }
                PermissionCallbacks.pendingMediaAction = null;
                break;
            }
            case 9: {
                if (PermissionChecker.allGranted(grantResults)) {
                    PermissionCallback action = PermissionCallbacks.pendingCameraAction;
                    if (action != null) action.onGranted();
                }
                PermissionCallbacks.pendingCameraAction = null;
                break;
            }
            case 10: {
                if (PermissionChecker.allGranted(grantResults)) {
                    PermissionCallback action = PermissionCallbacks.pendingCameraRetry;
                    if (action != null) action.onGranted();
                }
                PermissionCallbacks.pendingCameraRetry = null;
                break;
            }
            case 11: {
                if (PermissionChecker.allGranted(grantResults)) {
                    PermissionCallback action = PermissionCallbacks.pendingCameraFallback;
                    if (action != null) action.onGranted();
                }
                PermissionCallbacks.pendingCameraFallback = null;
                break;
            }
            case 12: {
                if (PermissionChecker.allGranted(grantResults)) {
                    PermissionCallback action = PermissionCallbacks.pendingOtherAction;
                    if (action != null) action.onGranted();
                }
                PermissionCallbacks.pendingOtherAction = null;
                break;
            }
            default:
                break;
        }
    }



    /**
     * Asks a camera app to write its photo to one fixed file name in the app directory, so each
     * capture replaces the previous one.
     */
    public final void openCamera(int requestCode, Activity activity) {
        try {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // From API 24 the platform refuses file URIs handed to other apps, so the output
            // location goes through a FileProvider content URI instead.
            if (Build.VERSION.SDK_INT >= 24) {
                intent.setFlags(1);
            }
            File fileD = null;
            if (activity != null) {
                File dir = PermissionChecker.getAppDirectory(activity, "", "");
                if (dir != null) {
                    fileD = new File(dir, "tmppic141218.jpg");
                }
            }
            // The authority is the package name plus ".provider". It must match the provider
            // declared in the manifest, or getUriForFile fails with IllegalArgumentException.
            intent.putExtra(
                    "output",
                    Build.VERSION.SDK_INT >= 24
                            ? FileProvider.getUriForFile(
                            activity,
                            activity.getApplicationContext().getPackageName() + ".provider",
                            fileD)
                            : Uri.fromFile(fileD)
            );
            startActivityForResultSafely(activity, intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is caught; this toast is the whole response when no
            // app can handle the capture intent.
            Toast.makeText(activity, "No camera", Toast.LENGTH_LONG).show();
        }
    }

    public void showAdThen(int requestCode, HomeActivity activity) {
        // Shows the interstitial chain and hands it a RequestCallback built from this activity and
        // the request code.
        AdHelper.showInterstitialChain(
                activity,
                new RequestCallback(activity, requestCode),
                false,
                false
        );
    }

    // Logs the call, then starts the activity for a result
    public static void startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        // The log line is written even when the intent is null and nothing starts.
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    // Logs the call, then starts the activity
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
