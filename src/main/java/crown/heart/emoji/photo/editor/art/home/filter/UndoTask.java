/*
 * Mirrors RedoTask with q.undo: it renders only when undo returns true, then posts an
 * EditorTaskRunnable wrapping this task after 200 ms, and does nothing while q is null.
 */
package crown.heart.emoji.photo.editor.art.home.filter;

import editor.task.EditorTaskRunnable;

public class UndoTask implements Runnable {
    public final StretchActivity activity;

    public UndoTask(StretchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.q != null) {

            if (activity.q.undo()) {
                activity.p.requestRender();
            }

            // This is posted whether or not the undo changed anything.
            activity. p.postDelayed(new EditorTaskRunnable(this), 200);
        }
    }
}
