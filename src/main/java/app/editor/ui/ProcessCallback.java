package app.editor.ui;

import app.imageedit.GalleryAdapter;

/**
 * Routes gallery selection events back to the chooser fragment.
 */
public class ProcessCallback implements GalleryAdapter.SelectionListener {
    public final GalleryChooserFragment presenter;

    public ProcessCallback(GalleryChooserFragment chooserFragment) {
        this.presenter = chooserFragment;
    }
}
