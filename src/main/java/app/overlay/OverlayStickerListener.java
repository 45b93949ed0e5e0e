/*
 * Reacts to a sticker being picked in the overlay fragment's grid. It marks the picked position in
 * the adapter, decodes the item's image from the app's assets, and sets it as the overlay. It then
 * rebuilds the overlay matrix, mapping the bitmap's full bounds onto the view's rectangle, and
 * redraws.
 */
package app.overlay;

import android.graphics.BitmapFactory;
import android.graphics.Rect;

import crown.heart.emoji.photo.editor.art.advance.layout.StickerGridItem;
import crown.heart.emoji.photo.editor.art.builder.lists.datasource.OverlayFragment;

import java.io.IOException;

import widget.OverlayView2;
import sticker.callback.StickerClickListener;
import util.MatrixUtils;

public class OverlayStickerListener implements StickerClickListener {
    public final OverlayFragment fragment;

    public OverlayStickerListener(OverlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStickerSelected(StickerGridItem item, int position) {
        // The selection is updated before loading. If the asset then fails to open, the grid still
        // shows the new position.
        this.fragment.stickerAdapter.setSelectedPosition(position);
        try {
            this.fragment.previewBitmap =
                    BitmapFactory.decodeStream(this.fragment.getActivity().getAssets().open(item.getPathAssets()));
            this.fragment.overlayView.setOverlayBitmap(this.fragment.previewBitmap);
            // Recompute the overlay placement from the new bitmap's bounds
            OverlayView2 overlayView = this.fragment.overlayView;
            overlayView.overlayMatrix = MatrixUtils.createMatrix(
                    new Rect(0, 0, overlayView.overlayBitmap.getWidth(), overlayView.overlayBitmap.getHeight()),
                    overlayView.viewRect);
            this.fragment.overlayView.invalidate();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
