package sticker;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.PointF;

import crown.heart.emoji.photo.editor.art.base.high.common.StickerFragment;
import util.MatrixUtils;

/**
 * Moves one part of the sticker screen's image matrix to the animated value: mode 0 and 3 the
 * scale (about the image centre), 1 the x translation, 2 the y translation. The stickers follow.
 */
public class AnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final StickerFragment.EditorCanvasView canvasView;
    public final int mode;

    public AnimUpdateListener(StickerFragment.EditorCanvasView canvasView, int mode) {
        this.canvasView = canvasView;
        this.mode = mode;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        Matrix matrix = canvasView.getStickerFragment().imageMatrix;
        if (mode == 1) {
            matrix.postTranslate(value - MatrixUtils.getTranslateX(matrix), 0);
        } else if (mode == 2) {
            matrix.postTranslate(0, value - MatrixUtils.getTranslateY(matrix));
        } else {
            float scale = value / MatrixUtils.getScale(matrix);
            PointF center = canvasView.getCenterOfImage();
            matrix.postScale(scale, scale, center.x, center.y);
        }
        canvasView.updateMatrices();
        canvasView.invalidate();
    }
}
