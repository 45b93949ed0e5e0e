/*
 * Applies the adjustment named in the fragment's adjustName to the GPUImage held by
 * gpuFilterHelper, then shows the filtered bitmap in the fragment's gpuImage view. Each known name
 * sets one parameter of its filter from progressToValue with fixed bounds and installs that
 * filter. All known names then reach one shared render step.
 */
package app.effect;

import android.widget.ImageView;
import android.widget.SeekBar;

import app.editor.ui.SeekBarListener;
import gpufilter.GpuFilterHelper;
import crown.heart.emoji.photo.editor.art.builder.lists.animation.EffectFragment;

public class FilterParamListener extends SeekBarListener {

    public final EffectFragment fragment;

    public FilterParamListener(EffectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressUpdated(SeekBar seekBar, int progress, boolean fromUser) {
        String filterName = fragment.adjustName;
        GpuFilterHelper gpuFilterHelper = fragment.gpuFilterHelper;
        ImageView imageView = fragment.gpuImage;
        // adjustName must not be null, because equals is called on it.
        if (filterName.equals("sharpness")) {
            gpuFilterHelper.sharpenFilter.setSharpness(gpuFilterHelper.progressToValue(progress, -4.0f, 4.0f));
            gpuFilterHelper.gpuImage.setFilter(gpuFilterHelper.sharpenFilter);
        } else if (filterName.equals("SED")) {
            gpuFilterHelper.sobelFilter.setLineSize(gpuFilterHelper.progressToValue(progress, 0.0f, 5.0f));
            gpuFilterHelper.gpuImage.setFilter(gpuFilterHelper.sobelFilter);
        } else if (filterName.equals("Emboss")) {
            gpuFilterHelper.embossFilter.setIntensity(gpuFilterHelper.progressToValue(progress, 0.0f, 4.0f));
            gpuFilterHelper.gpuImage.setFilter(gpuFilterHelper.embossFilter);
        } else if (filterName.equals("Posterize")) {
            // The value is cast to int, which drops the fraction, because color levels take a
            // whole number.
            gpuFilterHelper.posterizeFilter.setColorLevels((int) gpuFilterHelper.progressToValue(progress, 1.0f, 50.0f));
            gpuFilterHelper.gpuImage.setFilter(gpuFilterHelper.posterizeFilter);
        } else if (!filterName.equals("HS")) return;
        else {
            gpuFilterHelper.highlightShadowFilter.setShadows(gpuFilterHelper.progressToValue(progress, 0.0f, 1.0f));
            // Shadows and highlights get the same value from the same bounds, so one bar moves
            // both.
            gpuFilterHelper.highlightShadowFilter.setHighlights(gpuFilterHelper.progressToValue(progress, 0.0f, 1.0f));
            gpuFilterHelper.gpuImage.setFilter(gpuFilterHelper.highlightShadowFilter);
        }

        // The whole image is rendered again with the filter just set, on every progress change.
        imageView.setImageBitmap(gpuFilterHelper.gpuImage.getBitmapWithFilterApplied());
    }
}
