/*
 * Reacts to taps in the background list. With more than one folder, a tap at the folder level
 * opens that folder; otherwise the tap moves the highlight and starts a b0_2 thread with the
 * tapped asset path. onSelectionChanged recolours only the rows currently bound on screen.
 */
package app.background;

import com.applovin.impl.sdk.utils.b0_2;

import adapter.BackgroundAdapter;

import androidx.recyclerview.widget.RecyclerView;

import frame.art.master.crown.heart.emoji.photo.editor.R;


public class FolderSelectListener implements BackgroundAdapter.OnItemSelectedListener {
    public final BackgroundFragment fragment;

    public FolderSelectListener(BackgroundFragment backgroundFragment) {
        this.fragment = backgroundFragment;
    }

    @Override
    public void onItemSelected(int pos) {
        if (this.fragment.assetFolders.size() > 1) {
            // At the folder level pos is a folder index; after the folder opens nothing is
            // selected, and the button becomes a back button.
            if (this.fragment.isFirstFolder) {
                this.fragment.galleryButton.setImageResource(R.drawable.jic_back);
                this.fragment.isFirstFolder = false;
                this.fragment.showFolder(pos);
                this.fragment.bgAdapter.setSelectedPosition(-1);
                return;
            }
            BackgroundAdapter adapter = this.fragment.bgAdapter;
            // Both the old and the new rows are notified, so the old highlight is cleared and the
            // new one is drawn.
            int oldPos = adapter.selectedPosition;
            adapter.selectedPosition = pos;
            adapter.notifyItemChanged(oldPos);
            adapter.notifyItemChanged(adapter.selectedPosition);

            new Thread(new b0_2(this.fragment, this.fragment.assetFiles.get(pos))).start();
            return;
        }
        BackgroundAdapter adapter = this.fragment.bgAdapter;
        int oldPos = adapter.selectedPosition;
        adapter.selectedPosition = pos;
        adapter.notifyItemChanged(oldPos);
        adapter.notifyItemChanged(adapter.selectedPosition);
        new Thread(new b0_2(this.fragment, this.fragment.assetFiles.get(pos))).start();
    }

    @Override
    public void onSelectionChanged(int oldPos, int newPos) {
        // Rows scrolled off screen have no holder and return null, so they are skipped.
        RecyclerView.ViewHolder oldview = fragment.bgRecyclerView.findViewHolderForAdapterPosition(oldPos);
        if (oldview != null) {
            oldview.itemView.setBackgroundColor(0);
        }
        RecyclerView.ViewHolder newView = fragment.bgRecyclerView.findViewHolderForAdapterPosition(newPos);
        if (newView != null) {
            newView.itemView.setBackgroundResource(R.drawable.jselected_color_blue);
        }
    }
}
