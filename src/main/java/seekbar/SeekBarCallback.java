package seekbar;

import com.bramerel.editor.slimbody.StartPointSeekBar;

/**
 * Told when the user starts and stops dragging a warp slider.
 */
public interface SeekBarCallback {
    void onStartTracking(StartPointSeekBar seekBar);

    void onStopTracking(StartPointSeekBar seekBar);
}
