/*
 * Calls q.redo and requests a render on p only when it returns true, then posts an
 * EditorTaskRunnable wrapping this task on p after 200 ms. The whole step is skipped while q is
 * null.
 */
package crown.heart.emoji.photo.editor.art.home.filter;

import editor.task.EditorTaskRunnable;

public class RedoTask implements Runnable {
    public final StretchActivity activity;

    public RedoTask(StretchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.q != null) {
            if (activity. q.redo()) {
                activity. p.requestRender();
            }
            // This is posted whether or not the redo changed anything.
            activity. p.postDelayed(new EditorTaskRunnable(this), 200);
        }

    }
}
