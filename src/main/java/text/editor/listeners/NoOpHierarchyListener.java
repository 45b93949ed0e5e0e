/*
 * A hierarchy listener whose callbacks are empty. The constructor accepts a TextFragment but keeps
 * no reference, so child additions and removals trigger nothing.
 */
package text.editor.listeners;

import android.view.View;
import android.view.ViewGroup;

import crown.heart.emoji.photo.editor.art.advance.cache.animator.TextFragment;

public class NoOpHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

    public NoOpHierarchyListener(TextFragment textFragment) {
    }

    @Override
    public void onChildViewAdded(View view, View view2) {
    }

    @Override
    public void onChildViewRemoved(View view, View view2) {
    }
}
