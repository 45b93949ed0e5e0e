/*
 * Watches a container for added children and gives each new child a touch-up handler built from
 * this listener, which holds the FrameFragment it serves.
 */
package ui;

import android.view.View;
import android.view.ViewGroup;

import crown.heart.emoji.photo.editor.art.builder.template.FrameFragment;

import sticker.StickerView;

public class HierarchyChangeListener implements ViewGroup.OnHierarchyChangeListener {

    public final FrameFragment fragment;

    public HierarchyChangeListener(FrameFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every added child is cast to StickerView, so adding any other view type throws
     * ClassCastException.
     */
    @Override
    public void onChildViewAdded(View view1, View view2) {
        ((StickerView) view2).setOnDecorateViewTouchUp(new com.applovin.exoplayer2.e.b.c_2(this));
    }

    @Override
    public void onChildViewRemoved(View view1, View view2) {
    }

}
