package app.imageedit;

import android.view.View;

/** Hands the composite of the drawing view to the result listener. */
public class SaveClickListener implements View.OnClickListener {
    public final BlurEraserFragment fragment;

    public SaveClickListener(BlurEraserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.resultListener.onBitmapReady(fragment.drawingView.getResultBitmap());
    }
}
