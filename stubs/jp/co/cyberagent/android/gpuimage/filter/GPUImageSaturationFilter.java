package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in for GPUImage's GPUImageSaturationFilter (see GPUImageFilter): mixes the luminance grey and the colour by the saturation (1 unchanged, 0 grey).
 */
public class GPUImageSaturationFilter extends GPUImageFilter {
    private float saturation = 1f;

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    @Override
    protected void color(float[] c) {
        float l = luminance(c, 0.2125f, 0.7154f, 0.0721f);
        for (int i = 0; i < 3; i++) {
            c[i] = l + (c[i] - l) * saturation;
        }
    }
}
