/*
 * Connects the horizontal wheel to the crop image. Starting a scroll stops animations, scrolling
 * rotates the image and updates the angle label, and releasing the wheel refits the image to the
 * crop bounds.
 */
package crop.handlers;

import crown.heart.emoji.photo.editor.art.advance.cache.CropActivity;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public class RotationWheelListener implements HorizontalProgressWheelView.ScrollingListener {

    public final CropActivity activity;


    public RotationWheelListener(CropActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onScrollEnd() {

        this.activity.cropImageView.setImageToWrapCropBounds(true);
    }

    @Override
    public void onScroll(float delta, float totalRotation) {

        // The wheel delta is scaled by 1/42, so a scroll of 84 rotates the image by 2 degrees.
        this.activity.cropImageView.postRotate(delta / (float)42);

        this.activity.setDegreeText(this.activity.cropImageView.getCurrentAngle());
    }

    @Override
    public void onScrollStart() {

        this.activity.cropImageView.cancelAllAnimations();
    }
}
