package slimbody;

import crown.heart.emoji.photo.editor.art.leading.imageloader.SlimBodyActivity;

import editor.task.EditorTaskRunnable;

/**
 * The last step of a save that goes back to the editor: writes the result and finishes.
 */
public class DoneRunnable implements Runnable {
    public final SlimBodyActivity.SaveImageTask task;

    public DoneRunnable(SlimBodyActivity.SaveImageTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        new EditorTaskRunnable(task.activity).run();
    }
}
