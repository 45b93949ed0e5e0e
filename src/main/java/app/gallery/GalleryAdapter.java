/*
 * Fills a grid with one cell per GridViewItem: a cell with a folder name shows that name and a
 * formatted item count, while a cell without one shows only a selection-count badge. Thumbnails
 * load in background tasks. getView puts an AsyncDrawable holding its ImageLoadTask into the
 * ImageView, and getLoadTask reads the task back from that drawable. This lets a reused cell
 * cancel a stale load, and lets a finished task confirm it is still the view's current load before
 * setting its bitmap.
 */
package app.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.frame.async.MyAsyncTask;

import crown.heart.emoji.photo.editor.art.trailing.fragment.GridViewItem;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class GalleryAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public List<GridViewItem> gridViewItemList;
    /**
     * Placeholder bitmap, decoded once and shown in every cell until its thumbnail arrives.
     */
    public Bitmap defaultThumb;

    public Context context;
    /**
     * Count format; it is given one integer argument, and "%d" is used if it is null.
     */
    public String defaultString = null;

    public GalleryAdapter(Context context, List<GridViewItem> gridViewItems, GridView gridView) {
        gridViewItemList = gridViewItems;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        defaultThumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.jempty_photo);
        this.context = context;
        defaultString = context.getString(R.string.gallery_photos);
    }

    public int getCount() {
        return gridViewItemList.size();
    }

    public Object getItem(int i) {
        return gridViewItemList.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    @SuppressLint({"NewApi"})
    public View getView(int i, View view, ViewGroup paramViewGroup) {
        ViewHolder holder = null;
        View itemView = view ;
        // Fresh cells are inflated and their child views cached in a ViewHolder tag; reused cells
        // read the holder back.
        if (itemView == null) {
            itemView = inflater.inflate(R.layout.jgrid_item, (ViewGroup) null);
            holder = new ViewHolder();
            holder.pathText = itemView.findViewById(R.id.textView_path);
            holder.countText = itemView.findViewById(R.id.textViewCount);
            holder.thumbnail = itemView.findViewById(R.id.imageView);
            holder.textContainer = itemView.findViewById(R.id.grid_item_text_container);
            holder.selectedCountText = itemView.findViewById(R.id.textViewSelectedItemCount);
            holder.chooseView = itemView.findViewById(R.id.choose);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }

        String folderName = gridViewItemList.get(i).getFolderName();
        // Cells with no folder name hide the text block, and show the badge and choose mark only
        // while the selected count is above zero.
        if (folderName == null || folderName.length() == 0) {
            if (holder.textContainer.getVisibility() == View.VISIBLE) {
                holder.textContainer.setVisibility(View.GONE);
            }
            if (gridViewItemList.get(i).getSelectedItemCount() > 0) {
                holder.selectedCountText.setText(new StringBuilder().append("").append(gridViewItemList.get(i).getSelectedItemCount()).toString());
                if (holder.selectedCountText.getVisibility() == View.INVISIBLE) {
                    holder.selectedCountText.setVisibility(View.VISIBLE);
                    holder.chooseView.setVisibility(View.VISIBLE);
                }
            } else if (holder.selectedCountText.getVisibility() == View.VISIBLE) {
                holder.selectedCountText.setVisibility(View.INVISIBLE);
                holder.chooseView.setVisibility(View.INVISIBLE);
            }
        } else {
            if (holder.textContainer.getVisibility() == View.GONE) {
                holder.textContainer.setVisibility(View.VISIBLE);
            }
            holder.pathText.setText(gridViewItemList.get(i).getFolderName());
            if (this.defaultString == null) {
                defaultString = "%d";
            }
            holder.countText.setText(String.format(defaultString, new Object[]{Integer.valueOf(gridViewItemList.get(i).getCount())}));
            // A reused cell may still show a badge, so folder cells hide it.
            if (holder.selectedCountText.getVisibility() == View.VISIBLE) {
                holder.selectedCountText.setVisibility(View.INVISIBLE);
                holder.chooseView.setVisibility(View.INVISIBLE);
            }
        }

        long position = i;
        ImageView imageView = holder.thumbnail;
        GridViewItem item = gridViewItemList.get(i);
        boolean bool = true;
        // A reused ImageView may still hold an earlier task. That task is kept only if its stored
        // position is nonzero and equals this one; otherwise it is cancelled and a new load
        // starts. Because position stays 0 until doInBackground runs, position 0 always reloads.
        ImageLoadTask task = getLoadTask(imageView);
        if (task != null) {
            bool = (task.position == 0 || task.position != position);
            if (bool) {
                task.cancel(true);
            }
        }

        if (bool) {
            ImageLoadTask task2 = new ImageLoadTask(imageView, item);
            // The placeholder drawable is set before execute, so getLoadTask on this view returns
            // task2 from here on.
            imageView.setImageDrawable(new AsyncDrawable(this.context.getResources(), defaultThumb, task2));
            task2.execute(new Long[]{Long.valueOf(position)});
        }
        return itemView;
    }

    public class ImageLoadTask extends MyAsyncTask {
        public GridViewItem item;
        public long position = 0;
        /**
         * Weak, so a pending load does not keep a discarded ImageView reachable.
         */
        public final WeakReference<ImageView> imageRef;

        public ImageLoadTask(ImageView imageView, GridViewItem gridViewItem) {
            imageRef = new WeakReference<>(imageView);
            this.item = gridViewItem;
        }

        @Override
        public Object doInBackground(Object[] paramArrayOfParams) {
            // Stored here for the reuse check in getView.
            this.position = ((Long[])paramArrayOfParams)[0];
            Bitmap image = this.item.getImage();
            return image;
        }

        @Override
        public void onPostExecute(Object result) {
            Object pairObject = result;
            Bitmap bitmapResult = null;
            // A cancelled task drops its result, so nothing is drawn.
            if (!isCancelled()) {
                bitmapResult = (Bitmap)pairObject;
            }
            if (imageRef != null && bitmapResult != null && !bitmapResult.isRecycled()) {
                ImageView imageView = imageRef.get();
                ImageLoadTask task = getLoadTask(imageView);
                // The view may have been reused for another item; only the task its drawable still
                // names may set the bitmap.
                if (this == task && imageView != null) {
                    imageView.setImageBitmap(bitmapResult);
                }
            }
        }
    }


    /**
     * Null for a null view, for a drawable that is not an AsyncDrawable, or for a task that has
     * been collected.
     */
    public static ImageLoadTask getLoadTask(ImageView imageView) {
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AsyncDrawable) {
                return ((AsyncDrawable) drawable).taskRef.get();
            }
            return null;
        }
        return null;
    }


    public static class ViewHolder {
        public TextView countText;
        public TextView selectedCountText;
        public View textContainer;
        public TextView pathText;
        public ImageView thumbnail;
        public View chooseView;
    }

    public static class AsyncDrawable extends BitmapDrawable {
        public final WeakReference<ImageLoadTask> taskRef;

        public AsyncDrawable(Resources resources, Bitmap bitmap, ImageLoadTask imageLoadingTask) {
            super(resources, bitmap);
            this.taskRef = new WeakReference<>(imageLoadingTask);
        }
    }
}
