package navigation;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import permission.PermissionChecker;

/**
 * Small helpers for screens.
 */
public final class ActivityNavigator {
    private ActivityNavigator() {
    }

    public static void showToast(Context context, int messageRes) {
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show();
    }

    /**
     * Back on the screen after a panel with text entry closed: the soft keyboard goes away.
     */
    public static void navigate(Activity activity) {
        PermissionChecker.hideKeyboard(activity);
    }
}
