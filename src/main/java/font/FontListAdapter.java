/*
 * Binds each name in fontNames to a row whose sample text uses the typeface loaded from
 * font_text/<name> in the assets. The row at selectedPosition gets a drawable background and the
 * others a cleared one. A click passes the holder's current adapter position to
 * listener.onFontSelected without changing selectedPosition. Moving the highlight needs
 * setSelectedPosition, which rebinds only the old and the new row.
 */
package font;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import frame.art.master.crown.heart.emoji.photo.editor.R;

/**
 * One sample text per font file of assets/font_text, drawn in that font. A tap reports the
 * position to listener, which moves the highlight itself through selectedPosition.
 */
public class FontListAdapter extends RecyclerView.Adapter<FontListAdapter.FontViewHolder> {
    public final String[] fontNames;
    public final Context context;
    public final int padding;
    public FontSelectionListener listener;
    public int selectedPosition = 0;

    public FontListAdapter(String[] fontNames, Context context, int padding) {
        // A null array gives an empty list.
        this.fontNames = fontNames == null ? new String[0] : fontNames;
        this.context = context;
        this.padding = padding;
    }

    public Typeface getTypeface(String name) {
        // Loaded again on every bind, with no cache.
        return FontLoader.load(context, "font_text/" + name);
    }

    public void setSelectedPosition(int position) {
        // When the position is unchanged, the same row is rebound twice.
        int previous = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(previous);
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public FontViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FontViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.jitem_font, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FontViewHolder holder, int position) {
        holder.sample.setTypeface(getTypeface(fontNames[position]));
        // Half the padding on each side, so neighbouring samples are a full padding apart.
        holder.sample.setPadding(padding / 2, 0, padding / 2, 0);
        if (position == selectedPosition) {
            holder.itemView.setBackgroundResource(R.drawable.jselected_color_blue);
        } else {
            // Clears the highlight a recycled row may still carry.
            holder.itemView.setBackgroundColor(0);
        }
    }

    @Override
    public int getItemCount() {
        return fontNames.length;
    }

    public class FontViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView sample;

        public FontViewHolder(View itemView) {
            super(itemView);
            sample = itemView.findViewById(R.id.tvFont);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is NO_POSITION while a row is being removed or not yet laid out; such
            // clicks are dropped.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onFontSelected(getAdapterPosition());
            }
        }
    }

    public interface FontSelectionListener {
        void onFontSelected(int position);

        /**
         * Moves the row highlight from oldPosition to newPosition.
         */
        void onSelectionChanged(int oldPosition, int newPosition);
    }
}
