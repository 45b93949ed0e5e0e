package app.editor.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.EditText;

import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;

public class ResizeConfirmListener implements DialogInterface.OnClickListener {
    public final EditText heightField;
    public final AlertDialog dialog;
    public final EditActivity editor;
    public final EditText widthField;

    public ResizeConfirmListener(EditActivity editor, EditText widthField, EditText heightField, AlertDialog dialog) {
        this.editor = editor;
        this.widthField = widthField;
        this.heightField = heightField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // A field that does not hold a positive integer leaves the image as it is, since parseInt
        // rejects empty text and createScaledBitmap rejects zero or negative sizes; filter false
        // means no bilinear smoothing.
        int width;
        int height;
        try {
            width = Integer.parseInt(widthField.getText().toString());
            height = Integer.parseInt(heightField.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        if (width <= 0 || height <= 0) {
            return;
        }
        editor.currentBitmap = Bitmap.createScaledBitmap(editor.currentBitmap, width, height, false);
        // The scaled bitmap is stored before it is applied, so later edits start from the new
        // size.
        editor.applyBitmap(editor.currentBitmap);
        dialog.dismiss();
    }
}
