/*
 * Relays selection, deselection and edit requests from sticker views to the controller's
 * fragmentCallback, which is cast to TextFragment.StickerEventHandler each time, so it must be of
 * that type. Every incoming view is first cast to TextStickerView, which throws for other sticker
 * views. Nothing is forwarded while the callback is null.
 */
package app.editor.ui;

import sticker.TextAndStickerViewSelectedListener;
import sticker.TextStickerView;

import com.bramerel.frame.collageFunction.textsticker.BaseData;

import crown.heart.emoji.photo.editor.art.advance.cache.animator.TextFragment;

import sticker.StickerView;

public class StickerListener implements TextAndStickerViewSelectedListener {

    /**
     * Shared controller; its fragmentCallback is read on each event, so a callback set later still
     * takes effect.
     */
    public final TextStickerController owner;

    public StickerListener(TextStickerController controller) {

        owner = controller;
    }

    @Override
    public void onViewTouched(StickerView stickerView) {
        if (owner.fragmentCallback != null) {
            TextStickerView textStickerView = (TextStickerView) stickerView;
        }
    }



    @Override
    public void onViewDeselected(StickerView stickerView) {
        TextStickerView textStickerView = (TextStickerView) stickerView;
        if (owner.fragmentCallback != null) {
            TextFragment fragment = ((TextFragment.StickerEventHandler) owner.fragmentCallback).fragment;
            // Deselection is forwarded only while the text fragment still has a selected sticker.
            if (fragment.selectedSticker != null) {
                ((TextFragment.StickerEventHandler) owner.fragmentCallback).onDeselected(textStickerView);
            }
        }

    }

    @Override
    public void onViewSelected(StickerView stickerView) {
        TextStickerView textStickerView = (TextStickerView) stickerView;
        if (owner.fragmentCallback != null) {
            ((TextFragment.StickerEventHandler) owner.fragmentCallback).onSelected(textStickerView);
        }
    }

    @Override
    public void onViewEditRequested(StickerView stickerView) {
        TextStickerView textStickerView = (TextStickerView) stickerView;
        if (owner.fragmentCallback != null) {
            ((TextFragment.StickerEventHandler) owner.fragmentCallback).onStickerEdit(textStickerView);
        }
    }

    @Override
    public void onDataChanged(BaseData baseData) {
    }
}
