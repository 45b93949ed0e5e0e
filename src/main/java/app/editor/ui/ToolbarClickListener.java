/*
 * Single click handler for the editor toolbar, with the button chosen by a code: 0 undo, 1 redo, 2
 * the discard dialog, and any other code a save with false. undoBitmaps is the current history,
 * and redoBitmaps keeps the longer line of states that redo walks forward along.
 */
package app.editor.ui;

import android.view.View;

import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final EditActivity editor;

    public ToolbarClickListener(EditActivity editor, int i) {
        this.action = i;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // An entry is removed only while more than one remains, so the first image cannot
                // be undone. Afterwards both buttons' visibility is updated and the shown image is
                // reloaded from the history.
                if (editor.undoBitmaps.size() - 1 != 0) {
                    editor.undoBitmaps.remove(editor.undoBitmaps.size() - 1);
                    editor.updateRedoVisibility();
                    editor.updateUndoVisibility();
                    editor.setCurrentFromHistory();
                }
                return;

            case 1:
                EditActivity editActivity = editor;
                int historySize = editActivity.undoBitmaps.size();
                // undoBitmaps is treated as a prefix of redoBitmaps. With 4 saved states and 2
                // current, redo appends redoBitmaps[2], making 3, and the crop view is set up
                // again for the restored image.
                if (historySize != editActivity.redoBitmaps.size()) {
                    editActivity.undoBitmaps.add(editActivity.redoBitmaps.get(historySize));
                    editActivity.updateRedoVisibility();
                    editActivity.updateUndoVisibility();
                    editActivity.setCurrentFromHistory();
                    editActivity.setupCropView();
                }
                return;

            case 2:
                EditActivity editActivity2 = editor;
                int resizePercent = EditActivity.bannerHeight;
                editActivity2.showDiscardDialog();
                return;

            default:
                EditActivity editActivity3 = editor;
                int selectedCrop = EditActivity.bannerHeight;
                editActivity3.new SaveImageTask(false).execute(new Void[0]);
        }
    }
}
