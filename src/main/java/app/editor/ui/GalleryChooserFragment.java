/*
 * Lets the user browse device photos grouped by folder and pick up to maxCount of them for a
 * footer strip. onStart queries MediaStore, groups the rows into Bucket objects by bucket id,
 * appends one extra bucket whose items summarize every album, and builds grid items for each real
 * bucket. The grid, the spinner and the RecyclerView all start from that summary list. A grid
 * click either opens a bucket or, once inside one, adds the image to the footer and to the
 * parallel selection lists. ClickListener removes picks and keeps the per-image badges in step
 * through findItemPosition, and confirmSelection needs at least one pick before it removes the
 * fragment.
 */
package app.editor.ui;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.GalleryAdapter;

import crown.heart.emoji.photo.editor.art.trailing.fragment.GridViewItem;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.util.ArrayList;
import java.util.List;

public class GalleryChooserFragment extends Fragment implements AdapterView.OnItemClickListener{
    public Activity activity;
    /**
     * Upper bound on footer entries; onItemClick refuses new picks once the footer holds this
     * many, and onCreateView shows it in the max label.
     */
    public int maxCount = 10;
    public RecyclerView albumRecycler;
    public Context context;
    public TextView deleteAllText;
    public Button footerCountButton;
    public GalleryAdapter gridAdapter;
    public GridView gridView;
    public ImageButton nextButton;
    public LinearLayout selectedImageLayout;
    public TextView countText;
    public TextView maxText;
    /**
     * Grid scroll position captured at the start of onStart, so a reopened bucket can be scrolled
     * back after the adapter is rebuilt.
     */
    public Parcelable gridScrollState;
    public TextView removeAllText;
    public LinearLayout spinnerGroupLayout;
    public TextView spinnerGroupText;
    public ImageView spinnerGroupImage;

    /**
     * Rebuilt on every onStart: one entry per album in query order, then a last entry whose items
     * are the album summary cards.
     */
    public List<Bucket> buckets;

    /**
     * True while the grid shows album cards, where a click opens an album; false once an album's
     * images are shown, where a click picks an image.
     */
    public boolean atBucketList = true;
    /**
     * Index into buckets of the open album; onItemClick reads imageIds, paths and orientations at
     * this index.
     */
    public int selectedBucket;
    public View backButton;

    public View.OnClickListener clickListener = new ClickListener();
    /**
     * Kept index-aligned with the footer views and selectedOrientations: the delete handler
     * removes the entry at the footer view's child index from both lists.
     */
    public List<Long> selectedImageIds = new ArrayList<>();
    public List<Integer> selectedOrientations = new ArrayList<>();
    public List<String> selectedPaths = new ArrayList<>();
    public GalleryAdapter albumSpinnerAdapter;
    /**
     * Drives the vertical album list in albumRecycler; it gets the summary items and a
     * ProcessCallback bound to this fragment.
     */
    public app.imageedit.GalleryAdapter albumListAdapter;

