package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in for GPUImage's GPUImageExposureFilter (see GPUImageFilter): multiplies r, g and b by 2 to the exposure (0 unchanged).
 */
public class GPUImageExposureFilter extends GPUImageFilter {
    private float exposure;

    public void setExposure(float exposure) {
        this.exposure = exposure;
    }

    @Override
    protected void color(float[] c) {
        float k = (float) Math.pow(2, exposure);
        for (int i = 0; i < 3; i++) {
            c[i] *= k;
        }
    }
}
