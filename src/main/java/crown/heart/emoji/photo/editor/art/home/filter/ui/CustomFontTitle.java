/*
 * A TextView that, on construction, loads a bold font from the app's assets and uses it as its own
 * typeface.
 */
package crown.heart.emoji.photo.editor.art.home.filter.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomFontTitle extends TextView {
    public CustomFontTitle(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/cabinetrrotesk_bold.otf");
        setTypeface(tf);
    }
}
