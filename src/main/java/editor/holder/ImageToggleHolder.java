package editor.holder;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * A picture shown as edited or, while SwitchTouchListener kind 4 is pressed, as it was.
 */
public abstract class ImageToggleHolder {
    public ImageView imageView;
    public Bitmap originalBitmap;
    public Bitmap workingBitmap;
}
