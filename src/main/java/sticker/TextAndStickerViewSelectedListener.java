package sticker;

import com.bramerel.frame.collageFunction.textsticker.BaseData;

/**
 * What a sticker reports of its touches: touched and selected on a press of its content,
 * deselected by a press elsewhere or its delete handle, edit requested by a double tap, data
 * changed at the end of each touch.
 */
public interface TextAndStickerViewSelectedListener {
    void onViewTouched(StickerView stickerView);

    void onViewSelected(StickerView stickerView);

    void onViewDeselected(StickerView stickerView);

    void onViewEditRequested(StickerView stickerView);

    void onDataChanged(BaseData baseData);
}
