/*
 * Drives eraser brush size from its seek bar and sends each change to the size circle and the
 * EraserView. Each value is saved under SizeEraser_b, which action 5 reads when the eraser opens.
 */
package app.eraser2;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;

public class SizeSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    public final EraserFragment eraserFragment;

    public SizeSeekListener(EraserFragment eraserFragment) {
        this.eraserFragment = eraserFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.eraserFragment.sizeCircle.setSize(progress);
        // Uses fragment.eraserView, so it expects an open eraser; action 5 creates the view before
        // it sets this bar's progress.
        this.eraserFragment.eraserView.setSizeEraser(progress);
        SharedPreferences.Editor edit = this.eraserFragment.activity.getSharedPreferences("FRMART", Context.MODE_PRIVATE).edit();
        edit.putInt("SizeEraser_b", progress);
        edit.apply();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // While the bar is dragged, the circle shows the eraser's current size and hardness.
        this.eraserFragment.sizeCircle.setShow(true);
        this.eraserFragment.sizeCircle.setSize(this.eraserFragment.eraserView.getSizeEraser());
        this.eraserFragment.sizeCircle.setHardness(this.eraserFragment.eraserView.getHardness());
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.eraserFragment.sizeCircle.setShow(false);
    }
}
