/*
 * Base launch screen. In onCreate it initialises the ad helpers from the stored configuration and
 * lets the subclass build its views. Then, when online, it either handles a manual start or posts
 * a DownloadTask built from an UpdateChecker, getFileName() and getRequestCode(). resumed tracks
 * whether the activity lies between onResume and onPause, and onResume shows the update dialog
 * unless the redirect dialog is up. Subclasses supply the views, file name and request code, and
 * onDone and run are empty here.
 */
package app.launch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import app.ads.AdConfigManager;
import app.ads.ApplovinAdHelper;
import app.ads.DefaultAdIds;
import app.ads.IronSourceHelper;

import app.dialogs.AdUtils;
import app.dialogs.PrefsHelper;
import app.dialogs.RedirectAppDialog;

import app.promo.DownloadTask;
import app.promo.HostCallback;
import app.promo.UpdateChecker;

import app.setup.AdInitializer;

import com.bramerel.frame.ads.AdHelper;

public abstract class AbstractLaunchActivity extends AppCompatActivity implements Runnable, UpdateChecker.DoneListener
{
    /**
     * True between onResume and onPause.
     */
    public boolean resumed;

    /**
     * Called when the activity is created.
     *
     * @param savedInstanceState contains the current state of the activity
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The stored ad config and ids are read before the helpers below use them.
        AdHelper.initAds(this, PrefsHelper.prefName);
        AdConfigManager adConfig = AdConfigManager.getInstance();
        String adId = adConfig.adId;
        String ironSourceId;
        // A null or empty configured id falls back to DefaultAdIds.ironSourceDefault.
        if (adId != null && !adId.equals("")) {
            AdInitializer initializer = AdInitializer.getInstance();
            ironSourceId = adConfig.adId;
            Objects.requireNonNull(initializer);
        } else {
            AdInitializer initializer = AdInitializer.getInstance();
            ironSourceId = DefaultAdIds.ironSourceDefault;
            Objects.requireNonNull(initializer);
        }
        IronSourceHelper.init(this, ironSourceId);
        ApplovinAdHelper.init(this, AdConfigManager.getInstance().getApplovinInterstitialId(this));
        // Subclass views are built only after both ad helpers are initialised.
        initViews(savedInstanceState);

        if ( AdUtils.isNetworkAvailable(this)) {
            Intent intent = getIntent();
            // When the intent carries startManual set to true, no download is posted; the method
            // returns after the optional dialog.
            if (intent != null && intent.getBooleanExtra("startManual", false)) {
                if (!isFinishing() && resumed)
                    UpdateChecker.showUpdateDialog(this, getRequestCode(), new ActivityNotifier(this, 1));
                return;
            }

                UpdateChecker checker = new UpdateChecker();
                // The activity is the done listener, and failures go to a HostCallback on this
                // activity.
                checker.doneListener = this;
                checker.failureListener = new HostCallback(this);
                String fileName = getFileName();
                int requestCode = getRequestCode();
                // Connectivity is checked a second time; if it dropped since the first check,
                // nothing is posted.
                if (!AdUtils.isNetworkAvailable(this)) {
                    // offline: the listener only checks its owner
                    if (checker.failureListener != null) {
                        Objects.requireNonNull(this);
                    }
                } else {
                    // Posting to the main looper from onCreate means the task runs only after
                    // onCreate has returned.
                    new Handler(Looper.getMainLooper()).post(new DownloadTask(checker, this, fileName, requestCode, true));
                }

                Log.v("JvL", "on Download");
        }
    }

    /**
     * This method initializes all various view and items
     *
     * @param savedInstanceState default bundle instance
     */
    public abstract void initViews(Bundle savedInstanceState);

    public abstract String getFileName();

    public abstract int getRequestCode();

    /**
     * Empty; subclasses override it to react to the checker's done callback.
     */
    @Override
    public void onDone()
    {
    }

    @Override
    public void run()
    {
    }

    @Override
    public void onPause()
    {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        resumed = true;
        // Shows the update dialog on each resume, with notifier kind 0, unless the redirect dialog
        // is currently showing.
        if (RedirectAppDialog.dialog == null || !RedirectAppDialog.dialog.isShowing())
            UpdateChecker.showUpdateDialog(this, getRequestCode(), new ActivityNotifier(this, 0));
    }
}
