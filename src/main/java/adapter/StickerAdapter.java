/*
 * Each row is inflated from layoutRes, made square at itemSize when that is positive, and given a
 * thumbnail from loadThumbnail. The row also gets a blue background when its position equals
 * selectedPosition. loadThumbnail tries the asset path, then the file path, then the item's own
 * bitmap, and downsamples the first two by powers of two. The inner StickerHolder reads the
 * adapter's listener at click time and itemLayoutParams when the holder is built, so those fields
 * can be set after construction.
 */
package adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import crown.heart.emoji.photo.editor.art.advance.layout.StickerGridItem;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import sticker.callback.StickerClickListener;

/**
 * Thumbnails of sticker, frame and overlay images: from the item's asset path, or from its file
 * path (always when fromSdcard), or its bitmap. A tap goes to listener; setSelectedPosition
 * highlights one item.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerHolder> {
    /**
     * Target for sampleSize: thumbnails keep their longer side under 512 px once the source
     * reaches that size.
     */
    private static final int THUMB_SIZE = 256;
    public final List<StickerGridItem> items;
    public final Activity activity;
    /**
     * When true, pathAssets is ignored and only path or the item's bitmap is used.
     */
    public final boolean fromSdcard;
    public final int layoutRes;
    public StickerClickListener listener;
    /**
     * Copied onto each new holder's image when not null. Changing it affects only holders created
     * afterwards.
     */
    public LinearLayout.LayoutParams itemLayoutParams;
    /**
     * Side of a square item in pixels; 0 keeps the layout's size.
     */
    public int itemSize;
    public int selectedPosition = -1;

    /**
     * Uses the default sticker row layout with assets allowed.
     */
    public StickerAdapter(List<StickerGridItem> items, Activity activity, StickerClickListener listener) {
        this(items, activity, false, R.layout.jitem_sticker);
        this.listener = listener;
    }

    public StickerAdapter(List<StickerGridItem> items, Activity activity, boolean fromSdcard, int layoutRes) {
        this.items = items;
        this.activity = activity;
        this.fromSdcard = fromSdcard;
        this.layoutRes = layoutRes;
    }

    public void setSelectedPosition(int position) {
        int previous = selectedPosition;
        selectedPosition = position;
        // Both rows are rebound so that only the new one keeps the highlight.
        notifyItemChanged(previous);
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public StickerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        // Relies on inflate with a parent having given the view LayoutParams; those are
        // overwritten to make the row square.
        if (itemSize > 0) {
            view.getLayoutParams().width = itemSize;
            view.getLayoutParams().height = itemSize;
        }
        return new StickerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StickerHolder holder, int position) {
        holder.image.setImageBitmap(loadThumbnail(items.get(position)));
        // Resource 0 clears the background, so a recycled row loses an old highlight.
        holder.itemView.setBackgroundResource(position == selectedPosition ? R.drawable.jselected_color_blue : 0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private Bitmap loadThumbnail(StickerGridItem item) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // If the asset cannot be opened, the method returns null without falling back to path or
        // bitmap.
        if (item.pathAssets != null && !fromSdcard) {
            try (InputStream bounds = activity.getAssets().open(item.pathAssets)) {
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(bounds, null, options);
            } catch (IOException e) {
                return null;
            }
            options.inSampleSize = sampleSize(options);
            options.inJustDecodeBounds = false;
            try (InputStream in = activity.getAssets().open(item.pathAssets)) {
                return BitmapFactory.decodeStream(in, null, options);
            } catch (IOException e) {
                return null;
            }
        }
        if (item.path != null) {
            options.inJustDecodeBounds = true;
            // The bounds-only pass fills outWidth and outHeight for sampleSize. If the file is
            // unreadable, the full decode returns null.
            BitmapFactory.decodeFile(item.path, options);
            options.inSampleSize = sampleSize(options);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(item.path, options);
        }
        // Reached only when the asset branch was skipped and path is null.
        return item.getBitmap();
    }

    /**
     * For a 1000 px longer side: 1000 / 2 = 500 ≥ 256 gives sample 2, then 1000 / 4 = 250 < 256
     * stops, so the thumbnail is 500 px. Sides up to 511 keep sample 1, because 511 / 2 = 255.
     */
    private static int sampleSize(BitmapFactory.Options options) {
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= THUMB_SIZE) {
            sample *= 2;
        }
        return sample;
    }

    public class StickerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView image;

        public StickerHolder(View itemView) {
            super(itemView);
            image = findImage(itemView);
            if (itemLayoutParams != null) {
                image.setLayoutParams(new LinearLayout.LayoutParams(itemLayoutParams));
            }
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION comes for a row that was removed or is not yet laid out; such clicks are
            // dropped.
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onStickerSelected(items.get(position), position);
            }
        }
    }

    /**
     * The item's image: the root itself or its first ImageView.
     */
    private static ImageView findImage(View view) {
        // Depth-first in child order, returning the first match. The item layout must contain an
        // ImageView, because the holder uses the result without a null check.
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView image = findImage(group.getChildAt(i));
                if (image != null) {
                    return image;
                }
            }
        }
        return null;
    }
}
