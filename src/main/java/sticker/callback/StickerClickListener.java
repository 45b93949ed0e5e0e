/*
 * Callback reporting which sticker grid item was chosen and its position.
 */
package sticker.callback;

import crown.heart.emoji.photo.editor.art.advance.layout.StickerGridItem;

public interface StickerClickListener {
    void onStickerSelected(StickerGridItem stickerGridItem, int pos);
}
