package app.effect;

import gpufilter.GpuFilterHelper;
import crown.heart.emoji.photo.editor.art.builder.lists.animation.EffectFragment;

import org.wysaid.view.ImageGLSurfaceView;

public class DefaultFilterCallback implements ImageGLSurfaceView.OnSurfaceCreatedCallback {
    public final EffectFragment fragment;

    public DefaultFilterCallback(EffectFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shows the original bitmap and resets nameFilter to the first listed filter. The intensity
     * is not touched here.
     */
    @Override
    public void surfaceCreated() {
        fragment.mImageGLView.setImageBitmap(fragment.originalBitmap);
        // effectIndices must not be empty, or get(0) throws.
        fragment.nameFilter = GpuFilterHelper.filterConfigs[fragment.effectIndices.get(0).intValue()];
        ImageGLSurfaceView imageView = fragment.mImageGLView;
        String config = fragment.nameFilter;
        imageView.getContext();
        imageView.setFilterWithConfig(config);
    }
}
