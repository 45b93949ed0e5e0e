/*
 * Responds to an EffectAdapter click by showing the opacity and hue controls for a nonzero mode
 * and hiding them for mode 0. It also toggles the support footer, then either resets or redraws
 * the fragment's mask.
 */
package mask.controls;

import android.graphics.Bitmap;
import android.view.View;

import effects.EffectAdapter;

import crown.heart.emoji.photo.editor.art.leading.imageloader.MaskFragment;

public class MaskVisibilityListener implements EffectAdapter.ItemClickListener {

    public final MaskFragment fragment;

    public MaskVisibilityListener(MaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int mode) {
        fragment.opacityView.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        fragment.hueView.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        // A visible footer is always hidden. A hidden footer is shown only when mode is nonzero.
        if (fragment.supportFooter.getVisibility() == View.GONE) {
            fragment.supportFooter.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        } else {
            fragment.supportFooter.setVisibility(View.GONE);
        }

        if(mode==0){
            // Mode 0 replaces maskBitmap with a mutable ARGB_8888 copy of sourceBitmap, which
            // drops earlier mask edits.
            fragment.maskBitmap = fragment.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }else {
            fragment.redrawMask();
        }
    }
}
