/*
 * A Runnable that performs one of seven UI actions on a single stored target, picked by the tag
 * its constructor sets. Each constructor stores its argument in b_4 and fixes a, and run() casts
 * b_4 back to the type that tag belongs to. Both fields are final, so an instance repeats the same
 * action each time it runs.
 */
package com.applovin.adview;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bramerel.editor.features.covermaker.CalloutView;

import blur.BlurBackground;

import crown.heart.emoji.photo.editor.art.advance.cache.CropActivity;
import crown.heart.emoji.photo.editor.art.advance.cache.animator.TextFragment;
import crown.heart.emoji.photo.editor.art.base.high.common.StickerFragment;

import skincolor.SkinBlurListener;
import skincolor.SkinColorEditor;
import screen.ScreenSizeHolder;

public final class a_2 implements Runnable {
    /**
     * Tags 23 to 28 each have a case. The EditorCanvasView constructor sets 29, which the
     * default branch handles.
     */
    public final int a;
    /**
     * The target object, whose runtime type must match the tag in a, or the cast in run() throws
     * ClassCastException.
     */
    public final Object b_4;

    @Override
    public final void run() {
        // The switch has no fallthrough: each case ends with break or return.
        switch (a) {
            case 23:
                CalloutView.refresh((CalloutView) b_4);
                break;
            case 24:
                BlurBackground blurBackground = (BlurBackground) b_4;
                BlurBackground.Listener listener = blurBackground.listener;
                // With no listener attached, the blur result is dropped and nothing happens.
                if (listener != null) {
                    Bitmap bitmap = blurBackground.blurredBitmap;
                    // The listener is cast to SkinBlurListener, so any other
                    // BlurBackground.Listener implementation here throws ClassCastException.
                    SkinBlurListener skinBlurListener = (SkinBlurListener) listener;
                    SkinColorEditor skinColorEditor = skinBlurListener.editor;
                    // Hides the loading view and clears busy first, then paints the blurred bitmap
                    // at the origin of the overlay canvas and invalidates layer 1 so that drawable
                    // redraws with it.
                    skinColorEditor.activity.loadingView.hide();
                    skinColorEditor.activity.busy = false;
                    skinColorEditor.overlayCanvas.drawBitmap(bitmap, 0.0f, 0.0f, skinColorEditor.paint);
                    skinColorEditor.layers[1].invalidateSelf();
                    return;
                }
                return;
            case 25:
                ViewGroup viewGroup = (ViewGroup) b_4;
                // This is the only case that checks its target for null; the others dereference
                // b_4 directly.
                if (viewGroup != null) {
                    viewGroup.setVisibility(View.GONE);
                    return;
                }
                return;
            case 26:
                CropActivity cropActivity = (CropActivity) b_4;
                cropActivity.updateResolutionText();
                return;
            case 27:
                TextFragment textFragment = (TextFragment) b_4;
                // Hides the three text panels and raises the pip container above its siblings.
                textFragment.textMenu.setVisibility(View.INVISIBLE);
                textFragment.textSupportContainer.setVisibility(View.INVISIBLE);
                textFragment.layoutHeaderSupport.setVisibility(View.INVISIBLE);
                textFragment.pipContainer.bringToFront();
                return;
            case 28:
                StickerFragment stickerFragment = (StickerFragment) b_4;
                stickerFragment.refreshLayout();
                return;
            default:
                StickerFragment.EditorCanvasView stickerAnimCallback = (StickerFragment.EditorCanvasView) b_4;
                // Caps the size at three quarters of the screen width, with the int cast
                // truncating: a width of 1081 gives 810.75, stored as 810.
                stickerAnimCallback.maxSize = (int) (ScreenSizeHolder.getWidth() * 3.0f / 4.0f);
                return;
        }
    }

    public a_2(ViewGroup viewGroup) {
        b_4 = viewGroup;
        a = 25;
    }

    public a_2(BlurBackground blurBackground) {
        b_4 = blurBackground;
        a = 24;
    }

    public a_2(CalloutView calloutView) {
        b_4 = calloutView;
        a = 23;
    }

    public a_2(CropActivity cropActivity) {
        b_4 = cropActivity;
        a = 26;
    }

    public a_2(TextFragment textFragment) {
        b_4 = textFragment;
        a = 27;
    }

    public a_2(StickerFragment.EditorCanvasView stickerAnimCallback) {
        b_4 = stickerAnimCallback;
        // 29 has no case of its own, so it falls to default. Giving another constructor this value
        // would send it into the EditorCanvasView cast.
        a = 29;
    }

    public a_2(StickerFragment stickerFragment) {
        b_4 = stickerFragment;
        a = 28;
    }
}
