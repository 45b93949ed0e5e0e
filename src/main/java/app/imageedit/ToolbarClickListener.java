/*
 * One listener class serves both buttons, told apart by the action fixed at construction; each
 * click goes straight to the fragment's undoHandler.
 */
package app.imageedit;

import android.view.View;

/** Undo (action 0) or redo (action 1) of the colour splash strokes. */
public class ToolbarClickListener implements View.OnClickListener {
    public final BlurEraserFragment fragment;
    public final int action;

    public ToolbarClickListener(BlurEraserFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Any action other than 0 redoes.
        if (action == 0) {
            fragment.undoHandler.undo();
        } else {
            fragment.undoHandler.redo();
        }
    }
}
