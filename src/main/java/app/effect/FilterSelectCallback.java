/*
 * Fills one adapter row's preview when its GL surface is created. It loads the small bitmap, sets
 * the config picked through excludedIndices at the row position, and posts a HideLoadingRunnable
 * with mode 4 after 100 ms.
 */
package app.effect;

import gpufilter.GpuFilterHelper;
import crown.heart.emoji.photo.editor.art.layoutmanager.TypeEffectAdapter;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * This works like FilterApplyCallback, but reads the row's filter index from the excludedIndices
 * array.
 */
public class FilterSelectCallback implements ImageGLSurfaceView.OnSurfaceCreatedCallback {
    public final FragmentHolder holder;
    public final TypeEffectAdapter.ViewHolder viewHolder;
    public final int position;

    public FilterSelectCallback(FragmentHolder holder, TypeEffectAdapter.ViewHolder viewHolder, int position) {
        this.holder = holder;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public void surfaceCreated() {
        viewHolder.imageGL.setImageBitmap(holder.fragment.smallBitmap);
        // position must lie inside excludedIndices, and the value stored there inside
        // filterConfigs, or the array reads throw.
        String config = GpuFilterHelper.filterConfigs[holder.fragment.excludedIndices[position]];
        ImageGLSurfaceView imageView = viewHolder.imageGL;
        imageView.getContext();
        imageView.setFilterWithConfig(config);
        imageView.getContext();
        // The intensity is fixed at 0.5 for every row, whatever any seek bar holds.
        imageView.setFilterIntensity(0.5f);
        viewHolder.imvLoading.postDelayed(new HideLoadingRunnable(viewHolder, 4), 100L);
    }
}
