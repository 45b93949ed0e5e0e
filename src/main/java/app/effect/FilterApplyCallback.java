/*
 * Fills one adapter row's filter preview once its GL surface exists. It loads the fragment's small
 * bitmap, sets the row's filter config, and then posts a HideLoadingRunnable with mode 3 to the
 * row's loading image after 100 ms.
 */
package app.effect;

import gpufilter.GpuFilterHelper;
import crown.heart.emoji.photo.editor.art.layoutmanager.TypeEffectAdapter;

import org.wysaid.view.ImageGLSurfaceView;

public class FilterApplyCallback implements ImageGLSurfaceView.OnSurfaceCreatedCallback {
    public final FragmentHolder holder;
    public final TypeEffectAdapter.ViewHolder viewHolder;
    public final int position;

    public FilterApplyCallback(FragmentHolder holder, TypeEffectAdapter.ViewHolder viewHolder, int position) {
        this.holder = holder;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public void surfaceCreated() {
        viewHolder.imageGL.setImageBitmap(holder.fragment.smallBitmap);
        // position indexes effectIndices, and its value indexes filterConfigs. Either one out of
        // range throws.
        String config = GpuFilterHelper.filterConfigs[holder.fragment.effectIndices.get(position).intValue()];
        ImageGLSurfaceView imageView = viewHolder.imageGL;
        imageView.getContext();
        imageView.setFilterWithConfig(config);
        imageView.getContext();
        // The intensity is fixed at 0.5 and depends on no seek bar, so every row previews its
        // filter at the same strength.
        imageView.setFilterIntensity(0.5f);
        viewHolder.imvLoading.postDelayed(new HideLoadingRunnable(viewHolder, 3), 100L);
    }
}
