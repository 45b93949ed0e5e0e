package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import frame.art.master.crown.heart.emoji.photo.editor.R;

public class DialogHelper {
    /**
     * Builds and shows the alert right away, with the given message and positive button.
     */
    public static void showDialog(
            Activity context,
            String title,
            String message,
            String positiveLabel,
            boolean cancelable,
            boolean showCancelButton,
            DialogInterface.OnClickListener onOkListener
    ) {
        // `onOkListener` is the callback run when the positive (OK) button is clicked.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // The title argument is not used; no title is ever set.
        if (!TextUtils.isEmpty(null)) {
            builder.setTitle(null);
        }

        builder.setMessage(message);
        // When false, back presses and outside touches do not close the dialog, so only the
        // buttons can.
        builder.setCancelable(cancelable);
        builder.setPositiveButton(positiveLabel, onOkListener);

        // Add a negative button if 'showCancelButton' is true
        if (showCancelButton) {
            // The negative button only dismisses the dialog; onOkListener never runs for it.
            builder.setNegativeButton(
                    R.string.negative_dialog_button,
                    (dialog, which) -> {

                    }// Does nothing, just dismisses dialog
            );
        }

        builder.show();
    }
}
