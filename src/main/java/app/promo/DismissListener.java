package app.promo;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The Quit button of the forced update dialog: the app cannot go on, so the screen closes.
 */
public final class DismissListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public DismissListener(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
