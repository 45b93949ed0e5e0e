/*
 * Loads the bitmap named by the "path" extra, puts a CloneDrawingView showing it into the layout,
 * and wires the toolbar buttons, the compare button and the two bars to listeners that are each
 * given this activity. The drawing view's stroke width and hardness are then set from the bars'
 * starting positions.
 */
package crown.heart.emoji.photo.editor.art.helper.drawerItems.differ;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bramerel.editor.view.CircleSizePaint;

import app.editor.HardnessSeekListener;
import app.editor.StrokeWidthSeekListener;
import app.editor.ToolbarClickListener;
import drawing.CloneDrawingView;
import ui.SwitchTouchListener;
import util.OpacityTextUtils;
import util.ValueMapper;

import frame.art.master.crown.heart.emoji.photo.editor.R;

/**
 * The clone stamp screen. It paints over the image in the extra "path" (the private file "temp"),
 * and Save writes the result back to "temp" and returns RESULT_OK.
 */
public class CloneImageActivity extends AppCompatActivity {
    public CloneDrawingView drawingView;
    /**
     * The same view, under the name the compare button uses.
     */
    public CloneDrawingView cloneView;
    public CircleSizePaint brushPreview;
    public SeekBar sizeSeekBar;
    public SeekBar hardnessSeekBar;
    public TextView sizeText;
    public TextView hardnessText;
    public View saveButton;
    public View progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jactivity_clone);
        String path = getIntent().getStringExtra("path");
        // decodeFile returns null when the file is missing or cannot be decoded, so a missing
        // extra and a bad file end the same way.
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            // finish does not stop onCreate, so the return keeps the rest from running with no
            // image and no views.
            finish();
            return;
        }
        // Added at index 0 of the container so it is drawn beneath the container's other children.
        drawingView = new CloneDrawingView(this, bitmap);
        cloneView = drawingView;
        ((FrameLayout) findViewById(R.id.cloneContainer)).addView(drawingView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        brushPreview = findViewById(R.id.cloneBrushPreview);
        sizeSeekBar = findViewById(R.id.sbCloneSize);
        hardnessSeekBar = findViewById(R.id.sbCloneHardness);
        sizeText = findViewById(R.id.tvCloneSize);
        hardnessText = findViewById(R.id.tvCloneHardness);
        saveButton = findViewById(R.id.btnCloneSave);
        progressView = findViewById(R.id.progressClone);
        // The index tells the shared listener type which button it serves: 0 back, 1 undo, 2 save.
        findViewById(R.id.btnCloneBack).setOnClickListener(new ToolbarClickListener(this, 0));
        findViewById(R.id.btnCloneUndo).setOnClickListener(new ToolbarClickListener(this, 1));
        saveButton.setOnClickListener(new ToolbarClickListener(this, 2));
        // A touch listener receives each press and release, not only finished clicks.
        findViewById(R.id.btnCloneCompare).setOnTouchListener(new SwitchTouchListener(this));
        sizeSeekBar.setOnSeekBarChangeListener(new StrokeWidthSeekListener(this));
        hardnessSeekBar.setOnSeekBarChangeListener(new HardnessSeekListener(this));
        // Size is mapped onto 1 to 128 and hardness onto 0 to 100, while the labels show the raw
        // bar progress.
        drawingView.setStrokeWidth(progressToValue(sizeSeekBar.getProgress(), 1.0f, 128.0f));
        drawingView.setHardnessEraser(progressToValue(hardnessSeekBar.getProgress(), 0.0f, 100.0f));
        OpacityTextUtils.setText(sizeSeekBar.getProgress(), " px", sizeText);
        OpacityTextUtils.setText(hardnessSeekBar.getProgress(), " %", hardnessText);
    }

    /**
     * Maps a 0..100 bar onto min..max.
     */
    public float progressToValue(float progress, float min, float max) {
        // The arguments are the span max - min, the progress, the bar's full scale of 100 and the
        // offset min; for the size bar that is a span of 127 starting at 1.
        return ValueMapper.map(max - min, progress, 100f, min);
    }
}
