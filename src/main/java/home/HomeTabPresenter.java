package home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import crown.heart.emoji.photo.editor.art.home.messages.view.StartHomeActivity;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import pager.PagerHolder;

/**
 * The pages of the home pager (one per entry of R.array.home_pages); a page click opens a photo
 * for the editor with the request code the page gives.
 */
public final class HomeTabPresenter extends PagerAdapter {
    public final StartHomeActivity activity;
    public final ViewPager pager;
    public final String[] titles;

    public HomeTabPresenter(StartHomeActivity activity, ViewPager pager) {
        this.activity = activity;
        this.pager = pager;
        this.titles = activity.getResources().getStringArray(R.array.home_pages);
    }

    /**
     * Shows the interstitial, then asks for the permissions and picks a photo; the result opens the
     * editor with this request code.
     */
    public void navigate(int request, StartHomeActivity activity) {
        activity.showAdThen(request, activity);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.jitem_home_page, container, false);
        ((TextView) view.findViewById(R.id.home_page_title)).setText(titles[position]);
        container.addView(view);
        return new PagerHolder(view, this);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(((PagerHolder) object).view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((PagerHolder) object).view == view;
    }
}
