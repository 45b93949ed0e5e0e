package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in for GPUImage's GPUImageWeakPixelInclusionFilter (see GPUImageFilter): GPUImage reads
 * thinned edges made beforehand; here the non-maximum suppression pass makes them from the image.
 * An edge pixel whose 3x3 neighbours (itself included) add up to 1.5 or more becomes white; black
 * stays black; a weaker edge pixel keeps its grey (GPUImage drops it to black), so a low-contrast
 * photo still shows its edges.
 */
public class GPUImageWeakPixelInclusionFilter extends GPUImage3x3TextureSamplingFilter {
    @Override
    protected int[] filter(int[] px, int w, int h) {
        return super.filter(new GPUImageNonMaximumSuppressionFilter().filter(px, w, h), w, h);
    }

    @Override
    protected void combine(float[] n, float[] c) {
        float sum = 0;
        for (int k = 0; k < 9; k++) {
            sum += n[k * 3];
        }
        c[0] = c[1] = c[2] = n[12] == 0f ? 0f : sum >= 1.5f ? 1f : n[12];
    }
}
