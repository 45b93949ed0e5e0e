/*
 * Applies colors to the selected sticker in a StickerFragment. onColorSelected handles a swatch
 * tap from the color list: it moves the adapter's highlight, then either restores the untinted
 * sticker ("none") or tints it. onColorPicked handles a color chosen in a dialog and clears the
 * list highlight. Both paths tint through tinted, always starting from the sticker's
 * stickerBitmap, so repeated colors replace each other instead of stacking.
 */
package sticker;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import adapter.ColorAdapter;
import colordialog.DialogColorListener;
import crown.heart.emoji.photo.editor.art.base.high.common.StickerFragment;

public final class ColorPickerCallback implements ImageItem.Callback, ColorAdapter.OnColorSelectedListener, DialogColorListener {
    public final StickerFragment fragment;


    @Override
    public void onColorSelected(int position, String color) {
        StickerFragment target = fragment;
        ColorAdapter adapter = target.colorAdapter;
        // Both the old and the new position are refreshed, so one row drops its highlight and the
        // other gains it.
        int previousPosition = adapter.selectedPosition;
        adapter.selectedPosition = position;
        adapter.notifyItemChanged(previousPosition);
        adapter.notifyItemChanged(adapter.selectedPosition);
        if (target.selectedSticker != null) {
            if (color.equals("none")) {
                ImageItem item = target.selectedSticker;
                item.setColorBitmap(item.stickerBitmap);
            } else {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                int parsed = Color.parseColor(color);
                ImageItem item = target.selectedSticker;
                Bitmap bitmap = item.stickerBitmap;
                item.setColorBitmap(tinted(bitmap, parsed));
            }
        }

    }

    @Override
    public void onColorPicked(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        StickerFragment target = fragment;
        ImageItem item = target.selectedSticker;
        if (item != null) {
            item.setColorBitmap(tinted(item.stickerBitmap, selectedColor));
            // -1 selects no swatch, since a dialog color need not match any list entry.
            target.colorAdapter.setSelectedPosition(-1);
        }

    }

    /**
     * The sticker's shape filled with color, keeping its transparency.
     */
    public static Bitmap tinted(Bitmap bitmap, int color) {
        // Draws into a new ARGB_8888 bitmap; with SRC_ATOP each pixel takes the color but keeps
        // the sticker's alpha, so transparent areas stay transparent and the source bitmap is not
        // drawn on.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    public ColorPickerCallback(StickerFragment fragment, int type) {
        super();
        this.fragment = fragment;
    }
}
