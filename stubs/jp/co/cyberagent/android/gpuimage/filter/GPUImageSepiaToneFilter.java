package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in for GPUImage's GPUImageSepiaToneFilter (see GPUImageFilter): the sepia colour matrix, mixed with the colour by the intensity (0 unchanged).
 */
public class GPUImageSepiaToneFilter extends GPUImageFilter {
    private float intensity = 1f;

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    @Override
    protected void color(float[] c) {
        float r = luminance(c, 0.3588f, 0.7044f, 0.1368f);
        float g = luminance(c, 0.2990f, 0.5870f, 0.1140f);
        float b = luminance(c, 0.2392f, 0.4696f, 0.0912f);
        c[0] += (r - c[0]) * intensity;
        c[1] += (g - c[1]) * intensity;
        c[2] += (b - c[2]) * intensity;
    }
}
