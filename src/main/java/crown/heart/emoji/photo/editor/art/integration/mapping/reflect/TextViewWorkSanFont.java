/*
 * A TextView that swaps in a font loaded from the app assets whenever it is constructed with XML
 * attributes.
 */
package crown.heart.emoji.photo.editor.art.integration.mapping.reflect;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewWorkSanFont extends TextView {
    public TextViewWorkSanFont(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // A new Typeface is created from the asset for every instance.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/worksansmedium.ttf"));
    }
}
