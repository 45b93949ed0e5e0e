package sticker;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;

import adapter.ColorAdapter;
import crown.heart.emoji.photo.editor.art.base.high.common.StickerFragment;
import stickeredit.ImageItem;

/**
 * Handles sticker color choices from both the swatch list and the picker dialog.
 */
public final class ColorPickerCallback implements ImageItem.Callback, ColorAdapter.OnColorSelectedListener, n1.a_2 {
    public final StickerFragment fragment;


    @Override
    public void onColorSelected(int position, String color) {
        StickerFragment target = fragment;
        ColorAdapter adapter = target.colorAdapter;
        // The old position is read before it is overwritten, so both the old and the new row
        // redraw.
        int previousPosition = adapter.selectedPosition;
        adapter.selectedPosition = position;
        adapter.notifyItemChanged(previousPosition);
        adapter.notifyItemChanged(adapter.selectedPosition);
        if (target.imageItem != null) {
            // "none" restores the sticker's own bitmap.
            if (color.equals("none")) {
                ImageItem item = target.imageItem;
                item.setColorBitmap(item.stickerBitmap);
            } else {
                // Color.parseColor throws IllegalArgumentException for an unknown string, and by
                // then the selection has already moved.
                Color.parseColor(color);
                ImageItem item = target.imageItem;
                Bitmap bitmap = item.stickerBitmap;
                item.setColorBitmap((Bitmap) null);
            }
        }

    }

    @Override
    public void e(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        StickerFragment target = fragment;
        ImageItem item = target.imageItem;
        if (item != null) {
            item.setColorBitmap((Bitmap) null);
            target.colorAdapter.setSelectedPosition(-1);
        }

    }

    public ColorPickerCallback(StickerFragment fragment, int type) {
        super();
        this.fragment = fragment;
    }
}
