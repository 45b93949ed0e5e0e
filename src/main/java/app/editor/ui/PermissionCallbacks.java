/*
 * Holds the actions that wait on a runtime permission answer, plus the permission lists used to
 * ask. A requester stores an action in one of the static slots, and
 * HomeActivity.onRequestPermissionsResult runs it on a full grant and then empties the slot. Each
 * action holds its HomeActivity only weakly and does nothing once that activity is gone. The
 * storage and media actions open the image picker, and the camera actions open the camera.
 */
package app.editor.ui;

import android.app.Activity;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.lang.ref.WeakReference;

import app.bitmap.BitmapLoader2;
import app.permission.PermissionCallback;

public final class PermissionCallbacks {

    /**
     * Each slot holds one pending action, so storing a second before the first answer arrives
     * replaces it. The slots are static and keep their action until a permission result clears
     * them.
     */
    public static PermissionCallback pendingStorageAction;
    public static PermissionCallback pendingMediaAction;
    public static PermissionCallback pendingCameraAction;
    public static PermissionCallback pendingCameraRetry;
    public static PermissionCallback pendingCameraFallback;
    public static PermissionCallback pendingOtherAction;

    public static final String[] storagePermissionsFull = new String[] {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    /**
     * READ_MEDIA_IMAGES exists only from Android 13 (API 33); earlier versions use the external
     * storage permissions instead.
     */
    public static final String[] mediaPermissions = new String[] {
            "android.permission.READ_MEDIA_IMAGES"
    };
    public static final String[] readStoragePermission = new String[] {
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    /**
     * On a grant it opens the image picker with requestCode from the stored activity. The
     * HomeActivity is only checked for being alive, while the Activity field is a strong
     * reference.
     */
    public static final class StorageGrantAction implements PermissionCallback {
        public final WeakReference<HomeActivity> activityRef;
        public final int requestCode;
        public final Activity activity;

        public StorageGrantAction(HomeActivity home, int requestCode, Activity activity) {
            activityRef = new WeakReference<>(home);
            this.requestCode = requestCode;
            this.activity = activity;
        }

        @Override
        public void onGranted() {
            HomeActivity home = activityRef.get();
            // If the HomeActivity has been collected, the action ends here; because HomeActivity
            // clears the slot after running it, the action is not retried.
            if (home == null) return;
            int i = requestCode;
            Activity activity = this.activity;
            // return value unused
            activity.getString(R.string.file_provider_name);
            BitmapLoader2.pickImage(activity, i);
        }
    }

    /**
     * Same steps as StorageGrantAction: liveness check, then the image picker with the stored
     * request code.
     */
    public static final class StorageWriteAction implements PermissionCallback {
        public final WeakReference<HomeActivity> activityRef;
        public final int requestCode;
        public final Activity activity;

        public StorageWriteAction(HomeActivity home, int requestCode, Activity activity) {
            activityRef = new WeakReference<>(home);
            this.requestCode = requestCode;
            this.activity = activity;
        }

        @Override
        public void onGranted() {
            HomeActivity home = activityRef.get();
            if (home == null) return;
            int i = requestCode;
            Activity activity = this.activity;
            activity.getString(R.string.file_provider_name);
            BitmapLoader2.pickImage(activity, i);
        }
    }

    /**
     * Same steps as StorageGrantAction, reached through the media slot.
     */
    public static final class MediaGrantAction implements PermissionCallback {
        public final WeakReference<HomeActivity> activityRef;
        public final int requestCode;
        public final Activity activity;

        public MediaGrantAction(HomeActivity home, int requestCode, Activity activity) {
            activityRef = new WeakReference<>(home);
            this.requestCode = requestCode;
            this.activity = activity;
        }

        @Override
        public void onGranted() {
            HomeActivity home = activityRef.get();
            if (home == null) return;
            int i = requestCode;
            Activity activity = this.activity;
            activity.getString(R.string.file_provider_name);
            BitmapLoader2.pickImage(activity, i);
        }
    }

    /**
     * Same entries as storagePermissionsFull; the two arrays below likewise repeat
     * mediaPermissions and readStoragePermission.
     */
    public static final String[] storageWritePermissions = new String[] {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    public static final String[] mediaPermissionsAlt = new String[] {
            "android.permission.READ_MEDIA_IMAGES"
    };
    public static final String[] readStoragePermissionAlt = new String[] {
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    /**
     * Opens the camera through the live HomeActivity, passing the stored request code and using
     * the stored activity to build the provider URI and start the capture.
     */
    public static final class CameraCaptureAction implements PermissionCallback {
        public final WeakReference<HomeActivity> activityRef;
        public final int requestCode;
        public final Activity activity;

        public CameraCaptureAction(HomeActivity home, int requestCode, Activity activity) {
            activityRef = new WeakReference<>(home);
            this.requestCode = requestCode;
            this.activity = activity;
        }

        @Override
        public void onGranted() {
            HomeActivity home = activityRef.get();
            if (home == null) return;
            home.openCamera(requestCode, activity);
        }
    }

    /**
     * Identical steps to CameraCaptureAction; which of the three runs depends only on the slot,
     * and so on the request code 9, 10 or 11, it was stored under.
     */
    public static final class CameraRetryAction implements PermissionCallback {
        public final WeakReference<HomeActivity> activityRef;
        public final int requestCode;
        public final Activity activity;

        public CameraRetryAction(HomeActivity home, int requestCode, Activity activity) {
            activityRef = new WeakReference<>(home);
            this.requestCode = requestCode;
            this.activity = activity;
        }

        @Override
        public void onGranted() {
            HomeActivity home = activityRef.get();
            if (home == null) return;
            home.openCamera(requestCode, activity);
        }
    }

    /**
     * Also identical to CameraCaptureAction, through the fallback slot and request code 11.
     */
    public static final class CameraFallbackAction implements PermissionCallback {
        public final WeakReference<HomeActivity> activityRef;
        public final int requestCode;
        public final Activity activity;

        public CameraFallbackAction(HomeActivity home, int requestCode, Activity activity) {
            activityRef = new WeakReference<>(home);
            this.requestCode = requestCode;
            this.activity = activity;
        }

        @Override
        public void onGranted() {
            HomeActivity home = activityRef.get();
            if (home == null) return;
            home.openCamera(requestCode, activity);
        }
    }
}
