/*
 * Runs one colour tool button of a SkinColorEditor by its fixed action code: draw or erase swaps
 * currentPaint and the two buttons' look, and other codes set the colour panel's visibility.
 */
package skincolor;

import android.view.View;

import frame.art.master.crown.heart.emoji.photo.editor.R;

/**
 * The colour tool's buttons: 0 draw, 1 erase, 2 show the colours, 3 hide them.
 */
public class SkinColorClickListener implements View.OnClickListener {
    public final SkinColorEditor editor;
    public final int action;

    public SkinColorClickListener(SkinColorEditor editor, int action) {
        this.editor = editor;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0 || action == 1) {
            // The active mode's button gets its _sel icon at alpha 255, and the other gets its
            // plain icon at 127.
            boolean draw = action == 0;
            editor.currentPaint = draw ? editor.fillPaint : editor.clearPaint;
            editor.drawButton.setImageResource(draw ? R.drawable.jic_redraw_sel : R.drawable.jic_redraw);
            editor.drawButton.setAlpha(draw ? 255 : 127);
            editor.eraseButton.setImageResource(draw ? R.drawable.jic_erase : R.drawable.jic_erase_sel);
            editor.eraseButton.setAlpha(draw ? 127 : 255);
        } else {
            // Any code other than 2 hides the panel.
            editor.skinColorLayout.setVisibility(action == 2 ? View.VISIBLE : View.GONE);
        }
    }
}
