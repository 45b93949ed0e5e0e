package com.bramerel.editor.features.covermaker;

import android.content.Context;
import android.view.View;

/**
 * Base of the callout bubble views (widget.CalloutTextView). refresh is what a posted
 * com.applovin.adview.a_2 runs: it redraws the bubble once its text view has been laid out again.
 */
public abstract class CalloutView extends View {
    public CalloutView(Context context) {
        super(context);
    }

    public static void refresh(CalloutView calloutView) {
        calloutView.invalidate();
    }
}
