package com.applovin.impl.privacy.a;

import android.app.Activity;
import android.content.DialogInterface;

import app.promo.UpdateChecker;

/**
 * The Update button of the forced-update dialog: opens the app's store page.
 */
public final class k_2 implements DialogInterface.OnClickListener {
    public final Activity a;
    public final String b;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        UpdateChecker.openStore(a, b);
    }

    public k_2(Activity activity, String packageName) {
        a = activity;
        b = packageName;
    }
}
