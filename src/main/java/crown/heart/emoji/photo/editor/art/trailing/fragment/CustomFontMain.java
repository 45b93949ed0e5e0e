/*
 * A TextView that, when inflated with attributes, replaces its typeface with a bold font loaded
 * from the app's assets.
 */
package crown.heart.emoji.photo.editor.art.trailing.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomFontMain extends TextView {
	public CustomFontMain(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/sfprodisplaybold.otf"));
	}
}
