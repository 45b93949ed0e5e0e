/*
 * Seek bar listener that copies the opacity slider's value to the selected callout and to the
 * opacity count label.
 */
package callout.details;

import android.widget.SeekBar;

import util.OpacityTextUtils;

import crown.heart.emoji.photo.editor.art.trailing.roles.CalloutDetailsFragment;

public class CalloutOpacityListener implements SeekBar.OnSeekBarChangeListener {
    public final CalloutDetailsFragment fragment;

    public CalloutOpacityListener(CalloutDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only changes made by the user are applied, so setting the bar's progress in code changes
        // neither the callout nor the label. With no selected callout the change is ignored.
        if (fromUser && fragment.selectedCallout != null) {
            fragment.selectedCallout.setOpacity(progress);
            OpacityTextUtils.setText(progress, "", fragment.tvOpacityCount);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
