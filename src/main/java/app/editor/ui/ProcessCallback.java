package app.editor.ui;

import android.view.View;

import app.imageedit.GalleryAdapter;

/**
 * Routes gallery selection events back to the chooser fragment.
 */
public class ProcessCallback implements GalleryAdapter.SelectionListener {
    public final GalleryChooserFragment presenter;

    public ProcessCallback(GalleryChooserFragment chooserFragment) {
        this.presenter = chooserFragment;
    }

    /**
     * An album of the list was picked: the grid shows its images in place of the list.
     */
    @Override
    public void onAlbumSelected(int position) {
        presenter.atBucketList = true;
        presenter.onItemClick(presenter.gridView, null, position, position);
        presenter.albumRecycler.setVisibility(View.GONE);
        presenter.gridView.setVisibility(View.VISIBLE);
    }
}
