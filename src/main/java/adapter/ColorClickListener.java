/*
 * Forwards a tap on a color card or the none icon to the owning adapter's OnColorSelectedListener.
 * It passes the holder's current adapter position and the text of the entry at that position. Both
 * switch branches do the same work, so index only records which view was tapped.
 */
package adapter;

import android.view.View;

public final class ColorClickListener implements View.OnClickListener {
    public final int index;
    public final ColorAdapter.ColorViewHolder holder;

    public ColorClickListener(ColorAdapter.ColorViewHolder viewholder, int i) {
        this.index = i;
        this.holder = viewholder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ColorAdapter.ColorViewHolder viewholder = this.holder;
                viewholder.adapter.listener.onColorSelected(viewholder.getAdapterPosition(), viewholder.adapter.colors.get(viewholder.getAdapterPosition()).text);
                return;
            default:
                ColorAdapter.ColorViewHolder viewholder2 = this.holder;
                viewholder2.adapter.listener.onColorSelected(viewholder2.getAdapterPosition(), viewholder2.adapter.colors.get(viewholder2.getAdapterPosition()).text);
                return;
        }
    }
}
