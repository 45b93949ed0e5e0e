/*
 * Handles clicks on the background screen's buttons, choosing the behaviour from the action code
 * given at construction: 0 leaves the screen, 1 merges the background and every sticker into one
 * bitmap for EditActivity, and any other value drives the gallery button. It reads and writes
 * BackgroundFragment's public fields directly, so it can only work once onCreateView has filled
 * them.
 */
package app.background;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.safedk.android.utils.Logger;

import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.io.IOException;

import permission.PermissionChecker;

import sticker.ImageItem;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; onCreateView passes 0 for cancel, 1 for save and 2 for the gallery
     * button.
     */
    public final int action;
    public final BackgroundFragment fragment;

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                this.fragment.returnToEditor();
                return;
            case 1:
                if (PermissionChecker.hasPermission(this.fragment.getActivity())) {
                    // The output has the source bitmap's pixel size, so stickers must be mapped
                    // from screen coordinates to bitmap coordinates below.
                    final Bitmap output = Bitmap.createBitmap(this.fragment.canvasView.getSrcBitmap().getWidth(), this.fragment.canvasView.getSrcBitmap().getHeight(), this.fragment.srcBitmap.getConfig());
                    Canvas canvasView = new Canvas(output);
                    canvasView.drawBitmap(this.fragment.canvasView.getSrcBitmap(), 0, 0, null);
                    float[] values = new float[9];
                    // In Android Matrix value order, index 2 is X translation, 5 is Y translation,
                    // 0 is X scale and 4 is Y scale.
                    this.fragment.canvasView.getCanvasMatrix().getValues(values);
                    float translateX = values[2];
                    float translateY = values[5];
                    float scaleX = values[0];
                    float widthRatio = values[4];

                    for (int i = 0; i < this.fragment.stickerLayout.getChildCount(); i++) {
                        // Only ImageItem children are drawn; the CanvasView, which is also a child
                        // of stickerLayout, is skipped.
                        ImageItem imageItem = this.fragment.stickerLayout.getChildAt(i) instanceof ImageItem ? (ImageItem) this.fragment.stickerLayout.getChildAt(i) : null;
                        if (imageItem != null) {
                            Matrix matrix = new Matrix(imageItem.getStickerMatrix());
                            // Undo the canvas placement: with translation (40, 120) and scale 0.5,
                            // a sticker point at screen (140, 220) becomes (100, 100), then (200,
                            // 200) in bitmap pixels.
                            matrix.postTranslate(-translateX, -translateY);
                            matrix.postScale(1.0f / scaleX, 1.0f / widthRatio);
                            canvasView.setMatrix(matrix);
                            canvasView.drawBitmap(imageItem.getSavedStickerBitmap(), 0, 0, null);
                        }
                    }
                    ((EditActivity) this.fragment.getActivity()).applyBitmap(output);

                    this.fragment.returnToEditor();

                } else {
                    // Without the permission nothing is merged and the screen stays open.
                    Toast.makeText(this.fragment.getActivity(), "Don't save image!!!", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                // Clear the highlight, since the list is about to change or a picked image
                // replaces it.
                this.fragment.bgAdapter.setSelectedPosition(-1);
                if (this.fragment.assetFolders.size() > 1) {
                    // isFirstFolder true means the list already shows one thumbnail per folder, so
                    // the button opens the system picker instead.
                    if (this.fragment.isFirstFolder) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

                        intent.setType("image/*");
                        startActivityForResultLogged(this.fragment.getActivity(), intent, 835);
                        return;
                    }
                    // Otherwise go back up a level: rebuild assetFiles with the first file of each
                    // folder, such as "bg/a/1.png", and switch the button to the gallery icon.
                    this.fragment.isFirstFolder = true;
                    if (this.fragment.assetFolders.size() > 1) {
                        this.fragment.galleryButton.setImageResource(R.drawable.jic_gallery);
                    }

                    this.fragment.assetFiles.clear();
                    for (int i = 0; i < this.fragment.assetFolders.size(); i++) {
                        String[] fileArray = new String[0];
                        try {
                            fileArray = this.fragment.getContext().getAssets().list(this.fragment.assetFolders.get(i));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        this.fragment.assetFiles.add(this.fragment.assetFolders.get(i) + "/" + fileArray[0]);
                    }
                    // assetFiles is the list the adapter shows, so the notify after the refill is
                    // what redraws it.
                    this.fragment.bgAdapter.items = this.fragment.assetFiles;
                    this.fragment.bgAdapter.notifyDataSetChanged();
                    return;
                } else {
                    // With at most one folder there is no folder level, so the button always opens
                    // the picker.
                    Intent intent2 = new Intent(Intent.ACTION_GET_CONTENT);

                    intent2.setType("image/*");
                    startActivityForResultLogged(this.fragment.getActivity(), intent2, 835);
                }
                return;
        }
    }

    public ActionClickListener(BackgroundFragment backgroundFragment, int i) {
        this.action = i;
        this.fragment = backgroundFragment;
    }

    /**
     * Logs the call, ignores a null intent and otherwise starts the activity with the given
     * request code.
     */
    public static void startActivityForResultLogged(FragmentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/FragmentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
