/*
 * A Button that, when inflated from XML, sets its typeface from the Inter Medium font in assets
 * and tints its compound drawables with the tint_icon_move color.
 */
package crown.heart.emoji.photo.editor.art.leading.loadState.pojo;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import frame.art.master.crown.heart.emoji.photo.editor.R;

public class ButtonWithFont extends Button {
    public ButtonWithFont(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Typeface tf = Typeface.createFromAsset(context.getAssets(),
                "fonts/inter_medium.ttf");
        setTypeface(tf);

        // Reads the drawables that the XML attributes set on the four sides; sides without a
        // drawable are null and are skipped.
        Drawable[] drawables = getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                drawable.setColorFilter(getResources().getColor(R.color.tint_icon_move), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }
}
