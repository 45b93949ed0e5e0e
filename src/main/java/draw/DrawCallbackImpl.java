package draw;

import blur.BlurFragment;

import crown.heart.emoji.photo.editor.art.leading.DrawImageFragment;

/**
 * The Draw tool's eraser bars show the eraser brush (size as a circle, hardness as a soft brush)
 * while they move and hide it when they stop.
 */
public class DrawCallbackImpl implements BlurFragment.DrawCallback {
    public final DrawImageFragment fragment;

    public DrawCallbackImpl(DrawImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEraserSizeChanged(int progress) {
        DrawImageFragment.refreshCopedImage(fragment, DrawImageFragment.defaultMode, progress);
    }

    @Override
    public void onEraserSizeChangeFinished() {
        fragment.rootImage.removeView(fragment.copedImageView);
    }

    @Override
    public void onEraserHardnessChanged(int progress) {
        DrawImageFragment.refreshCopedImage(fragment, 1, progress);
    }

    @Override
    public void onEraserHardnessChangeFinished() {
        fragment.rootImage.removeView(fragment.copedImageView);
    }
}
