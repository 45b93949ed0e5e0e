package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in for GPUImage's GPUImageGammaFilter (see GPUImageFilter): raises r, g and b to the gamma (1 unchanged).
 */
public class GPUImageGammaFilter extends GPUImageFilter {
    private float gamma = 1.2f;

    public void setGamma(float gamma) {
        this.gamma = gamma;
    }

    @Override
    protected void color(float[] c) {
        for (int i = 0; i < 3; i++) {
            c[i] = (float) Math.pow(c[i], gamma);
        }
    }
}
