package crown.heart.emoji.photo.editor.art.leading.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ContentLoadingProgressBar;

import com.applovin.exoplayer2.e.b.c_2;
import com.bramerel.editor.slimbody.ScaleImage;
import com.bramerel.editor.slimbody.StartPointSeekBar;
import com.bramerel.frame.ads.AdHelper;
import com.bramerel.frame.async.MyAsyncTask;

import editor.task.EditorTaskRunnable;
import editor.task.SlimBodyController;
import skincolor.SkinColorEditor;

import frame.art.master.crown.heart.emoji.photo.editor.R;

/**
 * The beauty screen. It opens the picture in the extra "path" (the private file "temp") and offers
 * the hips, refine and hair/skin colour tools; Done in a tool applies it to the picture. Save
 * writes the picture to the private file bitmap_beauty.png and returns RESULT_OK with that name in
 * the extra Result_Image_URI. With the extra HairColor it opens on the hair colour tool.
 */
public class SlimBodyActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {
    public static final int REQUEST_CODE = 88;

    /**
     * The open tool, or null.
     */
    public ToolCallback toolCallback;
    public ScaleImage scaleImage;
    public ContentLoadingProgressBar loadingView;
    /**
     * Set while a tool is being prepared or the picture saved; clicks wait until it clears.
     */
    public boolean busy;
    /**
     * Set when the open tool's result has been applied to the picture.
     */
    public boolean changesApplied;
    /**
     * The colour tool paints hair, not skin.
     */
    public boolean hairMode;
    public boolean showAd;
    /**
     * A short screen, where the colour panel keeps a fixed height.
     */
    public boolean compactLayout;
    public View backButton;
    public View saveButton;
    public View undoButton;
    public View redoButton;
    /**
     * Hold to see the picture as it came in.
     */
    public View previewButton;
    /**
     * The tool menu, shown while no tool is open.
     */
    public View toolsLayout;
    /**
     * The hair colour's opacity bar.
     */
    public View seekbarPanel;
    public Bitmap originalBitmap;
    /**
     * The picture with every applied tool.
     */
    public Bitmap currentBitmap;
    /**
     * The picture Save writes.
     */
    public Bitmap resultBitmap;
    /**
     * Where a save outside the editor put the picture; empty when it goes back to the editor.
     */
    public String savedPath;

    /**
     * An open tool; confirmed is true when it closes after its result was applied.
     */
    public interface ToolCallback {
        void onToolClose(boolean confirmed);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jactivity_slim_body);
        scaleImage = findViewById(R.id.slimImage);
        loadingView = findViewById(R.id.slimLoading);
        backButton = findViewById(R.id.slimBack);
        saveButton = findViewById(R.id.slimSave);
        undoButton = findViewById(R.id.mUndoButton);
        redoButton = findViewById(R.id.mRedoButton);
        previewButton = findViewById(R.id.slimCompare);
        toolsLayout = findViewById(R.id.slimTools);
        seekbarPanel = findViewById(R.id.slimHairPanel);
        hairMode = getIntent().getBooleanExtra("HairColor", false);
        showAd = getIntent().getBooleanExtra("showAd", false);
        compactLayout = getResources().getConfiguration().screenHeightDp < 600;
        for (View view : new View[]{backButton, saveButton, undoButton, redoButton, findViewById(R.id.slimToolHips),
                findViewById(R.id.slimToolRefine), findViewById(R.id.slimToolSkin), findViewById(R.id.slimToolHair)}) {
            view.setOnClickListener(this);
        }
        previewButton.setOnTouchListener(this);
        StartPointSeekBar slider = findViewById(R.id.SWTI_seekbar);
        slider.minValue = -50.0;
        slider.maxValue = 50.0;
        busy = true;
        loadingView.show();
        new BackgroundTask(this).execute(getIntent().getStringExtra("path"));
    }

    public void onImageLoaded(Bitmap bitmap) {
        originalBitmap = bitmap;
        currentBitmap = bitmap;
        scaleImage.setImageBitmap(bitmap);
        loadingView.hide();
        busy = false;
        if (hairMode) {
            // The tools measure the image view, so they open once it is laid out.
            scaleImage.post(() -> openTool(R.id.slimToolHair));
        }
    }

    public void openTool(int id) {
        busy = true;
        if (id == R.id.slimToolHips) {
            toolCallback = new HipsSlimTool(currentBitmap, this, scaleImage);
            busy = false;
        } else if (id == R.id.slimToolRefine) {
            // The controller clears busy once its mesh is built.
            toolCallback = new SlimBodyController(currentBitmap, this, scaleImage);
        } else {
            hairMode = id == R.id.slimToolHair;
            toolCallback = new SkinColorEditor(currentBitmap, this, scaleImage);
        }
    }

    /**
     * Done in a tool: its result becomes the picture and the tool closes.
     */
    public void applyTool(Bitmap bitmap) {
        currentBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        changesApplied = true;
        toolCallback.onToolClose(true);
    }

    /**
     * A tool has closed: the picture and the screen's own buttons come back.
     */
    public void onToolClosed() {
        toolCallback = null;
        scaleImage.setImageBitmap(currentBitmap);
        toolsLayout.setVisibility(View.VISIBLE);
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        previewButton.setOnTouchListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.slimBack) {
            onBackPressed();
        } else if (busy) {
            return;
        } else if (id == R.id.slimSave) {
            busy = true;
            loadingView.show();
            resultBitmap = currentBitmap;
            view.post(new SaveImageTask(this));
        } else if (id != R.id.mUndoButton && id != R.id.mRedoButton) {
            openTool(id);
        }
    }

    @Override
    public void onBackPressed() {
        // While a tool gets ready or the picture is saved; a picture that failed to load can be left.
        if (busy && currentBitmap != null) {
            return;
        }
        if (toolCallback != null) {
            toolCallback.onToolClose(false);
        } else if (showAd) {
            AdHelper.showInterstitialChain(this, new c_2(this), false, false);
        } else {
            finish();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            scaleImage.setImageBitmap(originalBitmap);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            scaleImage.setImageBitmap(currentBitmap);
        }
        return true;
    }

    /**
     * Decodes the picture in the background; a failure is reported with a toast.
     */
    public static class BackgroundTask extends MyAsyncTask<String, Void, Bitmap> {
        public final AppCompatActivity activity;

        public BackgroundTask(AppCompatActivity activity) {
            this.activity = activity;
        }

        @Override
        public Bitmap doInBackground(String... paths) {
            Bitmap bitmap = paths[0] == null ? null : BitmapFactory.decodeFile(paths[0]);
            return bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) {
                new EditorTaskRunnable(this).run();
            } else {
                ((SlimBodyActivity) activity).onImageLoaded(bitmap);
            }
        }
    }

    /**
     * Save: an ad when asked for, then the picture goes back (c_2 type 20).
     */
    public static class SaveImageTask implements Runnable {
        public final SlimBodyActivity activity;

        public SaveImageTask(SlimBodyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            if (activity.showAd) {
                AdHelper.showInterstitialChain(activity, new c_2(this), false, false);
            } else {
                new c_2(this).onComplete();
            }
        }
    }
}
