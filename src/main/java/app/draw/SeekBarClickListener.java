/*
 * Click handler for plus and minus buttons that move a SeekBar's progress by 2 per click. One
 * listener holds one SeekBar and a fixed mode, and the parity of that mode picks the direction.
 * Even modes 0 to 12 step up and stop at 100. Odd modes, and every mode outside 0 to 12, step down
 * and stop at 0.
 */
package app.draw;

import android.view.View;
import android.widget.SeekBar;

public final class SeekBarClickListener implements View.OnClickListener {
    /**
     * The mode only matters in onClick. Every constructor branch stores the SeekBar the same way.
     */
    public final int mode;
    public final SeekBar seekBar;

    /**
     * Modes 1 to 13 and the default path (which covers 0 and any other value) all assign the same
     * field. The result does not depend on mode.
     */
    public SeekBarClickListener(SeekBar seekBar, int mode) {
        this.mode = mode;
        switch (this.mode) {
            case 1: {
                this.seekBar = seekBar;
                break;
            }
            case 2: {
                this.seekBar = seekBar;
                break;
            }
            case 3: {
                this.seekBar = seekBar;
                break;
            }
            case 4: {
                this.seekBar = seekBar;
                break;
            }
            case 5: {
                this.seekBar = seekBar;
                break;
            }
            case 6: {
                this.seekBar = seekBar;
                break;
            }
            case 7: {
                this.seekBar = seekBar;
                break;
            }
            case 8: {
                this.seekBar = seekBar;
                break;
            }
            case 9: {
                this.seekBar = seekBar;
                break;
            }
            case 10: {
                this.seekBar = seekBar;
                break;
            }
            case 11: {
                this.seekBar = seekBar;
                break;
            }
            case 12: {
                this.seekBar = seekBar;
                break;
            }
            case 13: {
                this.seekBar = seekBar;
                break;
            }
            default: {
                this.seekBar = seekBar;
                break;
            }
        }
    }

    /**
     * Reads the current progress, applies the step for this mode, and writes it back. No change is
     * made when the bar already sits at its limit.
     */
    @Override
    public final void onClick(View v) {
        int progress;
        SeekBar seekBar;
        // Example: mode 4 is even, so progress 40 becomes 42; mode 5 is odd, so 40 becomes 38.
        // Mode 14 or -1 falls to default and steps down.
        switch (this.mode) {
            case 0: {
                seekBar = this.seekBar;
                progress = seekBar.getProgress();
                // The guard compares against the literal 100, not getMax(). Progress 99 becomes
                // 101, and SeekBar.setProgress clamps that to the bar's maximum.
                if (progress != 100) {
                    progress += 2;
                    seekBar.setProgress(progress);
                }
                break;
            }
            case 1: {
                seekBar = this.seekBar;
                progress = seekBar.getProgress();
                // The guard only skips exactly 0. Progress 1 becomes -1, which setProgress clamps
                // to the bar's minimum.
                if (progress != 0) {
                    progress -= 2;
                    seekBar.setProgress(progress);
                }
                break;
            }
            case 2: {
                seekBar = this.seekBar;
                progress = seekBar.getProgress();
                if (progress != 100) {
                    progress += 2;
                    seekBar.setProgress(progress);
                }
                break;
            }
            case 3: {
                seekBar = this.seekBar;
                progress = seekBar.getProgress();
                if (progress != 0) {
                    progress -= 2;
                    seekBar.setProgress(progress);
                }
                break;
            }
            case 4: {
                seekBar = this.seekBar;
                progress = seekBar.getProgress();
                if (progress != 100) {
                    progress += 2;
                    seekBar.setProgress(progress);
                }
                break;
            }
            case 5: {
                seekBar = this.seekBar;
                progress = seekBar.getProgress();
                if (progress != 0) {
                    progress -= 2;
                    seekBar.setProgress(progress);
                }
                break;
            }
            case 6: {
                seekBar = this.seekBar;
                progress = seekBar.getProgress();
                if (progress != 100) {
                    progress += 2;
                    seekBar.setProgress(progress);
                }
                break;
            }
            case 7: {
                seekBar = this.seekBar;
                progress = seekBar.getProgress();
                if (progress != 0) {
                    progress -= 2;
                    seekBar.setProgress(progress);
                }
                break;
            }
            case 8: {
                seekBar = this.seekBar;
                progress = seekBar.getProgress();
                if (progress != 100) {
                    progress += 2;
                    seekBar.setProgress(progress);
                }
                break;
            }
            case 9: {
                seekBar = this.seekBar;
                progress = seekBar.getProgress();
                if (progress != 0) {
                    progress -= 2;
                    seekBar.setProgress(progress);
                }
                break;
            }
            case 10: {
                seekBar = this.seekBar;
                progress = seekBar.getProgress();
                if (progress != 100) {
                    progress += 2;
                    seekBar.setProgress(progress);
                }
                break;
            }
            case 11: {
                seekBar = this.seekBar;
                progress = seekBar.getProgress();
                if (progress != 0) {
                    progress -= 2;
                    seekBar.setProgress(progress);
                }
                break;
            }
            case 12: {
                seekBar = this.seekBar;
                progress = seekBar.getProgress();
                if (progress != 100) {
                    progress += 2;
                    seekBar.setProgress(progress);
                }
                break;
            }
            // Mode 13 and any value outside 0 to 12 land here and step down by 2.
            default: {
                seekBar = this.seekBar;
                progress = seekBar.getProgress();
                if (progress != 0) {
                    progress -= 2;
                    seekBar.setProgress(progress);
                }
                break;
            }
        }
    }
}
