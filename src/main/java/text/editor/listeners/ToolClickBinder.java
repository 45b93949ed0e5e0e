/*
 * Wires a menu layout to a new ToolClickListener for the given actionId. setOnClickListener
 * replaces any listener the layout already had.
 */
package text.editor.listeners;

import crown.heart.emoji.photo.editor.art.advance.cache.animator.TextFragment;
import crown.heart.emoji.photo.editor.art.footer.custom.inter.MenuConstrainLayout;

public final class ToolClickBinder {

    public static void attach(TextFragment fragment, int actionId, MenuConstrainLayout layout) {
        layout.setOnClickListener(new ToolClickListener(fragment, actionId));
    }
}
