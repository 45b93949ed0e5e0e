/*
 * Applies the inner slider's value to the border view and shows it in the inner count label. Only
 * user moves are applied, so progress set from code does not feed back into the view. The touch
 * start and stop callbacks do nothing.
 */
package app.border;

import android.widget.SeekBar;

import crown.heart.emoji.photo.editor.art.http.entity.BorderFragment;

import util.OpacityTextUtils;

public class InnerSeekBarListener implements SeekBar.OnSeekBarChangeListener {

        public final BorderFragment fragment;

        public InnerSeekBarListener(BorderFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                fragment.borderView.setInner(progress);
                OpacityTextUtils.setText(progress, "", fragment.tvInnerCount);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }
