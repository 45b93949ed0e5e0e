/*
 * Handles taps in TextDrawFragment's font grid. It records the new selection on the adapter and
 * moves the highlight from the old item to the new one. It then loads the chosen font from the
 * font_text asset folder into whichever input field the API level uses.
 */
package textdraw;

import android.graphics.Typeface;
import android.os.Build;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import font.FontListAdapter;

public class FontSelectListener implements FontListAdapter.FontSelectionListener {
    public final TextDrawFragment fragment;

    public FontSelectListener(TextDrawFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onFontSelected(int position) {
        FontListAdapter fontListAdapter = this.fragment.fontAdapter;
        // Read before being overwritten so onSelectionChanged can clear the old item's highlight.
        int previousIndex = fontListAdapter.selectedPosition;
        fontListAdapter.selectedPosition = position;
        FontListAdapter.FontSelectionListener listener = fontListAdapter.listener;
        if (listener != null) {
            // In TextDrawFragment the adapter's listener is this same object, so this call runs
            // onSelectionChanged below.
            listener.onSelectionChanged(previousIndex, position);
        }
        // fontNames comes from listing font_text in TextDrawFragment, so position indexes that
        // array and the path is font_text/ plus the file name.
        Typeface tf = Typeface.createFromAsset(fragment.getActivity().getAssets(), new StringBuilder("font_text/").append(this.fragment.fontNames[position]).toString());
        // Mirrors onCreateView: from API 21 only strokedInput is bound, below it only plainInput.
        if (Build.VERSION.SDK_INT >= 21) {
            fragment.strokedInput.setTypeface(tf);
            fragment.strokedInput.requestLayout();
            return;
        }
        fragment.plainInput.setTypeface(tf);
        fragment.plainInput.requestLayout();
    }

    @Override
    public void onSelectionChanged(int previousIndex, int newIndex) {
        // findViewHolderForAdapterPosition returns null for rows not currently laid out; those are
        // skipped here.
        FontListAdapter.FontViewHolder fontViewHolder = (FontListAdapter.FontViewHolder) fragment.fontRecycler.findViewHolderForAdapterPosition(previousIndex);
        if (fontViewHolder != null) {
            fontViewHolder.itemView.setBackgroundColor(0);
        }
        FontListAdapter.FontViewHolder fontViewHolder2 = (FontListAdapter.FontViewHolder) fragment.fontRecycler.findViewHolderForAdapterPosition(newIndex);
        if (fontViewHolder2 != null) {
            fontViewHolder2.itemView.setBackgroundResource(R.drawable.jselected_color_blue);
        }
    }
}
