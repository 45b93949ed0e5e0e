package jp.co.cyberagent.android.gpuimage.filter;

import java.util.Arrays;

/**
 * Stand-in for GPUImage's GPUImageLookupFilter (see GPUImageFilter): maps each colour through the
 * lookup image set by setBitmap, laid out as the 512 x 512 colour table of 8 x 8 tiles of 64 x 64:
 * blue picks the tile (mixing the two nearest by its fraction), red and green the place in it. The
 * place is taken as a fraction of 512 of the image's own size, so any size works. Without a lookup
 * image, an unchanged copy.
 */
public class GPUImageLookupFilter extends GPUImageTwoInputFilter {
    @Override
    protected int[] filter(int[] px, int w, int h) {
        if (bitmap == null) {
            return px;
        }
        int lw = bitmap.getWidth();
        int lh = bitmap.getHeight();
        int[] table = new int[lw * lh];
        bitmap.getPixels(table, 0, lw, 0, 0, lw, lh);
        float[] c = new float[3];
        float[] s = new float[3];
        float[] mix = new float[3];
        for (int i = 0; i < px.length; i++) {
            unpack(px[i], c, 0);
            float blue = c[2] * 63f;
            int tile = (int) blue;
            Arrays.fill(mix, 0f);
            for (int t = 0; t < 2; t++) {
                int q = Math.min(63, tile + t);
                float x = (q % 8 * 64 + 0.5f + 63f * c[0]) / 512f;
                float y = (q / 8 * 64 + 0.5f + 63f * c[1]) / 512f;
                unpack(table[Math.min(lh - 1, (int) (y * lh)) * lw + Math.min(lw - 1, (int) (x * lw))], s, 0);
                for (int k = 0; k < 3; k++) {
                    mix[k] += s[k] * (t == 0 ? 1f - (blue - tile) : blue - tile);
                }
            }
            px[i] = pack(px[i], mix);
        }
        return px;
    }
}
