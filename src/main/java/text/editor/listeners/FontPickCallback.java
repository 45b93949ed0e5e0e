/*
 * Applies a font chosen from the font list to the selected text sticker and moves the list's
 * highlight. onFontSelected stores the new position in the adapter and reports the old and new
 * positions to the adapter's listener. It then loads the font from the asset path "font_text/"
 * plus the name at that index. onSelectionChanged repaints the two affected rows.
 */
package text.editor.listeners;

import androidx.fragment.app.FragmentActivity;

import crown.heart.emoji.photo.editor.art.advance.cache.animator.TextFragment;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import font.FontListAdapter;

import font.FontLoader;

import sticker.TextStickerView;

public class FontPickCallback implements FontListAdapter.FontSelectionListener {

    public final TextFragment fragment;

    public FontPickCallback(TextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFontSelected(int i) {
        FontListAdapter adapter = fragment.fontAdapter;
        // Saved before being overwritten so the listener receives the previous position.
        int i2 = adapter.selectedPosition;
        adapter.selectedPosition = i;
        FontListAdapter.FontSelectionListener listener = adapter.listener;
        if (listener != null) {
            listener.onSelectionChanged(i2, i);
        }
        TextFragment fragment = this.fragment;
        FragmentActivity activity = fragment.hostActivity;
        TextStickerView textStickerView = fragment.selectedSticker;
        String[] strArr = fragment.fontNames;
        // The font is set only when FontLoader.load returns non-null, so an entry that fails to
        // load moves the highlight but leaves the text unchanged.
        if (FontLoader.load(activity, "font_text/" + strArr[i]) != null) {
            textStickerView.getTextData().setTextFont("font_text/" + strArr[i], activity);
            textStickerView.invalidate();
        }
    }

    @Override
    public void onSelectionChanged(int i, int i2) {
        // findViewHolderForAdapterPosition returns null for rows that aren't currently laid out,
        // so off-screen rows are skipped here.
        FontListAdapter.FontViewHolder holder = (FontListAdapter.FontViewHolder) this.fragment.fontsRecycler.findViewHolderForAdapterPosition(i);
        if (holder != null) {
            holder.itemView.setBackgroundColor(0);
        }
        FontListAdapter.FontViewHolder holder2 = (FontListAdapter.FontViewHolder) this.fragment.fontsRecycler.findViewHolderForAdapterPosition(i2);
        if (holder2 != null) {
            holder2.itemView.setBackgroundResource(R.drawable.jselected_color_blue);
        }
    }
}
