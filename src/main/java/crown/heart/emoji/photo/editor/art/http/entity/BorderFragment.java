/*
 * Hosts a border-editing screen over the bitmap that the caller puts in the public bitmap field.
 * setupBorderView wraps that bitmap in a BorderView, fits it into the screen area left after a
 * fixed dp reserve and the activity's banner, and adds it to rootView. setupListeners then gives
 * the side toggles, the pick buttons and the three seek bars listener objects that each receive
 * this fragment. Apply passes the view's final bitmap to EditActivity and pops the back stack, and
 * Cancel closes the fragment. setupBorderView reads both bitmap and the bound rootView, so both
 * must be set before it runs.
 */
package crown.heart.emoji.photo.editor.art.http.entity;

import borderview.BorderView;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.border.BorderActionListener;
import app.border.InnerSeekBarListener;
import app.border.OuterSeekBarListener;
import app.border.RadiusSeekBarListener;
import app.undo.ActionListener;
import app.undo.Attachable;

import butterknife.BindView;
import butterknife.OnClick;

import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import util.MatrixUtils;

import permission.PermissionChecker;

import base.BaseFragment;

public class BorderFragment extends BaseFragment<Object, Object> {

    @BindView(R.id.fml_edit_sponsored)
    public FrameLayout fml_edit_sponsored;
    @BindView(R.id.layout)
    public LinearLayout rootView;

    @BindView(R.id.buttonCancel)
    public ImageButton buttonCancel;
    @BindView(R.id.buttonApply)
    public ImageButton buttonApply;
    @BindView(R.id.skbOuter)
    public SeekBar skbOuter;
    @BindView(R.id.tvOuterCount)
    public TextView tvOuterCount;
    @BindView(R.id.btnOuterPick)
    public Button btnOuterPick;
    @BindView(R.id.skbInner)
    public SeekBar skbInner;
    @BindView(R.id.tvInnerCount)
    public TextView tvInnerCount;
    @BindView(R.id.btnInnerPick)
    public Button btnInnerPick;
    @BindView(R.id.skbRadius)
    public SeekBar skbRadius;
    @BindView(R.id.tvRadiusCount)
    public TextView tvRadiusCount;
    @BindView(R.id.supportFooter)
    public LinearLayout supportFooter;
    @BindView(R.id.buttonOutside)
    public LinearLayout buttonOutside;
    @BindView(R.id.buttonInside)
    public LinearLayout buttonInside;
    @BindView(R.id.tvOuter)
    public TextView tvOuter;
    @BindView(R.id.tvInner)
    public TextView tvInner;
    @BindView(R.id.tvRadius)
    public TextView tvRadius;
    /**
     * Source image for the border view. setupBorderView passes it to both the BorderView
     * constructor and the fit-matrix calculation, so it must be assigned before that call.
     */
    public Bitmap bitmap;
    public BorderView borderView;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public int getLayoutId() {
        return R.layout.jfragment_border;
    }

    @Override
    public ActionListener createPresenter() {
        return null;
    }

    @Override
    public Attachable createModel() {
        return null;
    }

    @Override
    public void initData() {
    }

    @Override
    public void setupBorderView() {
        borderView = new BorderView(getActivity(), bitmap);

        // The height left for the fit is the screen height minus 216 dp minus
        // EditActivity.bannerHeight. For example, a 1920 px screen at density 3 with a 150 px
        // banner leaves 1920 - 648 - 150 = 1122 px.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        float reservedHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 216, getResources().getDisplayMetrics());

        Matrix matrix = MatrixUtils.getFitMatrix(bitmap, screenWidth,
                (int) (screenHeight - reservedHeight - EditActivity.bannerHeight));
        borderView.setMatrixRoot(matrix);
        rootView.addView(borderView);
    }

    @Override
    public void setupListeners() {
        // The outside toggle starts selected. Each BorderActionListener gets this fragment and its
        // own index from 0 to 3, one per control.
        buttonOutside.setSelected(true);
        buttonOutside.setOnClickListener(new BorderActionListener(this, 0));
        buttonInside.setOnClickListener(new BorderActionListener(this, 1));

        btnOuterPick.setOnClickListener(new BorderActionListener(this, 2));

        btnInnerPick.setOnClickListener(new BorderActionListener(this, 3));

        skbOuter.setOnSeekBarChangeListener(new OuterSeekBarListener(this));

        skbInner.setOnSeekBarChangeListener(new InnerSeekBarListener(this));

        skbRadius.setOnSeekBarChangeListener(new RadiusSeekBarListener(this));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // param1 and param2 are read and their values discarded, so the arguments do not change
        // the fragment's state.
        if (this.getArguments() != null) {
            this.getArguments().getString("param1");
            this.getArguments().getString("param2");
        }
    }


    @OnClick({R.id.buttonApply, R.id.buttonCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonApply:
                // Applying needs PermissionChecker to pass. Otherwise a toast is shown and the
                // fragment stays open with its edits.
                if(PermissionChecker.hasPermission(getActivity())) {
                    ((EditActivity) getActivity()).applyBitmap(borderView.getBitmapFinal());
                    // The back stack is popped only after applyBitmap has handed the result to the
                    // activity.
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    Toast.makeText(getActivity(), "Don't save image!!!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.buttonCancel:
                closeFragment();
                break;
        }
    }
}
