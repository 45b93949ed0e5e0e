package crop.handlers;

import crown.heart.emoji.photo.editor.art.advance.cache.CropActivity;
import app.loader.CropTaskListener;

/**
 * Given to BitmapCropTask. Carries the activity whose views the result handlers update.
 */
public class CropTaskCallback implements CropTaskListener {
    public final CropActivity activity;

    public CropTaskCallback(CropActivity activity) {
        super();

        this.activity = activity;
    }
}
