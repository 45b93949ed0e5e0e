package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in for GPUImage's GPUImageBrightnessFilter (see GPUImageFilter): adds the brightness (-1..1, 0 unchanged) to r, g and b.
 */
public class GPUImageBrightnessFilter extends GPUImageFilter {
    private float brightness;

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    @Override
    protected void color(float[] c) {
        for (int i = 0; i < 3; i++) {
            c[i] += brightness;
        }
    }
}
