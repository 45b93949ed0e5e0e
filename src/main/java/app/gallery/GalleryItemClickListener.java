package app.gallery;

import android.view.View;

import app.imageedit.GalleryAdapter;

/**
 * A click on a row of the album list: hands the row's position to the adapter's listener.
 */
public final class GalleryItemClickListener implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final int position;

    public GalleryItemClickListener(GalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onAlbumSelected(position);
        }
    }
}
