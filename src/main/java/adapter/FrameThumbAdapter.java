/*
 * Reuses BackgroundAdapter's static thumbView and bindThumb to show each StickerGridItem's asset
 * path as a thumbnail. Unlike BackgroundAdapter, selectItem redraws the affected rows itself and
 * informs no listener.
 */
package adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.a.a.b_2;

import java.util.List;

import crown.heart.emoji.photo.editor.art.advance.layout.StickerGridItem;
import tabs.OnTabSelectListener;

/**
 * The frame screen's category strip: each category's first frame as its thumbnail, the selected
 * one highlighted; a tap goes to the listener.
 */
public class FrameThumbAdapter extends RecyclerView.Adapter<FrameThumbAdapter.ThumbViewHolder> {
    public final List<StickerGridItem> items;
    public OnTabSelectListener listener;
    /**
     * -1 means nothing is highlighted.
     */
    public int selectedPosition = -1;

    public FrameThumbAdapter(List<StickerGridItem> items) {
        this.items = items;
    }

    /**
     * Moves the highlight to position and redraws the old and the new thumbnail.
     */
    public void selectItem(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        // The old row is skipped while nothing was highlighted, since -1 is not a row. Selecting
        // the current position notifies the same row twice.
        if (old >= 0) {
            notifyItemChanged(old);
        }
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public ThumbViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ThumbViewHolder(this, BackgroundAdapter.thumbView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbViewHolder holder, int position) {
        // When getPathAssets names an asset that cannot be opened, decodeAsset yields null and the
        // thumbnail stays empty.
        BackgroundAdapter.bindThumb((ImageView) holder.itemView, items.get(position).getPathAssets(), position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ThumbViewHolder extends RecyclerView.ViewHolder {
        public final FrameThumbAdapter adapter;

        public ThumbViewHolder(FrameThumbAdapter adapter, ImageView view) {
            super(view);
            this.adapter = adapter;
            // The holder, carrying its adapter, is what the click listener receives.
            view.setOnClickListener(new b_2(this));
        }
    }
}
