/*
 * Gallery screen. It shows a banner in the sponsored frame and adds an AlbumListFragment to the
 * fragment container. It then sets that fragment's listener and the cancel button's click handler.
 */
package crown.heart.emoji.photo.editor.art.base.high;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.applovin.exoplayer2.a.m_2;
import com.applovin.impl.a.a.b_2;
import com.bramerel.frame.ads.AdHelper;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import gallery.albums.AlbumListFragment;

public class GalleryActivity extends AppCompatActivity {
    public final static int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jactivity_gallery);
        FrameLayout frameLayout= this.findViewById(R.id.fml_list_photo_sponsored);
        AdHelper.showBanner(this,frameLayout, 1);
        FragmentManager fragmentManager = getSupportFragmentManager();
        AlbumListFragment galleryFragment = new  AlbumListFragment();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.gallery_fragment_container, galleryFragment);
        fragmentTransaction.commit();
        // Setting the listener after commit still happens before the fragment's lifecycle
        // callbacks. commit only schedules the transaction for a later pass on the main thread.
        galleryFragment.listener = new m_2(this, galleryFragment);
        findViewById(R.id.btnCancel).setOnClickListener(new b_2(this));
    }

}
