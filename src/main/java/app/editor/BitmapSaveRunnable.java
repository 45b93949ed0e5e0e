/*
 * Saves the drawing view's result bitmap in two steps. With action 0 it only starts a new thread
 * running a copy of itself with action 1. Every other action writes the bitmap as PNG to the
 * app-private file "temp", then sets RESULT_OK and finishes the activity.
 */
package app.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import crown.heart.emoji.photo.editor.art.helper.drawerItems.differ.CloneImageActivity;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public final class BitmapSaveRunnable implements Runnable {

    public final int action;
    public final CloneImageActivity cloneImageActivity;

    public BitmapSaveRunnable(CloneImageActivity cloneImageAct, int i) {
        this.action = i;
        this.cloneImageActivity = cloneImageAct;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // Do the saving off the main thread
                CloneImageActivity activity = cloneImageActivity;
                Objects.requireNonNull(activity);
                new Thread(new BitmapSaveRunnable(activity, 1)).start();
                return;
            default:
                CloneImageActivity activity2 = cloneImageActivity;
                Objects.requireNonNull(activity2);
                try {
                    // MODE_PRIVATE without append truncates any earlier "temp" file, so each save
                    // replaces the previous one.
                    OutputStream fos = activity2.openFileOutput("temp", Context.MODE_PRIVATE);
                    activity2.drawingView.getResultBitmap().compress(
                            Bitmap.CompressFormat.PNG, 100, fos);

                    fos.close();
                    // Result and finish happen only after a successful write; on an exception the
                    // activity stays open.
                    activity2.setResult(Activity.RESULT_OK, new Intent());
                    activity2.finish();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
