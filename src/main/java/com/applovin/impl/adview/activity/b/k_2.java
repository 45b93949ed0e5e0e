package com.applovin.impl.adview.activity.b;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import crown.heart.emoji.photo.editor.art.leading.DrawImageFragment;

/**
 * The fill radio of the draw tool's shape dialog: switches the shape, its preview and the drawing
 * view to the fill variant.
 */
public final class k_2 implements View.OnClickListener {
    public final DrawImageFragment a;
    public final RadioButton b;
    public final ImageView c;

    @Override
    public final void onClick(View view) {
        DrawImageFragment fragment = a;
        RadioButton radioStroke = b;
        // Clicking a radio already checks it, so only the stroke radio has to be cleared by hand.
        radioStroke.setChecked(false);
        fragment.cachedBitmap = fragment.loadShapeBitmap(fragment.shapeNames.get(fragment.selectedIndex), radioStroke.isChecked(), fragment.drawView.getColorShape());
        c.setImageBitmap(fragment.applyAlpha(fragment.cachedBitmap, fragment.drawView.getOpacityShape()));
        fragment.drawView.setIsStrokeShape(radioStroke.isChecked());
    }

    public k_2(DrawImageFragment fragment, RadioButton radioStroke, ImageView imvPreview) {
        a = fragment;
        b = radioStroke;
        c = imvPreview;
    }
}
