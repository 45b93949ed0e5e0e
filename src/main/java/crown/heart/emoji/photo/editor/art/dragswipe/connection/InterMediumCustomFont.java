/*
 * A TextView for layout XML that, on each construction, loads the inter_medium.ttf font from the
 * app's assets and uses it as its typeface.
 */
package crown.heart.emoji.photo.editor.art.dragswipe.connection;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class InterMediumCustomFont extends TextView {
    public InterMediumCustomFont(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/inter_medium.ttf"));
    }
}
