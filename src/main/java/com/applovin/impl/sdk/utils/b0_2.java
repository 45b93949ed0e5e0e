package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.background.ActionRunnable;
import app.background.BackgroundFragment;

import crown.heart.emoji.photo.editor.art.base.high.common.StickerFragment;
import crown.heart.emoji.photo.editor.art.builder.lists.animation.EffectFragment;
import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;

import editor.task.EditorTaskRunnable;
import editor.task.SlimBodyController;

import java.io.IOException;
import java.io.InputStream;

import permission.PermissionChecker;

/**
 * A Runnable that runs one fixed action on the two objects it was built with. Each constructor
 * sets the tag that matches its arguments' types, so the casts in run match the stored objects.
 */
public final class b0_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    @Override
    public final void run() {
        switch (a) {
            case 0: {
                // On the UI thread, once the GL view has handed back the result of modes 0 and 2:
                // the same mask and saveType routing as the other modes of the effect Done button.
                EffectFragment fragment = (EffectFragment) b;
                Bitmap resultBitmap = fragment.applyMask((Bitmap) c);
                FragmentActivity activity = fragment.getActivity();
                if (!PermissionChecker.hasPermission(activity)) {
                    Toast.makeText(activity, "Don't save image!!!", Toast.LENGTH_SHORT).show();
                    return;
                }
                EditActivity editActivity = (EditActivity) activity;
                if (fragment.saveType == 16) {
                    editActivity.removeFragmentAndCheck(resultBitmap, fragment);
                } else if (fragment.saveType == 32) {
                    editActivity.applyStickerResult(resultBitmap, fragment);
                } else {
                    editActivity.applyBitmap(resultBitmap);
                    editActivity.getSupportFragmentManager().popBackStack();
                }
                return;
            }
            case 1: {
                // On a worker thread: the picked background is decoded from the assets, then shown
                // (and the photo added on top the first time) on the UI thread.
                BackgroundFragment fragment = (BackgroundFragment) b;
                try (InputStream in = fragment.getContext().getAssets().open((String) c)) {
                    fragment.srcBitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                fragment.bitmapView.post(new ActionRunnable(fragment, 1));
                return;
            }
            case 2: {
                // The adjust or effect result replaces the picture of the sticker it was made from.
                StickerFragment fragment = (StickerFragment) b;
                if (fragment.selectedSticker != null) {
                    fragment.selectedSticker.setStickerSource((Bitmap) c);
                    fragment.selectedSticker.invalidate();
                }
                return;
            }
            default: {
                // On a worker thread: the warp mesh is built, then the tool's views are wired on the
                // thread of the handler (the UI thread that created it).
                SlimBodyController controller = (SlimBodyController) b;
                controller.warpEngine.init();
                ((Handler) c).post(new EditorTaskRunnable(controller));
            }
        }
    }

    public b0_2(EffectFragment fragment, Bitmap bitmap) {
        a = 0;
        b = fragment;
        c = bitmap;
    }

    public b0_2(BackgroundFragment fragment, String assetPath) {
        a = 1;
        b = fragment;
        c = assetPath;
    }

    public b0_2(StickerFragment fragment, Bitmap bitmap) {
        a = 2;
        b = fragment;
        c = bitmap;
    }

    public b0_2(SlimBodyController controller, Handler handler) {
        a = 3;
        b = controller;
        c = handler;
    }
}
