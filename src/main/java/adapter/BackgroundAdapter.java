/*
 * Shows a RecyclerView of 64 dp square thumbnails decoded from asset paths, and draws the entry at
 * selectedPosition on a highlight background. setSelectedPosition only records the index and
 * reports the old and new positions to listener. It never calls notifyItemChanged, so the listener
 * or caller must redraw those rows. The static helpers thumbView, decodeAsset and bindThumb are
 * shared: bindThumb decodes each thumbnail at 128 px through decodeAsset.
 */
package adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.a.a.b_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import app.bitmap.BitmapLoader2;
import frame.art.master.crown.heart.emoji.photo.editor.R;

/**
 * A strip of asset images (paths under assets) with one highlighted; a tap goes to the listener.
 */
public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder> {

    public interface OnItemSelectedListener {
        void onItemSelected(int position);

        /**
         * The highlight moves from oldPosition to newPosition (-1 for none).
         */
        void onSelectionChanged(int oldPosition, int newPosition);
    }

    public List<String> items;
    public OnItemSelectedListener listener;
    /**
     * -1 means no entry is highlighted, because no adapter position equals it in onBindViewHolder.
     */
    public int selectedPosition = -1;

    public BackgroundAdapter(List<String> items) {
        this.items = items;
    }

    /**
     * Only the field changes here. Setting the same position again still reports it to the
     * listener, with old equal to new.
     */
    public void setSelectedPosition(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        if (listener != null) {
            listener.onSelectionChanged(old, position);
        }
    }

    /**
     * The asset at path decoded down to about size pixels on its longer side; null if it can't be read.
     */
    public static Bitmap decodeAsset(Context context, String path, int size) {
        // Two passes over the asset. The first, with inJustDecodeBounds, fills only outWidth and
        // outHeight. The second decodes pixels using the sample size derived from them. The stream
        // is opened twice because the first pass consumes it.
        BitmapFactory.Options options = new BitmapFactory.Options();
        try (InputStream in = context.getAssets().open(path)) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
        // The same size is passed as both width and height limits, so the longer side is the one
        // that matters.
        options.inSampleSize = BitmapLoader2.computeSampleSize(options, size, size);
        options.inJustDecodeBounds = false;
        try (InputStream in = context.getAssets().open(path)) {
            // decodeStream can still return null when the asset is not a decodable image.
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    @NonNull
    @Override
    public BackgroundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BackgroundViewHolder(this, thumbView(parent.getContext()));
    }

    /**
     * A square thumbnail with a padding that shows the highlight around it.
     */
    public static ImageView thumbView(Context context) {
        // 64 dp in pixels. At density 2.0 that is 128 px, and the padding below is 128 / 16 = 8 px
        // on each side.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        ImageView view = new ImageView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int padding = size / 16;
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    @Override
    public void onBindViewHolder(@NonNull BackgroundViewHolder holder, int position) {
        // The asset is decoded again on every bind; this adapter keeps no cache.
        bindThumb((ImageView) holder.itemView, items.get(position), position == selectedPosition);
    }

    /**
     * Shows the asset at path in a thumbnail view, highlighted when selected (FrameThumbAdapter too).
     */
    public static void bindThumb(ImageView view, String path, boolean selected) {
        // A null from decodeAsset clears the image, so a recycled view does not keep an old
        // thumbnail.
        view.setImageBitmap(decodeAsset(view.getContext(), path, 128));
        if (selected) {
            view.setBackgroundResource(R.drawable.jselected_color_blue);
        } else {
            // Colour 0 is fully transparent, which removes a highlight left on a recycled view.
            view.setBackgroundColor(0);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public final BackgroundAdapter adapter;

        public BackgroundViewHolder(BackgroundAdapter adapter, ImageView view) {
            super(view);
            this.adapter = adapter;
            // The holder, carrying its adapter, is what the click listener receives.
            view.setOnClickListener(new b_2(this));
        }
    }
}
