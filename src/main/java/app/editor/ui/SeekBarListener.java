/*
 * Seek bar listener base that hands every progress change to onProgressUpdated and, for user
 * changes only, also writes the progress into the optional label through OpacityTextUtils; touch
 * start and stop do nothing.
 */
package app.editor.ui;

import android.widget.SeekBar;
import android.widget.TextView;

import util.OpacityTextUtils;

public abstract class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public TextView textView;

    public abstract void onProgressUpdated(SeekBar seekBar, int progress, boolean isUser);

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean isUser) {
        onProgressUpdated(seekBar, progress, isUser);
        if (isUser && this.textView != null) {
            OpacityTextUtils.setText(progress, "", this.textView);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
