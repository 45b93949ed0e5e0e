/*
 * onCreate sets everything up once: it decodes the bitmap, builds the outline path, creates a
 * CropView over both fitted to the screen, and wires four buttons. After that, onClick only
 * switches the CropView between erase and restore mode or ends the activity. The file is therefore
 * the only channel for the image in both directions.
 */
package crown.heart.emoji.photo.editor.art.base.high.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import drawing.CropView;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import util.MatrixUtils;

/**
 * Refines the Motion tool's cut-out: reads it from the private file "temp", lets the finger
 * erase from it or paint it back, and on Done writes it back to "temp" and returns RESULT_OK.
 * The extra "points" is its outline relative to its top left corner.
 */
public class CutActivity extends AppCompatActivity implements View.OnClickListener {
    public CropView cropView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jactivity_cut);
        Bitmap bitmap;
        // A missing or unreadable file and an undecodable stream both leave bitmap null. That ends
        // the activity with no result set, so the caller receives RESULT_CANCELED.
        try (FileInputStream in = openFileInput("temp")) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            bitmap = null;
        }
        if (bitmap == null) {
            finish();
            return;
        }
        Path path = new Path();
        ArrayList<Point> points = getIntent().getParcelableArrayListExtra("points");
        if (points != null) {
            // The first point starts the path and each later point adds a straight segment to it.
            // A null or empty list gives an empty path.
            for (int i = 0; i < points.size(); i++) {
                if (i == 0) {
                    path.moveTo(points.get(i).x, points.get(i).y);
                } else {
                    path.lineTo(points.get(i).x, points.get(i).y);
                }
            }
        }
        cropView = new CropView(this, bitmap, path);
        cropView.setCropBitmap(bitmap);
        // The cut-out is fitted above the 64 dp button bar.
        int bar = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, getResources().getDisplayMetrics());
        // Example: a 1080 by 2340 pixel screen at density 2.75 gives a 176 px bar, so the fit area
        // is 1080 by 2164.
        cropView.setupMatrix(MatrixUtils.getFitMatrix(bitmap, getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels - bar));
        ((FrameLayout) findViewById(R.id.cutContainer)).addView(cropView);
        findViewById(R.id.btnCutErase).setOnClickListener(this);
        findViewById(R.id.btnCutRestore).setOnClickListener(this);
        findViewById(R.id.btnCutCancel).setOnClickListener(this);
        findViewById(R.id.btnCutDone).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnCutErase) {
            cropView.setRestore(false);
        } else if (id == R.id.btnCutRestore) {
            cropView.setRestore(true);
        } else if (id == R.id.btnCutCancel) {
            finish();
        } else if (id == R.id.btnCutDone) {
            // MODE_PRIVATE overwrites the old file. PNG is lossless, so the quality value of 100
            // has no effect and transparency is kept. If the write fails, the activity ends
            // without RESULT_OK.
            try (FileOutputStream out = openFileOutput("temp", MODE_PRIVATE)) {
                cropView.getCropBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                finish();
                return;
            }
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }
}
