package menu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.a.a.b_2;

import java.util.List;

import frame.art.master.crown.heart.emoji.photo.editor.R;
import model.MenuItem2;

/**
 * A menu of icon-and-title items that reports the tapped position to its listener and keeps one
 * item selected.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    public interface MenuItemListener {
        void onItemSelected(int position);
    }

    public final List<MenuItem2> items;
    public final Context context;
    public MenuItemListener listener;
    /**
     * "editMain" marks the editor's main menu, whose holders click through b_2's case 24: only the
     * Tools entry is kept selected (defaultPosition), and a second tap on it clears the selection.
     */
    public String tag;
    /**
     * Size of each item; items wrap their content when it is null.
     */
    public LinearLayout.LayoutParams layoutParams;
    public boolean showTitles = true;
    /**
     * The selected item shows its selected icon.
     */
    public boolean selectable;
    /**
     * The selected item's title takes highlightColorRes, or the accent colour when that is 0.
     */
    public boolean highlightSelected;
    public int highlightColorRes;
    /**
     * The titles' colour when not highlighted: light, for the dark bars the menus sit on. 0 keeps
     * the TextView's default dark colour, for a menu on light cells.
     */
    public int titleColorRes = R.color.text_color_frames;
    /**
     * -1 when nothing is selected.
     */
    public int selectedPosition = -1;
    /**
     * The last item redrawn as selected, redrawn again when the selection moves (b_2 case 7).
     */
    public int previousPosition = -1;
    /**
     * The selected item of the "editMain" menu, -1 for none.
     */
    public int defaultPosition = -1;

    public MenuAdapter(List<MenuItem2> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Moves the selection to position (-1 for none) and redraws the old and the new item.
     */
    public void select(int position) {
        int previous = selectedPosition;
        selectedPosition = position;
        previousPosition = position;
        if (previous >= 0) {
            notifyItemChanged(previous);
        }
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    /**
     * Selects position in the "editMain" menu and redraws it.
     */
    public void selectItem(int position) {
        defaultPosition = position;
        notifyDataSetChanged();
    }

    public void resetSelection() {
        selectItem(-1);
    }

    public void collapse() {
        resetSelection();
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER);
        int padding = (int) (6 * density);
        item.setPadding(padding, padding, padding, padding);
        item.setLayoutParams(layoutParams != null ? new RecyclerView.LayoutParams(layoutParams)
                : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView icon = new ImageView(context);
        int iconSize = (int) (28 * density);
        item.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        TextView title = new TextView(context);
        title.setTextSize(12);
        if (titleColorRes != 0) {
            title.setTextColor(ContextCompat.getColor(context, titleColorRes));
        }
        title.setGravity(Gravity.CENTER);
        item.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MenuViewHolder(this, item, icon, title);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        MenuItem2 menuItem = items.get(position);
        boolean selected = position == ("editMain".equals(tag) ? defaultPosition : selectedPosition);
        holder.itemView.setSelected(selected);
        if (selected) {
            previousPosition = position;
        }
        holder.icon.setImageResource(selected && selectable ? menuItem.selectedIconRes : menuItem.iconRes);
        holder.title.setText(menuItem.title);
        holder.title.setVisibility(showTitles ? View.VISIBLE : View.GONE);
        if (selected && (highlightSelected || highlightColorRes != 0)) {
            holder.title.setTextColor(ContextCompat.getColor(context,
                    highlightColorRes != 0 ? highlightColorRes : R.color.colorAccent));
        } else {
            holder.title.setTextColor(holder.titleColors);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        public final MenuAdapter adapter;
        public final ImageView icon;
        public final TextView title;
        public final ColorStateList titleColors;

        public MenuViewHolder(MenuAdapter adapter, View itemView, ImageView icon, TextView title) {
            super(itemView);
            this.adapter = adapter;
            this.icon = icon;
            this.title = title;
            this.titleColors = title.getTextColors();
            itemView.setOnClickListener(new b_2(this));
        }
    }
}
