/*
 * Turns the slider's value into a 0 to 255 alpha, keeps it in the editor, applies it to the second
 * layer and redraws the paint view.
 */
package skincolor;

import com.bramerel.editor.slimbody.StartPointSeekBar;

/**
 * The colour tool's opacity bar, 0 to 100, for the painted layer.
 */
public class SkinColorSeekListener implements StartPointSeekBar.OnSeekBarChangeListener {
    public final SkinColorEditor editor;

    public SkinColorSeekListener(SkinColorEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onStartTrackingTouch(StartPointSeekBar seekBar) {
    }

    @Override
    public void onValueChanged(StartPointSeekBar seekBar, double value) {
        // Rounded, so 50 gives 50 × 255 / 100 = 127.5, which becomes 128.
        editor.alpha = (int) Math.round(value * 255 / 100);
        editor.layers[1].setAlpha(editor.alpha);
        editor.paintView.invalidate();
    }

    @Override
    public void onStopTrackingTouch(StartPointSeekBar seekBar) {
    }
}
