/*
 * Handles every click on the eraser screen. The action code chooses the behaviour, and
 * EraserFragment registers one instance per button with a fixed code. Each branch reads and writes
 * the fragment's public fields directly, so it shares panels, the current sticker and the eraser
 * view with the other listeners. Action 5 creates the eraser view, so it has to run before commits
 * (0 or 10), undo (11) or redo (12).
 */
package app.eraser2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;
import android.widget.Toast;

import app.eraser.EraserView;
import app.bitmap.BitmapLoader2;
import sticker.ImageItem;
import app.ui.TintHelper;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.util.List;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Codes as wired in EraserFragment: 0 back, 1 save, 2 background tab, 3 photo tab, 4 adjust
     * tab, 5 eraser tab, 6 to 8 eraser, redraw and zoom tools, 9 eraser back, 10 eraser done;
     * action 5 adds 11 undo and 12 redo.
     */
    public final int action;
    public final EraserFragment fragment;

    public ActionClickListener(EraserFragment fragment, int action) {
        this.action = action;
        switch (action) {
            default:
                this.fragment = fragment;
                return;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // When the eraser panel is open, back commits the erased bitmap and leaves eraser
                // mode; otherwise it only reports to saveCallback with false.
                if (this.fragment.eraserPanel.getVisibility() == View.VISIBLE) {
                    this.fragment.commitEraser();
                } else {
                    this.fragment.saveCallback.onUndoStateChanged(false);
                }
                return;
            }
            case 1: {
                Bitmap sourceBitmap = this.fragment.sourceBitmap;
                // Saving starts from a copy of the current background at its own size, so stickers
                // are drawn at that resolution and sourceBitmap itself is left as it is.
                Bitmap bitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(sourceBitmap, 0.0f, 0.0f, null);
                float[] values = new float[9];
                this.fragment.preview.canvasMatrix.getValues(values);
                // The preview draws a source point p at p * scale + translate, and only these four
                // entries are read. With scale 2 and translate (100, 50), a sticker point shown at
                // (300, 250) becomes (200, 200) after the translate and (100, 100) in the source
                // after the scale.
                float translateX = values[2];
                float translateY = values[5];
                float scaleX = values[0];
                float scaleY = values[4];
                // Only ImageItem children are drawn, in child order, so later stickers cover
                // earlier ones.
                for (int i = 0; i < this.fragment.stickerContainer.getChildCount(); i++) {
                    View child = this.fragment.stickerContainer.getChildAt(i);
                    if (child instanceof ImageItem) {
                        ImageItem sticker = (ImageItem) child;
                        // Map the sticker from screen space back into the source bitmap's space
                        Matrix canvasMatrix = new Matrix(sticker.getStickerData().canvasMatrix);
                        canvasMatrix.postTranslate(-translateX, -translateY);
                        canvasMatrix.postScale(1.0f / scaleX, 1.0f / scaleY);
                        // setMatrix replaces the canvas matrix instead of adding to it, so each
                        // sticker is placed by its own matrix and not stacked on the previous one.
                        canvas.setMatrix(canvasMatrix);
                        Paint paint = new Paint();
                        paint.setAlpha(sticker.getBitmapAlpha());
                        canvas.drawBitmap(sticker.getSavedStickerBitmap(), 0.0f, 0.0f, paint);
                    }
                }
                this.fragment.saveCallback.onBitmapReady(bitmap);
                return;
            }
            case 2: {
                // The background and adjust panels are exclusive, so toggling the background panel
                // always hides the adjust panel first.
                this.fragment.adjustTab.setSelected(false);
                this.fragment.adjustPanel.setVisibility(View.INVISIBLE);
                if (this.fragment.backgroundPanel.getVisibility() == View.VISIBLE) {
                    this.fragment.backgroundPanel.setVisibility(View.INVISIBLE);
                    this.fragment.backgroundTab.setSelected(false);
                } else {
                    this.fragment.backgroundPanel.setVisibility(View.VISIBLE);
                    this.fragment.backgroundTab.setSelected(true);
                }
                return;
            }
            case 3: {
                Activity activity = this.fragment.activity;
                this.fragment.getString(R.string.file_provider_name);
                BitmapLoader2.pickImage(activity, 8228);
                return;
            }
            case 4: {
                // Adjust works on the selected sticker, so without one it only shows a toast;
                // otherwise it hides the background panel and toggles the adjust panel with its
                // tab.
                if (this.fragment.currentSticker == null) {
                    Toast.makeText(this.fragment.context, "Select photo", Toast.LENGTH_SHORT).show();
                } else {
                    this.fragment.backgroundTab.setSelected(false);
                    this.fragment.backgroundPanel.setVisibility(View.INVISIBLE);
                    if (this.fragment.adjustPanel.getVisibility() == View.VISIBLE) {
                        this.fragment.adjustPanel.setVisibility(View.INVISIBLE);
                        this.fragment.adjustTab.setSelected(false);
                    } else {
                        this.fragment.adjustPanel.setVisibility(View.VISIBLE);
                        this.fragment.adjustTab.setSelected(true);
                    }
                }
                return;
            }
            case 5: {
                if (this.fragment.currentSticker == null) {
                    Toast.makeText(this.fragment.context, "Select photo", Toast.LENGTH_SHORT).show();
                } else {
                    // Size and hardness come from the preferences that SizeSeekListener and
                    // HardnessSeekListener save, and they are 0 on first use.
                    int size = this.fragment.activity.getSharedPreferences("FRMART", Context.MODE_PRIVATE).getInt("SizeEraser_b", 0);
                    int hardness = this.fragment.activity.getSharedPreferences("FRMART", Context.MODE_PRIVATE).getInt("HardnessEraser_b", 0);
                    // The sticker stops taking edit gestures and hands its alpha to the new
                    // EraserView. It is then set to alpha 0 so only the eraser's copy shows, and
                    // commitEraser moves the alpha back.
                    this.fragment.currentSticker.editEnabled = false;
                    this.fragment.eraserView = new EraserView(this.fragment.getActivity(), this.fragment.currentSticker);
                    this.fragment.eraserView.setBitmapAlpha(this.fragment.currentSticker.getBitmapAlpha());
                    this.fragment.eraserView.setUndoRedoStageChangeListener(new EraserStageListener(this.fragment));
                    this.fragment.currentSticker.setBitmapAlpha(0);
                    this.fragment.stickerContainer.addView(this.fragment.eraserView);
                    // eraserView is assigned before the seek bars are set because a changed
                    // progress calls the size and hardness listeners, which use
                    // fragment.eraserView.
                    this.fragment.sizeCircle.setSize(size);
                    this.fragment.sizeCircle.setHardness(hardness);
                    this.fragment.eraserView.setSizeEraser(size);
                    this.fragment.eraserView.setHardnessEraser(hardness);
                    this.fragment.sizeSeekBar.setProgress(size);
                    this.fragment.hardnessSeekBar.setProgress(hardness);
                    this.fragment.eraserPanel.setVisibility(View.VISIBLE);
                    this.fragment.undoButton.setOnClickListener(new ActionClickListener(this.fragment, 11));
                    this.fragment.redoButton.setOnClickListener(new ActionClickListener(this.fragment, 12));
                }
                return;
            }
            case 6: {
                // All three tools get the unselected look first, so only the chosen one ends up
                // highlighted.
                this.fragment.resetToolColors();
                TintHelper.applySelectedTint(this.fragment.getActivity(), this.fragment.eraserIcon);
                this.fragment.eraserText.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.selected_main));
                if (this.fragment.hasEditListener()) {
                    this.fragment.eraserView.setMode(2);
                }
                return;
            }
            case 7: {
                this.fragment.resetToolColors();
                TintHelper.applySelectedTint(this.fragment.getActivity(), this.fragment.redrawIcon);
                this.fragment.redrawText.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.selected_main));
                if (this.fragment.hasEditListener()) {
                    this.fragment.eraserView.setMode(3);
                }
                return;
            }
            case 8: {
                this.fragment.resetToolColors();
                TintHelper.applySelectedTint(this.fragment.getActivity(), this.fragment.zoomIcon);
                this.fragment.zoomText.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.selected_main));
                if (this.fragment.hasEditListener()) {
                    this.fragment.eraserView.setMode(4);
                }
                return;
            }
            case 9:
                // Hides the eraser panel only; unlike action 10, it does not call commitEraser.
                this.fragment.eraserPanel.setVisibility(View.INVISIBLE);
                return;
            case 10:
                this.fragment.commitEraser();
                return;
            case 11: {
                // Undo: drop the latest eraser state
                EraserView eraserView = this.fragment.eraserView;
                List<Bitmap> states = eraserView.states;
                // The top of states is the image shown. Dropping it and calling applyLastState
                // shows the one before, and notifyStageChange lets EraserStageListener update the
                // buttons.
                states.remove(states.size() - 1);
                eraserView.applyLastState();
                eraserView.notifyStageChange();
                eraserView.invalidate();
                return;
            }
            default: {
                // Redo: restore the next state from the history
                EraserView eraserView = this.fragment.eraserView;
                // history is read at index states.size(), the entry just past the current top:
                // with 3 states, history.get(3) is appended and becomes the one shown.
                int size = eraserView.states.size();
                eraserView.states.add(eraserView.history.get(size));
                eraserView.applyLastState();
                eraserView.notifyStageChange();
                eraserView.invalidate();
                return;
            }
        }
    }
}
