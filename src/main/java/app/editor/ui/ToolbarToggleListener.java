/*
 * Opens or closes the album list from the toolbar and turns the arrow with it: 0 degrees while the
 * list shows, -90 while it is hidden. Any visibility other than VISIBLE, INVISIBLE included,
 * counts as hidden, so the next click shows the list.
 */
package app.editor.ui;

import android.view.View;

public class ToolbarToggleListener implements View.OnClickListener {
    public final GalleryChooserFragment presenter;

    public ToolbarToggleListener(GalleryChooserFragment chooserFragment) {
        this.presenter = chooserFragment;
    }

    @Override
    public void onClick(View v) {
        if (presenter.albumRecycler.getVisibility() == View.VISIBLE) {
            presenter.albumRecycler.setVisibility(View.GONE);
            presenter.spinnerGroupImage.setRotation(-90);
        } else {
            presenter.albumRecycler.setVisibility(View.VISIBLE);
            presenter.spinnerGroupImage.setRotation(0);
        }
    }
}
