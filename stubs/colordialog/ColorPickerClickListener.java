package colordialog;

import android.content.DialogInterface;

/**
 * Stand-in for the QuadFlask colour picker's positive-button wrapper (a JitPack-only library):
 * hands the colour chosen on the builder's picker to the listener.
 */
public class ColorPickerClickListener implements DialogInterface.OnClickListener {
    public final ColorPickerDialogBuilder builder;
    public final DialogColorListener listener;

    public ColorPickerClickListener(ColorPickerDialogBuilder builder, DialogColorListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onColorPicked(dialog, builder.colorPickerView.getSelectedColor(), builder.colorPickerView.getAllColors());
    }
}
