package overlay;

import com.bramerel.editor.slimbody.StartPointSeekBar;

import mesh.OverlayPainter;

/**
 * The refine tool's brush size bar: 50 (its start) keeps the engine's first radius, 0 gives a
 * quarter of it and 100 one and three quarters.
 */
public class OverlaySeekListener implements StartPointSeekBar.OnSeekBarChangeListener {
    public final OverlayPainter engine;
    public final float baseRadius;

    public OverlaySeekListener(OverlayPainter engine) {
        this.engine = engine;
        this.baseRadius = engine.radius;
    }

    @Override
    public void onStartTrackingTouch(StartPointSeekBar seekBar) {
    }

    @Override
    public void onValueChanged(StartPointSeekBar seekBar, double value) {
        engine.radius = baseRadius * (0.25f + 1.5f * (float) value / 100f);
    }

    @Override
    public void onStopTrackingTouch(StartPointSeekBar seekBar) {
    }
}
