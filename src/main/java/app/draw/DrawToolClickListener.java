/*
 * Routes taps on the drawing toolbar to one of six actions, chosen by the integer given at
 * construction: undo, redo, the brush settings dialog, the eraser, the text editor fragment or the
 * shape dialog. Every branch works on the shared DrawImageFragment, reading and writing its
 * drawView, its preview view, its labels and its brushSize mode code. The dialog branches inflate
 * their layouts and seed each control from the drawView's current values. Only after that do they
 * attach the seek-bar listeners, so the seeding does not pass through them. Undo and redo change
 * the stroke list, then rebuild the whole canvas from its paths, shapes and texts.
 */
package app.draw;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import brush.BrushPreviewView;

import com.applovin.exoplayer2.a.m_2;
import com.applovin.impl.adview.activity.b.k_2;
import com.applovin.impl.mediation.debugger.ui.a.g_2;

import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;
import crown.heart.emoji.photo.editor.art.leading.DrawImageFragment;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import app.ui.TintHelper;
import app.ui.listeners.ToggleClickListener;

import text.editor.listeners.DialogButtonAction;

import textdraw.TextDrawFragment;

import adapters.ItemPickerAdapter;

import java.util.ArrayList;

public final class DrawToolClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 undo, 1 redo, 2 brush, 3 eraser, 4 text, and any other value
     * the shape dialog.
     */
    public final int toolId;
    /**
     * Fragment whose drawing view, controls and mode code every branch reads and changes.
     */
    public final DrawImageFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.toolId) {
            case 0:
                // Undo: drop the last stroke, the first entry always stays
                BrushPreviewView undoView = this.fragment.drawView;
                // Index of the newest stroke. Undo only shrinks drawnStrokes and leaves
                // strokeHistory as it is, and that is what lets redo bring the stroke back.
                int lastIndex = undoView.drawnStrokes.size() - 1;
                if (lastIndex != 0) {
                    undoView.drawnStrokes.remove(lastIndex);
                    // In shape or text mode the in-progress currentPath is emptied as well, so
                    // nothing from the removed step stays in the path being drawn.
                    if (undoView.isShapeDrawing || undoView.isTextDrawing) {
                        undoView.currentPath.reset();
                    }
                    // The canvas is wiped and rebuilt from scratch in a fixed order: paths, then
                    // shapes, then texts, so each later layer is drawn over the earlier ones.
                    // invalidate then asks for an on-screen redraw.
                    undoView.resetCanvas();
                    undoView.redrawPaths();
                    undoView.redrawShapes();
                    undoView.redrawTexts();
                    undoView.invalidate();
                }
                return;
            case 1:
                // Redo: restore the next stroke from the history
                BrushPreviewView redoView = this.fragment.drawView;
                // Redo relies on drawnStrokes being a prefix of strokeHistory. With 3 drawn
                // strokes and 5 in history, size is 3, so history entry 3 (the fourth) is appended
                // and 4 remain drawn. When both sizes match there is nothing to redo.
                int size = redoView.drawnStrokes.size();
                if (size != redoView.strokeHistory.size()) {
                    redoView.drawnStrokes.add(redoView.strokeHistory.get(size));
                    redoView.resetCanvas();
                    redoView.redrawPaths();
                    redoView.redrawShapes();
                    redoView.redrawTexts();
                    redoView.invalidate();
                }
                return;
            case 2:
                DrawImageFragment brushFragment = this.fragment;
                brushFragment.llSb.setVisibility(View.INVISIBLE);
                // brushSize works as a mode code: the eraser, text and shape branches set it to
                // 21, 32 and 442. Only when it already holds 22 does this tap open the brush
                // settings dialog; from any other code resetDrawMode is called instead.
                if (brushFragment.brushSize == 22) {
                    brushFragment.alertBuilder = new AlertDialog.Builder(brushFragment.getContext());
                    // Inflated without a parent, because the builder places the view inside the
                    // dialog itself.
                    View brushDialogView = LayoutInflater.from(brushFragment.getContext()).inflate(R.layout.jbrush_dialog, null, false);
                    brushFragment.alertBuilder.setView(brushDialogView);
                    // Not cancelable, so the dialog closes only through its CANCEL or SET button.
                    brushFragment.alertBuilder.setCancelable(false);
                    brushFragment.alertBuilder.setNegativeButton("CANCEL", DialogButtonAction.DRAW_TAB_ALT);
                    // SET goes through DialogClickListener with code 1; the shape dialog uses the
                    // same class with code 0.
                    brushFragment.alertBuilder.setPositiveButton("SET", new DialogClickListener(brushFragment, 1));
                    Dialog brushDialog = brushFragment.alertBuilder.create();
                    ImageButton settingBtn = (ImageButton) brushDialogView.findViewById(R.id.btnSettingBrush);
                    RecyclerView styleRe = (RecyclerView) brushDialogView.findViewById(R.id.rePaint);
                    final TextView tv_setsize = (TextView) brushDialogView.findViewById(R.id.tvDetailsSize);
                    ImageButton dsize = (ImageButton) brushDialogView.findViewById(R.id.decreaseSize);
                    ImageButton plussize = (ImageButton) brushDialogView.findViewById(R.id.increaseSize);
                    final SeekBar sizeBrush = (SeekBar) brushDialogView.findViewById(R.id.sbSize);
                    ImageButton opacityminus = (ImageButton) brushDialogView.findViewById(R.id.decreaseOpacity);
                    ImageButton opacityitbn = (ImageButton) brushDialogView.findViewById(R.id.increaseOpacity);
                    SeekBar opacitybar = (SeekBar) brushDialogView.findViewById(R.id.sbOpacity);
                    final TextView tv_opacity = (TextView) brushDialogView.findViewById(R.id.tvDetailsOpacity);
                    RelativeLayout www = (RelativeLayout) brushDialogView.findViewById(R.id.imvPreviewBrush);
                    LinearLayout setting_brush = (LinearLayout) brushDialogView.findViewById(R.id.llSetting);
                    ImageButton spacingminus = (ImageButton) brushDialogView.findViewById(R.id.decreaseSpacing);
                    ImageButton spacingitbn = (ImageButton) brushDialogView.findViewById(R.id.increaseSpacing);
                    SeekBar spacingbar = (SeekBar) brushDialogView.findViewById(R.id.sbSpacing);
                    final TextView tv_spacing = (TextView) brushDialogView.findViewById(R.id.tvDetailsSpacing);
                    ImageButton sizejituminus = (ImageButton) brushDialogView.findViewById(R.id.decreaseSizeJitter);
                    ImageButton sizejituitbn = (ImageButton) brushDialogView.findViewById(R.id.increaseSizeJitter);
                    SeekBar sizejitubar = (SeekBar) brushDialogView.findViewById(R.id.sbSizeJitter);
                    final TextView tv_sizeJitter = (TextView) brushDialogView.findViewById(R.id.tvDetailsSizeJitter);
                    ImageButton angleminus = (ImageButton) brushDialogView.findViewById(R.id.decreaseAngle);
                    ImageButton angleitbn = (ImageButton) brushDialogView.findViewById(R.id.increaseAngle);
                    SeekBar anglebar = (SeekBar) brushDialogView.findViewById(R.id.sbAngle);
                    final TextView tv_angle = (TextView) brushDialogView.findViewById(R.id.tvDetailsAngle);
                    ImageButton anglejituminus = (ImageButton) brushDialogView.findViewById(R.id.decreaseAngleJitter);
                    ImageButton anglejituitbn = (ImageButton) brushDialogView.findViewById(R.id.increaseAngleJitter);
                    SeekBar anglejitubar = (SeekBar) brushDialogView.findViewById(R.id.sbAngleJitter);
                    final TextView tv_angleJitter = (TextView) brushDialogView.findViewById(R.id.tvDetailsAngleJitter);
                    final ImageButton color_btn = (ImageButton) brushDialogView.findViewById(R.id.btnColor);
                    TextView tvSet = (TextView) brushDialogView.findViewById(R.id.tvSet);
                    TextView tvCancel = (TextView) brushDialogView.findViewById(R.id.tvCancel);
                    color_btn.setOnClickListener(new ToggleClickListener(brushFragment, color_btn));
                    // The preview bitmap is six shape sizes wide and one icon size high. For
                    // example, shapeSizePx 40 and iconSizePx 60 give a 240 by 60 pixel strip.
                    Bitmap originalBitmap = Bitmap.createBitmap(brushFragment.shapeSizePx * 6, brushFragment.iconSizePx, Bitmap.Config.ARGB_8888);
                    brushFragment.previewDrawView = new BrushPreviewView(brushFragment.getContext(), originalBitmap);
                    BrushPreviewView mPaintView = brushFragment.previewDrawView;
                    // The preview shows a fixed sample stroke, so touch input on it is turned off.
                    mPaintView.setDrawFullPoint(true);
                    brushFragment.previewDrawView.setCanTouch(false);
                    // The sample is one horizontal line across the full width at half height.
                    // Integer division makes that row 30 for a 60 px strip and also 30 for a 61 px
                    // one.
                    Path path = new Path();
                    path.moveTo(0.0f, (float) (originalBitmap.getHeight() / 2));
                    path.lineTo((float) originalBitmap.getWidth(), (float) (originalBitmap.getHeight() / 2));
                    brushFragment.previewDrawView.setPath(path);
                    color_btn.setBackgroundColor(brushFragment.drawView.getColorBrush());
                    // After 200 ms, mode 0 of RefreshDrawRunnable clears the preview and
                    // re-applies the brush colour. It also sets a tinted brush list built from the
                    // current size and colour, which replaces the untinted list copied from
                    // drawView further down.
                    brushFragment.previewDrawView.postDelayed(new RefreshDrawRunnable(brushFragment, 0), 200);
                    www.addView(brushFragment.previewDrawView);
                    // The adapter lists the fragment's drawAssetPaths; m_2 receives the fragment
                    // and the adapter.
                    final ItemPickerAdapter abhh = new ItemPickerAdapter(brushFragment.drawAssetPaths);
                    abhh.itemListener = new m_2(brushFragment, abhh);
                    // The grid always opens with item 0 selected, whatever brush drawView
                    // currently holds.
                    abhh.selectItem(0);
                    // Each minus and plus button is tied to its own seek bar through
                    // SeekBarClickListener, with a code of its own per button.
                    dsize.setOnClickListener(new SeekBarClickListener(sizeBrush, 9));
                    plussize.setOnClickListener(new SeekBarClickListener(sizeBrush, 10));
                    brushFragment.previewDrawView.setListBrush(brushFragment.drawView.getListBrush());
                    // toPercent turns the drawView value into seek-bar progress for the given
                    // bounds, here 10 to 128 px. scaleValue is used with the same bounds to go
                    // back the other way.
                    sizeBrush.setProgress((int) brushFragment.toPercent(brushFragment.drawView.getSizeBrush(), 10.0f, 128.0f));
                    // The size label shows the brush size itself in px, formatted by
                    // decimalFormat, not the progress.
                    tv_setsize.setText(brushFragment.decimalFormat.format(Double.valueOf((double) brushFragment.drawView.getSizeBrush())) + " px");
                    opacityminus.setOnClickListener(new SeekBarClickListener(opacitybar, 11));
                    opacityitbn.setOnClickListener(new SeekBarClickListener(opacitybar, 12));
                    brushFragment.previewDrawView.setOpacityBrush(brushFragment.drawView.getOpacityBrush());
                    // Opacity is stored on a 0 to 255 scale but shown as progress with a percent
                    // sign, so the label and the bar show one number.
                    int opacityProgress = (int) brushFragment.toPercent(brushFragment.drawView.getOpacityBrush(), 0.0f, 255.0f);
                    opacitybar.setProgress(opacityProgress);
                    tv_opacity.setText(brushFragment.decimalFormat.format(Double.valueOf((double) opacityProgress)) + " %");
                    spacingminus.setOnClickListener(new SeekBarClickListener(spacingbar, 13));
                    spacingitbn.setOnClickListener(new SeekBarClickListener(spacingbar, 2));
                    // Spacing is mapped over 10 to 200. Its label shows drawView's spacing value
                    // itself with a percent sign, not the progress.
                    int spacingProgress = (int) brushFragment.toPercent(brushFragment.drawView.getPercentSpacing(), 10.0f, 200.0f);
                    spacingbar.setProgress(spacingProgress);
                    // The preview's spacing is taken back out of the truncated int progress rather
                    // than copied. It therefore matches what the spacing bar itself yields at this
                    // position.
                    brushFragment.previewDrawView.setPercentSpacing(brushFragment.scaleValue(spacingProgress, 10.0f, 200.0f));
                    tv_spacing.setText(brushFragment.decimalFormat.format(Double.valueOf((double) brushFragment.drawView.getPercentSpacing())) + " %");
                    sizejituminus.setOnClickListener(new SeekBarClickListener(sizejitubar, 3));
                    sizejituitbn.setOnClickListener(new SeekBarClickListener(sizejitubar, 4));
                    brushFragment.previewDrawView.setRangeSizeJitter(brushFragment.drawView.getRangeSizeJitter());
                    // Size jitter is mapped with its bounds given as 1.0 then 0.3, the opposite
                    // order to the other controls. Its label shows the progress, not the raw
                    // range.
                    int sizeJitterProgress = (int) brushFragment.toPercent(brushFragment.drawView.getRangeSizeJitter(), 1.0f, 0.3f);
                    sizejitubar.setProgress(sizeJitterProgress);
                    tv_sizeJitter.setText(brushFragment.decimalFormat.format(Double.valueOf((double) sizeJitterProgress)) + " %");
                    angleminus.setOnClickListener(new SeekBarClickListener(anglebar, 5));
                    angleitbn.setOnClickListener(new SeekBarClickListener(anglebar, 6));
                    brushFragment.previewDrawView.setAngle(brushFragment.drawView.getAngle());
                    // Angle uses bounds 0 to 360 and its jitter uses 0 to 180; both labels show
                    // the drawView value in degrees.
                    anglebar.setProgress((int) brushFragment.toPercent(brushFragment.drawView.getAngle(), 0.0f, 360.0f));
                    tv_angle.setText(brushFragment.decimalFormat.format(Double.valueOf((double) brushFragment.drawView.getAngle())) + "°");
                    anglejituminus.setOnClickListener(new SeekBarClickListener(anglejitubar, 7));
                    anglejituitbn.setOnClickListener(new SeekBarClickListener(anglejitubar, 8));
                    brushFragment.previewDrawView.setAngleJitter(brushFragment.drawView.getAngleJitter());
                    anglejitubar.setProgress((int) brushFragment.toPercent(brushFragment.drawView.getAngleJitter(), 0.0f, 180.0f));
                    tv_angleJitter.setText(brushFragment.decimalFormat.format(Double.valueOf((double) brushFragment.drawView.getAngleJitter())) + "°");
                    // The change listeners are attached only after every bar has its starting
                    // progress, so the setProgress calls above do not trigger them.
                    spacingbar.setOnSeekBarChangeListener(new SpacingSeekListener(brushFragment, tv_spacing));
                    sizejitubar.setOnSeekBarChangeListener(new SizeJitterSeekListener(brushFragment, tv_sizeJitter));
                    anglebar.setOnSeekBarChangeListener(new AngleSeekListener(brushFragment, tv_angle));
                    anglejitubar.setOnSeekBarChangeListener(new AngleJitterSeekListener(brushFragment, tv_angleJitter));
                    sizeBrush.setOnSeekBarChangeListener(new SizeSeekListener(brushFragment, tv_setsize));
                    opacitybar.setOnSeekBarChangeListener(new OpacitySeekListener(brushFragment, tv_opacity));
                    settingBtn.setOnClickListener(new ToggleClickListener(setting_brush, settingBtn));
                    // Brush styles are laid out three per row in a vertical grid.
                    styleRe.setLayoutManager(new GridLayoutManager(brushFragment.getContext(), 3, RecyclerView.VERTICAL, false));
                    styleRe.setAdapter(abhh);
                    brushDialog.show();
                    return;
                }
                brushFragment.resetDrawMode();
                return;
            case 3:
                DrawImageFragment eraserFragment = this.fragment;
                // Sets the eraser's mode code and clears the shape and text flags, so erasing is
                // the only drawing mode active.
                eraserFragment.brushSize = 21;
                eraserFragment.drawView.setErasering(true);
                eraserFragment.drawView.setIsShape(false);
                eraserFragment.drawView.setTexting(false);
                // The brush and text branches hide the shared llSb bar, and the eraser branch
                // shows it again.
                eraserFragment.llSb.setVisibility(View.VISIBLE);
                // Every toolbar item is reset first, then only the eraser icon and label are
                // tinted as selected.
                eraserFragment.resetToolbarColors();
                TintHelper.applySelectedTint(eraserFragment.activity, eraserFragment.imvEraser);
                eraserFragment.tvEraser.setTextColor(eraserFragment.getResources().getColor(R.color.text_select_main));
                // The shared bars are refilled from the eraser's size (0 to 128) and hardness (0
                // to 100). The labels show the raw size in px and the hardness in percent.
                eraserFragment.sbSize.setProgress((int) eraserFragment.toPercent(eraserFragment.drawView.getSizeEraser(), 0.0f, 128.0f));
                eraserFragment.tvAmount.setText(((int) eraserFragment.drawView.getSizeEraser()) + " px");
                eraserFragment.sbHardness.setProgress((int) eraserFragment.toPercent(eraserFragment.drawView.getHardnessEraser(), 0.0f, 100.0f));
                eraserFragment.tvAmountHardness.setText(eraserFragment.drawView.getHardnessEraser() + " %");
                eraserFragment.rootImage.removeView(eraserFragment.copedImageView);
                return;
            case 4:
                DrawImageFragment textFragment = this.fragment;
                // Mode code for text; the shared llSb bar is hidden as in the brush branch.
                textFragment.brushSize = 32;
                textFragment.llSb.setVisibility(View.INVISIBLE);
                textFragment.resetToolbarColors();
                TintHelper.applySelectedTint(textFragment.activity, textFragment.imvText);
                textFragment.tvText.setTextColor(textFragment.getResources().getColor(R.color.text_select_main));
                // The host activity is cast to EditActivity, so this branch needs the fragment to
                // be attached to one.
                EditActivity editActivity = (EditActivity) textFragment.getActivity();
                // An existing text fragment is reused by its tag, and a new one is made only when
                // the lookup returns null.
                editActivity.textDrawFragment = (TextDrawFragment) editActivity.getSupportFragmentManager().findFragmentByTag("textDrawFragment");
                if (editActivity.textDrawFragment == null) {
                    editActivity.textDrawFragment = new TextDrawFragment();
                }
                editActivity.showFragment(editActivity.textDrawFragment, "textDrawFragment");
                // After 200 ms, mode 1 of RefreshDrawRunnable looks the fragment up again by the
                // same tag and fills its inputs from drawView. If the fragment is still not found
                // by then, nothing is filled.
                new Handler().postDelayed(new RefreshDrawRunnable(textFragment, 1), 200);
                return;
            default:
                DrawImageFragment shapeFragment = this.fragment;
                // Mode code for shapes.
                shapeFragment.brushSize = 442;
                shapeFragment.resetToolbarColors();
                AlertDialog.Builder builder = new AlertDialog.Builder(shapeFragment.getContext());
                View inflate = shapeFragment.getLayoutInflater().inflate(R.layout.jdialog_shape, null);
                builder.setView(inflate);
                builder.setCancelable(false);
                RadioButton radioFill = (RadioButton) inflate.findViewById(R.id.radioFill);
                RadioButton radioStroke = (RadioButton) inflate.findViewById(R.id.radioStroke);
                // The radio pair starts from drawView's stroke flag: stroke is checked when the
                // flag is set, fill otherwise.
                if (shapeFragment.drawView.getIsStroke()) {
                    radioStroke.setChecked(true);
                    radioFill.setChecked(false);
                } else {
                    radioStroke.setChecked(false);
                    radioFill.setChecked(true);
                }
                TextView tvFill = (TextView) inflate.findViewById(R.id.tvFill);
                TextView tvStroke = (TextView) inflate.findViewById(R.id.tvStroke);
                TextView tvShapeSet = (TextView) inflate.findViewById(R.id.tvSet);
                TextView tvShapeCancel = (TextView) inflate.findViewById(R.id.tvCancel);
                final ImageView imvPreview = (ImageView) inflate.findViewById(R.id.imvPreview);
                SeekBar seekBarShapeOpacity = (SeekBar) inflate.findViewById(R.id.sbOpacity);
                final TextView tvDetailsOpacity = (TextView) inflate.findViewById(R.id.tvDetailsOpacity);
                ImageButton increaseOpacity = (ImageButton) inflate.findViewById(R.id.increaseOpacity);
                ImageButton decreaseOpacity = (ImageButton) inflate.findViewById(R.id.decreaseOpacity);
                final ImageButton imvColorShapeOpacity = (ImageButton) inflate.findViewById(R.id.btnColor);
                imvColorShapeOpacity.setBackgroundColor(shapeFragment.drawView.getColorShape());
                RecyclerView rePaints = (RecyclerView) inflate.findViewById(R.id.rePaint);
                // The grid lists each shape name under shape/stroke/; for example, a name "star"
                // becomes shape/stroke/star.
                ArrayList<String> paths = new ArrayList<>();
                for (String str : shapeFragment.shapeNames) {
                    paths.add("shape/stroke/" + str);
                }
                ItemPickerAdapter adapterItem = new ItemPickerAdapter(paths);
                adapterItem.itemListener = new g_2(shapeFragment, adapterItem, radioStroke, imvPreview);
                // The preview bitmap is loaded for drawView's current shape index, using the
                // stroke radio's state and the shape colour. It is cached on the fragment and
                // shown with the shape opacity applied, and the same index selects the grid item.
                shapeFragment.cachedBitmap = shapeFragment.loadShapeBitmap(shapeFragment.shapeNames.get(shapeFragment.drawView.getIndexShape()), radioStroke.isChecked(), shapeFragment.drawView.getColorShape());
                imvPreview.setImageBitmap(shapeFragment.applyAlpha(shapeFragment.cachedBitmap, shapeFragment.drawView.getOpacityShape()));
                adapterItem.selectItem(shapeFragment.drawView.getIndexShape());
                rePaints.setLayoutManager(new GridLayoutManager(shapeFragment.getContext(), 3, RecyclerView.VERTICAL, false));
                rePaints.setAdapter(adapterItem);
                // The bar and the label both come from the same 0 to 255 mapping; the label casts
                // it to int and adds a percent sign.
                seekBarShapeOpacity.setProgress((int) shapeFragment.toPercent(shapeFragment.drawView.getOpacityShape(), 0.0f, 255.0f));
                tvDetailsOpacity.setText(((int) shapeFragment.toPercent(shapeFragment.drawView.getOpacityShape(), 0.0f, 255.0f)) + " %");
                seekBarShapeOpacity.setOnSeekBarChangeListener(new ShapeOpacitySeekListener(shapeFragment, tvDetailsOpacity, imvPreview));
                imvColorShapeOpacity.setOnClickListener(new ShapeOptionClickListener(shapeFragment, imvColorShapeOpacity, radioStroke, imvPreview));
                // In this dialog, increase uses code 0 and decrease uses code 1.
                increaseOpacity.setOnClickListener(new SeekBarClickListener(seekBarShapeOpacity, 0));
                decreaseOpacity.setOnClickListener(new SeekBarClickListener(seekBarShapeOpacity, 1));
                // tvFill and tvStroke pass the two radios in opposite order, so each label checks
                // its own radio and clears the other. The stroke radio uses option 2, with the
                // fill radio passed first.
                tvFill.setOnClickListener(new ShapeOptionClickListener(shapeFragment, radioFill, radioStroke, imvPreview, 0));
                tvStroke.setOnClickListener(new ShapeOptionClickListener(shapeFragment, radioStroke, radioFill, imvPreview, 1));
                radioFill.setOnClickListener(new k_2(shapeFragment, radioStroke, imvPreview));
                radioStroke.setOnClickListener(new ShapeOptionClickListener(shapeFragment, radioFill, radioStroke, imvPreview, 2));
                // show() does not wait for the user. The mode flags below therefore switch to
                // shapes as soon as the dialog opens, whichever button is pressed later.
                builder.setNegativeButton("CANCEL", DialogButtonAction.DRAW_TAB)
                        .setPositiveButton("SET", new DialogClickListener(shapeFragment, 0)).create()
                        .show();
                shapeFragment.drawView.setErasering(false);
                shapeFragment.drawView.setTexting(false);
                shapeFragment.drawView.setIsShape(true);
                TintHelper.applySelectedTint(shapeFragment.activity, shapeFragment.imvShape);
                shapeFragment.tvShape.setTextColor(shapeFragment.getResources().getColor(R.color.tint_select_main));
                return;
        }

    }

    /**
     * One class serves every toolbar button; only the stored toolId decides what a tap does.
     */
    public DrawToolClickListener(DrawImageFragment fragment, int i) {
        this.toolId = i;
        this.fragment = fragment;
    }
}