    public Spinner albumSpinner;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both fields hold the host activity; the Activity argument is not used directly.
        this.context = getActivity();
        this.activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jfragment_gallery_chooser, container, false);

        this.backButton = (View )view.findViewById(R.id.gallery_header_back_button);
        this.backButton.setOnClickListener(this.clickListener);

        this.selectedImageLayout = (LinearLayout) view.findViewById(R.id.selected_image_linear);
        this.footerCountButton = (Button) view.findViewById(R.id.button_footer_count);
        this.deleteAllText = (TextView) view.findViewById(R.id.gallery_delete_all);
        this.removeAllText =  (TextView) view.findViewById(R.id.gallery_remove_all);
        this.maxText =  (TextView) view.findViewById(R.id.gallery_max);
        this.nextButton =  (ImageButton) view.findViewById(R.id.gallery_next);
        this.countText =  (TextView) view.findViewById(R.id.tv_count);
        this.spinnerGroupLayout = (LinearLayout) view.findViewById(R.id.spinnerGroup);
        this.spinnerGroupText =  (TextView) view.findViewById(R.id.textSpinnerGroup);
        this.spinnerGroupImage =  (ImageView) view.findViewById(R.id.imageSpinnerGroup);
        this.albumRecycler =  (RecyclerView) view.findViewById(R.id.recyclerGroupAlbum);

        this.footerCountButton.setOnClickListener(this.clickListener);
        this.deleteAllText.setOnClickListener(this.clickListener);
        this.nextButton.setOnClickListener(this.clickListener);
        this.countText.setOnClickListener(this.clickListener);
        this.removeAllText.setOnClickListener(this.clickListener);
        albumSpinner = (Spinner)view.findViewById(R.id.spinner_lv);
        AnimationUtils.loadAnimation(requireContext(), R.anim.jslide_right_to_left_for_start);
        this.albumSpinner = (Spinner) view.findViewById(R.id.spinner_lv);
        // Fills the max label's format string with maxCount, so it shows 10 unless the field is
        // changed before the view is created.
        this.maxText.setText(String.format(getString(R.string.gallery_lib_max), maxCount));

        return  view;
    }

    @Override
    public void onStart() {
        super.onStart();


        // gridView is null on the first start; on later starts its state is saved before the grid
        // is rebound below.
        if (this.gridView != null) {
            try {
                this.gridScrollState = this.gridView.onSaveInstanceState();
            } catch (Exception exc) {
            }
        }
        // Buckets are rebuilt from scratch each time, so GridViewItem selection counts start at
        // zero and are restored from selectedImageIds further down.
        this.buckets = new ArrayList();
        List<Integer> currentBucketIds = new ArrayList();
        // Newest images first, so each album's first row, and thus its cover, is its most recently
        // modified image.
        Cursor cursor = this.context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "bucket_display_name", "bucket_id", "_id", "orientation", "_data"}, null, null, "date_modified DESC");
        // With no rows the buckets list is still empty, so this branch only appends the summary
        // bucket with an empty item list; later code indexes buckets.size() - 1 and relies on that
        // entry existing.
        if (cursor == null || !cursor.moveToFirst()) {
            List<GridViewItem> allBucketItems = new ArrayList();
            for (int i = 0; i < this.buckets.size(); i++) {
                allBucketItems.add(new GridViewItem(this.activity, ((Bucket) this.buckets.get(i)).name, ((Bucket) this.buckets.get(i)).imageIds.size(), true, ((Bucket) this.buckets.get(i)).coverImageId, ((Integer) ((Bucket) this.buckets.get(i)).orientations.get(0)).intValue(), ((Bucket) this.buckets.get(i)).coverPath));
            }
            // the extra last bucket holds the album overview items
            this.buckets.add(new Bucket());
            ((Bucket) this.buckets.get(this.buckets.size() - 1)).items = allBucketItems;
            for (int i2 = 0; i2 < this.buckets.size() - 1; i2++) {
                ((Bucket) this.buckets.get(i2)).items = createBucketItems(i2);
            }
        } else {
            // Column indexes are looked up once; the projection lists _id twice, and
            // getColumnIndex returns one of them.
            int columeIndexBucketName2 = cursor.getColumnIndex("bucket_display_name");
            int columeIndexBucketId2 = cursor.getColumnIndex("bucket_id");
            int columeIndexImageId2 = cursor.getColumnIndex("_id");
            int columeIndexOrientation2 = cursor.getColumnIndex("orientation");
            int columeIndexPath2 = cursor.getColumnIndex("_data");
            do {
                Bucket bucket = new Bucket();
                bucket.bucketId = cursor.getInt(columeIndexBucketId2);
                // A bucket id seen before has its position in currentBucketIds equal to its
                // position in buckets, because both lists are appended together only when a new
                // album is accepted.
                if (currentBucketIds.contains(bucket.bucketId)) {
                    ((Bucket) this.buckets.get(currentBucketIds.indexOf(bucket.bucketId))).imageIds.add(Long.valueOf(cursor.getLong(columeIndexImageId2)));
                    ((Bucket) this.buckets.get(currentBucketIds.indexOf(bucket.bucketId))).paths.add(String.valueOf(cursor.getString(columeIndexPath2)));
                    ((Bucket) this.buckets.get(currentBucketIds.indexOf(bucket.bucketId))).orientations.add(Integer.valueOf(cursor.getInt(columeIndexOrientation2)));
                } else {
                    bucket.name = cursor.getString(columeIndexBucketName2);
                    // Rows whose album name is null or "0" are skipped; their id is not recorded,
                    // so each later row of that album is rechecked and skipped too.
                    if (bucket.name != null && !bucket.name.equalsIgnoreCase("0")) {
                        currentBucketIds.add(Integer.valueOf(bucket.bucketId));
                        bucket.coverImageId = cursor.getLong(columeIndexImageId2);
                        bucket.imageIds.add(Long.valueOf(bucket.coverImageId));
                        bucket.paths.add(String.valueOf(cursor.getString(columeIndexPath2)));
                        bucket.coverPath = cursor.getString(columeIndexPath2);
                        this.buckets.add(bucket);
                        bucket.orientations.add(Integer.valueOf(cursor.getInt(columeIndexOrientation2)));
                    }
                }
            } while (cursor.moveToNext());
            // Every accepted album has at least one orientation, its cover row's, so
            // orientations.get(0) is safe and feeds the summary card's thumbnail.
            List<GridViewItem> allBucketItems2 = new ArrayList();
            for (int i3 = 0; i3 < this.buckets.size(); i3++) {
                allBucketItems2.add(new GridViewItem(this.activity, ((Bucket) this.buckets.get(i3)).name, ((Bucket) this.buckets.get(i3)).imageIds.size(), true, ((Bucket) this.buckets.get(i3)).coverImageId, ((Integer) ((Bucket) this.buckets.get(i3)).orientations.get(0)).intValue(), ((Bucket) this.buckets.get(i3)).coverPath));
            }
            // The summary bucket is added after the cards are built, so the card at index i
            // describes bucket i, which is what onItemClick relies on when it opens an album by
            // position.
            this.buckets.add(new Bucket());
            ((Bucket) this.buckets.get(this.buckets.size() - 1)).items = allBucketItems2;
            for (int i4 = 0; i4 < this.buckets.size() - 1; i4++) {
                ((Bucket) this.buckets.get(i4)).items = createBucketItems(i4);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        // Each stored pick raises its image's badge count by one; an image picked twice ends with
        // a count of 2.
        if (!(this.selectedImageIds == null || this.selectedImageIds.isEmpty())) {
            for (int i5 = 0; i5 < this.selectedImageIds.size(); i5++) {
                Point p = findItemPosition(((Long) this.selectedImageIds.get(i5)).longValue());
                if (p != null) {
                    GridViewItem gridViewItem = (GridViewItem) ((Bucket) this.buckets.get(p.x)).items.get(p.y);
                    gridViewItem.setSelectedItemCount(gridViewItem.getSelectedItemCount() + 1);
                }
            }
        }
        this.gridView = (GridView) getView().findViewById(R.id.gridView);
        // The grid opens on the summary list, the last bucket's items.
        this.gridAdapter = new GalleryAdapter(this.context, ((Bucket) this.buckets.get(this.buckets.size() - 1)).items, this.gridView);
        this.gridView.setAdapter(this.gridAdapter);
        this.gridView.setOnItemClickListener(this);
        List<GridViewItem> currentBucketItems = new ArrayList();
        if (this.buckets.size() > 0) {
            currentBucketItems = ((Bucket) this.buckets.get(this.buckets.size() - 1)).items;
        }
        // Falls back to an empty list if buckets is empty, though both branches above always leave
        // the summary bucket in place.
        this.albumSpinnerAdapter = new GalleryAdapter(this.context, currentBucketItems, null);
        this.albumListAdapter = new app.imageedit.GalleryAdapter(this.context, ((Bucket) this.buckets.get(this.buckets.size() - 1)).items, null, new ProcessCallback(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        this.albumRecycler.setLayoutManager(linearLayoutManager);
        this.albumRecycler.setHasFixedSize(true);
        this.albumRecycler.setAdapter(this.albumListAdapter);
        this.albumSpinner.setAdapter(this.albumSpinnerAdapter);
        this.albumSpinner.setOnItemSelectedListener(new ColumnSpinnerListener(this));
        this.spinnerGroupLayout.setOnClickListener(new ToolbarToggleListener(this));
        // The album list is shown and the grid hidden on each start; switching between them is
        // left to ToolbarToggleListener.
        this.albumRecycler.setVisibility(View.VISIBLE);
        this.gridView.setVisibility(View.GONE);
        // Reopens the album that was open before: the adapter is pointed at its items and the
        // saved scroll state is applied on a later frame, once the grid has laid out the new data.
        if (!this.atBucketList && this.buckets != null && this.selectedBucket >= 0 && this.selectedBucket < this.buckets.size()) {
            this.gridAdapter.gridViewItemList = ((Bucket) this.buckets.get(this.selectedBucket)).items;
            if (this.gridView != null) {
                this.gridView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (GalleryChooserFragment.this.gridScrollState != null) {
                            GalleryChooserFragment.this.gridView.onRestoreInstanceState(GalleryChooserFragment.this.gridScrollState);
                        }
                    }
                });
            }
        }
        this.gridAdapter.notifyDataSetChanged();
    }
    /**
     * Handles footer, header and action clicks by view id; each id check is independent, so one
     * view id triggers only its own branch.
     */
    public class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            final int id = view.getId();
            if (id ==  R.id.gallery_header_back_button) {
                // the header back button has no action of its own
            }
            if (id == R.id.imageView_delete) {
                // The delete icon sits inside a footer item, so its parent is the footer view and
                // that view's index among the footer children matches the pick's index in
                // selectedImageIds.
                View footerView = (View) view.getParent();
                int index = 0;
                if (footerView!= null && footerView.getParent() != null) {
                    // Example: deleting the third footer item gives index 2, so the id and
                    // orientation at index 2 are removed after the view itself.
                    index = ((ViewGroup) footerView.getParent()).indexOfChild(footerView);
                    selectedImageLayout.removeView(footerView);
                    footerCountButton.setText("" + selectedImageLayout.getChildCount());
                    deleteAllText.setText("(" + selectedImageLayout.getChildCount() + ")");
                    countText.setText("(" + selectedImageLayout.getChildCount() + ")");
                    // Count labels are updated from the child count after removeView, so they
                    // already show the new total.
                    long imageId = ((Long) selectedImageIds.remove(index)).longValue();
                    selectedOrientations.remove(index);
                    Point p = findItemPosition(imageId);
                    if (p != null) {
                        GridViewItem gridViewItem = (GridViewItem) GalleryChooserFragment.this.buckets.get(p.x).items.get(p.y);
                        gridViewItem.setSelectedItemCount(gridViewItem.getSelectedItemCount() - 1);
                        int itemCount = ((GridViewItem) GalleryChooserFragment.this.buckets.get(p.x).items.get(p.y)).getSelectedItemCount();
                        // grid children are indexed from the first visible position
                        int childIndex = p.y - GalleryChooserFragment.this.gridView.getFirstVisiblePosition();
                        // The visible badge is touched only when the image's album is the one the
                        // grid shows and its row is on screen; example: p.y 14 with the first
                        // visible position 12 gives child 2. Otherwise only the stored count
                        // changes and the adapter shows it on the next bind.
                        if (GalleryChooserFragment.this.buckets.get(p.x).items == gridAdapter.gridViewItemList && GalleryChooserFragment.this.gridView.getFirstVisiblePosition() <= p.y && p.y <= GalleryChooserFragment.this.gridView.getLastVisiblePosition() && GalleryChooserFragment.this.gridView.getChildAt(childIndex) != null) {
                            TextView tvCount = (TextView) GalleryChooserFragment.this.gridView.getChildAt(childIndex).findViewById(R.id.textViewSelectedItemCount);
                            tvCount.setText("" + itemCount);
                            // The badge and the choose marker are hidden once no pick of this
                            // image remains.
                            if (itemCount <= 0 && tvCount.getVisibility() == View.VISIBLE) {
                                tvCount.setVisibility(View.INVISIBLE);
                                GalleryChooserFragment.this.gridView.getChildAt(childIndex).findViewById(R.id.choose).setVisibility(View.GONE);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return ;
                }
                return ;
            }
            // Lowers every picked image's count once per pick, so an image picked twice drops by
            // two, then clears both lists and resets the labels to zero.
            if (id == R.id.gallery_remove_all) {
                if (selectedImageLayout != null) {
                    selectedImageLayout.removeAllViews();
                    if (selectedImageIds != null && selectedImageIds.size() > 0) {
                        for (int i = 0; i < selectedImageIds.size(); i++) {
                            Point p = findItemPosition(selectedImageIds.get(i).longValue());
                            if (p != null) {
                                GridViewItem gridViewItem = (GridViewItem) GalleryChooserFragment.this.buckets.get(p.x).items.get(p.y);
                                gridViewItem.setSelectedItemCount(gridViewItem.getSelectedItemCount() - 1);
                                int itemCount = ((GridViewItem) GalleryChooserFragment.this.buckets.get(p.x).items.get(p.y)).getSelectedItemCount();
                                int childIndex = p.y - GalleryChooserFragment.this.gridView.getFirstVisiblePosition();
                                if (GalleryChooserFragment.this.buckets.get(p.x).items == gridAdapter.gridViewItemList && GalleryChooserFragment.this.gridView.getFirstVisiblePosition() <= p.y && p.y <= GalleryChooserFragment.this.gridView.getLastVisiblePosition() && GalleryChooserFragment.this.gridView.getChildAt(childIndex) != null) {
                                    TextView tvCount = (TextView) GalleryChooserFragment.this.gridView.getChildAt(childIndex).findViewById(R.id.textViewSelectedItemCount);
                                    tvCount.setText("" + itemCount);
                                    if (itemCount <= 0 && tvCount.getVisibility() == View.VISIBLE) {
                                        tvCount.setVisibility(View.INVISIBLE);
                                        GalleryChooserFragment.this.gridView.getChildAt(childIndex).findViewById(R.id.choose).setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                    // The lists are cleared only after the loop, because the loop reads
                    // selectedImageIds to find each badge.
                    GalleryChooserFragment.this.selectedImageIds.clear();
                    GalleryChooserFragment.this.selectedOrientations.clear();
                    footerCountButton.setText("" + selectedImageLayout.getChildCount());
                    deleteAllText.setText("(" + selectedImageLayout.getChildCount() + ")");
                    countText.setText("ADD (" + selectedImageLayout.getChildCount() + ")");
                    GalleryChooserFragment.this.getView().findViewById(R.id.gallery_max).setVisibility(View.VISIBLE);
                    deleteAllText.setVisibility(View.VISIBLE);
                }
            }
            // The footer count button, the next button and the count label all lead to
            // confirmSelection.
            if (id == R.id.button_footer_count) {
                confirmSelection();
            }
            if (id == R.id.gallery_next) {
                confirmSelection();
            }
            if (id == R.id.tv_count) {
                confirmSelection();
            }
        }
    }

    /**
     * For album cards, position indexes buckets directly; for images, it indexes the open bucket's
     * imageIds, paths, orientations and items, which are all in the same order.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bitmap bmp = null;
        // Opening an album switches the grid to three columns, swaps in that album's items and
        // scrolls to the top.
        if (this.atBucketList) {
            this.gridView.setNumColumns(3);
            this.gridAdapter.gridViewItemList = ((Bucket) this.buckets.get(position)).items;
            this.gridAdapter.notifyDataSetChanged();
            this.gridView.smoothScrollToPosition(0);
            this.atBucketList = false;
            this.selectedBucket = position;
        } else if (this.selectedImageLayout.getChildCount() >= this.maxCount) {
            Toast toast = Toast.makeText(this.context, String.format(getString(R.string.gallery_no_more), new Object[]{Integer.valueOf(this.maxCount)}), 1);
            toast.setGravity(17, toast.getXOffset() / 2, toast.getYOffset() / 2);
            toast.show();
        } else {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            View view2 = inflater.inflate(R.layout.jlayout_footer_item, null);
            ((ImageView) view2.findViewById(R.id.imageView_delete)).setOnClickListener(this.clickListener);
            ImageView imageview = (ImageView) view2.findViewById(R.id.imageView);
            // The pick is recorded only when both indexes are in range; the footer view inflated
            // above is discarded otherwise.
            if (this.selectedBucket >= 0 && this.selectedBucket < this.buckets.size() && position >= 0 && position < ((Bucket) this.buckets.get(this.selectedBucket)).imageIds.size()) {
                long imageId = ((Bucket) this.buckets.get(this.selectedBucket)).imageIds.get(position).longValue();
                this.selectedImageIds.add(Long.valueOf(imageId));
                String path = ((Bucket) this.buckets.get(this.selectedBucket)).paths.get(position);
                this.selectedPaths.add(path);
                this.selectedOrientations.add(((Bucket) this.buckets.get(this.selectedBucket)).orientations.get(position));
                Context context = this.context;
                int orientation = ((Bucket) this.buckets.get(this.selectedBucket)).orientations.get(position).intValue();
                if (context != null) {
                    Bitmap bitmap = null;
                    try {
                        // Reads a MediaStore thumbnail for the image id; a failure leaves the
                        // bitmap null and the footer item keeps its layout image.
                        bitmap = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), imageId, 1, null);
                    } catch (Exception e) {
                    }
                    if (bitmap != null) {
                        Matrix matrix = new Matrix();
                        // Only orientations 90, 180 and 270 add a rotation; any other nonzero
                        // value still goes through createBitmap with an identity matrix.
                        if (orientation != 0) {
                            if (orientation == 90) {
                                matrix.postRotate(90.0f);
                            } else if (orientation == 180) {
                                matrix.postRotate(180.0f);
                            } else if (orientation == 270) {
                                matrix.postRotate(270.0f);
                            }
                            bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        }
                        // If createBitmap produced a new bitmap the unrotated source is recycled;
                        // if it returned the source itself, that bitmap is kept and not recycled.
                        if (bmp == null) {
                            bmp = bitmap;
                        } else if (bmp != bitmap) {
                            bitmap.recycle();
                        }
                    }
                }
                if (bmp != null) {
                    imageview.setImageBitmap(bmp);
                }
                // The footer view is added after the id lists, so its child index lines up with
                // its entry in selectedImageIds.
                this.selectedImageLayout.addView(view2);
                this.footerCountButton.setText(new StringBuilder().append(this.selectedImageLayout.getChildCount()).toString());
                deleteAllText.setText("(" + selectedImageLayout.getChildCount() + ")");
                countText.setText("ADD (" + selectedImageLayout.getChildCount() + ")");

                // gridAdapter.gridViewItemList is the open bucket's item list, built in imageIds order, so
                // the same position finds the clicked image.
                GridViewItem gridViewItem = (GridViewItem) this.gridAdapter.gridViewItemList.get(position);
                gridViewItem.setSelectedItemCount(gridViewItem.getSelectedItemCount() + 1);
                // The clicked cell's badge shows the new count, and badge and choose marker become
                // visible on the first pick of that image.
                TextView textView = (TextView) view.findViewById(R.id.textViewSelectedItemCount);
                View viewSelected = view.findViewById(R.id.choose);
                textView.setText(new StringBuilder().append(((GridViewItem) this.gridAdapter.gridViewItemList.get(position)).getSelectedItemCount()).toString());
                if (textView.getVisibility() == View.INVISIBLE) {
                    textView.setVisibility(View.VISIBLE);
                    viewSelected.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Builds one unselected grid item per image of the given bucket, pairing imageIds,
     * orientations and paths by index; the three lists have equal length because each row adds to
     * all three.
     */
    public final List<GridViewItem> createBucketItems(int bucketIndex) {
        List<GridViewItem> bucketItems = new ArrayList();
        Bucket bucket = (Bucket) this.buckets.get(bucketIndex);
        List<Long> imageIds = bucket.imageIds;
        List<String> path = bucket.paths;
        List<Integer> orientations = bucket.orientations;
        for (int i = 0; i < imageIds.size(); i++) {
            bucketItems.add(new GridViewItem(this.activity, "", 0, false, ((Long) imageIds.get(i)).longValue(), ((Integer) orientations.get(i)).intValue(), (String) path.get(i)));
        }

        return bucketItems;
    }

    /**
     * Scans every bucket except the last summary bucket and returns the first match as (bucket
     * index, item index), or null if no item has that image id.
     */
    public Point findItemPosition(long imageId) {
        for (int bucket = 0; bucket < this.buckets.size() - 1; bucket++) {
            List<GridViewItem> items = ((Bucket) this.buckets.get(bucket)).items;
            for (int item = 0; item < items.size(); item++) {
                if (((GridViewItem) items.get(item)).getImageIdForThumb() == imageId) {
                    return new Point(bucket, item);
                }
            }
        }
        return null;
    }

    /**
     * With no picks, shows a centred long toast asking for at least one image and returns.
     */
    public void confirmSelection() {
        int selectedImageCnt = this.selectedImageIds.size();
        if (selectedImageCnt <= 0) {
            Toast toast = Toast.makeText(this.context, String.format(getString(R.string.gallery_message_select_one), new Object[]{Integer.valueOf(1)}), 1);
            toast.setGravity(17, toast.getXOffset() / 2, toast.getYOffset() / 2);
            toast.show();
            return;
        }
        // Copies the ids and orientations into arrays in pick order before the fragment removes
        // itself from the activity's fragment manager.
        long[] selectedImageIds = new long[selectedImageCnt];
        for (int i = 0; i < selectedImageCnt; i++) {
            selectedImageIds[i] = ((Long) this.selectedImageIds.get(i)).longValue();
        }
        int[] selectedOrientationsArr = new int[selectedImageCnt];
        for (int i2 = 0; i2 < selectedImageCnt; i2++) {
            selectedOrientationsArr[i2] = ((Integer) this.selectedOrientations.get(i2)).intValue();
        }
        try {
            // Any exception from the transaction, such as a fragment not attached to an activity,
            // is caught and ignored.
            requireActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        } catch (Exception ee) {
        }
 }
    /**
     * One album: its id, display name, cover image, per-image ids, orientations and paths kept in
     * parallel, and the grid items built from them.
     */
    public class Bucket {
        public int bucketId;
        public long coverImageId;
        public String coverPath;
        public String name;
        public List<Long> imageIds;
        public List<Integer> orientations;
        public List<String> paths;
        /**
         * Left null by the constructor; onStart sets it for every bucket, using createBucketItems
         * or the summary cards.
         */
        public List<GridViewItem> items;
        public Bucket() {
            this.imageIds = new ArrayList();
            this.orientations = new ArrayList();
            this.paths = new ArrayList();
        }
    }
}
