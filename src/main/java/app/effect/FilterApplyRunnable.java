/*
 * Applies one filter config to the fragment's ImageGLSurfaceView when run, picking the config name
 * from GpuFilterHelper.filterConfigs through an index list that the mode selects, and records that
 * name in fragment.nameFilter.
 */
package app.effect;

import crown.heart.emoji.photo.editor.art.builder.lists.animation.EffectFragment;

import gpufilter.GpuFilterHelper;

import java.util.Objects;

import org.wysaid.view.ImageGLSurfaceView;

public final class FilterApplyRunnable implements Runnable {

    public final int mode;

    public final EffectFragment fragment;

    /**
     * Position into effectIndices or excludedIndices; it must be in range and the value found
     * there must be a valid filterConfigs index, or run throws.
     */
    public final int index;

    public FilterApplyRunnable(EffectFragment fragment, int index, int n) {
        this.mode = n;
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void run() {
        // Mode 0 reads excludedIndices and sets the filter on the view directly; any other mode
        // reads effectIndices and goes through applyFilter at 70. EffectItemListener posts mode 0
        // for effectType 2 and mode 1 for effectType 0.
        switch (this.mode) {
            default: {
                EffectFragment fragment = this.fragment;
                int n = this.index;
                String nameFilter = GpuFilterHelper.filterConfigs[fragment.effectIndices.get(n).intValue()];
                // The name is stored before the filter is applied, so fragment.nameFilter already
                // reflects this pick.
                fragment.nameFilter = nameFilter;
                fragment.gpuFilterHelper.applyFilter(fragment.mImageGLView, nameFilter, 70);
                return;
            }
            case 0: {
                EffectFragment fragment = this.fragment;
                int n = this.index;
                String nameFilter = GpuFilterHelper.filterConfigs[fragment.excludedIndices[n]];
                fragment.nameFilter = nameFilter;
                GpuFilterHelper gpuFilterHelper = fragment.gpuFilterHelper;
                ImageGLSurfaceView mImageGLView = fragment.mImageGLView;
                // Only checks that the helper exists; this path applies the filter through the
                // view itself.
                Objects.requireNonNull(gpuFilterHelper);
                mImageGLView.setFilterWithConfig(nameFilter);
                // Float division gives 0.25; 25 / 100 without the float would be integer 0.
                mImageGLView.setFilterIntensity(25 / 100.0f);
                return;
            }

        }
    }

}
