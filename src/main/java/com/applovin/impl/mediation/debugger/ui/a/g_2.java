/*
 * Rebuilds the shape dialog's preview whenever a shape or a shape colour is picked. Both callbacks
 * load the shape bitmap named by the selected index, as stroke or fill according to the stroke
 * radio and in the shape colour, store it in fragment.cachedBitmap, then show it with the draw
 * view's shape opacity applied. The grid pick writes fragment.selectedIndex, which the colour pick
 * then reads.
 */
package com.applovin.impl.mediation.debugger.ui.a;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import crown.heart.emoji.photo.editor.art.leading.DrawImageFragment;

import adapters.ItemPickerAdapter;
import selection.SelectionListener;

/**
 * The draw tool's shape dialog callbacks: a shape picked in the grid (tag 0) and a shape colour
 * picked in the colour picker (tag 1). Each callback casts to the types of its constructor.
 */
public final class g_2 implements SelectionListener, DrawImageFragment.ColorCallback {
    public final int a;
    public final DrawImageFragment b;
    public final Object c;
    public final RadioButton d;
    public final ImageView e;

    @Override
    public void onItemClicked(int position) {
        DrawImageFragment fragment = b;
        ItemPickerAdapter adapter = (ItemPickerAdapter) c;
        // Stored so that a later colour pick rebuilds this same shape rather than the old one.
        fragment.selectedIndex = position;
        // The old row is redrawn, then the new one.
        int previous = adapter.selectedPosition;
        adapter.selectedPosition = position;
        adapter.notifyItemChanged(previous);
        adapter.notifyItemChanged(position);
        // The position indexes shapeNames directly, so the grid must list shapes in the same
        // order.
        fragment.cachedBitmap = fragment.loadShapeBitmap(fragment.shapeNames.get(position), d.isChecked(), fragment.drawView.getColorShape());
        e.setImageBitmap(fragment.applyAlpha(fragment.cachedBitmap, fragment.drawView.getOpacityShape()));
    }

    @Override
    public void onColorSelected(int color) {
        DrawImageFragment fragment = b;
        ((ImageButton) c).setBackgroundColor(color);
        // Saved on the draw view first, so later grid picks and the fill radio read this colour
        // back through getColorShape.
        fragment.drawView.setColorShape(color);
        fragment.cachedBitmap = fragment.loadShapeBitmap(fragment.shapeNames.get(fragment.selectedIndex), d.isChecked(), color);
        e.setImageBitmap(fragment.applyAlpha(fragment.cachedBitmap, fragment.drawView.getOpacityShape()));
    }

    public g_2(DrawImageFragment fragment, ItemPickerAdapter adapter, RadioButton radioStroke, ImageView imvPreview) {
        a = 0;
        b = fragment;
        c = adapter;
        d = radioStroke;
        e = imvPreview;
    }

    public g_2(DrawImageFragment fragment, ImageButton btnColor, RadioButton radioStroke, ImageView imvPreview) {
        a = 1;
        b = fragment;
        c = btnColor;
        d = radioStroke;
        e = imvPreview;
    }
}
