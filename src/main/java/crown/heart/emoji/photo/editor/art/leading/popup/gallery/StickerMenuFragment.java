/*
 * Builds a sticker picker with two linked views: a pager holding one child fragment per folder
 * under the "stickers" assets, and a horizontal strip showing the first file of each folder.
 * initData lists those folders and fills stickerFolders, stickerPaths and stickerTitles. initViews
 * reads the first two, so it relies on initData having run first. Swiping the pager selects the
 * matching strip item, and the strip reports taps back through selectPage, which moves the pager,
 * so both stay on the same index. Every child fragment gets the same title, default title and
 * click listener.
 */
package crown.heart.emoji.photo.editor.art.leading.popup.gallery;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import crown.heart.emoji.photo.editor.art.advance.layout.StickerGridItem;
import crown.heart.emoji.photo.editor.art.builder.lists.gesture.StickerChildFragment;

import adapter.StickerGridAdapter;
import base.BaseFragment;
import sticker.callback.StickerClickListener;
import frame.art.master.crown.heart.emoji.photo.editor.R;
import adapter.StickerGridAdapter.PageSelectListener;
import mvp.Model;
import mvp.Presenter;
import app.pager.FragmentTabAdapter;
import screen.ScreenSizeHolder;

import java.io.IOException;
import java.util.ArrayList;

public class StickerMenuFragment extends BaseFragment implements PageSelectListener {
    @BindView(R.id.view_pagger)
    public
    ViewPager viewPager;
    /**
     * Given to every child fragment. It is read from the arguments in onCreate.
     */
    public String title;
    public String defaultTitle;
    public StickerGridAdapter gridAdapter;
    public FragmentTabAdapter pagerAdapter;

    @Override
    public void initViews() {
        // There is one page per asset folder, in the order the asset listing returns. The pager
        // index equals the folder index, and the strip uses the same index, so
        // selectItem(position) and selectPage(i) point at the same folder.
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager());
        for (int a = 0; a < stickerFolders.length; a++) {
            StickerChildFragment fragment = StickerChildFragment.newInstance(stickerFolders[a], title, defaultTitle);
            // All pages share one click listener, so a sticker chosen on any page reaches the same
            // receiver.
            fragment.listener = sharedState;
            pagerAdapter.fragments.add(fragment);
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the strip's highlight on the folder now shown in the pager.
                gridAdapter.selectItem(position);
            }

            @Override
            public void onPageScrolled(int i, float v, int i_2) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        recyclerView.getLayoutParams().height = ScreenSizeHolder.getHeight();

        LinearLayoutManager ll = new LinearLayoutManager(getActivity());
        // 0 is LinearLayoutManager.HORIZONTAL, so the folder strip scrolls sideways.
        ll.setOrientation(0);
        recyclerView.setLayoutManager(ll);
        recyclerView.setHasFixedSize(true);

        // One strip item per folder, showing that folder's first file. A folder whose listing
        // failed in initData leaves a null path here.
        ArrayList<StickerGridItem> gridItems = new ArrayList<>();
        for (String sp : stickerPaths) {
            gridItems.add(new StickerGridItem(-1, sp));
        }

        gridAdapter = new StickerGridAdapter(gridItems, getActivity(), this);
        recyclerView.setAdapter(gridAdapter);
        gridAdapter.multiSelect = true;
        // Both are set explicitly so the pager and the strip start together on the first folder.
        viewPager.setCurrentItem(0);
        gridAdapter.selectItem(0);

    }

    @BindView(R.id.rcv_data)
    public RecyclerView recyclerView;
    /**
     * Captured in onCreate and used by initData for asset access.
     */
    public FragmentActivity activity;
    public String[] stickerFolders;
    public String[] stickerPaths;
    public String[] stickerTitles;

    @Override
    public int getLayoutId() {
        return R.layout.jfragment_sticker_menu;
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void initData() {
        try {
            stickerFolders = activity.getAssets().list("stickers");
            // A null or empty listing leaves stickerPaths and stickerTitles null.
            if (stickerFolders != null && stickerFolders.length > 0) {
                stickerPaths = new String[stickerFolders.length];
                stickerTitles = new String[stickerFolders.length];
                for (int a = 0; a < stickerFolders.length; a++) {
                    try {
                        // Only the first entry of each folder is used, as the strip's preview
                        // path.
                        String[] stickerChild = activity.getAssets().list("stickers/" + stickerFolders[a]);
                        Log.e("stickerChild[0]", stickerChild[0]);
                        String folderTitle = stickerFolders[a];
                        // Folders named like "1 Name" lose the number prefix; without a space the title becomes null
                        if (folderTitle.codePointAt(0) >= '1' && folderTitle.codePointAt(0) <= '9') {
                            String stripped = null;
                            // indexOf always returns the first space, so only that one counts: "2
                            // Big Hearts" becomes "Big Hearts".
                            for (int c = 0; c < folderTitle.length(); c++) {
                                if (folderTitle.indexOf(" ") == c) {
                                    stripped = folderTitle.substring(c + 1);
                                }
                            }
                            folderTitle = stripped;
                        }
                        stickerTitles[a] = folderTitle;
                        stickerPaths[a] = "stickers/" + stickerFolders[a] + "/" + stickerChild[0];
                    } catch (IOException e) {
                        // A folder whose listing fails keeps null title and path entries, and the
                        // loop moves on to the next folder.
                        e.printStackTrace();
                    }
                }
            }

        } catch (IOException e) {
            // Only a failure to list the top "stickers" folder shows a long toast.
            e.printStackTrace();
            Toast.makeText(activity, "Không load được sticker", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handed to every child page in initViews, so it must be set before that runs.
     */
    public StickerClickListener sharedState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        if (this.getArguments() != null) {
            defaultTitle = this.getArguments().getString("defaultTitle");
            // A missing "title" argument falls back to defaultTitle. Without any arguments, both
            // stay null.
            title = this.getArguments().getString("title", defaultTitle);
        }
    }

    @Override
    public void selectPage(int i) {
        // This fragment is given to the strip adapter as its PageSelectListener, which lets the
        // pager follow the strip.
        viewPager.setCurrentItem(i);
    }

    @Override
    public Presenter getPresenter() {
        return null;
    }

    @Override
    public Model getModel() {
        return null;
    }
}
