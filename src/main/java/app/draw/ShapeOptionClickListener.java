/*
 * Handles the option controls of the shape dialog: the fill label, the stroke label, the stroke
 * radio and the colour button, told apart by optionId. Each of the three radio options sets the
 * checked pair and reloads the fragment's cachedBitmap for the shape at selectedIndex with the
 * chosen stroke flag. It then shows that bitmap in the preview with the shape opacity and stores
 * the same flag on drawView. The colour option passes its button, radio and preview on to
 * showColorPicker.
 */
package app.draw;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.applovin.impl.mediation.debugger.ui.a.g_2;

import crown.heart.emoji.photo.editor.art.leading.DrawImageFragment;

import java.util.Objects;

public final class ShapeOptionClickListener implements View.OnClickListener {
    /**
     * 0 is the fill label, 1 the stroke label, 2 the stroke radio and 3 the colour button; only
     * the four-argument constructor sets 3.
     */
    public final int optionId;
    public final DrawImageFragment fragment;
    /**
     * Holds a RadioButton for options 0 to 2 and the colour ImageButton for option 3. Each branch
     * casts it to the type its constructor stored.
     */
    public final Object secondary;
    /**
     * The radio passed first: the fill radio for options 0 and 2, and the stroke radio for options
     * 1 and 3.
     */
    public final RadioButton fillRadio;
    public final ImageView preview;

    @Override
    public final void onClick(View view) {
        switch (this.optionId) {
            case 0:
                DrawImageFragment fillFragment = this.fragment;
                RadioButton getIsFill = this.fillRadio;
                RadioButton mRadioStroke = (RadioButton) this.secondary;
                ImageView imvPreview = this.preview;
                int i = DrawImageFragment.defaultMode;
                // Throws at once if the listener was built without a fragment.
                Objects.requireNonNull(fillFragment);
                // Checks fill and clears stroke by hand, so the stroke flag read below is false
                // for both the bitmap and drawView.
                getIsFill.setChecked(true);
                mRadioStroke.setChecked(false);
                fillFragment.cachedBitmap = fillFragment.loadShapeBitmap(fillFragment.shapeNames.get(fillFragment.selectedIndex), mRadioStroke.isChecked(), fillFragment.drawView.getColorShape());
                imvPreview.setImageBitmap(fillFragment.applyAlpha(fillFragment.cachedBitmap, fillFragment.drawView.getOpacityShape()));
                fillFragment.drawView.setIsStrokeShape(mRadioStroke.isChecked());
                return;
            case 1:
                DrawImageFragment strokeFragment = this.fragment;
                RadioButton getIsFill2 = this.fillRadio;
                RadioButton imvColorShapeOpacity = (RadioButton) this.secondary;
                ImageView imvPreview2 = this.preview;
                int i2 = DrawImageFragment.defaultMode;
                Objects.requireNonNull(strokeFragment);
                // Here the first radio is the stroke radio, so it is checked and the fill radio
                // cleared. The bitmap and drawView then get true.
                getIsFill2.setChecked(true);
                imvColorShapeOpacity.setChecked(false);
                strokeFragment.cachedBitmap = strokeFragment.loadShapeBitmap(strokeFragment.shapeNames.get(strokeFragment.selectedIndex), getIsFill2.isChecked(), strokeFragment.drawView.getColorShape());
                imvPreview2.setImageBitmap(strokeFragment.applyAlpha(strokeFragment.cachedBitmap, strokeFragment.drawView.getOpacityShape()));
                strokeFragment.drawView.setIsStrokeShape(getIsFill2.isChecked());
                return;
            case 2:
                DrawImageFragment radioFragment = this.fragment;
                RadioButton getIsFill3 = this.fillRadio;
                RadioButton imvColorShapeOpacity3 = (RadioButton) this.secondary;
                ImageView imvPreview3 = this.preview;
                int i3 = DrawImageFragment.defaultMode;
                Objects.requireNonNull(radioFragment);
                // A RadioButton checks itself before its click listener runs, so the stroke radio
                // is already checked here. Only the fill radio needs clearing, and the flag read
                // back is true.
                getIsFill3.setChecked(false);
                radioFragment.cachedBitmap = radioFragment.loadShapeBitmap(radioFragment.shapeNames.get(radioFragment.selectedIndex), imvColorShapeOpacity3.isChecked(), radioFragment.drawView.getColorShape());
                imvPreview3.setImageBitmap(radioFragment.applyAlpha(radioFragment.cachedBitmap, radioFragment.drawView.getOpacityShape()));
                radioFragment.drawView.setIsStrokeShape(imvColorShapeOpacity3.isChecked());
                return;
            default:
                DrawImageFragment colorFragment = this.fragment;
                ImageButton btnColor = (ImageButton) this.secondary;
                RadioButton getIsStroke = this.fillRadio;
                ImageView preview = this.preview;
                int i4 = DrawImageFragment.defaultMode;
                // Only the colour picker is opened here; the button, stroke radio and preview are
                // handed to it inside g_2.
                colorFragment.showColorPicker(new g_2(colorFragment, btnColor, getIsStroke, preview));
                return;
        }

    }

    /**
     * Used for the colour button, which always gets option 3.
     */
    public ShapeOptionClickListener(DrawImageFragment fragment, ImageButton btnColor, RadioButton getIsStroke, ImageView preview) {
        this.optionId = 3;
        this.fragment = fragment;
        this.secondary = btnColor;
        this.fillRadio = getIsStroke;
        this.preview = preview;
    }

    /**
     * Used for the fill label, the stroke label and the stroke radio. The order of the two radios
     * decides which one a branch checks.
     */
    public ShapeOptionClickListener(DrawImageFragment fragment, RadioButton mRadioButton, RadioButton mRadioStroke, ImageView imvPreview, int i) {
        this.optionId = i;
        this.fragment = fragment;
        this.fillRadio = mRadioButton;
        this.secondary = mRadioStroke;
        this.preview = imvPreview;
    }
}
