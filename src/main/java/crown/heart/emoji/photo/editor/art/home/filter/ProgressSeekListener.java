/*
 * Sends each seek bar progress value to p through c(true, ...), wrapping q and the progress in a
 * c0_2. This happens only while q is non-null and flag x is set; the start and stop callbacks do
 * nothing.
 */
package crown.heart.emoji.photo.editor.art.home.filter;

import android.widget.SeekBar;

import com.applovin.impl.adview.c0_2;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final StretchActivity activity;

    public ProgressSeekListener(StretchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar sb, int progress, boolean isUser) {
        final CGEDeformFilterWrapper filterTask = activity.q;
        // isUser is not checked, so progress set from code is forwarded just like a drag.
        if (filterTask != null && activity.x)
            activity.p.c(true, new c0_2(filterTask,progress));
    }
}
