package crown.heart.emoji.photo.editor.art.base.high.common;

import sticker.StickerHandler.StickerFragmentListener;

/**
 * Holds the StickerFragment passed at construction; the final field means the reference never
 * changes.
 */
public class StickerFragmentHolder implements StickerFragmentListener {
    public final StickerFragment fragment;

    public StickerFragmentHolder(StickerFragment frm) {
        fragment = frm;
    }
}
