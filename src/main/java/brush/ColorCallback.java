package brush;

import android.content.DialogInterface;

import crown.heart.emoji.photo.editor.art.leading.popup.BrushFragment;

import colordialog.DialogColorListener;

/**
 * The Brush tool's colour picker result: the canvas draws in the picked colour. mode is the
 * variant the caller names.
 */
public class ColorCallback implements DialogColorListener {
    public final BrushFragment fragment;
    public final int mode;

    public ColorCallback(BrushFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onColorPicked(DialogInterface dialog, int color, Integer[] colors) {
        fragment.drawView.setColor(color);
    }
}
