package app.imageedit;

import app.erase.EraserFragment;

/** Switches the drawing view between erasing the top layer and painting it back. */
public class EraserCallbackHandler implements EraserFragment.EraserCallback {
    public final BlurEraserFragment fragment;

    public EraserCallbackHandler(BlurEraserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setEnabledState(boolean restore) {
        if (fragment.drawingView != null) {
            fragment.drawingView.setRestoreMode(restore);
        }
    }
}
