/*
 * Lists the app's saved images as albums in a three-column grid. onCreateView builds the
 * RecyclerView, the grid layout and its spacing. On every resume, onResume checks the media-read
 * permission for the running API level and queries MediaStore for images whose path contains the
 * save-folder string. It groups those images by bucket into Album objects and binds the first
 * album's grid items to a fresh AlbumAdapter. Scroll state is captured before rebinding and
 * restored afterwards through RestoreScrollRunnable, and emptyView shows whenever the first album
 * has no grid items.
 */
package gallery.albums;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import album.grid.GridItemFactory;
import crown.heart.emoji.photo.editor.art.layoutmanager.receivers.tools.Album;
import crown.heart.emoji.photo.editor.art.trailing.fragment.GridViewItem;
import frame.art.master.crown.heart.emoji.photo.editor.R;
import t5.AlbumAdapter;
import permission.PermissionChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AlbumListFragment extends Fragment {


    /**
     * Set in onAttach and used by onResume for permission checks, the content resolver and string
     * lookups, so onResume depends on onAttach having run.
     */
    public Activity hostActivity;

    public AlbumListener listener;

    public RecyclerView recyclerView;
    public View emptyView;
    /**
     * Created in onCreateView and shared with onResume and RestoreScrollRunnable, so onResume
     * assumes the view already exists.
     */
    public GridLayoutManager layoutManager;

    public AlbumAdapter adapter;
    /**
     * After onResume this is empty if permission is missing. Otherwise it holds one Album per
     * bucket, ordered by each bucket's newest image, followed by one extra Album whose gridItems
     * summarise every bucket.
     */
    public List<Album> albums;

    /**
     * Scroll state captured at the start of onResume, before the adapter is replaced, and
     * reapplied later by RestoreScrollRunnable.
     */
    public Parcelable savedLayoutState;



    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        hostActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.jfragment_collection, container, false);

        recyclerView = rootView.findViewById(R.id.rcv_collection);
        emptyView    = rootView.findViewById(R.id.imv_album_nodata);

        // Three columns; the spacing decoration below gets the same count so its gaps match the
        // grid.
        layoutManager = new GridLayoutManager(getActivity(), 3);

        // Converts 5 dp to pixels and rounds the result: at density 2.0 this is 10 px, and at 1.5
        // it is 7.5, which rounds to 8.
        final int spacing = (int) Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));

        recyclerView.addItemDecoration(new PermissionChecker.GridSpacingDecoration(3, spacing, true));

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);

        return rootView;
    }

    @Override
    public void onResume() {

        super.onResume();

        // On the first resume no adapter is set, so no item is visible and this returns
        // RecyclerView.NO_POSITION (-1). Scroll is restored further down only when this value is
        // above 0, that is, when the user had scrolled past the first cell.
        int indexOfTop = layoutManager.findFirstVisibleItemPosition();

        if (layoutManager != null) {

            try {

                // The state is taken before setAdapter below resets the list; an exception here
                // keeps the previous saved state.
                savedLayoutState = layoutManager.onSaveInstanceState();
            }
            catch (Exception e) {}
        }

        // Load the saved images grouped by album:
        boolean isPermissionGranted;

        // API 33 and later read images through READ_MEDIA_IMAGES. Older levels use
        // READ_EXTERNAL_STORAGE in the matching branch below, which builds the same list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            isPermissionGranted = hostActivity.checkCallingOrSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;

            if (!isPermissionGranted){

                // Without permission albums is empty, so the adapter gets an empty list and
                // emptyView is shown.
                albums = new ArrayList<>();
            }
            else {

                ArrayList<Album> albumList = new ArrayList<>();

                // Runs parallel to albumList: the bucket id at position n belongs to the Album at
                // position n, so indexOf finds the album for a repeated bucket.
                List<Integer> albumIdList = new ArrayList<>();

                // Selects rows whose file path contains the save-folder string anywhere, newest
                // modification first. The string is passed as a selection argument, not spliced
                // into the SQL text.
                Cursor cursor = hostActivity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,new String[]{ //
                        MediaStore.Images.Media._ID, //
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME, //
                        MediaStore.Images.Media.BUCKET_ID, //
                        MediaStore.Images.Media._ID, //
                        MediaStore.Images.Media.ORIENTATION, //
                        MediaStore.Images.Media.DATA //
                }, MediaStore.Images.Media.DATA + " like ? ", new String[] { //
                                "%" + hostActivity.getString(R.string.save_folder) + "%"
                },
                        MediaStore.Images.Media.DATE_MODIFIED + " DESC"
                );

                // moveToFirst is false for an empty result, so both an empty and a null cursor
                // fall to the else branch.
                if (cursor != null && cursor.moveToFirst()) {

                    do {

                        int album_name_column = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                        int album_id_column = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                        int photo_id_columns = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                        int photo_id_orientation = cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION);
                        int photo_data_columns = cursor.getColumnIndex(MediaStore.Images.Media.DATA);

                        Album album = new Album();

                        // This Album is kept only if its bucket id is unseen; for a known bucket
                        // it is dropped and the row is added to the existing Album.
                        album.ID = cursor.getInt(album_id_column);

                        // Rows from buckets A, B, A give albumList [A, B], with A holding two
                        // images and B one. contains and indexOf scan the list, so the cost grows
                        // with the number of buckets.
                        if (albumIdList.contains(album.ID)) {
                            // contain id
                            Album album2 = albumList.get(albumIdList.indexOf(album.ID));

                            album2.imageIdList.add(cursor.getLong(photo_id_columns));

                            album2.orientationList.add(cursor.getInt(photo_id_orientation));

                            Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            // Builds the image's content URI by appending its _ID, so id 42 gives
                            // EXTERNAL_CONTENT_URI followed by /42. imagePathList stores the
                            // string form of that URI.
                            Uri contentUri = ContentUris.withAppendedId(baseUri, cursor.getInt(photo_id_columns));

                            album2.imagePathList.add(contentUri.toString());
                        }
                        else {

                            String name = cursor.getString(album_name_column);

                            albumIdList.add(album.ID);

                            album.name = name;

                            // Rows arrive newest first, so a bucket's first row supplies its
                            // thumbnail id: the bucket's most recently modified image.
                            album.imageIdForThumb = cursor.getLong(photo_id_columns);

                            album.imageIdList.add(album.imageIdForThumb);

                            albumList.add(album);

                            // orientationList stays index-aligned with imageIdList and
                            // imagePathList, with one entry per row.
                            album.orientationList.add(cursor.getInt(photo_id_orientation));

                            Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            Uri contentUri = ContentUris.withAppendedId(baseUri, cursor.getInt(photo_id_columns));

                            album.imagePathList.add(contentUri.toString());
                        }
                    }
                    while (cursor.moveToNext());

                    // One summary item per bucket, holding its name, its image count, its
                    // thumbnail id and the orientation of that thumbnail (entry 0).
                    ArrayList<GridViewItem> temp = new ArrayList<>();

                    for (int i = 0; i < albumList.size(); i++) {

                        temp.add(new GridViewItem(hostActivity, albumList.get(i).name, albumList.get(i).imageIdList.size(), true, albumList.get(i).imageIdForThumb, albumList.get(i).orientationList.get(0)));
                    }

                    // The extra Album appended after the buckets carries the summary items; with
                    // buckets A and B the list becomes [A, B, summary].
                    albumList.add(new Album());

                    albumList.get(albumList.size() - 1).gridItems = temp;

                    // Stops before the summary Album, so only real buckets get their own grid
                    // items from GridItemFactory, which receives the whole list and the bucket's
                    // index.
                    for (int i = 0; i < albumList.size() - 1; i++) {

                        albumList.get(i).gridItems = GridItemFactory.buildGridItems(hostActivity, albumList, i);
                    }
                }
                else {

                    // albumList is still empty here, so temp stays empty and the last loop does
                    // not run; the result is a single Album whose gridItems is an empty list.
                    ArrayList<GridViewItem> temp = new ArrayList<>();

                    for (int i = 0; i < albumList.size(); i++) {

                        temp.add(new GridViewItem(hostActivity, albumList.get(i).name, albumList.get(i).imageIdList.size(), true, albumList.get(i).imageIdForThumb, albumList.get(i).orientationList.get(0)));
                    }

                    albumList.add(new Album());

                    albumList.get(albumList.size() - 1).gridItems = temp;

                    for (int i = 0; i < albumList.size() - 1; i++) {

                        albumList.get(i).gridItems = GridItemFactory.buildGridItems(hostActivity, albumList, i);
                    }
                }

                // Closed after both branches; a null cursor from query is skipped.
                if (cursor != null) {

                    cursor.close();
                }

                albums = albumList;
            }
        }
        else {

            isPermissionGranted = hostActivity.checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

            if (!isPermissionGranted) {

                albums = new ArrayList<>();
            }
            else {

                ArrayList<Album> albumList = new ArrayList<>();

                List<Integer> albumIdList = new ArrayList<>();

                Cursor cursor = hostActivity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{ //
                        MediaStore.Images.Media._ID, //
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME, //
                        MediaStore.Images.Media.BUCKET_ID, //
                        MediaStore.Images.Media._ID, //
                        MediaStore.Images.Media.ORIENTATION, //
                        MediaStore.Images.Media.DATA //
                },  //
                        MediaStore.Images.Media.DATA + " like ? ",  //
                        new String[]{ //
                                "%" + hostActivity.getString(R.string.save_folder) + "%"
                        }, MediaStore.Images.Media.DATE_MODIFIED + " DESC");

                if (cursor != null && cursor.moveToFirst()) {

                    // Column indexes are looked up once before the loop here; the rest of this
                    // branch builds albums exactly as the API 33 branch does.
                    int album_name_column = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                    int album_id_column = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                    int photo_id_columns = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                    int photo_id_orientation = cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION);

                    int photo_data_columns = cursor.getColumnIndex(MediaStore.Images.Media.DATA);

                    do {

                        Album album = new Album();

                        album.ID = cursor.getInt(album_id_column);

                        if (albumIdList.contains(album.ID)) {
                            // contain id
                            Album album2 = albumList.get(albumIdList.indexOf(album.ID));

                            album2.imageIdList.add(cursor.getLong(photo_id_columns));

                            album2.orientationList.add(cursor.getInt(photo_id_orientation));

                            Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            Uri contentUri = ContentUris.withAppendedId(baseUri, cursor.getInt(photo_id_columns));

                            album2.imagePathList.add(contentUri.toString());
                        }
                        else {

                            String name = cursor.getString(album_name_column);

                            albumIdList.add(album.ID);

                            album.name = name;

                            album.imageIdForThumb = cursor.getLong(photo_id_columns);

                            album.imageIdList.add(album.imageIdForThumb);

                            albumList.add(album);

                            album.orientationList.add(cursor.getInt(photo_id_orientation));

                            Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            Uri contentUri = ContentUris.withAppendedId(baseUri, cursor.getInt(photo_id_columns));

                            album.imagePathList.add(contentUri.toString());
                        }

                    }
                    while (cursor.moveToNext());

                    ArrayList<GridViewItem> temp = new ArrayList<>();

                    for (int i = 0; i < albumList.size(); i++) {

                        temp.add(new GridViewItem(hostActivity, albumList.get(i).name, albumList.get(i).imageIdList.size(), true, albumList.get(i).imageIdForThumb, albumList.get(i).orientationList.get(0)));
                    }

                    albumList.add(new Album());

                    albumList.get(albumList.size() - 1).gridItems = temp;

                    for (int i = 0; i < albumList.size() - 1; i++) {

                        albumList.get(i).gridItems = GridItemFactory.buildGridItems(hostActivity, albumList, i);
                    }
                }
                else {

                    ArrayList<GridViewItem> temp = new ArrayList<>();

                    for (int i = 0; i < albumList.size(); i++) {

                        temp.add(new GridViewItem(hostActivity, albumList.get(i).name, albumList.get(i).imageIdList.size(), true, albumList.get(i).imageIdForThumb, albumList.get(i).orientationList.get(0)));
                    }

                    albumList.add(new Album());

                    albumList.get(albumList.size() - 1).gridItems = temp;

                    for (int i = 0; i < albumList.size() - 1; i++) {

                        albumList.get(i).gridItems = GridItemFactory.buildGridItems(hostActivity, albumList, i);
                    }
                }

                if (cursor != null) {

                    cursor.close();
                }

                albums = albumList;
            }
        }

        // albums is empty only when permission is missing. Otherwise index 0 is either the newest
        // bucket or, when no row matched, the lone summary Album with no items.
        if (albums.size() <= 0) {

            adapter = new AlbumAdapter(getActivity(), new ArrayList<>());
        }
        else {

            // Shows the first bucket's grid items, which is the bucket holding the newest saved
            // image, not the summary list at the end.
            adapter = new AlbumAdapter(getActivity(), albums.get(0).gridItems);
        }

        // A new listener object is made on each resume, together with the new adapter.
        adapter.listener = new AdapterItemListener();

        recyclerView.setAdapter(adapter);

        // Restores only if the user had scrolled (first visible position above 0); posting runs
        // the restore after onResume returns rather than during it.
        if (albums != null && indexOfTop > 0 && recyclerView != null) {

            recyclerView.post(new RestoreScrollRunnable());
        }

        // The empty-state image shows if there are no albums, or if album 0 has null or empty
        // gridItems.
        if (albums != null && albums.size() > 0 && albums.get(0).gridItems != null && albums.get(0).gridItems.size() > 0) {

            emptyView.setVisibility(View.INVISIBLE);
        }
        else {

            emptyView.setVisibility(View.VISIBLE);
        }

        // The adapter was just created with its list, so this forces a full bind of that data.
        adapter.notifyDataSetChanged();
    }

    /**
     * Gives AlbumAdapter a handle back to this fragment through the fragment field.
     */
    public class AdapterItemListener implements AlbumAdapter.AlbumAdapterListener {

        public final AlbumListFragment fragment = AlbumListFragment.this;

         public AdapterItemListener() {
            super();
        }
    }

    /**
     * Reads savedLayoutState and layoutManager when it runs, not when it is posted, so the state
     * captured by the most recent onResume is the one applied.
     */
    public class RestoreScrollRunnable implements Runnable {

        RestoreScrollRunnable() {

            super();
        }

        @Override
        public void run() {

            if (savedLayoutState != null) {

                Objects.requireNonNull(layoutManager);

                // GridLayoutManager extends LinearLayoutManager, so its saved state passes this
                // check; a state of any other type is ignored.
                if (savedLayoutState instanceof LinearLayoutManager.SavedState) {

                    layoutManager.onRestoreInstanceState(savedLayoutState);
                }
            }
        }
    }

    /**
     * Type of the listener field; it declares no members.
     */
    public interface AlbumListener {
    }
}
