package app.permission;

/**
 * An action kept until the permissions it needs are granted.
 */
public interface PermissionCallback {
    void onGranted();
}
