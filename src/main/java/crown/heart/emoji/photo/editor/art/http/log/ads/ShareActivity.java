/*
 * Shows a saved image and offers ways to share it, set it as wallpaper or keep editing it.
 * bindEvents reads the image URI from the KEY_CHOOSE extra, builds the share and hashtag texts,
 * shows a down-sampled preview and places an ad fragment. Each share button builds an ACTION_SEND
 * intent carrying imageUri. It is either aimed at one installed package through shareToPackage or,
 * for onTwitter and onShare, sent to a resolved composer or a chooser. Setting the wallpaper asks
 * for confirmation in a dialog, then decodes a larger copy on an AsyncTask while loadingView is
 * shown. Each activity launch here goes through one of two static helpers that log the call and
 * drop null intents.
 */
package crown.heart.emoji.photo.editor.art.http.log.ads;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import app.adjust.CollageHelper;
import app.bitmap.BitmapLoader2;
import app.dialog.DialogHelper;
import app.editor.ui.BaseEditActivity;
import app.editor.ui.FileUtils;
import app.undo.ActionListener;
import app.undo.Attachable;

import com.applovin.exoplayer2.e.b.c_2;
import com.bramerel.frame.ads.AdHelper;
import com.safedk.android.utils.Logger;

import crown.heart.emoji.photo.editor.art.footer.AppController;
import crown.heart.emoji.photo.editor.art.home.messages.view.StartHomeActivity;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import nativeads.AdFragment;

import navigation.ActivityNavigator;

import pack.PackHolder;

import screen.ScreenSizeHolder;

public class ShareActivity extends BaseEditActivity {
    public static final int DEFAULT_FROM = 0;
    public Context appContext;
    /**
     * Origin code from the fromAct extra, -1 when that extra is absent. onEditMore treats only the
     * value 1 differently.
     */
    public int fromAct;
    /**
     * Parsed from the KEY_CHOOSE extra in bindEvents and used by every share action, the wallpaper
     * task and onEditMore. It stays null if bindEvents returned early.
     */
    public Uri imageUri;
    public ImageView imageView;
    /**
     * Each target package is checked with getPackageInfo before sharing. A missing package shows
     * the no-app message instead of starting anything.
     */
    public String messengerPackage = "com.facebook.orca";
    public String instagramPackage = "com.instagram.android";
    public String whatsappPackage = "com.whatsapp";
    public String twitterPackage = "com.twitter.android";
    public String facebookPackage = "com.facebook.katana";
    public String snapchatPackage = "com.snapchat.android";
    /**
     * Built in bindEvents from two string resources, the app label and a store link for this
     * package. Only onWhatsapp and onSnapchat attach it.
     */
    public String shareText;
    public String hashtagText;
    public View loadingView;

