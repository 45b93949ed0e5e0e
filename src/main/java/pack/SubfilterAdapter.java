/*
 * Shows LabelItem names in a RecyclerView and highlights one selected row. A tap does not change
 * the selection: each row only reports its adapter position to the SliderCallback. The highlight
 * moves only when selectPosition is called, which refreshes the old and new rows and scrolls
 * through the shared LinearLayoutManager.
 */
package pack;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.SliderCallback;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.util.List;

import model.LabelItem;

public class SubfilterAdapter extends RecyclerView.Adapter
{
    public List<LabelItem> items;
    public LinearLayoutManager layoutManager;
    public SliderCallback listener;
    public int selectedPosition;
    
    public SubfilterAdapter(final List<LabelItem> items, final Context context, final SliderCallback listener, final LinearLayoutManager layoutManager) {
        super();
        // -1 means no row is highlighted until selectPosition receives a valid index.
        this.selectedPosition = -1;
        this.items = items;
        this.listener = listener;
        this.layoutManager = layoutManager;
    }
    
    public void selectPosition(final int selectedPosition) {
        final int previous = this.selectedPosition;
        // The previous row is refreshed first so it loses its highlight, while an out-of-range
        // index leaves the old selection in place. For example, with 5 items, selectPosition(7)
        // redraws the old row, keeps selectedPosition unchanged, and still asks the layout manager
        // to scroll to 7.
        if (previous >= 0 && previous < this.items.size()) {
            this.notifyItemChanged(this.selectedPosition);
        }
        if (selectedPosition >= 0 && selectedPosition < this.items.size()) {
            this.selectedPosition = selectedPosition;
            this.notifyItemChanged(this.selectedPosition);
        }
        // The scroll runs on every call, in range or not, with the index passed as both position
        // and offset.
        this.layoutManager.scrollToPositionWithOffset(selectedPosition, selectedPosition);
    }
    
    @Override
    public int getItemCount() {
        return this.items.size();
    }
    
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final SubfilterViewHolder viewHolder = (SubfilterViewHolder) holder;
        final LabelItem item = this.items.get(position);
        viewHolder.titleView.setText(item.name);
        // Each bound row compares its position with selectedPosition, which is why selectPosition
        // must notify both the old row and the new one.
        viewHolder.titleView.setTextColor(viewHolder.itemView.getResources().getColor(position == this.selectedPosition ? R.color.selected_main : R.color.text_color_frames));
    }
    
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int viewType) {
        return (RecyclerView.ViewHolder)new SubfilterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jitem_effect_subfilter, viewGroup, false));
    }
    
    public class SubfilterViewHolder extends RecyclerView.ViewHolder
    {
        public TextView titleView;
        
        public SubfilterViewHolder(final View view) {
            super(view);
            this.titleView = (TextView)view.findViewById(R.id.tv_item_subfilter);
            final RelativeLayout relativeLayout = (RelativeLayout)view.findViewById(R.id.root_item_subfilter);
            // The listener is attached to the whole inflated row view, so a tap anywhere in the
            // row reports it.
            view.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // getAdapterPosition is read at click time, so it reflects insertions and
                    // moves. It can be RecyclerView.NO_POSITION (-1) while updates are pending,
                    // and that value is passed on as is.
                    SubfilterViewHolder.this.getAdapter().listener.onSliderProgress(SubfilterViewHolder.this.getAdapterPosition());
                }
            });
        }
        
        final SubfilterAdapter getAdapter() {
            return SubfilterAdapter.this;
        }
    }
}
