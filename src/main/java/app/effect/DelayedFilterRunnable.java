package app.effect;

import gpufilter.GpuFilterHelper;
import crown.heart.emoji.photo.editor.art.builder.lists.animation.EffectFragment;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * This reapplies the first filter after a menu choice. Mode 0 reads effectIndices and applies it
 * through gpuFilterHelper. Any other mode reads excludedIndices and sets the filter on the view
 * directly.
 */
public final class DelayedFilterRunnable implements Runnable {
    public final int mode;
    public final EffectFragment.MenuSelectListener owner;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                EffectFragment.MenuSelectListener listener = owner;
                // effectIndices must not be empty, or get(0) throws.
                listener.fragment.nameFilter = GpuFilterHelper.filterConfigs[listener.fragment.effectIndices.get(0).intValue()];
                GpuFilterHelper gpuFilterHelper = listener.fragment.gpuFilterHelper;
                ImageGLSurfaceView view = listener.fragment.mImageGLView;
                String filterName = listener.fragment.nameFilter;
                // 70 is passed to applyFilter exactly as written.
                gpuFilterHelper.applyFilter(view, filterName, 70);
                break;
            }
            default: {
                EffectFragment.MenuSelectListener listener = owner;
                listener.fragment.nameFilter = GpuFilterHelper.filterConfigs[listener.fragment.excludedIndices[0]];
                ImageGLSurfaceView view_ = listener.fragment.mImageGLView;
                String filterName_ = listener.fragment.nameFilter;
                view_.setFilterWithConfig(filterName_);
                // The float literal gives 0.25. Plain integer division, 25 / 100, would give 0.
                view_.setFilterIntensity(25 / 100F);
                break;
            }
        }

    }

    /**
     * The owner comes first and the mode last in the constructor, which is the reverse of the
     * field order.
     */
    public DelayedFilterRunnable(EffectFragment.MenuSelectListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
