/*
 * Forwards a tap on a background list item to loadItemBitmap with the item and its position. That
 * call selects the item in the adapter and shows its asset in the preview.
 */
package app.eraser2;

import crown.heart.emoji.photo.editor.art.advance.layout.StickerGridItem;

import sticker.callback.StickerClickListener;

public class StickerItemListener implements StickerClickListener {
    public final EraserFragment eraserFragment;

    public StickerItemListener(EraserFragment eraserFragment) {
        this.eraserFragment = eraserFragment;
    }

    @Override
    public void onStickerSelected(StickerGridItem stickerGridItem, int i) {
        this.eraserFragment.loadItemBitmap(stickerGridItem, i);
    }
}
