/*
 * Mirror of HeightInputWatcher for the width field: an edited width is clamped to the current
 * bitmap's width, and the height field is set to width divided by aspectRatio. The finishing and
 * initialized flags on the editor pass between the two watchers, so each watcher ignores the
 * other's write into its field once.
 */
package app.editor.ui;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;

public class WidthInputWatcher implements TextWatcher {
    public final EditText heightInput;
    public final Activity activity;
    public final EditText widthInput;
    public final EditActivity editor;

    public WidthInputWatcher(EditActivity editor, EditText widthInput, Activity activity, EditText heightInput) {
        this.editor = editor;
        this.widthInput = widthInput;
        this.activity = activity;
        this.heightInput = heightInput;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String trim = widthInput.getText().toString();
        if (trim.equals("")) {
            return;
        }
        // finishing was set by HeightInputWatcher before it wrote this field; clearing it and
        // returning stops the echo.
        if (editor.finishing) {
            editor.finishing = !editor.finishing;
            return;
        }
        // Set before the height is written below, so HeightInputWatcher skips that one change.
        editor.initialized = true;
        // Digits past an int's range cap at the largest int, which the bitmap width caps below.
        int parseInt;
        try {
            parseInt = Integer.parseInt(trim);
        } catch (NumberFormatException e) {
            parseInt = Integer.MAX_VALUE;
        }
        if (parseInt > editor.currentBitmap.getWidth()) {
            parseInt = editor.currentBitmap.getWidth();
            // This setText runs this watcher again with the clamped value before the outer call
            // writes the height.
            widthInput.setText(parseInt + "");
            Toast.makeText(activity, "Just decrease size of image ", Toast.LENGTH_SHORT).show();
        }
        // Height is width divided by aspectRatio, truncated: aspectRatio 2.0 and a width of 801
        // give 400.5, written as 400.
        heightInput.setText((((int) (parseInt / editor.aspectRatio))) + "");
    }
}
