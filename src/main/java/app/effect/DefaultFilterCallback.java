package app.effect;

import app.filter.GpuFilterHelper;
import crown.heart.emoji.photo.editor.art.builder.lists.animation.EffectFragment;

import org.wysaid.view.ImageGLSurfaceView;

public class DefaultFilterCallback implements ImageGLSurfaceView.g_2 {
    public final EffectFragment fragment;

    public DefaultFilterCallback(EffectFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shows the original bitmap and resets currentFilter to the first listed filter. The intensity
     * is not touched here.
     */
    @Override
    public void a() {
        fragment.mImageGLView.setImageBitmap(fragment.originalBitmap);
        // filterIndexList must not be empty, or get(0) throws.
        fragment.currentFilter = GpuFilterHelper.filterConfigs[fragment.filterIndexList.get(0).intValue()];
        ImageGLSurfaceView imageView = fragment.mImageGLView;
        String config = fragment.currentFilter;
        imageView.getContext();
        imageView.setFilterWithConfig(config);
    }
}
