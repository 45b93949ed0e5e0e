package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in for GPUImage's GPUImageGrayscaleFilter (see GPUImageFilter): the luminance grey.
 */
public class GPUImageGrayscaleFilter extends GPUImageFilter {
    @Override
    protected void color(float[] c) {
        c[0] = c[1] = c[2] = luminance(c, 0.2125f, 0.7154f, 0.0721f);
    }
}
