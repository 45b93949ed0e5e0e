package editor.holder;

import android.graphics.Bitmap;
import android.view.View;

import com.bramerel.editor.slimbody.ScaleImage;

/**
 * A touch tool on a ScaleImage with a control and a panel, which SwitchTouchListener kind 3 turns
 * off while the original picture is shown.
 */
public abstract class ToggleControlHolder implements ScaleImage.OnTouchInterface {
    public ScaleImage imageView;
    public Bitmap originalBitmap;
    public Bitmap workingBitmap;
    public View control;
    public View panel;
}
