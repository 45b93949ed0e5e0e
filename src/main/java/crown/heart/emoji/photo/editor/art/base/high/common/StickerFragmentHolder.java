package crown.heart.emoji.photo.editor.art.base.high.common;

import app.eraser.EraserView;

/**
 * Holds the StickerFragment passed at construction; the final field means the reference never
 * changes.
 * The sticker eraser pans and zooms the sticker and the photo together; this keeps that
 * sticker placed relative to the photo, moves the other stickers with it and redraws.
 */
public class StickerFragmentHolder implements EraserView.CallbackListener {
    public final StickerFragment fragment;

    public StickerFragmentHolder(StickerFragment frm) {
        fragment = frm;
    }

    @Override
    public void onTransformChanged() {
        if (fragment.selectedSticker != null) {
            fragment.selectedSticker.getData().setImageSaveMatrix(fragment.getCombinedMatrix());
            fragment.selectedSticker.invalidate();
        }
        fragment.canvasView.updateMatrices();
        fragment.canvasView.invalidate();
    }
}
