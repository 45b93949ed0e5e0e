/*
 * Switches the gallery grid to the bucket picked in a spinner. The adapter's item list is replaced
 * by that bucket's items, and the grid is set to three columns, redrawn and scrolled to the top.
 * The fragment then records that it has left the bucket list and which bucket is shown.
 */
package app.editor.ui;

import android.view.View;
import android.widget.AdapterView;

// Listener to update grid columns or selected bucket
public class ColumnSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final GalleryChooserFragment presenter;

    public ColumnSpinnerListener(GalleryChooserFragment chooserFragment) {
        this.presenter = chooserFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        parent.getItemAtPosition(position).toString();
        presenter.gridView.setNumColumns(
                3);
        // position indexes buckets directly, so the spinner entries must stay in the same order as
        // buckets.
        presenter.gridAdapter.gridViewItemList = presenter.buckets.get(position).items;
        presenter.gridAdapter.notifyDataSetChanged();
        presenter.gridView.smoothScrollToPosition(0);
        presenter.atBucketList = false;
        presenter.selectedBucket = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
