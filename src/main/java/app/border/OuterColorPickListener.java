/*
 * Handles ok in the outer-color dialog: it paints the outer pick button with the chosen color and
 * applies that color to the border view's outer border. The dialog and the full color array are
 * not read.
 */
package app.border;

import android.content.DialogInterface;

import crown.heart.emoji.photo.editor.art.http.entity.BorderFragment;

import colordialog.DialogColorListener;

public class OuterColorPickListener implements DialogColorListener {
        public final BorderFragment fragment;

        public OuterColorPickListener(BorderFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onColorPicked(DialogInterface dialog, int selectedColor, Integer[] allColors) {
            // 外框顏色選擇監聽
            fragment.btnOuterPick.setBackgroundColor(selectedColor);
            fragment.borderView.setColorOutter(selectedColor);
        }
    }
