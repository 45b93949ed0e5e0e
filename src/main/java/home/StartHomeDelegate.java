package home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import ads.callbacks.AdCompletionCallback;
import app.editor.ui.HomeActivity;

import com.applovin.exoplayer2.e.b.c_2;
import com.bramerel.frame.ads.AdHelper;

import crown.heart.emoji.photo.editor.art.home.messages.view.StartHomeActivity;
import crown.heart.emoji.photo.editor.art.loadmore.component.coroutines.AlbumActivity;

import frame.art.master.crown.heart.emoji.photo.editor.R;

/**
 * The home screen of StartHomeActivity: the pager of HomeTabPresenter and the camera, photo,
 * my-creations, by-date (AlbumActivity) and share-app buttons (share-app is bound in the layout,
 * android:onClick).
 */
public final class StartHomeDelegate {
    // The plain full editor; the pager pages give a tool's request code instead.
    public static final int REQUEST_EDIT = 101;

    public final StartHomeActivity activity;
    public ViewPager pager;
    public HomeTabPresenter presenter;

    public StartHomeDelegate(StartHomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds the screen. A re-created screen gets its pager page back from the pager's own saved
     * state, which the framework applies after onCreate.
     */
    public void restoreState(Bundle savedInstanceState) {
        final StartHomeActivity home = activity;
        home.setContentView(R.layout.jactivity_home);
        pager = home.findViewById(R.id.home_pager);
        presenter = new HomeTabPresenter(home, pager);
        pager.setAdapter(presenter);
        home.findViewById(R.id.home_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.showInterstitialChain(home, new c_2((HomeActivity) home), false, false);
            }
        });
        home.findViewById(R.id.home_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                home.showAdThen(REQUEST_EDIT, home);
            }
        });
        home.findViewById(R.id.home_creations).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.showInterstitialChain(home, new c_2((Activity) home), false, false);
            }
        });
        home.findViewById(R.id.home_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.showInterstitialChain(home, new AdCompletionCallback() {
                    @Override
                    public void onComplete() {
                        home.startActivity(new Intent(home, AlbumActivity.class));
                    }
                }, false, false);
            }
        });
    }

    /**
     * Rebinds the pages, e.g. after the downloaded config has been stored.
     */
    public void refreshView() {
        presenter.notifyDataSetChanged();
    }
}
