/*
 * Mutable state shared by the blur tasks: the source canvas and GPUImage they read, the blurred
 * bitmap and canvas they write, and the handler they post to.
 */
package blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public class BlurBackground
{
    public Canvas canvas;
    public Bitmap bitmap;
    public GPUImage gpuImage;
    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that creates
     * the holder.
     */
    public final Handler handler = new Handler();
    public Canvas blurCanvas;
    public Bitmap blurredBitmap;
    public Listener listener;
    public Runnable postAction;
    
    public interface Listener
    {
    }
}
