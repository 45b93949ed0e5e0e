package com.applovin.impl.mediation.debugger;

import android.content.DialogInterface;

import app.eraser2.EraserFragment;
import app.imageedit.BlurEraserFragment;
import app.promo.FallbackAction;

import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;

import ui.motion.MotionFragment;

/**
 * A dialog button listener that runs one fixed action on the object it was built with: the
 * optional update's Cancel (tag 0) and the OK of the editor's "discard changes?" dialog for the
 * motion (1), colour splash (2) and overlay (3) tools.
 */
public final class c_2 implements DialogInterface.OnClickListener {
    public final int a;
    public final Object b;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (a) {
            case 0: {
                // The update is declined, so the start goes on as if there were none.
                FallbackAction fallback = (FallbackAction) b;
                if (fallback != null) {
                    fallback.execute();
                }
                return;
            }
            case 1: {
                // The same as the motion tool's own close button.
                MotionFragment fragment = (MotionFragment) b;
                if (fragment.listener != null) {
                    fragment.listener.onFinished();
                }
                return;
            }
            case 2: {
                // Cancels the colour splash through its result listener, as back does for blur.
                BlurEraserFragment.BlurResultListener listener = ((BlurEraserFragment) b).resultListener;
                if (listener != null) {
                    listener.onUndoStateChanged(true);
                }
                return;
            }
            default: {
                BlurEraserFragment.BlurResultListener listener = ((EraserFragment) b).saveCallback;
                if (listener != null) {
                    listener.onUndoStateChanged(true);
                }
            }
        }
    }

    public c_2(FallbackAction fallback) {
        a = 0;
        b = fallback;
    }

    public c_2(MotionFragment fragment) {
        a = 1;
        b = fragment;
    }

    public c_2(BlurEraserFragment fragment) {
        a = 2;
        b = fragment;
    }

    public c_2(EraserFragment fragment) {
        a = 3;
        b = fragment;
    }
}
