package adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import crown.heart.emoji.photo.editor.art.advance.layout.StickerGridItem;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.util.List;

/**
 * The strip of sticker packs, one thumbnail each: a tap turns the pager to that pack, and the
 * pack shown is highlighted while multiSelect is on.
 */
public class StickerGridAdapter extends StickerAdapter {

    public interface PageSelectListener {
        void selectPage(int position);
    }

    public final PageSelectListener pageListener;
    public boolean multiSelect;

    public StickerGridAdapter(List<StickerGridItem> items, Activity activity, PageSelectListener pageListener) {
        super(items, activity, false, R.layout.jitem_sticker_group);
        this.pageListener = pageListener;
        this.listener = (item, position) -> pageListener.selectPage(position);
    }

    public void selectItem(int position) {
        setSelectedPosition(position);
    }

    @Override
    public void onBindViewHolder(@NonNull StickerHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (!multiSelect) {
            holder.itemView.setBackgroundResource(0);
        }
    }
}
