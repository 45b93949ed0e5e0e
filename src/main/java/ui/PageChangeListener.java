package ui;

import androidx.viewpager.widget.ViewPager;

import crown.heart.emoji.photo.editor.art.builder.template.FrameFragment;

public class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final FrameFragment fragment;

    public PageChangeListener(FrameFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Forwards the given position to the frame adapter's selection.
     */
    @Override
    public void d(int position) {
        this.fragment.frameAdapter.selectPosition(position);
    }

    /**
     * Left empty: this listener only reacts to d.
     */
    @Override
    public void a(int i, float v, int i1) {

    }

    @Override
    public void c(int i) {

    }

}
