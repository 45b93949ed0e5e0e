/*
 * A fragment that shows an image in a TiltShiftView and lets the user set the blur amount and
 * switch between linear and radial modes. setupViews needs sourceBitmap to be set before it runs.
 * It scales the bitmap to the space left on screen, adds the view centred in the container and
 * wires the seek bar. Done passes the view's result to the host's applyBitmap and pops the back
 * stack. The host must be an EditActivity, and TiltShiftFragment_ViewBinding fills the @BindView
 * fields.
 */
package crown.heart.emoji.photo.editor.art.http;

import util.OpacityTextUtils;
import widget.TiltShiftView;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import app.undo.ActionListener;
import app.undo.Attachable;

import com.applovin.impl.a.a.b_2;

import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import app.editor.ui.SeekBarListener;

import util.ValueMapper;

import permission.PermissionChecker;

import base.BaseFragment;

public class TiltShiftFragment extends BaseFragment<Object, Object> {
    public TiltShiftView tiltShiftView;
    @BindView(R.id.btnDemo)
    public ImageButton btnDemo;
    @BindView(R.id.btnLinear)
    public Button btnLinear;
    @BindView(R.id.btnRadial)
    public Button btnRadial;
    @BindView(R.id.buttonCancel)
    public ImageButton buttonCancel;
    @BindView(R.id.buttonDone)
    public ImageButton buttonDone;
    @BindView(R.id.fml_edit_sponsored)
    public FrameLayout fml_edit_sponsored;
    @BindView(R.id.container)
    public LinearLayout layout;
    @BindView(R.id.layout)
    public LinearLayout rootView;
    @BindView(R.id.sbBlur)
    public SeekBar sbBlur;
    /**
     * The host assigns this before setupViews, which replaces it with the scaled copy that
     * TiltShiftView receives.
     */
    public Bitmap sourceBitmap;
    @BindView(R.id.supportFooter)
    public LinearLayout supportFooter;
    @BindView(R.id.tvAmount)
    public TextView tvAmount;
    public int screenWidth;
    public int screenHeight;
    /**
     * The pixel height left for the image, which is the screen height minus 206dp and minus the
     * host's bannerHeight; the view is centred vertically within it.
     */
    public float editorHeight;

    @Override
    public ActionListener createActionListener() {
        return null;
    }

    @Override
    public Attachable createAttachable() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.jfragment_titl_shift;
    }


    @Override
    public void onViewHidden() {
    }

    @Override
    public void onViewVisible() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.getArguments() != null) {
            this.getArguments().getString("param1");
            this.getArguments().getString("param2");
        }
    }

    @Override
    public void setupViews() {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
        if (this.sourceBitmap != null) {
            int width = sourceBitmap.getWidth();
            int height = this.sourceBitmap.getHeight();
            this.editorHeight = (float) this.screenHeight - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 206.0f, getResources().getDisplayMetrics());
            this.editorHeight -= ((EditActivity) getActivity()).bannerHeight;
            float f = (float) this.screenWidth;
            float f2 = this.editorHeight;
            float f3 = f / f2;
            float f4 = ((float) width) / ((float) height);
            // True fits the bitmap to the screen width, false fits it to editorHeight. With a
            // width of 1080 and an editorHeight of 1500 (ratio 0.72), a 2000x1000 bitmap is
            // landscape and becomes 1080x540. A 1000x2000 bitmap (ratio 0.5) is portrait, and
            // since 0.72 > 0.5 it becomes 750x1500. A square bitmap becomes 1080x1080.
            if (f3 < 1.0f ? width > height || !(f3 > f4) : width > height && !(f3 > f4)) {
                f2 = f / f4;
            } else {
                f = f2 * f4;
            }
            // Filtering is off, so scaling samples the nearest pixels; the int casts truncate the
            // computed sizes.
            this.sourceBitmap = Bitmap.createScaledBitmap(this.sourceBitmap, (int) f, (int) f2, false);
        }
        this.btnLinear.setSelected(true);
        this.tiltShiftView = new TiltShiftView(getContext(), this.sourceBitmap, R.drawable.jic_direction_bottom, R.drawable.jic_direction_top, R.drawable.jic_rotate_tiltfhift);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        float bitmap2 = (float) this.sourceBitmap.getHeight();
        // The margins centre the view: for 750x1500 the left margin is (1080 - 750) / 2 = 165 and
        // the top is 0; for 1080x540 they are 0 and (1500 - 540) / 2 = 480.
        layoutParams.setMargins((this.screenWidth - this.sourceBitmap.getWidth()) / 2, (int) (((this.editorHeight - bitmap2) - (float) 0) / 2.0f), 0, 0);
        this.layout.addView(this.tiltShiftView, layoutParams);
        // The label and the progress start at 40 together. The progress is set before the listener
        // is attached, so the blur radius is not recomputed for this value.
        this.tvAmount.setText("40");
        this.sbBlur.setProgress(40);
        this.sbBlur.setOnSeekBarChangeListener(new SeekBarListener() {
            @Override
            public void onProgressUpdated(SeekBar seekBar, int i, boolean z) {
                // z is the fromUser flag, so progress changes made in code do not re-blur.
                if (z) {
                    TiltShiftView view = TiltShiftFragment.this.tiltShiftView;
                    int radius = (int) ValueMapper.map((float) i, 25.0f, 100.0f, 0.0f);
                    view.blurRadius = radius;
                    // Re-blur from whichever bitmap currently serves as the source
                    if (!view.swapped) {
                        // The blurred result goes into the other bitmap field and the input field
                        // keeps its reference, so repeated moves blur the same input instead of
                        // stacking blur.
                        view.secondBitmap = view.blur(view.firstBitmap, view.blurEngine, radius);
                    } else {
                        view.firstBitmap = view.blur(view.secondBitmap, view.blurEngine, radius);
                    }
                    view.invalidate();
                    OpacityTextUtils.setText(i, "", TiltShiftFragment.this.tvAmount);
                }
            }
        });
        this.btnDemo.setOnClickListener(new b_2(this));
    }

    @OnClick({R.id.buttonCancel, R.id.buttonDone, R.id.btnLinear, R.id.btnRadial})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLinear:
                // Each mode branch sets the selection and text colour of both buttons, so only the
                // chosen one looks active, then passes the mode to the view: -1 for linear, -2 for
                // radial.
                this.btnLinear.setSelected(true);
                this.btnRadial.setSelected(false);
                this.btnLinear.setTextColor(getResources().getColor(R.color.tint_select_main));
                this.btnRadial.setTextColor(getResources().getColor(R.color.tint_main));
                this.tiltShiftView.setMode(-1);
                return;
            case R.id.btnRadial:
                this.btnRadial.setSelected(true);
                this.btnLinear.setSelected(false);
                this.btnLinear.setTextColor(getResources().getColor(R.color.tint_main));
                this.btnRadial.setTextColor(getResources().getColor(R.color.tint_select_main));
                this.tiltShiftView.setMode(-2);
                return;
            case R.id.buttonCancel:
                cancelFragment();
                return;
            case R.id.buttonDone:
                // Without the permission the result is not applied and the fragment stays open.
                if (PermissionChecker.hasPermission(getActivity())) {
                    ((EditActivity) getActivity()).applyBitmap(this.tiltShiftView.getBitmapResult());
                    getActivity().getSupportFragmentManager().popBackStack();
                    return;
                }
                Toast.makeText(getActivity(), "Don't save image!!!", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
