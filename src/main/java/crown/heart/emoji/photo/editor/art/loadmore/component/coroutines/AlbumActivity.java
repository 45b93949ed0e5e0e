/*
 * Shows the images saved in the app's folder under the public Pictures directory, grouped by day.
 * onCreate lists that folder, keeps names containing "png" or "jpg", and wraps each one in a Media
 * carrying its last-modified date. An empty result only shows the no-data view. Otherwise the list
 * is sorted with DateComparator and folded into DateGroup entries keyed by a dd-MM-yyyy string,
 * which GroupAdapter renders. The banner and the cancel handler are set up in either case.
 */
package crown.heart.emoji.photo.editor.art.loadmore.component.coroutines;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.e.b.c_2;
import com.bramerel.frame.ads.AdHelper;

import crown.heart.emoji.photo.editor.art.home.messages.view.Media;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import album.GroupAdapter;
import comparator.DateComparator;
import config.StoragePaths;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class AlbumActivity extends AppCompatActivity {
    /**
     * Filled only when at least one image is found. Otherwise it stays null.
     */
    public List<DateGroup> dateGroups;
    public static final int DEFAULT_POSITION = 0;
    public RecyclerView groupRecycler;
    public ImageButton cancelButton;
    public GroupAdapter groupAdapter;
    public List<Media> mediaList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jalbum_activity);

        cancelButton = findViewById(R.id.btnCancel);
        groupRecycler = findViewById(R.id.reGroupPhoto);
        String folderSave = getString(R.string.save_folder);
        List<Media> listMedia = new ArrayList<>();
        File rootFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        File kk = new File(rootFile, folderSave);
        if (kk.exists()) {
            String[] listNameImages = kk.list();
            if (listNameImages != null)
            for (int i = 0; i < listNameImages.length; i++) {
                // This is a case-sensitive substring test anywhere in the name: "a.jpg" passes,
                // "a.JPG" does not.
                if (listNameImages[i].contains("png") || listNameImages[i].contains("jpg")) {
                    long lastModified = new File(kk, listNameImages[i]).lastModified();
                    Date date = new Date(lastModified);
                    StringBuilder builder = new StringBuilder();
                    // The stored path is built from StoragePaths.ROOT and the folder name, not
                    // from the File used to list the directory.
                    builder.append(StoragePaths.ROOT).append("/").append(folderSave).append("/");
                    String path = builder.append(listNameImages[i]).toString();
                    Media mediap = new Media(listNameImages[i], path, 0);
                    mediap.setDate(date);
                    listMedia.add(mediap);
                }
            }
        }
        mediaList = listMedia;
        View nodata = findViewById(R.id.imv_album_nodata);
        if (mediaList.isEmpty()) {
            nodata.setVisibility(View.VISIBLE);
        } else {
            dateGroups = new ArrayList<>();
            Collections.sort(mediaList, new DateComparator(this));
            for (int i = 0; i < mediaList.size(); i++) {
                // The dd-MM-yyyy string is the grouping key, so two images from the same day share
                // one group whatever their times. dateText is the locale's long date form, kept on
                // the group.
                String date = new SimpleDateFormat("dd-MM-yyyy").format(mediaList.get(i).getDate());
                String dateText = DateFormat.getDateInstance(DateFormat.LONG).format(mediaList.get(i).getDate());
                boolean exist = false;
                // The first pass only checks whether a group with this key exists. The second pass
                // finds that group again to add the path.
                for (int j = 0; j < dateGroups.size(); j++) {
                    if (date.equals(dateGroups.get(j).date)) {
                        exist = true;
                        break;
                    }
                }
                if (exist) {
                    for (int j = 0; j < dateGroups.size(); j++) {
                        if (date
                            .equals(
                                dateGroups
                                    .get(
                                        j)
                                    .date)) {
                            // Later images of a day go to the front, so within a group paths run
                            // opposite to the sorted order. If A is sorted before B on the same
                            // day, the group holds [B, A].
                            dateGroups
                                .get(j)
                                .paths
                                .add(
                                    0,
                                    mediaList.get(
                                        i).getPath());
                            break;
                        }
                    }
                } else {
                    // A new day is appended, so groups keep the sorted order of their first image.
                    List<String> paths = new ArrayList<>();
                    paths.add(mediaList.get(i).getPath());
                    DateGroup dateGroup = new DateGroup(date, paths, dateText);
                    dateGroups.add(dateGroup);
                }
            }
            groupAdapter = new GroupAdapter(dateGroups);
            groupAdapter.listener = new c_2(this);
            // The true argument lays the list out in reverse, placing the first group at the
            // bottom edge instead of the top.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
            layoutManager.setStackFromEnd(true);
            groupRecycler.setLayoutManager(layoutManager);
            groupRecycler.setAdapter(groupAdapter);
            groupRecycler.setHasFixedSize(true);
            groupRecycler.setItemViewCacheSize(20);
            nodata.setVisibility(View.GONE);
        }
        AdHelper.showBanner(AlbumActivity.this, findViewById(R.id.fml_save_sponsored), 3);
        cancelButton.setOnClickListener(new com.applovin.impl.a.a.b_2(this));
    }
    /**
     * One day's images: date is the dd-MM-yyyy key, dateText is its long form, and paths holds the
     * stored image paths.
     */
    public class DateGroup {
        public String date;
        public List<String> paths;
        public String dateText;

        public DateGroup(String date, List<String> paths, String dateText) {
            this.date = date;
            this.paths = paths;
            this.dateText = dateText;
        }
    }
}
