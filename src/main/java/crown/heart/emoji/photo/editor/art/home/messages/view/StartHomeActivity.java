/*
 * A home screen built on HomeActivity that leaves its view state to a StartHomeDelegate and opens
 * the editor with images returned by other activities. initViews creates the delegate, restores
 * saved state into it and refreshes it. Then, if the launch intent asks for it, initViews starts
 * EditActivity on a given image path. onActivityResult passes a picked image or a camera capture
 * to openEditor together with its rotation. onDone refreshes the delegate again.
 */
package crown.heart.emoji.photo.editor.art.home.messages.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import home.StartHomeDelegate;
import app.bitmap.BitmapLoader2;

import app.editor.ui.HomeActivity;

import permission.PermissionChecker;

import java.io.File;
import java.io.IOException;

public class StartHomeActivity extends HomeActivity {

    public int rotation = 0;
    public StartHomeDelegate delegate;

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {

        delegate = new StartHomeDelegate(this);
        delegate.restoreState(savedInstanceState);
        delegate.refreshView();

        Intent intent = getIntent();
        if (intent != null) {
            // Only a true "editMore" extra triggers the forward; the "imagePath" extra is passed
            // to EditActivity under the "path" key.
            if (intent.getBooleanExtra("editMore", false)) {
                String imagePath = intent.getStringExtra("imagePath");

                Intent intent2= new Intent(this, EditActivity.class);
                intent2.putExtra("path", imagePath);
                startActivity(intent2);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request codes other than 509 and 510 read the orientation and path from the returned
            // content URI; those two codes take the camera branch.
            if (requestCode != 509 && requestCode != 510) {
                if (data != null && data.getData() != null) {
                    rotation = BitmapLoader2.readOrientation(this, data.getData());
                    openEditor(this, BitmapLoader2.extractPath(data), rotation, requestCode, false);
                }
            } else {
                // Camera capture: the photo was written to a fixed temp file
                File file = null;
                File directory = PermissionChecker.getAppDirectory(this, "", "");
                if (directory != null) {
                    file = new File(directory, "tmppic141218.jpg");
                }
                // Without an app directory there is no file to read, so the result is dropped and
                // no editor opens.
                if (file == null) {
                    return;
                }
                int exifRotation;
                try {
                    exifRotation = PermissionChecker.getExifRotation(file.getAbsolutePath());
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed EXIF read falls back to rotation 0, so the image opens unrotated.
                    exifRotation = 0;
                }
                openEditor(this, file.getAbsolutePath(), exifRotation, 101, true);
            }
        }
    }

    @Override
    public void onDone() {
        delegate.refreshView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    public void restoreState(@Nullable Bundle savedInstanceState) {

    }

    public void refreshView() {

    }
}
