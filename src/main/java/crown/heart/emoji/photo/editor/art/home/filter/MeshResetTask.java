/*
 * Clears the shared mesh flag Q, passes it to q.showMesh, calls q.restore and requests a render on
 * p. It does nothing while q is null.
 */
package crown.heart.emoji.photo.editor.art.home.filter;

public class MeshResetTask implements Runnable {
    public final StretchActivity activity;

    public MeshResetTask(StretchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.q != null) {
            activity.Q = false;
            activity.q.showMesh(activity.Q);
            activity.q.restore();
            activity.p.requestRender();
        }
    }
}
