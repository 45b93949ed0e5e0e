package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in for GPUImage's GPUImageCGAColorspaceFilter (see GPUImageFilter): each pixel becomes the
 * nearest of the CGA palette black, light cyan, light magenta and white (GPUImage also first
 * pixelates to 320 x 200 blocks; not done here).
 */
public class GPUImageCGAColorspaceFilter extends GPUImageFilter {
    private static final float[][] PALETTE = {{0f, 0f, 0f}, {1 / 3f, 1f, 1f}, {1f, 1 / 3f, 1f}, {1f, 1f, 1f}};

    @Override
    protected void color(float[] c) {
        float[] nearest = null;
        float least = Float.MAX_VALUE;
        for (float[] p : PALETTE) {
            float d = (c[0] - p[0]) * (c[0] - p[0]) + (c[1] - p[1]) * (c[1] - p[1]) + (c[2] - p[2]) * (c[2] - p[2]);
            if (d < least) {
                least = d;
                nearest = p;
            }
        }
        System.arraycopy(nearest, 0, c, 0, 3);
    }
}
