package crop.handlers;

import com.bumptech.glide.load.engine.p_2;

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

        p_2 presenter = this.activity.presenter;
        final CropActivity activity = (CropActivity)presenter.a;

        RatioAdapter adapter = activity.ratioAdapter;
        // Redraw the old selection before overwriting the index, then redraw the new one, so only
        // one item looks selected.
        adapter.notifyItemChanged(adapter.selectedIndex);

        adapter.selectedIndex = index;
        adapter.notifyItemChanged(index);


        RatioAdapter ratioAdapter2 = ((CropActivity) presenter.a).ratioAdapter;

        float ratio = ratioAdapter2.aspectRatios[index];

        // Special case: custom aspect ratio
        if (ratio == 0.0F) {
            ((CropActivity)presenter.a).showRatioDialog();
            return;
        }

        // Set new aspect ratio:
        ((CropActivity)presenter.a).overlayView.setTargetAspectRatio(ratio);
        ((CropActivity)presenter.a).cropImageView.setTargetAspectRatio(ratio);

        // Update UI:
        CropActivity host2 = (CropActivity) presenter.a;
        host2.updateResolutionText();
        ((CropActivity) presenter.a).animateToInitialScale();
    }
}
