/*
 * Shows a list of GridViewItem in a RecyclerView, each row inflated from jitem_album with one
 * ImageView. Each bind puts the item's bitmap into the reused holder. The list is kept by
 * reference, so changes to it only show after the adapter is notified.
 */
package t5;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.a.a.b_2;

import crown.heart.emoji.photo.editor.art.trailing.fragment.GridViewItem;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.util.List;

/**
 * The grid of saved images in "my creations": one thumbnail per item; a click goes through b_2
 * (tag 12) to listener.
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {
    public final Activity activity;
    public final List<GridViewItem> items;
    public AlbumAdapterListener listener;

    public AlbumAdapter(Activity activity, List<GridViewItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies the layout params, while attachToRoot false leaves attaching to
        // RecyclerView.
        return new AlbumViewHolder(LayoutInflater.from(activity).inflate(R.layout.jitem_album, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumViewHolder holder, int position) {
        // Holders are reused, so the bitmap must be set on every bind; the position indexes items
        // directly.
        holder.imageView.setImageBitmap(items.get(position).getImage());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives code that holds only the holder access to the enclosing adapter.
         */
        public final AlbumAdapter adapter = AlbumAdapter.this;
        public final ImageView imageView;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.album_item_image);
            // The click listener is set once when the holder is created, not at each bind.
            itemView.setOnClickListener(new b_2(this));
        }
    }

    public interface AlbumAdapterListener {
    }
}
