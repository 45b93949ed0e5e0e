/*
 * Gathers the effect screen's filter material: a fixed table of CGE config strings, two GPUImage
 * renderer slots, one instance of each adjustable GPUImage filter, and two helpers that turn
 * slider positions into filter settings. Each config is a chain of @adjust steps applied in the
 * order written, with hue given in degrees and saturation, contrast, brightness and exposure given
 * as factors or offsets. A config reaches the preview only through applyFilter, which installs it
 * on an ImageGLSurfaceView and then scales it by an intensity. The table holds exactly 79 rows
 * that callers pick by index, so inserting, removing or reordering a row changes what every later
 * Filter or Beauty index shows.
 */
package gpufilter;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3ConvolutionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;

import org.wysaid.view.ImageGLSurfaceView;

import util.ValueMapper;

/**
 * The effect screen's filters: the CGE config table that the Filter and Beauty rows select, the
 * GPUImage renderers of the Art category and its adjustable filters.
 */
public class GpuFilterHelper {
    /**
     * CGE filter configs. The Beauty rows use indices 2, 4, 5, 7, 8 and 18; the Filter rows use 54
     * of the others (EffectFragment.initMenu needs at least 79 entries).
     */
    public static final String[] filterConfigs = {
            "@adjust contrast 1.2",
            "@adjust hue 37 @adjust saturation 0",
            "@adjust brightness 0.06 @adjust contrast 0.92",
            "@adjust hue 111 @adjust saturation 1.4 @adjust contrast 1.3 @adjust exposure 0.3",
            "@adjust exposure 0.15 @adjust saturation 0.9",
            "@adjust brightness 0.1 @adjust saturation 0.85 @adjust contrast 0.9",
            "@adjust hue 222 @adjust contrast 0.8 @adjust brightness 0.08",
            "@adjust exposure 0.25 @adjust contrast 0.85",
            "@adjust brightness 0.04 @adjust saturation 1.1 @adjust contrast 0.95",
            "@adjust hue 333 @adjust saturation 1.4 @adjust contrast 1.15 @adjust brightness 0.08",
            "@adjust hue 10 @adjust saturation 1.8 @adjust contrast 1.15 @adjust brightness -0.08 @adjust exposure 0.3",
            "@adjust hue 47 @adjust saturation 0.8 @adjust contrast 1.15 @adjust brightness -0.08",
            "@adjust hue 84 @adjust brightness -0.08",
            "@adjust hue 121 @adjust saturation 0 @adjust brightness -0.08",
            "@adjust hue 158 @adjust saturation 0.5 @adjust brightness -0.08",
            "@adjust hue 195 @adjust saturation 1.4 @adjust contrast 1.3 @adjust brightness 0.15",
            "@adjust hue 232 @adjust saturation 1.8 @adjust contrast 1.3 @adjust brightness 0.15",
            "@adjust hue 269 @adjust saturation 0.8 @adjust contrast 1.3 @adjust brightness 0.15 @adjust exposure 0.3",
            "@adjust exposure 0.1 @adjust brightness 0.05 @adjust saturation 0.95",
            "@adjust hue 343 @adjust saturation 0 @adjust contrast 0.8 @adjust brightness 0.15",
            "@adjust hue 20 @adjust saturation 0.5 @adjust contrast 0.8 @adjust brightness -0.05",
            "@adjust hue 57 @adjust saturation 1.4 @adjust contrast 1.15 @adjust brightness -0.05",
            "@adjust hue 94 @adjust saturation 1.8 @adjust contrast 1.15 @adjust brightness -0.05",
            "@adjust hue 131 @adjust saturation 0.8 @adjust contrast 1.15 @adjust brightness -0.05",
            "@adjust hue 168 @adjust brightness -0.05 @adjust exposure 0.3",
            "@adjust hue 205 @adjust saturation 0",
            "@adjust hue 242 @adjust saturation 0.5",
            "@adjust hue 279 @adjust saturation 1.4 @adjust contrast 1.3",
            "@adjust hue 316 @adjust saturation 1.8 @adjust contrast 1.3",
            "@adjust hue 353 @adjust saturation 0.8 @adjust contrast 1.3",
            "@adjust hue 30 @adjust contrast 0.8 @adjust brightness 0.08",
            "@adjust hue 67 @adjust saturation 0 @adjust contrast 0.8 @adjust brightness 0.08 @adjust exposure 0.3",
            "@adjust hue 104 @adjust saturation 0.5 @adjust contrast 0.8 @adjust brightness 0.08",
            "@adjust hue 141 @adjust saturation 1.4 @adjust contrast 1.15 @adjust brightness 0.08",
            "@adjust hue 178 @adjust saturation 1.8 @adjust contrast 1.15 @adjust brightness 0.08",
            "@adjust hue 215 @adjust saturation 0.8 @adjust contrast 1.15 @adjust brightness -0.08",
            "@adjust hue 252 @adjust brightness -0.08",
            "@adjust hue 289 @adjust saturation 0 @adjust brightness -0.08",
            "@adjust hue 326 @adjust saturation 0.5 @adjust brightness -0.08 @adjust exposure 0.3",
            "@adjust hue 3 @adjust saturation 1.4 @adjust contrast 1.3 @adjust brightness -0.08",
            "@adjust hue 40 @adjust saturation 1.8 @adjust contrast 1.3 @adjust brightness 0.15",
            "@adjust hue 77 @adjust saturation 0.8 @adjust contrast 1.3 @adjust brightness 0.15",
            "@adjust hue 114 @adjust contrast 0.8 @adjust brightness 0.15",
            "@adjust hue 151 @adjust saturation 0 @adjust contrast 0.8 @adjust brightness 0.15",
            "@adjust hue 188 @adjust saturation 0.5 @adjust contrast 0.8 @adjust brightness 0.15",
            "@adjust hue 225 @adjust saturation 1.4 @adjust contrast 1.15 @adjust brightness -0.05 @adjust exposure 0.3",
            "@adjust hue 262 @adjust saturation 1.8 @adjust contrast 1.15 @adjust brightness -0.05",
            "@adjust hue 299 @adjust saturation 0.8 @adjust contrast 1.15 @adjust brightness -0.05",
            "@adjust hue 336 @adjust brightness -0.05",
            "@adjust hue 13 @adjust saturation 0 @adjust brightness -0.05",
            "@adjust hue 50 @adjust saturation 0.5",
            "@adjust hue 87 @adjust saturation 1.4 @adjust contrast 1.3",
            "@adjust hue 124 @adjust saturation 1.8 @adjust contrast 1.3 @adjust exposure 0.3",
            "@adjust hue 161 @adjust saturation 0.8 @adjust contrast 1.3",
            "@adjust hue 198 @adjust contrast 0.8",
            "@adjust hue 235 @adjust saturation 0 @adjust contrast 0.8 @adjust brightness 0.08",
            "@adjust hue 272 @adjust saturation 0.5 @adjust contrast 0.8 @adjust brightness 0.08",
            "@adjust hue 309 @adjust saturation 1.4 @adjust contrast 1.15 @adjust brightness 0.08",
            "@adjust hue 346 @adjust saturation 1.8 @adjust contrast 1.15 @adjust brightness 0.08",
            "@adjust hue 23 @adjust saturation 0.8 @adjust contrast 1.15 @adjust brightness 0.08 @adjust exposure 0.3",
            "@adjust hue 60 @adjust brightness -0.08",
            "@adjust hue 97 @adjust saturation 0 @adjust brightness -0.08",
            "@adjust hue 134 @adjust saturation 0.5 @adjust brightness -0.08",
            "@adjust hue 171 @adjust saturation 1.4 @adjust contrast 1.3 @adjust brightness -0.08",
            "@adjust hue 208 @adjust saturation 1.8 @adjust contrast 1.3 @adjust brightness -0.08",
            "@adjust hue 245 @adjust saturation 0.8 @adjust contrast 1.3 @adjust brightness 0.15",
            "@adjust hue 282 @adjust contrast 0.8 @adjust brightness 0.15 @adjust exposure 0.3",
            "@adjust hue 319 @adjust saturation 0 @adjust contrast 0.8 @adjust brightness 0.15",
            "@adjust hue 356 @adjust saturation 0.5 @adjust contrast 0.8 @adjust brightness 0.15",
            "@adjust hue 33 @adjust saturation 1.4 @adjust contrast 1.15 @adjust brightness 0.15",
            "@adjust hue 70 @adjust saturation 1.8 @adjust contrast 1.15 @adjust brightness -0.05",
            "@adjust hue 107 @adjust saturation 0.8 @adjust contrast 1.15 @adjust brightness -0.05",
            "@adjust hue 144 @adjust brightness -0.05",
            "@adjust hue 181 @adjust saturation 0 @adjust brightness -0.05 @adjust exposure 0.3",
            "@adjust hue 218 @adjust saturation 0.5 @adjust brightness -0.05",
            "@adjust hue 255 @adjust saturation 1.4 @adjust contrast 1.3",
            "@adjust hue 292 @adjust saturation 1.8 @adjust contrast 1.3",
            "@adjust hue 329 @adjust saturation 0.8 @adjust contrast 1.3",
            "@adjust hue 6 @adjust contrast 0.8"
    };
    /**
     * This class never assigns gpuImage or smallGpuImage, so both are null on a fresh helper until
     * code elsewhere sets them.
     */
    public GPUImage gpuImage;
    /**
     * Like gpuImage, this is a plain public slot; nothing here ties it to a particular image or
     * size.
     */
    public GPUImage smallGpuImage;
    /**
     * Each filter here is final and is built once by its no-argument constructor when the helper
     * is created, even if the Art category is never opened. Because the same instance is reused, a
     * parameter set on it stays until it is set again.
     */
    public final GPUImageSharpenFilter sharpenFilter = new GPUImageSharpenFilter();
    public final GPUImageSobelEdgeDetectionFilter sobelFilter = new GPUImageSobelEdgeDetectionFilter();
    public final GPUImageEmbossFilter embossFilter = new GPUImageEmbossFilter();
    public final GPUImagePosterizeFilter posterizeFilter = new GPUImagePosterizeFilter();
    /**
     * One instance carries both the highlight and the shadow setting, so changing one leaves the
     * other as it was last set.
     */
    public final GPUImageHighlightShadowFilter highlightShadowFilter = new GPUImageHighlightShadowFilter();
    /**
     * Carries the library's default kernel until a caller sets one.
     */
    public final GPUImage3x3ConvolutionFilter convolutionFilter = new GPUImage3x3ConvolutionFilter();
    /**
     * All seven filters are public, so callers set their parameters on them directly; this class
     * changes none of them.
     */
    public final GPUImageSketchFilter sketchFilter = new GPUImageSketchFilter();

    /**
     * Shows the view's image through the config at intensity percent.
     */
    public void applyFilter(ImageGLSurfaceView view, String config, int intensity) {
        // The config goes in first, so the intensity set on the next line applies to the filter
        // this config builds.
        view.setFilterWithConfig(config);
        // Float division maps 0..100 to 0..1: 50 gives 0.5 and 33 gives 0.33, where integer
        // division would give 0. Nothing clamps the value, so inputs outside 0..100 pass through
        // scaled the same way.
        view.setFilterIntensity(intensity / 100f);
    }

    /**
     * A 0..100 progress as a value from min to max.
     */
    public float progressToValue(int progress, float min, float max) {
        // The whole mapping, including any rounding or clamping, belongs to ValueMapper.convert;
        // this method only forwards the progress and the range.
        return ValueMapper.convert(progress, min, max);
    }
}
