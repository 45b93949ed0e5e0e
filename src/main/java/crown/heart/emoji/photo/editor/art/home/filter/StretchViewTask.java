package crown.heart.emoji.photo.editor.art.home.filter;

import android.view.ViewTreeObserver;

import editor.task.EditorTaskRunnable;

/**
 * Once the screen is laid out, raises the stretch view above the bars around it.
 */
public class StretchViewTask implements ViewTreeObserver.OnGlobalLayoutListener {
    public final StretchHelperTask owner;

    public StretchViewTask(StretchHelperTask owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        owner.activity.stretchView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        owner.activity.stretchView.post(new EditorTaskRunnable(this));
    }
}
