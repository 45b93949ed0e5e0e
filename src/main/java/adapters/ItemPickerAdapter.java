/*
 * Inflates R.layout.jitem_picker for each asset path and shows the decoded asset in its imvItem
 * view. The row whose position equals selectedPosition gets the jbg_item_selected background.
 * selectItem rebinds the old and the new rows. bindAsset is static so another adapter can bind
 * rows the same way.
 */
package adapters;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.a.a.b_2;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import selection.SelectionListener;

/**
 * A grid of asset images (brush sets, shapes) given by their asset paths; the selected row is
 * highlighted and a tap goes to itemListener.
 */
public class ItemPickerAdapter extends RecyclerView.Adapter<ItemPickerAdapter.ItemViewHolder> {
    public final List<String> paths;
    public SelectionListener itemListener;
    /**
     * -1 means no row is highlighted.
     */
    public int selectedPosition = -1;

    public ItemPickerAdapter(List<String> paths) {
        this.paths = paths;
    }

    /** Moves the highlight to position. */
    public void selectItem(int position) {
        int previous = selectedPosition;
        selectedPosition = position;
        // Both rows are rebound so that only the new one shows the highlight.
        notifyItemChanged(previous);
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jitem_picker, parent, false);
        return new ItemViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        bindAsset(holder.itemView, holder.image, paths.get(position), position == selectedPosition);
    }

    /** Shows the asset at path in image, item highlighted when selected (brush.BrushAdapter too). */
    public static void bindAsset(View item, ImageView image, String path, boolean selected) {
        // The asset is decoded at full size on every bind, with no downsampling or cache. A
        // missing asset clears the image instead of leaving a recycled one.
        try (InputStream in = item.getContext().getAssets().open(path)) {
            image.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            image.setImageBitmap(null);
        }
        // Resource 0 removes the background, clearing a highlight on a recycled row.
        item.setBackgroundResource(selected ? R.drawable.jbg_item_selected : 0);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemPickerAdapter adapter;
        public final ImageView image;

        public ItemViewHolder(ItemPickerAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            // The inflated layout must contain imvItem, or image is null and bindAsset fails.
            this.image = itemView.findViewById(R.id.imvItem);
            // The holder, carrying its adapter and image, is what the click listener receives.
            itemView.setOnClickListener(new b_2(this));
        }
    }
}
