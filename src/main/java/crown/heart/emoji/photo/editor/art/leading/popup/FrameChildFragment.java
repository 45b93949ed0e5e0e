/*
 * Shows frame images in a vertically scrolling three-column grid. loadFrames builds
 * StickerGridItem entries either from the files in the folder named by the "sdcard" argument or,
 * when that argument is null or empty, from the assets folder frames/ followed by the "assets"
 * argument. The list goes to a new StickerAdapter together with loader, which is never assigned in
 * this class, so it holds whatever value it has when loadFrames runs. recyclerView must already be
 * bound before loadFrames is called.
 */
package crown.heart.emoji.photo.editor.art.leading.popup;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.StickerAdapter;

import base.BaseFragment;

import butterknife.BindView;

import sticker.callback.StickerClickListener;

import crown.heart.emoji.photo.editor.art.advance.layout.StickerGridItem;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import screen.ScreenSizeHolder;

import app.undo.ActionListener;
import app.undo.Attachable;

import permission.PermissionChecker;

public class FrameChildFragment extends BaseFragment {


    @BindView(R.id.rcv_data)
    public RecyclerView recyclerView;
    public StickerAdapter adapter;
    public StickerClickListener loader;


    @Override
    public int getLayoutId() {
        return R.layout.jlayout_list_frame;
    }

    @Override
    public Attachable getPresenter() {
        return null;
    }

    @Override
    public ActionListener getPresenterView() {
        return null;
    }


    @Override
    public void loadFrames() {
        String themName = getArguments().getString("assets");
        String absoluteFolderPath = getArguments().getString("sdcard");
        ArrayList<StickerGridItem> stickers = new ArrayList<>();
        // A non-empty folder path always wins: if it is not a directory or has no files, the grid
        // stays empty and the assets are not tried.
        if (absoluteFolderPath != null && !absoluteFolderPath.equals("")) {
            File directory = new File(absoluteFolderPath);
            if (directory.isDirectory()) {
                File[] files = directory.listFiles();
                if (files != null && files.length > 0) {
                    // Files are sorted by path name so the grid order is stable; entries rejected
                    // by isSupportedFile are skipped, leaving no gaps.
                    Arrays.sort(files);
                    for (int i = 0; i < files.length; i++) {
                        if (PermissionChecker.isSupportedFile(files[i].getName())) {
                            stickers.add(new StickerGridItem(files[i].getAbsolutePath(), "", "", ""));
                        }
                    }
                }
            }
        } else {

            try {
                // Asset entries carry -1 and the path relative to the assets root; if listing
                // fails, the trace is printed and an empty grid is shown.
                String assets[] = getActivity().getAssets().list("frames/" + themName);
                for (String asset : assets) {
                    stickers.add(new StickerGridItem(-1, "frames/" + themName + "/" + asset));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        adapter = new StickerAdapter(stickers, getActivity(), loader);
        // Cells are a third of the screen width to match the three spans, e.g. a 1080 px wide
        // screen gives 360 px items.
        adapter.itemSize = ScreenSizeHolder.getWidth() / 3;
        adapter.itemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // 1 is the vertical orientation, so rows stack downward and the grid scrolls vertically.
        gridLayoutManager.setOrientation(1);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onStartFragment() {

    }

    @Override
    public void onStopFragment() {

    }
}
