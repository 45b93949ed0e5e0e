package colordialog;

import android.content.DialogInterface;

/**
 * Stand-in for the QuadFlask colour picker's ColorPickerClickListener (a JitPack-only library):
 * gets the picked colour when the picker's positive button is pressed.
 */
public interface DialogColorListener {
    void onColorPicked(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
