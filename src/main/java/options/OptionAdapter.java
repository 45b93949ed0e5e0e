package options;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.a.a.b_2;

/**
 * A list of options whose rows report the tapped row's position to the listener (b_2 tag 17).
 */
public class OptionAdapter {
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClicked(int position);
    }

    public static class OptionViewHolder extends RecyclerView.ViewHolder {
        public final OptionAdapter adapter;

        public OptionViewHolder(OptionAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            itemView.setOnClickListener(new b_2(this));
        }
    }
}
