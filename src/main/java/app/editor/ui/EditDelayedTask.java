/*
 * Runnable that carries out one of three editor actions, chosen by a code fixed at construction,
 * so the action can be posted to run later.
 */
package app.editor.ui;

import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;

public final class EditDelayedTask implements Runnable {
    public final int action;
    public final EditActivity editor;

    public EditDelayedTask(EditActivity editor, int i) {
        this.action = i;
        this.editor = editor;
    }

    @Override
    public final void run() {
        // Code 0 closes the loading dialog and stops its animation, and code 1 starts
        // SaveImageTask with true. Any other code, for example 2, falls to default and refreshes
        // the undo button's visibility.
        switch (action) {
            case 0:
                EditActivity editActivity = editor;
                editActivity.loadingDialog.cancel();
                editActivity.loadingAnimation.cancelAnimation();
                return;

            case 1:
                EditActivity editActivity2 = editor;
                int resizePercent = EditActivity.bannerHeight;
                editActivity2.new SaveImageTask(true).execute(new Void[0]);
                return;

            default:
                EditActivity editActivity3 = editor;
                int selectedCrop = EditActivity.bannerHeight;
                editActivity3.updateUndoVisibility();
        }
    }
}
