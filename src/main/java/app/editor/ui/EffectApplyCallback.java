/*
 * Receives results from the blur eraser. A finished bitmap becomes the editor's image, the blur
 * fragment is removed, and the fragment tagged "effectFragment", if present, is refreshed. The
 * other callback only removes the blur fragment.
 */
package app.editor.ui;

import android.graphics.Bitmap;

import crown.heart.emoji.photo.editor.art.builder.lists.animation.EffectFragment;
import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;

import base.BaseFragment;
import app.imageedit.BlurEraserFragment;

public class EffectApplyCallback implements BlurEraserFragment.BlurResultListener {
    public final EditActivity activity;

    public EffectApplyCallback(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapReady(Bitmap resultBitmap) {
        activity.applyBitmap(resultBitmap);
        activity.getSupportFragmentManager().beginTransaction().remove(activity.blurFragment).commit();

        // The lookup is cast to EffectFragment, so whatever holds that tag must be one or the cast
        // throws; a missing tag gives null and skips the refresh.
        BaseFragment effectFragment = (EffectFragment) activity.getSupportFragmentManager().findFragmentByTag("effectFragment");
        if (effectFragment != null) {
            effectFragment.refresh();
        }
    }

    @Override
    public void onUndoStateChanged(boolean canUndo) {
        activity.getSupportFragmentManager().beginTransaction().remove(activity.blurFragment).commit();
    }
}
