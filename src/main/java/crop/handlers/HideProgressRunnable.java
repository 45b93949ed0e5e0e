/*
 * UI-thread step that hides the progressSave spinner and shows the done button again.
 * CropTaskCallback posts it through runOnUiThread with mode 0 on success and 1 on failure.
 */
package crop.handlers;

import android.view.View;

import frame.art.master.crown.heart.emoji.photo.editor.R;

public final class HideProgressRunnable implements Runnable {

    public final int mode;
    public final CropTaskCallback host;

    public HideProgressRunnable(CropTaskCallback host, int mode) {

        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {

        // Both branches do the same work, so every mode value gives the same result.
        switch (this.mode) {

            case 0:

                CropTaskCallback host0 = this.host;

                host0.activity.findViewById(R.id.progressSave).setVisibility(View.INVISIBLE);
                host0.activity.doneButton.setVisibility(View.VISIBLE);
                break;

            default:

                CropTaskCallback host1 = this.host;

                host1.activity.findViewById(R.id.progressSave).setVisibility(View.INVISIBLE);
                host1.activity.doneButton.setVisibility(View.VISIBLE);
        }
    }
}
