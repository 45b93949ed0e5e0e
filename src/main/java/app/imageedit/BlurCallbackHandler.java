package app.imageedit;

import blur.BlurFragment;

/**
 * Brush bars of the blur tab: the value goes to the drawing view and, while dragging, a preview of
 * the brush is shown over the image.
 */
public class BlurCallbackHandler implements BlurFragment.DrawCallback {
    public final BlurEraserFragment fragment;

    public BlurCallbackHandler(BlurEraserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEraserSizeChanged(int size) {
        fragment.drawingView.setStrokeWidth(size);
        BlurEraserFragment.updateBrushView(fragment, 0, size);
    }

    @Override
    public void onEraserSizeChangeFinished() {
        fragment.linear.removeView(fragment.imgEraserView);
    }

    @Override
    public void onEraserHardnessChanged(int hardness) {
        fragment.drawingView.setBlurRadius(hardness);
        BlurEraserFragment.updateBrushView(fragment, 1, hardness);
    }

    @Override
    public void onEraserHardnessChangeFinished() {
        fragment.linear.removeView(fragment.imgEraserView);
    }
}
