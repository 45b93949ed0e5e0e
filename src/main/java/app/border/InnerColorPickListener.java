/*
 * Handles ok in the inner-color dialog: it paints the inner pick button with the chosen color and
 * applies that color to the border view's inner border. The dialog and the full color array are
 * not read.
 */
package app.border;

import android.content.DialogInterface;

import crown.heart.emoji.photo.editor.art.http.entity.BorderFragment;

import colordialog.DialogColorListener;

public class InnerColorPickListener implements DialogColorListener {
        public final BorderFragment fragment;

        public InnerColorPickListener(BorderFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onColorPicked(DialogInterface dialog, int selectedColor, Integer[] allColors) {
            // 內框顏色變化監聽
            fragment.btnInnerPick.setBackgroundColor(selectedColor);
            fragment.borderView.setColorInner(selectedColor);
        }
    }
