/*
 * Click handler for an overlay editing fragment. Mode 0 closes the fragment without keeping
 * anything. Any other mode checks permission through PermissionChecker. If it passes, the overlay
 * view's background bitmap is handed to the hosting EditActivity and the fragment closes. If not,
 * a short toast appears and the fragment stays open.
 */
package app.overlay;

import android.view.View;
import android.widget.Toast;

import crown.heart.emoji.photo.editor.art.builder.lists.datasource.OverlayFragment;
import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;

import permission.PermissionChecker;

public final class OverlayClickListener implements View.OnClickListener {
    public final int mode;
    public final OverlayFragment fragment;

    public OverlayClickListener(OverlayFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                this.fragment.closeFragment();
                break;
            }
            default: {
                // The host activity is cast to EditActivity, so another host class throws
                // ClassCastException here.
                if (PermissionChecker.hasPermission(this.fragment.getActivity())) {
                    ((EditActivity) this.fragment.getActivity()).applyBitmap(
                            this.fragment.overlayView.getBgBitmap());
                    this.fragment.closeFragment();
                } else {
                    Toast.makeText(this.fragment.getActivity(), "Don't save image!!!",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
