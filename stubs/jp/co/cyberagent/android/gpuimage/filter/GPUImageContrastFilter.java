package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in for GPUImage's GPUImageContrastFilter (see GPUImageFilter): scales r, g and b about 0.5 by the contrast (1 unchanged).
 */
public class GPUImageContrastFilter extends GPUImageFilter {
    private float contrast = 1.2f;

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    @Override
    protected void color(float[] c) {
        for (int i = 0; i < 3; i++) {
            c[i] = (c[i] - 0.5f) * contrast + 0.5f;
        }
    }
}
