package app.pool;

import android.content.Context;

import app.callback.LoadCallback;
import app.undo.Attachable;

/**
 * The editor screens' presenter: it holds their view, the activity the menus and ratio handlers
 * call back into; view stays publicly reassignable.
 */
public class BitmapPoolHolder implements Attachable<LoadCallback> {

    public LoadCallback view;

    public BitmapPoolHolder(LoadCallback pool, Context context) {
        this.view = pool;
    }

    @Override
    public void attach(LoadCallback view) {
        this.view = view;
    }

    @Override
    public void detach() {
        this.view = null;
    }
}
