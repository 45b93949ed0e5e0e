/*
 * Each row inflates jitem_date_group, shows a DateGroup's dateText, and gives that row's
 * three-column grid a new PhotoAdapter over the group's paths. A tap on any photo in any grid
 * forwards its path to listener.onSaved. listener is read when the tap happens, so setting it
 * later still reaches rows already bound.
 */
package album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.PhotoAdapter;

import crown.heart.emoji.photo.editor.art.loadmore.component.coroutines.AlbumActivity;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.util.List;

import photos.PhotoPicker;
import saving.SaveTask;

/**
 * One row per day: the date and a grid of that day's images. A tapped image goes to listener.
 */
public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupViewHolder> {
    public final List<AlbumActivity.DateGroup> groups;
    /**
     * When null, photo taps are ignored.
     */
    public SaveTask.OnSavedListener listener;

    public GroupAdapter(List<AlbumActivity.DateGroup> groups) {
        this.groups = groups;
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.jitem_date_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        AlbumActivity.DateGroup group = groups.get(position);
        holder.title.setText(group.dateText);
        // A fresh PhotoAdapter on every bind means a recycled row never keeps the previous group's
        // photos. Its click listener refers to this adapter's listener field rather than to a
        // copy.
        PhotoAdapter photoAdapter = new PhotoAdapter(group.paths);
        photoAdapter.clickListener = new PhotoPicker.Listener() {
            @Override
            public void onPhotoClick(String path) {
                // Read at tap time rather than at bind time, so a listener set or replaced later
                // is still used.
                if (listener != null) {
                    listener.onSaved(path);
                }
            }
        };
        holder.photos.setAdapter(photoAdapter);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final RecyclerView photos;

        public GroupViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.date_group_title);
            photos = itemView.findViewById(R.id.date_group_photos);
            // Set once per holder, so rebinding only swaps the grid's adapter. The column count is
            // fixed at three.
            photos.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
        }
    }
}
