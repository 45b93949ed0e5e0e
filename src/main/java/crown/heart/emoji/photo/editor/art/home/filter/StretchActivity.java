package crown.heart.emoji.photo.editor.art.home.filter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.exoplayer2.e.b.c_2;
import com.bramerel.editor.features.picphoto.view.ImageHandleGLSurfaceView;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

import java.io.File;

import frame.art.master.crown.heart.emoji.photo.editor.R;

/**
 * The stretch screen: strokes on the image push (or, on the Restore tab, pull back) a deform mesh.
 * It reads the private file "temp", and Save writes the result there and returns RESULT_OK.
 */
public class StretchActivity extends AppCompatActivity {
    /**
     * The image shown through the mesh.
     */
    public ImageHandleGLSurfaceView p;
    /**
     * The mesh; null until the image is loaded.
     */
    public CGEDeformFilterWrapper q;
    /**
     * Whether the mesh lines are shown.
     */
    public boolean Q;
    /**
     * Whether moves of the strength bar reach the mesh; off while the bar is reset in code.
     */
    public boolean x;
    /**
     * The save button and the progress shown in its place while saving.
     */
    public View F;
    public View M;
    public View stretchView;
    public SeekBar seekBar;
    public TextView[] tabs;
    /**
     * The selected tab: 0 stretches, 1 restores.
     */
    public int mode;
    /**
     * The brush radius in image pixels.
     */
    public float radius;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jactivity_stretch);
        p = findViewById(R.id.stretchSurface);
        F = findViewById(R.id.btnStretchSave);
        M = findViewById(R.id.progressStretch);
        stretchView = findViewById(R.id.stretchView);
        seekBar = findViewById(R.id.sbStretchIntensity);
        findViewById(R.id.btnStretchMesh).setOnClickListener(new ToolbarClickListener(this, 0));
        findViewById(R.id.btnStretchRedo).setOnClickListener(new ToolbarClickListener(this, 1));
        findViewById(R.id.btnStretchUndo).setOnClickListener(new ToolbarClickListener(this, 2));
        F.setOnClickListener(new ToolbarClickListener(this, 3));
        findViewById(R.id.btnStretchBack).setOnClickListener(new ToolbarClickListener(this, 4));
        findViewById(R.id.btnStretchReset).setOnClickListener(v -> p.b(true, new MeshResetTask(this)));
        seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
        c_2 tabListener = new c_2(this);
        tabs = new TextView[]{findViewById(R.id.tabStretch), findViewById(R.id.tabRestore)};
        for (int i = 0; i < tabs.length; i++) {
            int position = i;
            tabs[i].setOnClickListener(v -> tabListener.onTabSelected(position));
        }
        selectTab(this, 0);
        StretchHelperTask touch = new StretchHelperTask(this);
        p.setOnTouchListener(touch);
        stretchView.getViewTreeObserver().addOnGlobalLayoutListener(new StretchViewTask(touch));
        Bitmap bitmap = BitmapFactory.decodeFile(new File(getFilesDir(), "temp").getPath());
        if (bitmap == null) {
            finishWithAnimation();
            return;
        }
        radius = Math.max(bitmap.getWidth(), bitmap.getHeight()) / 8f;
        // Mesh points about 1/40 of the longer side apart.
        q = CGEDeformFilterWrapper.create(bitmap.getWidth(), bitmap.getHeight(), radius / 5f);
        p.deformWrapper = q;
        p.setImageBitmap(bitmap);
        refreshEditor(this);
    }

    /**
     * Puts the strength bar back at the full current step without applying it again.
     */
    public static void refreshEditor(StretchActivity activity) {
        activity.x = false;
        activity.seekBar.setProgress(100);
        activity.x = true;
    }

    public static void selectTab(StretchActivity activity, int position) {
        activity.mode = position;
        for (int i = 0; i < activity.tabs.length; i++) {
            activity.tabs[i].setSelected(i == position);
            activity.tabs[i].setTextColor(activity.getResources().getColor(i == position ? R.color.slim_tab_selected : R.color.slim_tab));
        }
    }

    public void finishWithAnimation() {
        finish();
        overridePendingTransition(R.anim.jfade_in, R.anim.jfade_out);
    }

    @Override
    public void onBackPressed() {
        finishWithAnimation();
    }
}
