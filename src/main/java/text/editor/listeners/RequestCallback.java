/*
 * Serves two callers through one class. Built with a HomeActivity, it responds to a completed ad
 * by opening an image picker once the needed storage or media permissions are held. Built with a
 * TextFragment, it applies a colour chosen in a colour dialog to the selected sticker. index is
 * the value passed to BitmapLoader2.pickImage in the first role and the colour tab in the second.
 * When permissions are missing, a pending action built from the same activity and index is stored
 * in a static field of PermissionCallbacks before the permission request is made.
 */
package text.editor.listeners;

import android.content.DialogInterface;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import crown.heart.emoji.photo.editor.art.advance.cache.animator.TextFragment;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import app.bitmap.BitmapLoader2;

import ads.callbacks.AdCompletionCallback;

import app.editor.ui.HomeActivity;
import app.editor.ui.PermissionCallbacks;

import colordialog.DialogColorListener;
import sticker.TextStickerView;

import permission.PermissionChecker;

/**
 * The constructor decides the role. onComplete() casts target to HomeActivity and onColorPicked() casts it to
 * TextFragment, so calling the other method throws ClassCastException.
 */
public final class RequestCallback implements DialogColorListener, AdCompletionCallback {

    /**
     * Holds either a HomeActivity or a TextFragment, depending on which constructor was used.
     */
    public final Object target;
    public final int index;

    // Opens the picker when the SDK-specific permissions are held, otherwise stores a pending action and requests them.
    @Override
    public void onComplete() {
        HomeActivity homeActivity = (HomeActivity) target;
        int i2 = index;
        int i3 = HomeActivity.INITIAL_FLAG;
        // Three SDK bands use different permission sets and request codes: 33 and above uses
        // mediaPermissions with code 8, 29 to 32 uses readStoragePermission with code 9, and below
        // 29 uses storagePermissionsFull with code 7. Android returns the code with the permission
        // result, which lets the answer be matched to its band.
        int i = Build.VERSION.SDK_INT;
        if (i >= 33) {
            String[] mediaPermissions = PermissionCallbacks.mediaPermissions;
            if (PermissionChecker.hasPermissions(homeActivity, mediaPermissions)) {
                homeActivity.getString(R.string.file_provider_name);
                BitmapLoader2.pickImage(homeActivity, i2);
                return;
            }
            PermissionCallbacks.pendingMediaAction = new PermissionCallbacks.StorageGrantAction(homeActivity, i2, homeActivity);
            ActivityCompat.requestPermissions(homeActivity, mediaPermissions, 8);
        } else if (i >= 29) {
            String[] readStoragePermission = PermissionCallbacks.readStoragePermission;
            if (PermissionChecker.hasPermissions(homeActivity, readStoragePermission)) {
                homeActivity.getString(R.string.file_provider_name);
                BitmapLoader2.pickImage(homeActivity, i2);
                return;
            }
            PermissionCallbacks.pendingCameraAction = new PermissionCallbacks.StorageWriteAction(homeActivity, i2, homeActivity);
            ActivityCompat.requestPermissions(homeActivity, readStoragePermission, 9);
        } else {
            String[] storagePermissionsFull = PermissionCallbacks.storagePermissionsFull;
            if (PermissionChecker.hasPermissions(homeActivity, storagePermissionsFull)) {
                homeActivity.getString(R.string.file_provider_name);
                BitmapLoader2.pickImage(homeActivity, i2);
                return;
            }
            PermissionCallbacks.pendingStorageAction = new PermissionCallbacks.MediaGrantAction(homeActivity, i2, homeActivity);
            ActivityCompat.requestPermissions(homeActivity, storagePermissionsFull, 7);
        }
    }

    public RequestCallback(TextFragment target, int index) {
        this.target = target;
        this.index = index;
    }

    public RequestCallback(HomeActivity target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onColorPicked(DialogInterface dialogInterface, int i, Integer[] numArr) {
        TextFragment textFragment = (TextFragment) target;
        int i2 = index;
        TextStickerView textStickerView = textFragment.selectedSticker;
        if (textStickerView != null) {
            // Tabs are checked in the order stroke (tabTwo), text (tabOne), shadow (tabThree), and
            // the first match wins. An index equal to none of them changes nothing, and a null
            // sticker is ignored.
            if (i2 == textFragment.tabTwo) {
                textStickerView.getTextData().setStrokeColor(i);
                textFragment.selectedSticker.invalidate();
                // Only the stroke list's selected position is reset, to -1; the text and shadow
                // paths touch no adapter.
                textFragment.strokeColorAdapter.setSelectedPosition(-1);
            } else if (i2 == textFragment.tabOne) {
                textStickerView.getTextData().setTextColor(i);
                textFragment.selectedSticker.invalidate();
            } else if (i2 == textFragment.tabThree) {
                textStickerView.getTextData().setColorShadow(i);
                textFragment.selectedSticker.invalidate();
            }
        }
    }
}