    @Override
    public void initViews() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.jactivity_share;
    }

    @Override
    public ActionListener createView() {
        return null;
    }

    @Override
    public Attachable createPresenter() {
        return null;
    }

    @Override
    public void bindEvents() {
        // There are three outcomes. No intent, or no KEY_CHOOSE extra, closes the screen. An
        // intent without extras leaves the layout as inflated, with every field unset.
        if (getIntent() == null) {
            finishWithAnimation();
        } else if (getIntent().getExtras() == null) {
        } else {
            String chooseImage = getIntent().getExtras().getString("KEY_CHOOSE");
            this.fromAct = getIntent().getExtras().getInt("fromAct", -1);
            if (chooseImage == null) {
                finishWithAnimation();
                return;
            }
            this.appContext = AppController.instance;
            this.shareText = "\n\n" + getString(R.string.save_image_created) + " " + getString(getApplicationInfo().labelRes) + ".\n\n https://play.google.com/store/apps/details?id=" + getPackageName();
            this.hashtagText = getString(R.string.hashtag_twitter) + " ";
            this.imageUri = Uri.parse(chooseImage);
            // Decodes a sampled preview with a limit of 1400. A null result leads to the
            // placeholder background below instead of an error.
            Bitmap bitmap = BitmapLoader2.decodeSampled(this, this.imageUri, 0.0f, 1400);
            this.imageView = (ImageView) findViewById(R.id.imageSave);
            findViewById(R.id.rlt_save_whatsapp).setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.imageView.getLayoutParams();
            // The preview is sized from the screen width with a margin of one fifteenth on each
            // side. For example, width 1080 gives a margin of 72 and a height of 1080 - 144 = 936,
            // and the weight is set to the same 936.
            int screenWidth = ScreenSizeHolder.getWidth();
            int margin = screenWidth / 15;
            layoutParams.height = screenWidth - margin * 2;
            layoutParams.weight = layoutParams.height;
            layoutParams.setMargins(margin, margin, margin, margin);
            this.imageView.setLayoutParams(layoutParams);
            if (bitmap != null) {
                this.imageView.setImageBitmap(bitmap);
            } else {
                this.imageView.setBackgroundColor(ContextCompat.getColor(this, R.color.place_holder_even));
            }
            this.imageView.setOnClickListener(new com.applovin.impl.a.a.b_2(this));
            // The ad fragment is committed even when ads are off; in that case only its container
            // is hidden.
            AdFragment adsFragment = AdFragment.newInstance(R.layout.jads_fragment_share, "ads.json", R.layout.jlayout_admob_share, false);
            adsFragment.fixedAspectRatio = true;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.containerMyAdsApp, adsFragment, null);
            transaction.commit();
            if (!CollageHelper.shouldShowAds()) {
                findViewById(R.id.containerMyAdsApp).setVisibility(View.GONE);
            }
            // loadingView is assigned only on this path, and WallpaperTask shows and hides it.
            this.loadingView = findViewById(R.id.rlt_save_loading);
            ProgressBar pgbSaveLoading = (ProgressBar) findViewById(R.id.pgb_save_loading);
            pgbSaveLoading.getIndeterminateDrawable().setColorFilter(-1, PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void onBackPressed() {
        finishWithAnimation();
    }

    public void onButtonCancel(View view) {
        finishWithAnimation();
    }

    /**
     * Unlike shareToPackage, this sends image/jpeg with the hashtag text and looks for a composer
     * activity among the resolvers, falling back to a chooser when none matches. If imageUri is
     * null, nothing is sent and no message is shown.
     */
    public void onTwitter(View view) {
        String packageName = this.twitterPackage;
        PackageManager pm = getPackageManager();
        boolean composerFound = false;
        boolean installed;
        try {
            pm.getPackageInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        if (installed) {
            String hashtag = this.hashtagText;
            Uri uri = this.imageUri;
            if (uri != null) {
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    // setFlags replaces the whole flag set, so on API 24 and later the later
                    // setFlags call leaves its value as the only flag.
                    intent.setFlags(268435456);
                    intent.setType("image/jpeg");
                    intent.putExtra("android.intent.extra.TEXT", hashtag);
                    if (Build.VERSION.SDK_INT >= 24) {
                        intent.setFlags(1);
                    }
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // Prefer the Twitter composer screen when it can be resolved
                    for (ResolveInfo info : getPackageManager().queryIntentActivities(intent, 65536)) {
                        // The match is a substring test on the activity class name, and the first
                        // match wins.
                        if (info.activityInfo.name.contains("twitter.composer.ComposerActivity")) {
                            ActivityInfo activityInfo = info.activityInfo;
                            intent.setClassName(activityInfo.packageName, activityInfo.name);
                            composerFound = true;
                            break;
                        }
                    }
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this,
                            composerFound ? intent : Intent.createChooser(intent, "Choose one"));
                    return;
                } catch (Exception e) {
                    Toast toast = Toast.makeText(this, getString(R.string.save_image_no_twitter_app), 1);
                    toast.setGravity(17, toast.getXOffset() / 2, toast.getYOffset() / 2);
                    toast.show();
                }
            }
        } else {
            Toast.makeText(this, String.format(getString(R.string.no_messager_app), "Twitter"), Toast.LENGTH_SHORT).show();
        }
    }

    public void onFacebook(View view) {
        shareToPackage(this.facebookPackage, null, "Facebook");
    }

    public void onInstagram(View view) {
        shareToPackage(this.instagramPackage, this.hashtagText, "Instagram");
    }

    public void onMessenger(View view) {
        shareToPackage(this.messengerPackage, null, "Messenger");
    }

    public void onWhatsapp(View view) {
        shareToPackage(this.whatsappPackage, this.shareText, "Whatsapp");
    }

    public void onSnapchat(View view) {
        shareToPackage(this.snapchatPackage, this.shareText, "Snapchat");
    }

    /**
     * The wallpaper task starts only when the listener passed to DialogHelper is invoked.
     */
    public void onSetWallpaper(View view) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                new WallpaperTask().execute();
            }
        };
        DialogHelper.showDialog(this, null, "Do you want to set wallpaper?", "Ok", true, true, dialogClickListener);
    }

    /**
     * Generic share: no package check and always a chooser, so any app that accepts image/jpeg can
     * receive the image.
     */
    public void onShare(View view) {
        try {
            Intent sharingIntent = new Intent("android.intent.action.SEND");
            sharingIntent.setFlags(268435456);
            sharingIntent.setType("image/jpeg");
            if (Build.VERSION.SDK_INT >= 24) {
                sharingIntent.setFlags(1);
            }
            sharingIntent.putExtra("android.intent.extra.STREAM", this.imageUri);
            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(this, Intent.createChooser(sharingIntent, "Share"));
        } catch (Exception e) {
            Toast toast = Toast.makeText(this, getString(R.string.no_email_intent), 1);
            toast.setGravity(17, toast.getXOffset() / 2, toast.getYOffset() / 2);
            toast.show();
        }
    }

    public class WallpaperTask extends AsyncTask<Void, Void, Boolean> {
        private WallpaperTask() {
        }

        @Override
        public Boolean doInBackground(Void... voidArr) {
            // Runs off the UI thread and decodes with a limit of 4000, larger than the preview's
            // 1400. A null decode and an IOException from setBitmap both return false.
            Bitmap bitmap = BitmapLoader2.decodeSampled(ShareActivity.this, ShareActivity.this.imageUri, 0.0f, 4000);
            if (bitmap != null) {
                WallpaperManager manager = WallpaperManager.getInstance(ShareActivity.this.appContext);
                try {
                    manager.setBitmap(bitmap);
                    return true;
                } catch (IOException error) {
                    return false;
                }
            }
            return false;
        }

        @Override
        public void onPreExecute() {
            // Runs on the UI thread before doInBackground, so the loading overlay stays visible
            // for the whole decode and wallpaper set.
            ShareActivity.this.loadingView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(Boolean success) {
            // Hides the overlay in both outcomes, then shows the result message through the
            // application context kept in appContext.
            ShareActivity.this.loadingView.setVisibility(View.GONE);
            if (success.booleanValue()) {
                ActivityNavigator.showToast(ShareActivity.this.appContext, R.string.photo_has_been_set_wallpaper);
            } else {
                ActivityNavigator.showToast(ShareActivity.this.appContext, R.string.error_set_wallpaper);
            }
        }
    }

    /**
     * Ends in one of three ways: a launch, a failure toast, or the not-installed message formatted
     * with packageLabel. A null or empty shareText sends the image alone.
     */
    public final void shareToPackage(String packageName, String shareText, String packageLabel) {
        boolean installed;
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        if (installed) {
            try {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                if (Build.VERSION.SDK_INT >= 24) {
                    intent.setFlags(1);
                }
                intent.putExtra("android.intent.extra.STREAM", this.imageUri);
                if (!TextUtils.isEmpty(shareText)) {
                    intent.putExtra("android.intent.extra.TEXT", shareText);
                }
                // setPackage limits delivery to that one app. If the installed app has no matching
                // share target, the start fails and the catch below shows a toast.
                intent.setPackage(packageName);
                safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(this, intent);
                return;
            } catch (Exception e2) {
                Toast toast = Toast.makeText(this, getString(R.string.no_app_install), 0);
                toast.setGravity(17, toast.getXOffset() / 2, toast.getYOffset() / 2);
                toast.show();
                return;
            }
        }
        Toast.makeText(this, String.format(getString(R.string.no_messager_app), packageLabel), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 104 with a cancelled result does anything. It resets PackHolder.packs,
        // removes the stickerbook preference and deletes the files-dir folder named by s_wa_id.
        // Any other result for 104 returns without changes.
        if (requestCode == 104) {
            if (resultCode != Activity.RESULT_CANCELED) {
                return;
            }
            try {
                PackHolder.packs = new ArrayList<>();
                SharedPreferences.Editor editor = getSharedPreferences("StickerMaker", Context.MODE_PRIVATE).edit();
                editor.remove("stickerbook");
                editor.apply();
                String packName = getSharedPreferences("FRMART", Context.MODE_PRIVATE).getString("s_wa_id", null);
                // An absent or empty id skips the deletion, so no path is built from getFilesDir
                // alone.
                if (packName != null && !packName.equals("")) {
                    File waDir = new File(getFilesDir() + "/" + packName);
                    if (waDir.exists()) {
                        FileUtils.delete(waDir);
                    }
                }
            } catch (Exception ex) {
                // Cleanup failures are ignored
            }
            return;
        }
    }

    public void onEditMore(View v) {
        // A fromAct of 1 finishes this screen and reopens the home activity with the image path
        // and the edit extras. Any other value, including the default -1, only finishes.
        if (this.fromAct == 1) {
            finish();
            Intent intent = new Intent(getApplicationContext(), StartHomeActivity.class);
            intent.putExtra("editMore", true);
            intent.putExtra("imagePath", this.imageUri.toString());
            intent.putExtra("startManual", true);
            intent.addFlags(67108864);
            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(this, intent);
            return;
        }
        finish();
    }

    public void onHomeClick(View v) {
        AdHelper.showInterstitialChain(this, new c_2(this), false, false);
    }

    /**
     * Both helpers log the call, then start the activity, returning silently on a null intent.
     * This one takes an Activity; the other takes any Context.
     */
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
