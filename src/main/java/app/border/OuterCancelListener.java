/*
 * Negative-button handler for the outer-color dialog. It does nothing on click, so cancel just
 * closes the dialog and keeps the current color.
 */
package app.border;

import android.content.DialogInterface;

import crown.heart.emoji.photo.editor.art.http.entity.BorderFragment;

public class OuterCancelListener implements DialogInterface.OnClickListener {

        public OuterCancelListener(BorderFragment fragment) {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
    }
