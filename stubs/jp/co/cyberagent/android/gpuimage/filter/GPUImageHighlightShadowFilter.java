package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in for GPUImage's GPUImageHighlightShadowFilter (see GPUImageFilter): lifts the shadows (0 unchanged) and darkens the highlights (1 unchanged) by luminance.
 */
public class GPUImageHighlightShadowFilter extends GPUImageFilter {
    private float shadows;
    private float highlights = 1f;

    public void setShadows(float shadows) {
        this.shadows = shadows;
    }

    public void setHighlights(float highlights) {
        this.highlights = highlights;
    }

    @Override
    protected void color(float[] c) {
        float l = luminance(c, 0.3f, 0.3f, 0.3f);
        if (l <= 0) {
            return;
        }
        float s = (float) (Math.pow(l, 1 / (shadows + 1)) - 0.76 * Math.pow(l, 2 / (shadows + 1))) - l;
        float h = 1 - (float) (Math.pow(1 - l, 1 / (2 - highlights)) - 0.8 * Math.pow(1 - l, 2 / (2 - highlights))) - l;
        float k = (l + Math.max(0, Math.min(1, s)) + Math.max(-1, Math.min(0, h))) / l;
        for (int i = 0; i < 3; i++) {
            c[i] *= k;
        }
    }
}
