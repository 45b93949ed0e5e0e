/*
 * Binds each brush-set path to a picker cell through ItemPickerAdapter.bindAsset, passing whether
 * that position equals selectedIndex. The adapter only reports taps and never changes
 * selectedIndex itself, so the owner must set it and rebind the rows for the highlight to move.
 */
package brush;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.util.List;

import adapters.ItemPickerAdapter;

import selection.SelectionListener;

/**
 * The Brush tool's row of brush sets, each shown by its first image; the selected one is
 * highlighted and a tap goes to listener.
 */
public class BrushAdapter extends RecyclerView.Adapter<BrushAdapter.BrushViewHolder> {
    public final List<String> paths;
    public SelectionListener listener;
    /**
     * -1 highlights nothing, since no position equals it.
     */
    public int selectedIndex = -1;

    public BrushAdapter(List<String> paths) {
        this.paths = paths;
    }

    @NonNull
    @Override
    public BrushViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jitem_picker, parent, false);
        return new BrushViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BrushViewHolder holder, int position) {
        ItemPickerAdapter.bindAsset(holder.itemView, holder.image, paths.get(position), position == selectedIndex);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    /**
     * Not static, so the click handler reads the adapter's current listener at tap time; a
     * listener set after the rows exist still gets taps.
     */
    public class BrushViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public BrushViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imvItem);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives NO_POSITION while the row is being removed or
                    // rebound; such taps are dropped, as are taps before any listener is set.
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onItemClicked(position);
                    }
                }
            });
        }
    }
}
