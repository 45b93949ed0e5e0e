/*
 * Flips the mesh flag Q, passes the new value to q.showMesh and requests a render on p;
 * MeshResetTask forces the same flag back to false.
 */
package crown.heart.emoji.photo.editor.art.home.filter;

public class MeshToggleTask implements Runnable {
    public final StretchActivity activity;

    public MeshToggleTask(StretchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.q != null) {
            activity.Q = !activity.Q;
            activity.q.showMesh(activity.Q);
            activity. p.requestRender();
        }
    }

}
