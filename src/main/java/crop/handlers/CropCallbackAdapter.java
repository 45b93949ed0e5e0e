/*
 * Holds a CropTaskCallback so FinishWithResultCallback can reach its activity.
 */
package crop.handlers;

public class CropCallbackAdapter {
    public final CropTaskCallback callback;
    public CropCallbackAdapter(CropTaskCallback callback) {

        this.callback = callback;
    }
}
