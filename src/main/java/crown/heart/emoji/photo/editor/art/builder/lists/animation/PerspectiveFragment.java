/*
 * Shows a bitmap inside a custom view and lets the user choose a horizontal or vertical axis,
 * while a wheel widget reports to a listener that is given this fragment. initViews builds the
 * view, fits the bitmap into the screen width and the screen height less 100 dp, and wires the
 * wheel and done button. onViewClicked switches axis or closes on cancel. bitmap is read in
 * initViews, so it must be set before that call.
 */
package crown.heart.emoji.photo.editor.art.builder.lists.animation;

import a3.SpinnerItemSelectListener;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.applovin.impl.a.a.b_2;

import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import app.effect.PerspectiveWheelListener;

import util.MatrixUtils;

import base.BaseFragment;

import app.undo.ActionListener;
import app.undo.Attachable;

public class PerspectiveFragment extends BaseFragment<Object, Object> {
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.progress_degree)
    public HorizontalProgressWheelView horizontalProgressWheelView;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.layout)
    public LinearLayout rootView;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.btnVertical)
    public Button btnVertical;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.btnHorizontal)
    public Button btnHorizontal;

    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.buttonCancel)
    public View buttonCancel;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.buttonDone)
    public View buttonDone;

    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.fml_edit_sponsored)
    public FrameLayout fml_edit_sponsored;

    /**
     * Degree kept for each axis. onViewClicked truncates it to an int for the label, so 12.7 shows
     * "12 °" and -3.9 shows "-3 °".
     */
    public float horizontalDegree = 0.0f;
    public float verticalDegree = 0.0f;
    public static final int initialValue = 0;
    public int screenHeight = 0;
    public int screenWidth = 0;
    /**
     * Added to rootView, so it is a View. It stays null until initViews runs, and onViewClicked
     * calls setMode on it.
     */
    public SpinnerItemSelectListener matrixView;
    public Bitmap bitmap;
    @BindView(frame.art.master.crown.heart.emoji.photo.editor.R.id.textDegree)
    public Button resetDegree;

    @Override
    public void initViews() {
        btnHorizontal.setSelected(true);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        resetDegree.setText(initialValue + " °");
        matrixView = new SpinnerItemSelectListener(getContext(), bitmap);
        // Height left for the image: screen height minus 100 dp in pixels, truncated. At 1920 px
        // and density 3 this gives 1920 - 300 = 1620.
        final int paddingBottom = (int) (screenHeight - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics()));
        matrixView.setMatrixSetUp(MatrixUtils.getFitMatrix(bitmap, screenWidth, paddingBottom - 0));
        rootView.addView(matrixView);
        // The listener gets this fragment, so it can reach the public degree fields, the label and
        // the view.
        this.horizontalProgressWheelView.setScrollingListener(new PerspectiveWheelListener(this));
        // Done is not in the @OnClick list, so its click reaches only this b_2 listener.
        buttonDone.setOnClickListener(new b_2(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public void onFragmentStart() {
    }

    @Override
    public void onFragmentStop() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.jfragment_perspective;
    }

    @Override
    public ActionListener getModel() {
        return null;
    }

    @Override
    public Attachable getPresenter() {
        return null;
    }

    /**
     * For an axis button, it shows that axis's degree, flips the selection and text colours of the
     * pair, and passes mode -2 for vertical or -1 for horizontal.
     */
    @OnClick({frame.art.master.crown.heart.emoji.photo.editor.R.id.btnHorizontal,
            frame.art.master.crown.heart.emoji.photo.editor.R.id.btnVertical,
            frame.art.master.crown.heart.emoji.photo.editor.R.id.buttonCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case frame.art.master.crown.heart.emoji.photo.editor.R.id.btnVertical:
                resetDegree.setText(((int) verticalDegree) + " °");
                btnVertical.setSelected(true);
                btnHorizontal.setSelected(false);
                matrixView.setMode(-2);
                btnVertical.setTextColor(getResources().getColor(R.color.selected_main));
                btnHorizontal.setTextColor(getResources().getColor(R.color.tint_main));
                return;
            case frame.art.master.crown.heart.emoji.photo.editor.R.id.btnHorizontal:
                resetDegree.setText(((int) horizontalDegree) + " °");
                btnHorizontal.setSelected(true);
                btnVertical.setSelected(false);
                matrixView.setMode(-1);
                btnHorizontal.setTextColor(getResources().getColor(R.color.selected_main));
                btnVertical.setTextColor(getResources().getColor(R.color.tint_main));
                return;
            case frame.art.master.crown.heart.emoji.photo.editor.R.id.buttonCancel:
                finishFragment();
                return;
            default:
                return;
        }
    }
}
