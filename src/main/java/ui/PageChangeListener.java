/*
 * Keeps the FrameFragment's frame adapter selection in step with the ViewPager: each newly
 * selected page position is passed to frameAdapter.selectItem, while scroll progress and scroll
 * state changes are ignored.
 */
package ui;

import androidx.viewpager.widget.ViewPager;

import crown.heart.emoji.photo.editor.art.builder.template.FrameFragment;

public class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final FrameFragment fragment;

    public PageChangeListener(FrameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        this.fragment.frameAdapter.selectItem(position);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}
