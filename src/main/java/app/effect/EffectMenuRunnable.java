package app.effect;

import android.view.View;

import crown.heart.emoji.photo.editor.art.builder.lists.animation.EffectFragment;

import gpufilter.GpuFilterHelper;

/**
 * Mode 0 applies the filter picked by the first entry of effectIndices at strength 70, so that
 * list must be non-empty and its value a valid filterConfigs index. Every other mode only hides
 * rcvMenu.
 */
public final class EffectMenuRunnable implements Runnable {

    public final int mode;
    public final EffectFragment fragment;

    public EffectMenuRunnable(EffectFragment fragment, int n) {
        mode = n;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                EffectFragment fragment = this.fragment;
                String nameFilter = GpuFilterHelper.filterConfigs[fragment.effectIndices.get(0).intValue()];
                fragment.nameFilter = nameFilter;
                fragment.gpuFilterHelper.applyFilter(fragment.mImageGLView, nameFilter, 70);
                return;
            }
            case 1:
                fragment.rcvMenu.setVisibility(View.GONE);
                return;
            case 2:
                fragment.rcvMenu.setVisibility(View.GONE);
                return;
            case 3:
                fragment.rcvMenu.setVisibility(View.GONE);
                return;
            default:
                fragment.rcvMenu.setVisibility(View.GONE);
        }
    }

}
