package storage;

import android.content.Context;

/**
 * A store of step images in the app's private files. e0_2 (tag 15) writes one PNG into it on a
 * worker thread; status -1 marks the store closed, so a write that ends after that is deleted.
 */
public class ImageStore {
    public final Context context;
    public int status;

    public ImageStore(Context context) {
        this.context = context;
    }
}
