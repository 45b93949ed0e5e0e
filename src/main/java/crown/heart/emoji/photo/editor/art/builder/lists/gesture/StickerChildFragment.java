/*
 * Builds one page of a sticker picker and fills a four-column vertical grid with sticker entries,
 * taken either from files in a storage directory or from an assets folder under "stickers/".
 * newInstance packs the asset folder name and the two titles into the arguments bundle, and
 * initViews reads them back to choose the source, build the list, size the items and attach the
 * adapter. The listener field is passed to the adapter when it is built, so it has to be assigned
 * before initViews runs.
 */
package crown.heart.emoji.photo.editor.art.builder.lists.gesture;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import crown.heart.emoji.photo.editor.art.advance.layout.StickerGridItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.undo.ActionListener;
import app.undo.Attachable;

import sticker.callback.StickerClickListener;

import permission.PermissionChecker;

import screen.ScreenSizeHolder;

import base.BaseFragment;

import adapter.StickerAdapter;

public class StickerChildFragment extends BaseFragment {

    /**
     * Replaced with a new adapter each time initViews runs.
     */
    public StickerAdapter adapter;
    public StickerClickListener listener;

    /**
     * Filled in by StickerChildFragment_ViewBinding and set back to null when that binding is
     * unbound.
     */
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.rcv_data)
    public RecyclerView recyclerView;

    /**
     * If title is null, initViews falls back to defaultTitle, because Bundle.getString with a
     * default returns the default for a null value.
     */
    public static StickerChildFragment newInstance(String assets, String title, String defaultTitle) {
        Bundle args = new Bundle();
        args.putString("assets", assets);
        args.putString("title", title);
        args.putString("defaultTitle", defaultTitle);
        StickerChildFragment fragment = new StickerChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return frame.art.master.crown.heart.emoji.photo.editor.R.layout.jlayout_list_frame;
    }

    @Override
    public ActionListener getActionListener() {
        return null;
    }

    @Override
    public Attachable getAttachable() {
        return null;
    }

    @Override
    public void initViews() {
        String title = "";
        Bundle f = getArguments();
        if (f != null) {
            String defaultTitle = f.getString("defaultTitle");
            title = f.getString("title", defaultTitle);
        }
        String assets = f.getString("assets");
        String sdcard = f.getString("sdcard");

        List<StickerGridItem> stickerGridItems = new ArrayList<>();

        // Stickers come from a storage directory when one is given, otherwise from the bundled assets
        if (sdcard != null && !sdcard.equals("")) {
            File imgFile = new  File(sdcard);
            if (imgFile.isDirectory()) {
                File[] list = imgFile.listFiles();
                if (list != null && list.length > 0) {
                    // File compares by path name, so the grid order is stable and alphabetical
                    // instead of whatever order listFiles returns.
                    Arrays.sort(list);
                    for (int j = 0; j < list.length; j++) {
                        // Entries whose names fail isSupportedFile are skipped, so a directory
                        // with no supported files produces an empty grid.
                        if(PermissionChecker.isSupportedFile(list[j].getName())) {
                            String path = list[j].getAbsolutePath();
                            // Storage items carry an absolute file path, while asset items below
                            // carry -1 and a path relative to the assets root.
                            StickerGridItem sgi = new StickerGridItem(path, "", "", "");
                            stickerGridItems.add(sgi);
                        }
                    }
                }
            }
        } else {
            try {
                // For example, assets "love" holding "a.png" yields the path
                // "stickers/love/a.png"; an IOException leaves the list empty.
                String[] list = getActivity().getAssets().list("stickers/" + assets);
                for (int j = 0; j < list.length; j++) {
                    String path = "stickers/" + assets + "/" + list[j];
                    StickerGridItem sgi = new StickerGridItem(-1, path);
                    stickerGridItems.add(sgi);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        adapter = new StickerAdapter(stickerGridItems, getActivity(), listener);
        int pD = ScreenSizeHolder.getWidth();
        // Each cell is 1.3 times half the screen width wide and half the screen width high: a
        // 1080-pixel screen gives 702 by 540.
        pD = pD/2;

        adapter.itemLayoutParams = new LinearLayout.LayoutParams((int)((double)pD*1.3), pD);
        // The grid's height is set to the full screen width, which makes its area square.
        recyclerView.getLayoutParams().height = ScreenSizeHolder.getWidth();
        final GridLayoutManager lm = new GridLayoutManager(getActivity(), 4);
        lm.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(lm);
        // Tells RecyclerView that changes to the adapter's content do not change the list's own
        // size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvents() {

    }
}
