package colorpicker;

/**
 * Stand-in for the QuadFlask colour picker's colour-changed listener (a JitPack-only library):
 * told each colour the user touches on the picker.
 */
public interface ColorChangeListener {
    void onColorChanged(int selectedColor);
}
