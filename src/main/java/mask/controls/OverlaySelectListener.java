/*
 * Stores the chosen overlay position in effectParams and moves the overlay adapter's highlight to
 * that row.
 */
package mask.controls;

import effects.EffectAdapter;

import crown.heart.emoji.photo.editor.art.leading.imageloader.MaskFragment;

public class OverlaySelectListener implements EffectAdapter.ItemChangeListener {

    public final MaskFragment fragment;

    public OverlaySelectListener(MaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChanged(int position) {
        fragment.effectParams.selectedOverlayIndex = position;
        EffectAdapter adapter = fragment.overlayAdapter;
        // Redraw the previously selected item, then the new one
        int previous = adapter.selectedIndex;
        if (previous >= 0) {
            adapter.notifyItemChanged(previous);
        }
        if (position >= 0) {
            adapter.selectedIndex = position;
            adapter.notifyItemChanged(position);
        }
    }

}
