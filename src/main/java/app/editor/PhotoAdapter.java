/*
 * Binds a list of file paths to rows inflated from jphoto_item and loads each file into the row's
 * rounded image view with Glide. The context is taken from the parent view whenever a holder is
 * created and is reused for binding. Each holder attaches its click listener at construction and
 * passes itself to it.
 */
package app.editor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import frame.art.master.crown.heart.emoji.photo.editor.R;


import java.io.File;
import java.util.List;

import photos.PhotoPicker;

public class PhotoAdapter extends RecyclerView.Adapter {

    public PhotoPicker.Listener clickListener;
    public Context context;
    public List<String> paths;

    public PhotoAdapter(List<String> paths) {
        // The list is kept, not copied, so getItemCount follows any later change to it.
        this.paths = paths;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder hld, int i) {
        PhotoViewHolder holder = (PhotoViewHolder) hld;
        // The load is skipped while no holder has been created yet, since only onCreateViewHolder
        // sets the context.
        if (context != null) {
            File file = new File(paths.get(i));
            Glide.with(context).load(file).into(holder.imageView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.jphoto_item, viewGroup, false);
        return new PhotoViewHolder(view);
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        public final PhotoAdapter adapter = PhotoAdapter.this;
        public RoundedImageView imageView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imvPhoto);
            imageView.setOnClickListener(new com.applovin.impl.a.a.b_2(this));
        }
    }
}
