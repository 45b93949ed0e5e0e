package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in for GPUImage's GPUImagePosterizeFilter (see GPUImageFilter): rounds r, g and b to the number of colour levels.
 */
public class GPUImagePosterizeFilter extends GPUImageFilter {
    private int colorLevels = 10;

    public void setColorLevels(int colorLevels) {
        this.colorLevels = colorLevels;
    }

    @Override
    protected void color(float[] c) {
        for (int i = 0; i < 3; i++) {
            c[i] = (float) Math.floor(c[i] * colorLevels + 0.5f) / colorLevels;
        }
    }
}
