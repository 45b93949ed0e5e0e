package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in for GPUImage's GPUImageHueFilter (see GPUImageFilter): turns the hue in YIQ space by the hue in degrees (0 unchanged).
 */
public class GPUImageHueFilter extends GPUImageFilter {
    private float hue = 90f;

    public void setHue(float hue) {
        this.hue = hue;
    }

    @Override
    protected void color(float[] c) {
        float y = luminance(c, 0.299f, 0.587f, 0.114f);
        float i = luminance(c, 0.595716f, -0.274453f, -0.321263f);
        float q = luminance(c, 0.211456f, -0.522591f, 0.31135f);
        double angle = Math.atan2(q, i) - Math.toRadians(hue % 360f);
        double chroma = Math.sqrt(i * i + q * q);
        i = (float) (chroma * Math.cos(angle));
        q = (float) (chroma * Math.sin(angle));
        c[0] = y + 0.9563f * i + 0.6210f * q;
        c[1] = y - 0.2721f * i - 0.6474f * q;
        c[2] = y - 1.1070f * i + 1.7046f * q;
    }
}
