/*
 * One click listener shared by the sticker editor's option buttons. The action number given at
 * construction picks a branch in onClick. Every branch works on the given StickerFragment, many
 * through the fragment that presenter.view refers to. Branches open tool panels (skew, eraser,
 * blur, opacity, rotate, color), toggle the bottom sticker panel, confirm or cancel edits, launch
 * adjust or effect screens, or reset the skew. Any action number not listed shows a color picker
 * dialog. Most branches that touch selectedSticker expect a sticker to be selected.
 */
package sticker;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.flask.colorpicker.ColorPickerView;

import app.eraser.EraserView;
import app.ui.TintHelper;
import colordialog.ColorPickerClickListener;
import colordialog.ColorPickerDialogBuilder;
import crown.heart.emoji.photo.editor.art.base.high.common.StickerFragment;
import crown.heart.emoji.photo.editor.art.base.high.common.StickerFragmentHolder;
import crown.heart.emoji.photo.editor.art.builder.lists.animation.EffectFragment;
import crown.heart.emoji.photo.editor.art.dragswipe.render.algorithms.AdjustFragment;
import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;
import permission.PermissionChecker;
import text.editor.listeners.DialogButtonAction;
import text.editor.listeners.ItemSelectAction;

import frame.art.master.crown.heart.emoji.photo.editor.R;

public final class StickerOptionClickListener implements View.OnClickListener {
    public final int action;
    public final StickerFragment fragment;

