/*
 * Handles a tap on a colour swatch. actionId 0 sets the selected sticker's stroke colour and any
 * other id sets its shadow colour; the matching adapter on TextFragment then moves its highlight
 * to the tapped position. The swatch string "none" is a special entry, and every other string goes
 * through Color.parseColor, which throws IllegalArgumentException for text it can't parse.
 */
package text.editor.listeners;

import android.graphics.Color;

import adapter.ColorAdapter;

import crown.heart.emoji.photo.editor.art.advance.cache.animator.TextFragment;

import sticker.TextStickerView;

public final class ColorPickCallback implements ColorAdapter.OnColorSelectedListener {

    /**
     * Picks what the swatch changes: 0 is stroke and any other value is shadow.
     */
    public final int actionId;
    public final TextFragment fragment;

    public ColorPickCallback(TextFragment fragment, int actionId) {
        this.fragment = fragment;
        this.actionId = actionId;
    }

    @Override
    public void onColorSelected(int i, String str) {
        switch (actionId) {
            case 0:
                TextFragment textFragment = fragment;
                if (textFragment.selectedSticker.getTextData() != null) {
                    TextStickerView textStickerView = textFragment.selectedSticker;
                    if (str.equals("none")) {
                        // For stroke, "none" stores -1, which is the ARGB int of Color.WHITE.
                        textStickerView.getTextData().setStrokeColor(-1);
                    } else {
                        textStickerView.getTextData().setStrokeColor(Color.parseColor(str));
                    }
                    textStickerView.invalidate();
                    ColorAdapter adapter = textFragment.strokeColorAdapter;
                    // The old position is saved before selectedPosition is overwritten so both
                    // rows get refreshed: the old row loses its highlight and the new row gains
                    // it. For example, moving from 2 to 5 notifies 2, then 5.
                    int i2 = adapter.selectedPosition;
                    adapter.selectedPosition = i;
                    adapter.notifyItemChanged(i2);
                    ColorAdapter adapter2 = textFragment.strokeColorAdapter;
                    adapter2.notifyItemChanged(adapter2.selectedPosition);
                    return;
                }
                return;
            default:
                TextFragment textFragment2 = fragment;
                if (textFragment2.selectedSticker.getTextData() != null) {
                    TextStickerView textStickerView2 = textFragment2.selectedSticker;
                    if (str.equals("none")) {
                        // For shadow, "none" stores 0, which is fully transparent.
                        textStickerView2.getTextData().setColorShadow(0);
                    } else {
                        textStickerView2.getTextData().setColorShadow(Color.parseColor(str));
                    }
                    textStickerView2.invalidate();
                    ColorAdapter adapter3 = textFragment2.shadowColorAdapter;
                    int i3 = adapter3.selectedPosition;
                    adapter3.selectedPosition = i;
                    adapter3.notifyItemChanged(i3);
                    ColorAdapter adapter4 = textFragment2.shadowColorAdapter;
                    adapter4.notifyItemChanged(adapter4.selectedPosition);
                    return;
                }
                return;
        }
    }
}
