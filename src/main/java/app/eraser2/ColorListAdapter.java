/*
 * Shows a list of colour swatches with one extra leading slot and tracks which swatch is selected.
 * onBindViewHolder draws each swatch and picks its click target. A click on a colour swatch goes
 * through ColorViewHolder.onClick, which reports the colour, moves the indicator from the old
 * selected row to this one, and stores selectedPosition for later binds.
 */
package app.eraser2;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.a.a.b_2;

import app.pool.SkinColorMode;

import frame.art.master.crown.heart.emoji.photo.editor.R;

/**
 * The colour tool's swatches: item 0 opens the colour picker (b_2 case 25), the others are the
 * mode's colours. A pick goes to colorListener.
 */
public class ColorListAdapter extends RecyclerView.Adapter<ColorListAdapter.ColorViewHolder> {
    public interface ColorSelectListener {
        void onColorSelected(int color);
    }

    public final Activity context;
    public final RecyclerView recycler;
    public final int[] colors;
    public ColorSelectListener colorListener;
    /**
     * 1 draws round swatches, 0 square ones.
     */
    public int viewType;
    public int selectedPosition = Holder.DEFAULT_POSITION;

    public ColorListAdapter(Activity context, RecyclerView recycler, SkinColorMode mode) {
        this.context = context;
        this.recycler = recycler;
        // The mode's array itself is kept, not a copy, so later changes to it show on the next
        // bind.
        this.colors = mode.colors;
    }

    @Override
    public int getItemCount() {
        // One more than the colours because of the leading slot; an empty colours array still
        // shows that one item.
        return colors.length + 1;
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        return new ColorViewHolder(this, LayoutInflater.from(context).inflate(R.layout.jitem_skin_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(viewType == 1 ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        // Position p shows colors[p - 1] and the leading slot is white, so position 3 shows
        // colors[2].
        swatch.setColor(position == 0 ? Color.WHITE : colors[position - 1]);
        holder.swatch.setBackground(swatch);
        holder.plus.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // The indicator is set on every bind because recycled views may still show it from another
        // row.
        holder.indicator.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        // Position 0 gets a b_2 built from the holder rather than the holder, so
        // ColorViewHolder.onClick never runs for it and never reads colors[-1].
        holder.itemView.setOnClickListener(position == 0 ? new b_2(holder) : holder);
    }

    public static class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ColorListAdapter adapter;
        public final View swatch;
        public final View plus;
        public final View indicator;

        public ColorViewHolder(ColorListAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            swatch = itemView.findViewById(R.id.skinSwatch);
            plus = itemView.findViewById(R.id.skinSwatchPlus);
            indicator = itemView.findViewById(R.id.skinSwatchIndicator);
        }

        @Override
        public void onClick(View view) {
            // The adapter position, so colors[position - 1] matches the swatch onBindViewHolder
            // drew.
            int position = getAdapterPosition();
            if (adapter.colorListener != null) {
                adapter.colorListener.onColorSelected(adapter.colors[position - 1]);
            }
            // When the old selected row is scrolled off, there is no holder and nothing to hide;
            // its next bind hides the indicator because selectedPosition changes below.
            ColorViewHolder selected = (ColorViewHolder) adapter.recycler.findViewHolderForAdapterPosition(adapter.selectedPosition);
            if (selected != null) {
                selected.indicator.setVisibility(View.GONE);
            }
            adapter.selectedPosition = position;
            // The indicator is shown directly instead of through a rebind of this row.
            indicator.setVisibility(View.VISIBLE);
        }
    }

    public static final class Holder {
        /**
         * The first colour starts selected.
         */
        public static final int DEFAULT_POSITION = 1;
    }
}
