/*
 * Routes callbacks from many listener interfaces through one class. Each constructor stores a
 * receiver object and a type code fixed by which overload was chosen, and each interface method
 * either switches on that code or ignores it, then casts the receiver back to act on it. The
 * outcomes include starting gallery, share, home or camera screens, changing colors on text and
 * drawing views, selecting tabs and pager items, and copying a transform matrix into data before a
 * save. Every screen launch goes through safeStartActivity. Calling a method whose cast does not
 * match the stored receiver throws ClassCastException.
 */
package com.applovin.exoplayer2.e.b;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.nativead.NativeAd;
import com.bramerel.frame.collageFunction.textsticker.BaseData;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import crown.heart.emoji.photo.editor.art.advance.cache.CropActivity;
import crown.heart.emoji.photo.editor.art.advance.more.AutoResizeTextView;
import crown.heart.emoji.photo.editor.art.base.high.GalleryActivity;
import crown.heart.emoji.photo.editor.art.builder.template.FrameFragment;
import crown.heart.emoji.photo.editor.art.home.filter.StretchActivity;
import crown.heart.emoji.photo.editor.art.home.messages.view.StartHomeActivity;
import crown.heart.emoji.photo.editor.art.http.log.ads.ShareActivity;
import crown.heart.emoji.photo.editor.art.layoutmanager.receivers.frames.CalloutFragment;
import crown.heart.emoji.photo.editor.art.leading.DrawImageFragment;
import crown.heart.emoji.photo.editor.art.leading.imageloader.SlimBodyActivity;
import crown.heart.emoji.photo.editor.art.loadmore.component.coroutines.AlbumActivity;

import ads.callbacks.AdBinder;
import ads.callbacks.AdCompletionCallback;
import app.callout.CalloutTextWatcher;
import app.eraser2.ColorListAdapter;
import crop.CropTask;
import colordialog.DialogColorListener;
import app.editor.ui.HomeActivity;
import app.editor.ui.PermissionCallbacks;
import ui.PageChangeListener;
import permission.PermissionChecker;
import saving.SaveTask;
import slimbody.DoneRunnable;
import sticker.StickerHierarchyListener;
import sticker.StickerView;
import tabs.OnTabSelectListener;
import textdraw.TextDrawFragment;
import tools.ToolBar;
import ui.HierarchyChangeListener;

import java.util.Objects;

/**
 * One instance serves only the interface methods that match its receiver. For example, an instance
 * built with a TextDrawFragment has type 12, and onColorPicked then takes the text-color branch.
 */
