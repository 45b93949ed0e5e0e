/*
 * Click listener that does nothing beyond reading CropActivity.RATIO_PRESETS; the single shared
 * INSTANCE serves any view needing a no-op handler.
 */
package crop.handlers;

import android.view.View;

import crown.heart.emoji.photo.editor.art.advance.cache.CropActivity;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View it) {

        String[] presets = CropActivity.RATIO_PRESETS;
    }
}
