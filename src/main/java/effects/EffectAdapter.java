/*
 * Shows each id as an image thumbnail, giving the row at selectedIndex the selectedColorRes
 * background and every other row colorRes. Selection lives only in selectedIndex: selectPosition
 * sets it, rebinds every row and scrolls the chosen one to the start. Each holder gets a click
 * listener built from the holder, whose fields give it the adapter and itemListener.
 */
package effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.a.a.b_2;

import adapter.BackgroundAdapter;

/**
 * A row of drawable thumbnails (the mask screen's overlays, textures and gradients), index 0 being
 * "none". A tap selects the item (b_2 tag 18): listener hears the new selection, then itemListener
 * applies it; items past itemLimit are not applied.
 */
public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectViewHolder> {
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public interface ItemChangeListener {
        void onItemChanged(int position);
    }

    /**
     * Drawable resource ids, one per row.
     */
    public final int[] ids;
    public final ItemClickListener itemListener;
    /**
     * Colour resource ids, resolved through ContextCompat at bind time.
     */
    public final int colorRes;
    public final int selectedColorRes;
    public final int itemLimit;
    public final Context context;
    public final LinearLayoutManager layoutManager;
    public ItemChangeListener listener;
    /**
     * -1 means that no row is marked.
     */
    public int selectedIndex = -1;

    public EffectAdapter(Bitmap source, int[] ids, ItemClickListener itemListener, int colorRes, int selectedColorRes,
                         int maxSize, boolean showNone, Context context, int itemLimit, LinearLayoutManager layoutManager) {
        this.ids = ids;
        this.itemListener = itemListener;
        this.colorRes = colorRes;
        this.selectedColorRes = selectedColorRes;
        this.itemLimit = itemLimit;
        this.context = context;
        this.layoutManager = layoutManager;
    }

    /**
     * Selects the item and scrolls to it, without applying it.
     */
    public void selectPosition(int position) {
        selectedIndex = position;
        // Every row is rebound, since the previous selection is not tracked.
        notifyDataSetChanged();
        // Offset 0 puts the item at the start edge of the list.
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public int getItemCount() {
        return ids.length;
    }

    @NonNull
    @Override
    public EffectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EffectViewHolder(BackgroundAdapter.thumbView(context));
    }

    @Override
    public void onBindViewHolder(@NonNull EffectViewHolder holder, int position) {
        ImageView view = (ImageView) holder.itemView;
        view.setImageResource(ids[position]);
        view.setBackgroundColor(ContextCompat.getColor(context, position == selectedIndex ? selectedColorRes : colorRes));
    }

    public class EffectViewHolder extends RecyclerView.ViewHolder {
        /**
         * Captured at creation, so code holding only the holder can reach the adapter and its
         * itemListener.
         */
        public final EffectAdapter adapter = EffectAdapter.this;
        public final ItemClickListener itemListener = EffectAdapter.this.itemListener;

        public EffectViewHolder(ImageView view) {
            super(view);
            // A new listener for each holder, bound to that holder.
            view.setOnClickListener(new b_2(this));
        }
    }
}
