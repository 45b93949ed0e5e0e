/*
 * Binds album entries to rows showing a folder name, a formatted photo count and a thumbnail
 * decoded in a background task. Before a load starts, the ImageView receives an AsyncDrawable that
 * shows the shared placeholder and weakly references its LoadImageTask, so getLoadingTask can find
 * that task when the row is rebound. A rebind cancels stale loads, and a finished task sets its
 * bitmap only if it is still the task attached to the view. Row clicks go to a
 * GalleryItemClickListener given this adapter and the position.
 */
package app.imageedit;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.frame.async.MyAsyncTask;

import crown.heart.emoji.photo.editor.art.trailing.fragment.GridViewItem;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import app.gallery.GalleryItemClickListener;

import java.lang.ref.WeakReference;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter {


    /**
     * Decoded once in the constructor and shared as the placeholder by every row.
     */
    public Bitmap emptyBitmap;
    public Context context;
    public List<GridViewItem> items;
    public SelectionListener itemClickListener;
    /**
     * Resource format string, filled in with each item's count.
     */
    public String photoCountFormat = null;

    public GalleryAdapter(Context context, List<GridViewItem> list, GridView gridView, SelectionListener listener) {
        this.items = list;
        this.emptyBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.jempty_photo);

        this.context = context;
        this.photoCountFormat = context.getString(R.string.gallery_photos);
        this.itemClickListener =  listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        GalleryViewHolder galleryHolder = (GalleryViewHolder) holder;
        // The row position serves as the load id, which the task records when it starts.
        long itemId = position;
        ImageView image = galleryHolder.thumbnailView;
        GridViewItem item  = items.get(position);
        boolean  needToLoad = false;
        LoadImageTask oldTask = getLoadingTask(image);
        if(oldTask != null){
            long oldId = oldTask.itemId;
            // A task records its id only in doInBackground, so 0 means it has not started. It is
            // cancelled and replaced in that case, or when it is loading another position, such as
            // a view recycled from position 7 to 3. Because position 0 also yields 0, that row is
            // always reloaded. A started task for the same position keeps running.
            if(oldId  == 0 || oldId != itemId){
                oldTask.cancel(true);
                needToLoad = true;
            }
        }else {
            needToLoad = true;
        }
        if(needToLoad){
            LoadImageTask newTask = new LoadImageTask(image, item);
            Resources resources = context.getResources();
            Bitmap empty = emptyBitmap;
            // The placeholder is attached before execute, so a rebind that arrives before the load
            // finishes can already find this task.
            AsyncDrawable asyncDrawable = new AsyncDrawable(resources, empty, newTask);
            image.setImageDrawable(asyncDrawable);
            newTask.execute(new Long[]{itemId});
        }

        galleryHolder.countView.setText(String.format(this.photoCountFormat,items.get(position).getCount()));
        galleryHolder.folderNameView.setText(items.get(position).getFolderName());

        galleryHolder.itemView.setOnClickListener(new GalleryItemClickListener(this, position));
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflateItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.jlayout_spinner_item, parent, false);
        return new GalleryViewHolder(inflateItem);
    }


    public class GalleryViewHolder extends RecyclerView.ViewHolder{
        public TextView folderNameView,countView;
        public ImageView thumbnailView;
        public GalleryViewHolder(View view){
            super(view);
            folderNameView =view.findViewById(R.id.txtTitleGallery);
            countView = view.findViewById(R.id.txtCountImage);
            thumbnailView = view.findViewById(R.id.imgGallery);
        }
    }

    /**
     * Holds the ImageView only weakly, so a pending load does not keep a discarded row alive.
     */
    public class LoadImageTask extends MyAsyncTask<Long,Object,Bitmap> {
        public final WeakReference<ImageView> viewRef;
        public long itemId = 0;
        public GridViewItem item;

        public LoadImageTask(ImageView view, GridViewItem picturesItem) {
            this.viewRef = new WeakReference<>(view);
            this.item = picturesItem;
        }
        @Override
        public Bitmap doInBackground(Long[] lArr) {
            this.itemId = lArr[0].longValue();
            return item.getImage();
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // A cancelled task discards its result. Otherwise the bitmap is applied only if it is
            // not recycled, the view still exists, and the view's drawable still points to this
            // task. Setting the bitmap replaces the AsyncDrawable, so getLoadingTask returns null
            // for that view afterwards.
            boolean isAborted = isCancelled();
            if (isAborted) {
                bitmap = null;
            }
            if (viewRef != null && bitmap != null && !bitmap.isRecycled()) {
                ImageView imageView = viewRef.get();
                LoadImageTask async = getLoadingTask(imageView);
                if (this == async && imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
    }



    /**
     * Returns null for a null view, for any drawable that is not an AsyncDrawable, or when the
     * referenced task has been garbage-collected.
     */
    public static LoadImageTask getLoadingTask(ImageView imageView) {
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AsyncDrawable) {
                AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
                return asyncDrawable.taskRef.get();
            }
        }
        return null;
    }

    /**
     * The weak reference lets a finished or abandoned task be collected while its placeholder is
     * still shown.
     */
    public static class AsyncDrawable extends BitmapDrawable {
        public final WeakReference<LoadImageTask> taskRef;

        public AsyncDrawable(Resources res, Bitmap bitmap, LoadImageTask task) {
            super(res, bitmap);
            this.taskRef = new WeakReference<>(task);
        }
    }

    public interface SelectionListener{
        void onAlbumSelected(int position);
    }


}