public final class c_2 implements NativeAd.OnNativeAdLoadedListener, SaveTask.OnSavedListener,
        StickerView.OnSaveListener, OnTabSelectListener, DialogColorListener,
        CropTask.Callback, AdCompletionCallback, AutoResizeTextView.OnResizeListener, ToolBar.OnToolListener {
    // Selects which target and action this callback dispatches to.
    public final int type;
    /**
     * Holds the receiver passed to the constructor. Its runtime class must match the cast made by
     * whichever method is called, or that cast throws.
     */
    public final Object target;

    /**
     * Type 10 drives a FrameFragment. Every other code falls to the StretchActivity cast, so only
     * type 13 works there.
     */
    @Override
    public void onTabSelected(int position) {
        switch (type) {
            case 10:
                {
                    FrameFragment fragment = (FrameFragment) this.target;
                    // The pager page is set first. A new PageChangeListener is then attached on
                    // each call, and the adapter highlight is updated last so the tab strip
                    // matches the page.
                    fragment.mViewPager.setCurrentItem(position);
                    fragment.mViewPager.addOnPageChangeListener(new PageChangeListener(fragment));
                    fragment.frameAdapter.selectItem(position);
                    return;
                }
            default:
                // Delegates to a static helper on StretchActivity, passing the cast receiver and
                // the chosen position.
                StretchActivity.selectTab((StretchActivity) this.target, position);
                return;
        }
    }

    @Override
    public void onComplete() {
        // Handles five codes: 14 opens the gallery, 15 checks permissions before the camera, 16
        // returns home, 19 finishes the slim-body screen, and any other code, reached by 20,
        // finishes the save-task flow.
        switch (type) {
            case 14:
                {
                    Activity activity = (Activity) this.target;
                    int flag = HomeActivity.INITIAL_FLAG;
                    safeStartActivity(activity,
                            new Intent(activity, GalleryActivity.class));
                    return;
                }
            case 15:
                {
                    HomeActivity activity = (HomeActivity) this.target;
                    int flag = HomeActivity.INITIAL_FLAG;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // API 33 and up uses mediaPermissionsAlt, 29 to 32 uses readStoragePermissionAlt,
                    // and older versions use storageWritePermissions. Each branch uses its own
                    // request code (11, 12, 10), so permission results can be told apart.
                    if (sdkInt >= 33) {
                        String[] permissions = PermissionCallbacks.mediaPermissionsAlt;
                        // If the permissions are already granted, the camera opens at once with
                        // the same arguments that the deferred action would hold.
                        if (PermissionChecker.hasPermissions(activity, permissions)) {
                            activity.openCamera(509, activity);
                        } else {
                            // Stores an action built with the same activity and the 509 argument
                            // in a static field of PermissionCallbacks, then requests the
                            // permissions.
                            PermissionCallbacks.pendingCameraFallback = new PermissionCallbacks.CameraFallbackAction(activity, 509, activity);
                            ActivityCompat.requestPermissions(activity, permissions, 11);
                        }
                    } else if (sdkInt >= 29) {
                        String[] permissions = PermissionCallbacks.readStoragePermissionAlt;
                        if (PermissionChecker.hasPermissions(activity, permissions)) {
                            activity.openCamera(509, activity);
                        } else {
                            PermissionCallbacks.pendingOtherAction = new PermissionCallbacks.CameraCaptureAction(activity, 509, activity);
                            ActivityCompat.requestPermissions(activity, permissions, 12);
                        }
                    } else {
                        String[] permissions = PermissionCallbacks.storageWritePermissions;
                        if (PermissionChecker.hasPermissions(activity, permissions)) {
                            activity.openCamera(509, activity);
                        } else {
                            PermissionCallbacks.pendingCameraRetry = new PermissionCallbacks.CameraRetryAction(activity, 509, activity);
                            ActivityCompat.requestPermissions(activity, permissions, 10);
                        }
                    }
                    return;
                }
            case 16:
                {
                    Activity activity = (ShareActivity) this.target;
                    int aspectPrefId = ShareActivity.DEFAULT_FROM;
                    // finish() only schedules the screen to close, so the Intent below is still
                    // built and started from this activity in the same call.
                    activity.finish();
                    Intent intent = new Intent(activity.getApplicationContext(), StartHomeActivity.class);
                    // Adds a boolean extra, set to true, to the home screen's Intent, together
                    // with the flag added on the next line.
                    intent.putExtra("startManual", true);
                    intent.addFlags(67108864);
                    safeStartActivity(activity, intent);
                    return;
                }
            case 19:
                {
                    Activity activity = (SlimBodyActivity) this.target;
                    int requestCode = SlimBodyActivity.REQUEST_CODE;
                    // Only closes the slim-body screen. No result or Intent is sent back.
                    activity.finish();
                    return;
                }
            default:
                {
                    SlimBodyActivity.SaveImageTask task = (SlimBodyActivity.SaveImageTask) this.target;
                    // TextUtils.isEmpty is true for both null and "", so a missing or empty saved
                    // path runs the DoneRunnable on the UI thread instead of opening the share
                    // screen.
                    if (TextUtils.isEmpty(task.activity.savedPath)) {
                        task.activity.runOnUiThread(new DoneRunnable(task));
                    } else {
                        // A non-empty path is passed to ShareActivity as the "KEY_CHOOSE" string
                        // extra.
                        Intent intent = new Intent(task.activity, ShareActivity.class);
                        if (task.activity.savedPath != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("KEY_CHOOSE", task.activity.savedPath);
                            intent.putExtras(bundle);
                            safeStartActivity(task.activity, intent);
                            Objects.requireNonNull(task.activity);
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public void onSaved(String path) {
        AlbumActivity activity = (AlbumActivity) this.target;
        int position = AlbumActivity.DEFAULT_POSITION;
        Objects.requireNonNull(activity);
        Intent intent = new Intent(activity, ShareActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("KEY_CHOOSE", path);
        // Unlike the save-task path in onComplete, this Bundle also carries "fromAct" set to 1
        // along with the saved path.
        bundle.putInt("fromAct", 1);
        intent.putExtras(bundle);
        safeStartActivity(activity, intent);
    }

    @Override
    public void onTextResized() {
        CalloutFragment fragment = ((CalloutTextWatcher) target).fragment;
        fragment.refreshCallout(fragment.currentCallout);
    }

    @Override
    public void onColorPicked(DialogInterface dialog, int color, Integer[] colors) {
        switch (type) {
            case 12:
                {
                    TextDrawFragment fragment = (TextDrawFragment) this.target;
                    // textMode 0 applies the color as the fill: the preview background and the
                    // text color. Any other mode applies it as the stroke.
                    if (fragment.textMode == 0) {
                        fragment.bgImage.setBackgroundColor(color);
                        // From API 21 the stroked input view takes the color. Below 21 the plain
                        // input takes the fill color, and stroke mode only changes the preview
                        // background because no stroke call is made.
                        if (Build.VERSION.SDK_INT >= 21) {
                            fragment.strokedInput.setTextColor(color);
                            fragment.strokedInput.requestLayout();
                        } else {
                            fragment.plainInput.setTextColor(color);
                            fragment.plainInput.requestLayout();
                        }
                    } else {
                        fragment.strokeImage.setBackgroundColor(color);
                        if (Build.VERSION.SDK_INT >= 21) {
                            fragment.strokedInput.setStrokeColor(color);
                            fragment.strokedInput.requestLayout();
                        }
                    }
                    return;
                }
            case 18:
                {
                    DrawImageFragment.ColorCallback callback = (DrawImageFragment.ColorCallback) this.target;
                    int mode = DrawImageFragment.defaultMode;
                    // Forwards only the picked color. The dialog and the colors array are not
                    // passed on.
                    callback.onColorSelected(color);
                    return;
                }
            default:
                {
                    ColorListAdapter.ColorViewHolder holder = (ColorListAdapter.ColorViewHolder) this.target;
                    // The external listener is optional. When it is null the color is not
                    // forwarded, but the old selection indicator is still hidden below.
                    ColorListAdapter.ColorSelectListener listener = holder.adapter.colorListener;
                    if (listener != null) {
                        listener.onColorSelected(color);
                    }
                    ColorListAdapter adapter = holder.adapter;
                    // A null result means no holder was returned for the previous selection, so
                    // its indicator is not hidden.
                    ColorListAdapter.ColorViewHolder selected = (ColorListAdapter.ColorViewHolder) adapter.recycler.findViewHolderForAdapterPosition(adapter.selectedPosition);
                    if (selected != null) {
                        selected.indicator.setVisibility(View.GONE);
                    }
                    // After the old indicator is hidden, the selection index is reset to 0. For
                    // example, if selectedPosition was 3 and its holder is on screen, that
                    // holder's indicator is hidden and the index becomes 0.
                    holder.adapter.selectedPosition = 0;
                    return;
                }
        }
    }

    /**
     * Ignores type and casts the receiver to CropActivity (type 8). Its only effect is to refresh
     * that screen's resolution text.
     */
    public void onSaveImage() {
        CropActivity activity = (CropActivity) this.target;
        String[] modes = CropActivity.RATIO_PRESETS;
        activity.updateResolutionText();
    }

    /**
     * Writes the matrix into the passed data object in place. A null data throws
     * NullPointerException once the receiver's matrix has been read.
     */
    public void onSaveData(BaseData data) {
        switch (type) {
            // Type 9 takes the matrix from the sticker fragment. Every other type casts target to
            // the frame fragment's HierarchyChangeListener.
            case 9:
                data.setImageSaveMatrix(((StickerHierarchyListener) target).fragment.getCombinedMatrix());
                return;
            default:
                data.setImageSaveMatrix(((HierarchyChangeListener) target).fragment.getCombinedMatrix());
                return;
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        AdBinder binder = (AdBinder) this.target;
        if (binder != null) {
            binder.bind(ad);
        }
    }

    /**
     * Overloads are chosen by the argument's compile-time type, so an argument declared as plain
     * Activity gets type 14 even when it is really a subclass that has its own overload.
     */
    public c_2(Activity target) {
        type = 14;
        this.target = target;
    }

    public c_2(CropActivity target) {
        type = 8;
        this.target = target;
    }

    public c_2(FrameFragment target) {
        type = 10;
        this.target = target;
    }

    public c_2(StretchActivity target) {
        type = 13;
        this.target = target;
    }

    public c_2(ShareActivity target) {
        type = 16;
        this.target = target;
    }

    public c_2(DrawImageFragment.ColorCallback target) {
        type = 18;
        this.target = target;
    }

    public c_2(SlimBodyActivity target) {
        type = 19;
        this.target = target;
    }

    // Reaches the default branch of onComplete: the save task's share step.
    public c_2(SlimBodyActivity.SaveImageTask target) {
        type = 20;
        this.target = target;
    }

    public c_2(AlbumActivity target) {
        type = 21;
        this.target = target;
    }

    public c_2(StickerHierarchyListener target) {
        type = 9;
        this.target = target;
    }

    public c_2(CalloutTextWatcher target) {
        type = 17;
        this.target = target;
    }

    public c_2(TextDrawFragment target) {
        type = 12;
        this.target = target;
    }

    public c_2(AdBinder target) {
        type = 7;
        this.target = target;
    }

    public c_2(HierarchyChangeListener target) {
        type = 11;
        this.target = target;
    }

    public c_2(HomeActivity target) {
        type = 15;
        this.target = target;
    }

    public c_2(ColorListAdapter.ColorViewHolder target) {
        type = 22;
        this.target = target;
    }

    // Starts the activity through SafeDK's ad-click detection.
    public static void safeStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.applovin");
        activity.startActivity(intent);
    }
}
