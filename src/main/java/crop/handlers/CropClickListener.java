package crop.handlers;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.yalantis.ucrop.view.GestureCropImageView;

import crown.heart.emoji.photo.editor.art.advance.cache.CropActivity;

import frame.art.master.crown.heart.emoji.photo.editor.R;


/**
 * Handles several crop screen buttons. The action value picks the behaviour: 0 crops and saves, 1
 * rotates 90 degrees, 2 resets rotation, 3 opens the custom ratio dialog, and any other value
 * closes the screen.
 */
public final class CropClickListener implements View.OnClickListener {

    public final int action;
    public final CropActivity activity;

    public CropClickListener(CropActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        switch (this.action) {

            // Work with crop button:
            case 0:
                CropActivity cropActivity0 = this.activity;

                String[] presets = CropActivity.RATIO_PRESETS;

                // Progress shows and the done button goes INVISIBLE (4), so it cannot be tapped
                // again while the crop runs. HideProgressRunnable undoes this.
                cropActivity0.findViewById(R.id.progressSave).setVisibility(View.VISIBLE);
                cropActivity0.doneButton.setVisibility(View.INVISIBLE);

                GestureCropImageView crop = cropActivity0.cropImageView;

                Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                CropTaskCallback callback = new CropTaskCallback(cropActivity0);

                // Stop animations and snap the image into the crop bounds without animating, so
                // the rect, corners, scale and angle read below are final.
                crop.cancelAllAnimations();
                crop.setImageToWrapCropBounds(false);

                // PNG is lossless, so Bitmap compression ignores the quality of 100.
                // The crop is written to the view's output path, and callback gets it.
                crop.cropAndSaveImage(format, 100, callback);
                break;

            // Work with 90 Degrees:
            case 1:
                // Extra transformation like 90 degrees:
                CropActivity cropActivity = this.activity;

                // Adds to the current angle, so 30 becomes 120. The animated refit then pulls the
                // image back over the crop area.
                cropActivity.cropImageView.postRotate(90.0F);

                cropActivity.cropImageView.setImageToWrapCropBounds(true);

                cropActivity.setDegreeText(cropActivity.cropImageView.getCurrentAngle());

                cropActivity.animateToInitialScale();
                break;

            // Reset the rotation to 0 degrees:
            case 2:
                CropActivity cropActivity2 = this.activity;

                GestureCropImageView cropImageView2 = this.activity.cropImageView;
                float currentAngle2 = cropImageView2.getCurrentAngle();

                // Rotating by minus the current angle returns to 0, e.g. 37.5 - 37.5.
                cropImageView2.postRotate(-currentAngle2);

                // Fit the image back into the crop bounds:
                cropActivity2.cropImageView.setImageToWrapCropBounds(true);
                // Update the text below:
                cropActivity2.setDegreeText(cropActivity2.cropImageView.getCurrentAngle());

                cropActivity2.animateToInitialScale();
                break;

            // Work with Custom button
            case 3:
                CropActivity cropActivity3 = this.activity;

                presets = CropActivity.RATIO_PRESETS;

                // Open dialog to enter custom aspect ratio:
                cropActivity3.showRatioDialog();
                break;

            // Work with close button:
            default:
                presets = CropActivity.RATIO_PRESETS;

                this.activity.finishWithAnimation();
        }
    }
}
