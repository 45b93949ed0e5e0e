/*
 * Holder for the function list; its only constructor passes a null item view to
 * RecyclerView.ViewHolder.
 */
package crown.heart.emoji.photo.editor.art.advance.layout.timer;

import androidx.recyclerview.widget.RecyclerView;

public class FunctionAdapter$ViewHolder extends RecyclerView.ViewHolder {
    protected FunctionAdapter$ViewHolder() {
        super(null);
    }
}
