package app.erase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import frame.art.master.crown.heart.emoji.photo.editor.R;

/**
 * Second tab of the colour splash screen in "blur" mode: while it is shown, strokes paint the top
 * layer back instead of erasing it.
 */
public class EraserFragment extends Fragment {
    public EraserCallback callback;

    public interface EraserCallback {
        /** true: strokes restore the top layer; false: they erase it. */
        void setEnabledState(boolean restore);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.jfragment_erase_tab, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (callback != null) {
            callback.setEnabledState(true);
        }
    }
}