    @Override
    public final void onClick(View view) {
        // The action id selects which sticker option button was pressed.
        switch (action) {
            case 0:
                // Opens skew mode: the skew view is built from the sticker's saved bitmap and
                // added over it.
                StickerFragment target = (StickerFragment) fragment.presenter.view;
                target.hideOptionPanels();
                target.llOptionSkew.setVisibility(view.VISIBLE);
                target.btnShopSticker.setVisibility(view.INVISIBLE);
                SkewView newSkewView = new SkewView(target.appContext, target.selectedSticker, target.selectedSticker.getSavedStickerBitmap());
                target.skewView = newSkewView;
                // The sticker's alpha moves to the skew view and the sticker drops to 0, so only
                // the skewed preview is visible; Done and Cancel are hidden while skewing.
                target.skewView.setBitmapAlpha(target.selectedSticker.getBitmapAlpha());
                target.selectedSticker.setBitmapAlpha(0);
                target.flEraserSticker.setVisibility(view.VISIBLE);
                target.flEraserSticker.addView((View) target.skewView);
                target.buttonDone.setVisibility(view.INVISIBLE);
                target.buttonCancel.setVisibility(view.INVISIBLE);
                break;
            case 1:
                fragment.closeFragment();
                break;
            case 2:
                if (fragment.stickerPanelOpen) {
                    // Each animation first jumps to the start alpha, then fades over 100 ms; the
                    // listener handles the end of the fade.
                    fragment.layoutBottomSticker.animate().alpha(1.0F).start();
                    fragment.layoutBottomSticker.animate().alpha(0.0F).setDuration(100L).setListener(new BottomStickerHideListener(fragment)).start();
                    fragment.btnShopSticker.setImageResource(R.drawable.jic_sticker_newpic);
                    TintHelper.applyMainTint(fragment.activity, fragment.btnShopSticker);
                } else {
                    fragment.layoutBottomSticker.animate().alpha(0.0F).start();
                    fragment.layoutBottomSticker.animate().alpha(1.0F).setDuration(100L).setListener(new BottomStickerShowListener(fragment)).start();
                    fragment.btnShopSticker.setImageResource(R.drawable.jic_sticker_newpic);
                }
                // The flag flips after the animation starts, so the next click takes the other
                // branch.
                fragment.stickerPanelOpen = !fragment.stickerPanelOpen;
                break;
            case 3:
                fragment.presenter.cancelEdit();
                break;
            case 4:
                target = (StickerFragment) fragment.presenter.view;
                // Commits the eraser result before returning to the option menu.
                target.applyEraserResult(true);
                target.showOptionMenu();
                break;
            case 5:
                // Leaving a tool restores the sticker's border and the shop button.
                fragment.selectedSticker.showBorder = true;
                fragment.selectedSticker.invalidate();
                fragment.btnShopSticker.setVisibility(view.VISIBLE);
                target = (StickerFragment) fragment.presenter.view;
                target.showOptionMenu();
                target.showDoneButton();
                // Saves the sticker's current alpha in the fragment.
                target.bitmapAlpha = target.selectedSticker.getBitmapAlpha();
                break;
            case 6:
                fragment.btnShopSticker.setVisibility(view.VISIBLE);
                fragment.selectedSticker.showBorder = true;
                fragment.selectedSticker.invalidate();
                fragment.hideOptionPanels();
                fragment.showOptionMenu();
                break;
            case 7:
                fragment.selectedSticker.showBorder = true;
                fragment.selectedSticker.invalidate();
                fragment.btnShopSticker.setVisibility(view.VISIBLE);
                fragment.presenter.applyEdit();
                break;
            case 8:
                target = (StickerFragment) fragment.presenter.view;
                target.hideOptionPanels();
                target.llOptionEraser.setVisibility(view.VISIBLE);
                target.btnShopSticker.setVisibility(view.INVISIBLE);
                // A fresh eraser view is created on each entry, bound to the selected sticker.
                target.eraserView = null;
                target.eraserView = new EraserView(target.requireActivity(), target.selectedSticker);
                SharedPreferences preferences = target.requireActivity().getSharedPreferences("setting", Context.MODE_PRIVATE);
                int size = preferences.getInt("size", 50);
                int hardness = preferences.getInt("hardness", 50);
                // Size is a 0–100 percentage of a fifth of the sticker width; width 500 gives
                // maxSize 100, and the default size of 50 gives eraserSize 50.
                int maxSize = target.selectedSticker.stickerBitmap.getWidth() / 5;
                float range = (float) maxSize - 0.0F;
                float sizeValue = (float) size;
                int eraserSize = (int) (0.0F + range * sizeValue / 100.0F);
                target.eraserView.setSizeEraser(eraserSize);
                target.eraserView.setBitmapAlpha(target.selectedSticker.getBitmapAlpha());
                target.eraserView.setHardnessEraser(hardness);
                target.eraserView.setPipMatrix(target.imageMatrix);
                target.eraserView.setCallbackListener(new StickerFragmentHolder(target));
                target.eraserView.setUndoRedoStageChangeListener(target.undoRedoListener);
                target.flEraserSticker.addView((View) target.eraserView);
                target.flEraserSticker.setVisibility(view.VISIBLE);
                // As with skew, the sticker's alpha moves to the eraser view and the sticker drops
                // to 0.
                target.selectedSticker.setBitmapAlpha(0);
                // Undo and redo start disabled because no strokes exist yet.
                target.buttonUndo.setEnabled(false);
                target.buttonRedo.setEnabled(false);
                target.buttonRedo.setVisibility(view.VISIBLE);
                target.buttonUndo.setVisibility(view.VISIBLE);
                // The header and shop bar are raised above the eraser view added just before.
                target.applyHeader.bringToFront();
                target.llShop.bringToFront();
                // The seek bars are read back from the eraser after it is configured, so they show
                // the values actually set.
                target.seekBarSize.setProgress(target.eraserView.getSizeEraser());
                target.seekBarHardness.setProgress(target.eraserView.getHardness());
                target.updateToolTints();
                target.buttonDone.setVisibility(view.INVISIBLE);
                break;
            case 9:
                target = (StickerFragment) fragment.presenter.view;
                target.btnShopSticker.setVisibility(view.INVISIBLE);
                target.hideOptionPanels();
                target.llOptionBlur.setVisibility(view.VISIBLE);
                SeekBar blurBar = target.sbBlur;
                int blur = target.selectedSticker.getBlurSticker();
                int progress;
                // Maps blur to a 0–100 bar at four steps per unit: 25 or more gives 100, 10 gives
                // 40, 0 or below gives 0.
                if ((float) blur >= 25.0F) {
                    progress = 100;
                } else if (blur > 0) {
                    progress = blur * 4;
                } else {
                    progress = 0;
                }

                blurBar.setProgress(progress);
                break;
            case 10:
                target = (StickerFragment) fragment.presenter.view;
                target.hideOptionPanels();
                target.llOptionTransparent.setVisibility(view.VISIBLE);
                // The opacity bar starts at the sticker's alpha, and that alpha is kept in
                // bitmapAlpha.
                target.skbStickerOpacity.setProgress(target.selectedSticker.getBitmapAlpha());
                target.buttonDone.setVisibility(view.INVISIBLE);
                target.bitmapAlpha = target.selectedSticker.getBitmapAlpha();
                target.btnShopSticker.setVisibility(view.INVISIBLE);
                break;
            case 11:
                target = (StickerFragment) fragment.presenter.view;
                if (target.selectedSticker != null) {
                    AdjustFragment adjustFragment = new AdjustFragment();
                    Bundle adjustArgs = new Bundle();
                    adjustArgs.putString("param1", (String) null);
                    adjustArgs.putString("param2", (String) null);
                    adjustFragment.setArguments(adjustArgs);
                    // Hands the sticker bitmap to the adjust screen, with a mask bitmap made from
                    // it by Bitmap.createBitmap.
                    adjustFragment.saveMode = 25;
                    adjustFragment.sourceBitmap = target.selectedSticker.stickerBitmap;
                    adjustFragment.maskBitmap = Bitmap.createBitmap(adjustFragment.sourceBitmap);
                    // Without the permission nothing is shown; the cast requires the host activity
                    // to be an EditActivity.
                    if (PermissionChecker.hasPermission(target.activity)) {
                        ((EditActivity) target.activity).showFragment(adjustFragment, "adjustFragment");
                    }
                }
                break;
            case 12:
                target = (StickerFragment) fragment.presenter.view;
                if (target.selectedSticker != null) {
                    EffectFragment effectFragment = new EffectFragment();
                    Bundle effectArgs = new Bundle();
                    effectArgs.putString("param1", (String) null);
                    effectArgs.putString("param2", (String) null);
                    effectFragment.setArguments(effectArgs);
                    effectFragment.saveType = 32;
                    // Same setup as the adjust branch, for the effect screen.
                    effectFragment.originalBitmap = target.selectedSticker.stickerBitmap;
                    effectFragment.maskBitmap = Bitmap.createBitmap(effectFragment.originalBitmap);
                    // requireActivity throws IllegalStateException if the fragment is not
                    // attached.
                    if (PermissionChecker.hasPermission(target.requireActivity())) {
                        String tag = "effectFragment";
                        ((EditActivity) target.requireActivity()).showFragment(effectFragment, tag);
                    }
                }
                break;
            case 13:
                target = (StickerFragment) fragment.presenter.view;
                // Opens the rotate panel and hides Done and the shop button.
                target.btnShopSticker.setVisibility(view.INVISIBLE);
                target.hideOptionPanels();
                target.llOptionRotate.setVisibility(view.VISIBLE);
                target.buttonDone.setVisibility(view.INVISIBLE);
                target.btnShopSticker.setVisibility(view.INVISIBLE);
                break;
            case 14:
                SkewView skewView = ((StickerFragment) fragment.presenter.view).skewView;
                if (skewView != null) {
                    // Resets the skew: dstPoints is reloaded from the skew image's src2, and
                    // nothing changes if that is null.
                    skewView.dstPoints = (float[]) null;
                    skewView.dstPoints = skewView.skewImage.getSrc2();
                    if (skewView.dstPoints != null) {
                        // dstPoints holds four x,y pairs; pair k goes into points[k], e.g. entries
                        // 4 and 5 become points[2].
                        skewView.points[0][0] = skewView.dstPoints[0];
                        skewView.points[0][1] = skewView.dstPoints[1];
                        skewView.points[1][0] = skewView.dstPoints[2];
                        skewView.points[1][1] = skewView.dstPoints[3];
                        skewView.points[2][0] = skewView.dstPoints[4];
                        skewView.points[2][1] = skewView.dstPoints[5];
                        skewView.points[3][0] = skewView.dstPoints[6];
                        skewView.points[3][1] = skewView.dstPoints[7];
                        // The skew image then maps srcPoints onto the reloaded points, and the
                        // view redraws.
                        skewView.skewImage.setSrc2(skewView.srcPoints);
                        skewView.skewImage.setDst2(skewView.dstPoints);
                        skewView.invalidate();
                    }
                }
                break;
            case 15:
                fragment.btnShopSticker.setVisibility(view.INVISIBLE);
                // Shows the color panel over the current panels without hiding them.
                fragment.llOptionColor.setVisibility(view.VISIBLE);
                break;
            default:
                // Any other action number opens a flower-wheel color picker.
                Context context = fragment.requireContext();
                ColorPickerDialogBuilder builder = new ColorPickerDialogBuilder(context);
                builder.builder.setTitle("Color Picker");
                builder.initialColor(-1);
                builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
                builder.colorPickerView.setDensity(12);
                ItemSelectAction selectAction = ItemSelectAction.STICKER_ITEM;
                builder.colorPickerView.addOnColorChangedListener(selectAction);
                // OK passes the picked color to ColorPickerCallback.onColorPicked, which tints the
                // selected sticker.
                ColorPickerCallback callback = new ColorPickerCallback(fragment, 2);
                ColorPickerClickListener okListener = new ColorPickerClickListener(builder, callback);
                // The OK and Cancel labels and actions are set before the dialog is built.
                builder.builder.setPositiveButton("OK", okListener);
                DialogButtonAction cancelAction = DialogButtonAction.STICKER_TAB;
                builder.builder.setNegativeButton("Cancel", cancelAction);
                builder.build().show();
        }

    }

    public StickerOptionClickListener(StickerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
