/*
 * Reacts to a ratio being picked in the RatioAdapter list. It moves the selection highlight to the
 * new index. A ratio of 0 opens the custom-ratio dialog and stops there. Any other ratio is set on
 * both the overlay frame and the crop image view, then the resolution text is refreshed and the
 * image animates back to its initial scale.
 */
package crop.handlers;

import app.pool.BitmapPoolHolder;

import crown.heart.emoji.photo.editor.art.advance.cache.CropActivity;
import crop.ratio.RatioAdapter;

// Apply aspect ratio:
public class AspectRatioListener implements RatioAdapter.RatioListener {

    public final CropActivity activity;


    public AspectRatioListener(CropActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAspectRatioSelected(int index) {

        BitmapPoolHolder presenter = this.activity.presenter;
        // The activity is reached through the presenter's view rather than through the activity
        // field.
        final CropActivity activity = (CropActivity)presenter.view;

        RatioAdapter adapter = activity.ratioAdapter;
        // Redraws the old item before the index changes, so it loses its highlight.
        adapter.notifyItemChanged(adapter.selectedIndex);

        adapter.selectedIndex = index;
        adapter.notifyItemChanged(index);


        RatioAdapter ratioAdapter2 = ((CropActivity) presenter.view).ratioAdapter;

        float ratio = ratioAdapter2.aspectRatios[index];

        // Special case: custom aspect ratio
        if (ratio == 0.0F) {
            ((CropActivity)presenter.view).showRatioDialog();
            return;
        }

        // Set new aspect ratio:
        ((CropActivity)presenter.view).overlayView.setTargetAspectRatio(ratio);
        ((CropActivity)presenter.view).cropImageView.setTargetAspectRatio(ratio);

        // Update UI:
        CropActivity host2 = (CropActivity) presenter.view;
        host2.updateResolutionText();
        ((CropActivity) presenter.view).animateToInitialScale();
    }
}
