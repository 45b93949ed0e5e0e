package listener;

import android.graphics.Color;

import adapter.ColorAdapter;

import crown.heart.emoji.photo.editor.art.leading.popup.BrushFragment;

/**
 * The Brush tool's row taps: mode 0 is the brush-set row (loads that set into the canvas), mode 1
 * the colour row (the canvas draws in that colour).
 */
public class SelectionListener implements selection.SelectionListener, ColorAdapter.OnColorSelectedListener {
    public final BrushFragment fragment;
    public final int mode;

    public SelectionListener(BrushFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onItemClicked(int position) {
        fragment.loadBrushBitmaps(position);
        fragment.drawView.setBitmaps(fragment.brushBitmaps);
        int previous = fragment.brushAdapter.selectedIndex;
        fragment.brushAdapter.selectedIndex = position;
        fragment.brushAdapter.notifyItemChanged(previous);
        fragment.brushAdapter.notifyItemChanged(position);
    }

    @Override
    public void onColorSelected(int colorGroup, String colorCode) {
        fragment.drawView.setColor(Color.parseColor(colorCode));
        fragment.colorAdapter.setSelectedPosition(colorGroup);
    }
}
