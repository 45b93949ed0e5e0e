/*
 * On an item click, copies the current overlay and texture selections into effectParams and
 * refreshes the mask. Clicks past the texture adapter's itemLimit are ignored.
 */
package mask.controls;

import effects.EffectAdapter;

import crown.heart.emoji.photo.editor.art.leading.imageloader.MaskFragment;

public class TextureApplyListener implements EffectAdapter.ItemClickListener {

    public final MaskFragment fragment;

    public TextureApplyListener(MaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // The limit is inclusive. Both indices come from the adapters' selectedIndex fields, so
        // any earlier selection change is what gets applied.
        if (position <= fragment.textureAdapter.itemLimit) {
            fragment.effectParams.selectedOverlayIndex = fragment.overlayAdapter.selectedIndex;
            fragment.effectParams.selectedTextureIndex = fragment.textureAdapter.selectedIndex;
            fragment.refreshMask();
        }
    }
}
