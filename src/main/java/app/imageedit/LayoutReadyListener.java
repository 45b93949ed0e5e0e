package app.imageedit;

import android.view.ViewTreeObserver;

/** Marks the fragment ready once its child container has been laid out. */
public class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BlurEraserFragment fragment;

    public LayoutReadyListener(BlurEraserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        fragment.isReady = true;
        fragment.content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
