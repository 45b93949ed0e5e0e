/*
 * Sets the filter intensity of the fragment's main GL image view to progress divided by 100, so
 * progress 50 gives 0.5.
 */
package app.effect;

import android.widget.SeekBar;

import app.editor.ui.SeekBarListener;
import crown.heart.emoji.photo.editor.art.builder.lists.animation.EffectFragment;

import org.wysaid.view.ImageGLSurfaceView;

public class FilterIntensityListener extends SeekBarListener {
    public final EffectFragment fragment;

    public FilterIntensityListener(EffectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressUpdated(SeekBar seekBar, int progress, boolean fromUser) {
        // There is no fromUser check, so progress set by code also changes the intensity.
        ImageGLSurfaceView imageView = fragment.mImageGLView;
        imageView.getContext();
        imageView.setFilterIntensity(progress / 100F);
    }
}
