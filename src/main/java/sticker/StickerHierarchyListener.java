/*
 * Watches the sticker container. Each added child is cast to StickerView, so any other view type
 * added there throws ClassCastException. Each one gets a touch-up listener built around this
 * object. Removal does nothing.
 */
package sticker;

import android.view.View;
import android.view.ViewGroup;

import crown.heart.emoji.photo.editor.art.base.high.common.StickerFragment;

public class StickerHierarchyListener implements  ViewGroup.OnHierarchyChangeListener{

    public final StickerFragment fragment;


    public StickerHierarchyListener(StickerFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        StickerView stickerView = (StickerView) child;
        stickerView.setOnDecorateViewTouchUp(new com.applovin.exoplayer2.e.b.c_2(this));
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {

    }
}
