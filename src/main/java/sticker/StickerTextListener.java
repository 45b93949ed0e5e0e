/*
 * When one sticker reports it was selected, this listener walks every child of the container and
 * clears the selection of each other active StickerView. That leaves at most one sticker in the
 * container showing its border and handles. The other callbacks do nothing.
 */
package sticker;

import android.view.View;
import android.view.ViewGroup;

import com.bramerel.frame.collageFunction.textsticker.BaseData;

/**
 * Keeps one sticker of a container selected: selecting one clears the others.
 */
public class StickerTextListener implements TextAndStickerViewSelectedListener {
    /**
     * The parent whose children are scanned on each selection; children that are not StickerViews
     * are skipped.
     */
    public final ViewGroup container;

    public StickerTextListener(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void onViewSelected(StickerView stickerView) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // Skips the sticker just selected, non-sticker children and inactive stickers.
            // setDecorateViewSelected only clears the flag and redraws, unlike deselect, so no
            // onViewDeselected callback fires and this listener is not re-entered.
            if (child != stickerView && child instanceof StickerView && ((StickerView) child).active) {
                ((StickerView) child).setDecorateViewSelected(false);
            }
        }
    }

    @Override
    public void onViewTouched(StickerView stickerView) {
    }

    @Override
    public void onViewDeselected(StickerView stickerView) {
    }

    @Override
    public void onViewEditRequested(StickerView stickerView) {
    }

    @Override
    public void onDataChanged(BaseData baseData) {
    }
}
