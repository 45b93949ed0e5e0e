/*
 * Shows a bitmap and lets the user flip it horizontally or vertically or turn it 90 degrees either
 * way. Each button loads one transform into the shared matrix, and applyMatrix bakes it into a new
 * bitmap that replaces currentBitmap and is redisplayed. Done passes the result to the hosting
 * EditActivity and pops the fragment; Cancel leaves without applying. currentBitmap has to be
 * assigned from outside before the view is built.
 */
package crown.heart.emoji.photo.editor.art.advance.cache;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;

import base.BaseFragment;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import app.undo.ActionListener;
import app.undo.Attachable;

import permission.PermissionChecker;

public class RotateFragment extends BaseFragment<Object, Object> {
    @BindView(R.id.btnHorizontal)
    public Button btnHorizontal;
    @BindView(R.id.btnLeft)
    public Button btnLeft;
    @BindView(R.id.btnRight)
    public Button btnRight;
    @BindView(R.id.btnVertical)
    public Button btnVertical;
    @BindView(R.id.buttonCancel)
    public ImageButton buttonCancel;
    @BindView(R.id.buttonDone)
    public ImageButton buttonDone;
    @BindView(R.id.fml_edit_sponsored)
    public FrameLayout fml_edit_sponsored;
    @BindView(R.id.imageRoot)
    public ImageView imageRoot;
    @BindView(R.id.layout)
    public LinearLayout rootView;

    /**
     * Image being edited. It must be non-null before any transform button is pressed, and each
     * flip or turn replaces it with a new copy.
     */
    public Bitmap currentBitmap;

    /**
     * One matrix is shared by all four transform buttons and reset before each use, so it holds a
     * single transform.
     */
    public Matrix transformMatrix;

    @OnClick({R.id.btnHorizontal, R.id.btnLeft, R.id.btnRight, R.id.btnVertical, R.id.buttonCancel, R.id.buttonDone})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case frame.art.master.crown.heart.emoji.photo.editor.R.id.btnHorizontal:
                Matrix matrix = this.transformMatrix;
                Bitmap bitmap = this.currentBitmap;
                // Resetting drops the previous transform, which is already baked into
                // currentBitmap. Pressing left and then right therefore returns the image to its
                // starting orientation.
                matrix.reset();
                // A scale of -1 on x mirrors the image left to right about its centre.
                matrix.postScale(-1.0f, 1.0f, ((float) bitmap.getWidth()) / 2.0f, ((float) bitmap.getHeight()) / 2.0f);
                applyMatrix();
                return;
            case frame.art.master.crown.heart.emoji.photo.editor.R.id.btnLeft:
                Matrix matrix2 = this.transformMatrix;
                Bitmap bitmap2 = this.currentBitmap;
                matrix2.reset();
                // Minus 90 degrees turns counter-clockwise, and the sides swap: an 800 by 600
                // bitmap comes out 600 by 800.
                matrix2.postRotate(-90.0f, ((float) bitmap2.getWidth()) / 2.0f, ((float) bitmap2.getHeight()) / 2.0f);
                applyMatrix();
                return;
            case frame.art.master.crown.heart.emoji.photo.editor.R.id.btnRight:
                Matrix matrix3 = this.transformMatrix;
                Bitmap bitmap3 = this.currentBitmap;
                matrix3.reset();
                matrix3.postRotate(90.0f, ((float) bitmap3.getWidth()) / 2.0f, ((float) bitmap3.getHeight()) / 2.0f);
                applyMatrix();
                return;
            case frame.art.master.crown.heart.emoji.photo.editor.R.id.btnVertical:
                Matrix matrix4 = this.transformMatrix;
                Bitmap bitmap4 = this.currentBitmap;
                matrix4.reset();
                // A scale of -1 on y mirrors the image top to bottom.
                matrix4.postScale(1.0f, -1.0f, ((float) bitmap4.getWidth()) / 2.0f, ((float) bitmap4.getHeight()) / 2.0f);
                applyMatrix();
                return;
            case frame.art.master.crown.heart.emoji.photo.editor.R.id.buttonCancel:
                closeFragment();
                return;
            case frame.art.master.crown.heart.emoji.photo.editor.R.id.buttonDone:
                // The bitmap is handed over and the fragment popped only when the permission check
                // passes; otherwise a save-error toast shows and the fragment stays open.
                if (PermissionChecker.hasPermission(getActivity())) {
                    ((EditActivity) getActivity()).applyBitmap(this.currentBitmap);
                    requireActivity().getSupportFragmentManager().popBackStack();
                    return;
                }
                Toast.makeText(requireActivity(), getString(R.string.error_save_image), Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.jfragment_rotate;
    }

    @Override
    public void bindEvents() {
    }

    @Override
    public Attachable createPresenter() {
        return null;
    }

    @Override
    public ActionListener createView() {
        return null;
    }

    @Override
    public void initViews() {
        // The matrix is created here, so it exists before any click uses it.
        this.transformMatrix = new Matrix();
        ImageView imageView = this.imageRoot;
        // The bitmap is shown only if the image view has been bound.
        if (imageView != null) {
            imageView.setImageBitmap(this.currentBitmap);
        }
    }

    @Override
    public void loadData() {
    }

    public final void applyMatrix() {
        Bitmap bitmap = this.currentBitmap;
        // createBitmap applies the matrix to the whole source and returns a new bitmap sized to
        // the transformed bounds, with filtering on. The view is then pointed at the new bitmap.
        this.currentBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), this.currentBitmap.getHeight(), this.transformMatrix, true);
        this.imageRoot.setImageBitmap(this.currentBitmap);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundle2 = this.getArguments();
        if (bundle2 != null) {
            bundle2.getString("path");
        }
    }
}
