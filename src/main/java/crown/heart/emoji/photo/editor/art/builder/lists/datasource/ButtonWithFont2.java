/*
 * A button that draws its label in a bold font loaded from the app's assets. It also tints its
 * compound drawables with one of two colour resources, chosen by its selected state: the
 * constructor applies the unselected tint, and setSelected reapplies the matching tint on every
 * call.
 */
package crown.heart.emoji.photo.editor.art.builder.lists.datasource;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import frame.art.master.crown.heart.emoji.photo.editor.R;

public class ButtonWithFont2 extends Button {
    public ButtonWithFont2(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/sfprodisplaybold.otf"));
        // getCompoundDrawables returns the left, top, right and bottom slots, and empty slots are
        // null, so each one is checked before tinting.
        for (Drawable drawable : getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(getResources().getColor(R.color.tint_main), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    @Override // android.widget.TextView, android.view.View
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        for (Drawable drawable : getCompoundDrawables()) {
            // setSelected(true) paints each present drawable with selected_main;
            // setSelected(false) returns it to tint_main, the same colour the constructor applied.
            if (drawable != null && selected) {
                drawable.setColorFilter(getResources().getColor(R.color.selected_main), PorterDuff.Mode.SRC_ATOP);
            } else if (drawable != null && !selected) {
                drawable.setColorFilter(getResources().getColor(R.color.tint_main), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }
}
