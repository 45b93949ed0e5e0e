package com.bramerel.editor.sticker;

import com.bramerel.frame.collageFunction.textsticker.BaseData;

/**
 * Data of an image sticker: its bitmap is drawn at (xPos, yPos) through canvasMatrix.
 */
public class StickerData extends BaseData {
}
