/*
 * Fills a RecyclerView with one full-width ImageView, 72 dp high, per drawable id in
 * CalloutFragment.callouts. Each row is built in code rather than inflated. Both the item count
 * and the images come straight from that static array, so changing the array changes the grid.
 */
package adapter;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.a.a.b_2;

import crown.heart.emoji.photo.editor.art.layoutmanager.receivers.frames.CalloutFragment;

/**
 * The callout screen's grid of bubbles, one per CalloutFragment.callouts entry. A tap runs b_2
 * tag 23, which puts that bubble behind the text of the listener's fragment.
 */
public class CalloutAdapter extends RecyclerView.Adapter<CalloutAdapter.CalloutViewHolder> {
    /**
     * Marks the object b_2 tag 23 reads the fragment from (app.callout.CalloutFragmentListener).
     */
    public interface Listener {
    }

    /**
     * Only stored here; nothing in this adapter calls it.
     */
    public final Listener listener;

    public CalloutAdapter(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public CalloutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        // 72 dp in pixels. At density 3.0 the row is 216 px high with 216 / 8 = 27 px of padding
        // on each side.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, parent.getResources().getDisplayMetrics());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setPadding(size / 8, size / 8, size / 8, size / 8);
        return new CalloutViewHolder(this, view);
    }

    /**
     * position indexes callouts directly, so it stays valid only while below the array length that
     * getItemCount reports.
     */
    @Override
    public void onBindViewHolder(@NonNull CalloutViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(CalloutFragment.callouts[position]);
    }

    @Override
    public int getItemCount() {
        return CalloutFragment.callouts.length;
    }

    public static class CalloutViewHolder extends RecyclerView.ViewHolder {
        public final CalloutAdapter adapter;

        public CalloutViewHolder(CalloutAdapter adapter, ImageView view) {
            super(view);
            this.adapter = adapter;
            // The holder, carrying its adapter, is what the click listener receives.
            view.setOnClickListener(new b_2(this));
        }
    }
}
