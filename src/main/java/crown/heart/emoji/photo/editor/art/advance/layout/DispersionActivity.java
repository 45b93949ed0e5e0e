/*
 * Builds a crop outline from points passed in the launching intent and loads the image at the
 * passed file path, scaled to the screen width and the screen height minus 156dp. It hands both to
 * a DispersionFragment placed in the layout's root view. The fragment reports back through the
 * shared listener: a cancel finishes the activity, and a result runs an empty body.
 */
package crown.heart.emoji.photo.editor.art.advance.layout;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.util.ArrayList;

import util.MatrixUtils;

import app.dispersion.DispersionFragment;

public class DispersionActivity extends AppCompatActivity {
    /**
     * Given to the fragment in onCreate. It is the only link from the fragment back to this
     * activity.
     */
    public DispersionFragment.EditListener listener = new DispersionFragment.EditListener() {
        @Override
        public void onResult(Bitmap bitmap) {
        }

        @Override
        public void onCancel() {
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jactivity_dispersion);

        String pathImage;
        Path path = new Path();
        // Left as the identity matrix and passed to the fragment unchanged.
        Matrix matrix = new Matrix();

        if (getIntent() != null) {
            // The first point starts the outline and each later point adds a straight segment, so
            // the path is an open polyline. An empty list leaves the path empty, and the path is
            // never closed here.
            ArrayList<Point> arrCrop = getIntent().getExtras().getParcelableArrayList("pathCrop");
            for (int i = 0; i < arrCrop.size(); i++) {
                if (i == 0) {
                    path.moveTo(arrCrop.get(i).x, arrCrop.get(i).y);
                } else {
                    path.lineTo(arrCrop.get(i).x, arrCrop.get(i).y);
                }
            }

            getIntent().getExtras().getInt("widthCropView");
            getIntent().getExtras().getInt("heightCropView");

            pathImage = getIntent().getExtras().getString("pathImage");
        } else {
            finish();
            pathImage = "";
        }

        int scrW = getResources().getDisplayMetrics().widthPixels;
        // Example: a 1920px-tall screen at density 3 gives 156dp = 468px, so the bitmap is fitted
        // into 1920 - 468 = 1452px of height.
        int scrH = (int) (getResources().getDisplayMetrics().heightPixels - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 156, getResources().getDisplayMetrics()));

        Bitmap bitmap = MatrixUtils.resizeBitmap(BitmapFactory.decodeFile(pathImage), scrW, scrH);

        DispersionFragment fragment = new DispersionFragment();
        fragment.sourceBitmap = bitmap;
        fragment.cropPath = path;
        fragment.matrix = matrix;
        // Set before the commit, so the fragment already has its bitmap, path, matrix and listener
        // when it is attached.
        fragment.listener = listener;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.rootView, fragment, "fragmentDispersion");
        // add the transaction to the back stack without a name
        if (!fragmentTransaction.isAddToBackStackAllowed()) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        // With the fragment on the back stack, a back press pops the fragment before it leaves the
        // activity.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Hands the press to the dispatcher, so any callbacks registered there see it first.
        getOnBackPressedDispatcher().onBackPressed();
    }
}
