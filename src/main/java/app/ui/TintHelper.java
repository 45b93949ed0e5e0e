/*
 * Static helpers that tint an ImageView with one of two app colour resources, either the main tint
 * or the selected tint. SRC_ATOP keeps the image's alpha and replaces its colour.
 */
package app.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import frame.art.master.crown.heart.emoji.photo.editor.R;

public class TintHelper {
    public static void applyMainTint(Context context, ImageView imageView){
        imageView.setColorFilter(context.getResources().
                getColor(R.color.tint_main), PorterDuff.Mode.SRC_ATOP);
    }

    public static void applySelectedTint(Context context, ImageView imageView){
        imageView.setColorFilter(context.getResources().
                getColor(R.color.selected_main), PorterDuff.Mode.SRC_ATOP);
    }
}
