package blur;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.applovin.impl.a.a.b_2;

import app.erase.EraserFragment;
import app.ui.TintHelper;
import frame.art.master.crown.heart.emoji.photo.editor.R;

/**
 * The blur brush panel (first tab of the colour splash screen): brush size and hardness bars
 * reported through callback (arguments "size" and "hardness" give their start values), and the
 * brush button, which turns the restore brush off (b_2 tag 20).
 */
public class BlurFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {
    public static final int DEFAULT_INDEX = 0;
    public DrawCallback callback;
    public EraserFragment.EraserCallback controller;
    public View blurButton;
    public ImageView tintView;
    public TextView applyButton;
    public SeekBar sizeBar;
    public SeekBar hardnessBar;

    /** Told while an eraser size or hardness bar moves and when it stops. */
    public interface DrawCallback {
        void onEraserSizeChanged(int progress);

        void onEraserSizeChangeFinished();

        void onEraserHardnessChanged(int progress);

        void onEraserHardnessChangeFinished();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jfragment_blur_tab, container, false);
        blurButton = view.findViewById(R.id.btnBlurBrush);
        tintView = view.findViewById(R.id.imvBlurBrush);
        applyButton = view.findViewById(R.id.tvBlurBrush);
        sizeBar = view.findViewById(R.id.sbBrushSize);
        hardnessBar = view.findViewById(R.id.sbBrushHardness);
        Bundle args = getArguments();
        if (args != null) {
            sizeBar.setProgress(args.getInt("size"));
            hardnessBar.setProgress(args.getInt("hardness"));
        }
        sizeBar.setOnSeekBarChangeListener(this);
        hardnessBar.setOnSeekBarChangeListener(this);
        blurButton.setOnClickListener(new b_2(this));
        return view;
    }

    /** Back to the brush: strokes erase again when this tab shows. */
    @Override
    public void onResume() {
        super.onResume();
        blurButton.performClick();
    }

    /** Clears the brush button's selection before it is marked again. */
    public void setupViews() {
        blurButton.setSelected(false);
        applyButton.setSelected(false);
        TintHelper.applyMainTint(getActivity(), tintView);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (callback == null) {
            return;
        }
        if (seekBar == sizeBar) {
            callback.onEraserSizeChanged(progress);
        } else {
            callback.onEraserHardnessChanged(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (callback == null) {
            return;
        }
        if (seekBar == sizeBar) {
            callback.onEraserSizeChangeFinished();
        } else {
            callback.onEraserHardnessChangeFinished();
        }
    }
}
