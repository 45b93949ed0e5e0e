/*
 * Button handler that dismisses the dialog given at construction rather than the one reporting the
 * click; the activity argument is not kept.
 */
package app.editor.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissListener(EditActivity editActivity, AlertDialog alertDialog) {
        dialog = alertDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.dismiss();
    }
}
