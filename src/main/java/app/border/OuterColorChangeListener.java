/*
 * Live color-change hook for the outer picker. It does nothing on each change, so the border
 * updates only when ok is pressed.
 */
package app.border;

import crown.heart.emoji.photo.editor.art.http.entity.BorderFragment;

import colorpicker.ColorChangeListener;

public class OuterColorChangeListener implements ColorChangeListener {

        public OuterColorChangeListener(BorderFragment fragment) {
        }

        @Override
        public void onColorChanged(int selectedColor) {
            // 外框顏色變化監聽
        }
    }
