/*
 * Binds a list of TextHolder entries to color swatch items in a RecyclerView. An entry whose text
 * is "none" shows an icon, and any other text is parsed as a color for a card. selectedPosition
 * marks one row with a highlight drawable, and setSelectedPosition refreshes the old and new rows.
 * onCreateViewHolder stores the parent's context, which onBindViewHolder later uses to tint the
 * none icon. Taps on either view go through ColorClickListener to the listener field, which is
 * read without a null check, so it needs assigning before the first tap.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.holder.TextHolder;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter {
  public Context context;
  public List<TextHolder> colors;
  public OnColorSelectedListener listener;

  /**
   * -1 matches no adapter position, so no row gets the highlight drawable until
   * setSelectedPosition is called.
   */
  public int selectedPosition = -1; // No selection at the beginning

  /**
   * Both rows are notified so the old highlight is cleared and the new one drawn; moving from 2 to
   * 5 rebinds rows 2 and 5 only.
   */
  public void setSelectedPosition(int position) {
    int previousSelectedPosition = selectedPosition;
    selectedPosition = position;
    notifyItemChanged(previousSelectedPosition);
    notifyItemChanged(selectedPosition);
  }

  public ColorAdapter(List<TextHolder> colors) {
    this.colors = colors;
  }

  /**
   * Both default to 0, which onBindViewHolder treats as not set.
   */
  public int noneColor = 0;
  public int selectBackground = 0;

  @Override
  public int getItemCount() {
    return colors.size();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
    String title = colors.get(position).text;
    // Any other text goes to Color.parseColor, which throws IllegalArgumentException for strings
    // it cannot parse, so entries must be "none" or a color string such as "#FF0000".
    if (title.equals("none")) {
      colorViewHolder.noneView.setVisibility(View.VISIBLE);
      // A nonzero noneColor is passed with the context to ContextCompat.getColor and applied as a
      // MULTIPLY filter. 0 applies no filter.
      if (noneColor != 0)
        colorViewHolder.noneView.setColorFilter(
            ContextCompat.getColor(context, noneColor), PorterDuff.Mode.MULTIPLY);
      // INVISIBLE rather than GONE keeps the card's layout space, so none rows and color rows take
      // the same room.
      colorViewHolder.colorView.setVisibility(View.INVISIBLE);
    } else {
      colorViewHolder.noneView.setVisibility(View.INVISIBLE);
      colorViewHolder.colorView.setVisibility(View.VISIBLE);
      colorViewHolder.colorView.setCardBackgroundColor(Color.parseColor(title));
    }
    if (selectBackground != 0) {
      colorViewHolder.selectView.setBackgroundResource(selectBackground);
    }
    // Set background resource based on selection
    if (position == selectedPosition) {
      colorViewHolder.selectView.setBackgroundResource(R.drawable.jbg_select_color);
    } else {
      colorViewHolder.selectView.setBackgroundColor(0); // Transparent for unselected
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Cached here because onBindViewHolder reads it for the none tint; RecyclerView creates a
    // holder before binding it, so it is set by then.
    context = parent.getContext();
    LayoutInflater layoutInflater = LayoutInflater.from(context);
    View view = layoutInflater.inflate(R.layout.jitem_color_callout, parent, false);
    return new ColorViewHolder(view);
  }

  /**
   * Not static, so each holder can reach its adapter through ColorAdapter.this.
   */
  public class ColorViewHolder extends RecyclerView.ViewHolder {
    public CardView colorView;
    public ImageView noneView;
    public View selectView;
    // Owning adapter, read by the click listener
    public final ColorAdapter adapter = ColorAdapter.this;

    public ColorViewHolder(View itemView) {
      super(itemView);
      colorView = itemView.findViewById(R.id.colorItem);
      selectView = itemView.findViewById(R.id.viewSelect);
      noneView = itemView.findViewById(R.id.noneView);
      // Index 0 marks the card and 1 the none icon; both run the same callback in
      // ColorClickListener.
      colorView.setOnClickListener(new ColorClickListener(this, 0));
      noneView.setOnClickListener(new ColorClickListener(this, 1));
    }
  }

  /**
   * Gets the tapped position and that entry's text, either "none" or the color string.
   */
  public interface OnColorSelectedListener {
    void onColorSelected(int position, String colorCode);
  }
}
