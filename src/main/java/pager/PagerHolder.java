package pager;

import android.view.View;

import com.applovin.impl.a.a.b_2;

/**
 * One page of the home pager: its view and the presenter that made it. A click on the page goes
 * to the presenter through b_2 (tag 9).
 */
public final class PagerHolder {
    public final View view;
    public final Object presenter;

    public PagerHolder(View view, Object presenter) {
        this.view = view;
        this.presenter = presenter;
        view.setOnClickListener(new b_2(this));
    }
}
