/*
 * Keeps the resize dialog's width in step when the user edits the height, clamping the height to
 * the current bitmap's height. It shares two flags on the editor with WidthInputWatcher, so the
 * text each watcher writes into the other field is not fed back again.
 */
package app.editor.ui;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;

public class HeightInputWatcher implements TextWatcher {
    public final EditText heightInput;
    public final Activity activity;
    public final EditText widthInput;
    public final EditActivity editor;

    public HeightInputWatcher(EditActivity editor, EditText heightInput, Activity activity, EditText widthInput) {
        this.editor = editor;
        this.heightInput = heightInput;
        this.activity = activity;
        this.widthInput = widthInput;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String trim = heightInput.getText().toString();
        if (trim.equals("")) {
            return;
        }
        // initialized is set by WidthInputWatcher just before it writes this field; on seeing it,
        // this watcher clears it and stops, so a width edit does not bounce back.
        if (editor.initialized) {
            editor.initialized = !editor.initialized;
            return;
        }
        // finishing tells WidthInputWatcher to skip the width text written at the end of this
        // method.
        editor.finishing = true;
        int parseInt;
        try {
            parseInt = Integer.parseInt(trim);
        } catch (NumberFormatException e) {
            // Text too long for an int becomes the largest int, which the clamp below cuts to the
            // bitmap height.
            parseInt = Integer.MAX_VALUE;
        }
        if (parseInt > editor.currentBitmap.getHeight()) {
            parseInt = editor.currentBitmap.getHeight();
            heightInput.setText(parseInt + "");
            Toast.makeText(activity, "Just decrease size of image ", Toast.LENGTH_SHORT).show();
        }
        // Width is height times aspectRatio, truncated: with aspectRatio 1.5, a height of 333
        // gives 499.5, written as 499.
        widthInput.setText(((int) (parseInt * editor.aspectRatio)) + "");
    }
}
