/*
 * Back-button handler that reports true through the fragment's resultListener.onUndoStateChanged
 * and changes nothing else itself.
 */
package app.imageedit;

import android.view.View;

/** Cancels the tool through the result listener. */
public class BackClickListener implements View.OnClickListener {
    public final BlurEraserFragment fragment;

    public BackClickListener(BlurEraserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.resultListener.onUndoStateChanged(true);
    }
}
