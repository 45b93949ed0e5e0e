/*
 * Runs the add-or-edit text sticker flow, and draws and saves sticker data. attachFragment puts a
 * new TextLibFragment into the given container id and gives it the callback from
 * createTextCallback. On confirm, that callback either updates the TextStickerView in the sticker
 * ViewGroup whose data ID matches, or creates, scales and adds a new one; it then removes the
 * fragment and restores the TextFragment controls through fragmentCallback. drawText renders a
 * TextData onto a canvas without a view, and saveStickers packs each child's data into the saved
 * state.
 */
package app.editor.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import sticker.TextStickerView;

import com.bramerel.editor.sticker.TextData;
import com.bramerel.frame.collageFunction.textsticker.BaseData;
import com.bramerel.frame.collageFunction.textsticker.MyMatrix;

import crown.heart.emoji.photo.editor.art.advance.cache.animator.TextFragment;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import util.MatrixUtils;
import permission.PermissionChecker;
import sticker.ImageItem;

public class TextStickerController {

    public TextLibFragment textFragment;
    public TextLibFragment.TextCallback textCallback;
    public FragmentActivity activity;
    public View anchorView;
     public Bitmap deleteIcon;
    /**
     * Read by StickerListener and by the confirm callback, and cast there to
     * TextFragment.StickerEventHandler, so it must be one.
     */
    public TextFragment.TextSelectionListener fragmentCallback;

    /**
     * Does nothing when the activity or container is null. activity is kept from the first call
     * only, but each call builds a fresh fragment; its empty arguments Bundle makes the fragment
     * create default text.
     */
    public void attachFragment(FragmentActivity fragmentActivity, ViewGroup viewGroup, int i, View view) {
        if (fragmentActivity != null && viewGroup != null) {
            if (activity == null) {
                activity = fragmentActivity;
            }
            this.textFragment = new TextLibFragment();
            // The callback is built once and cached, so later calls reuse the activity, container
            // and id captured on the first one.
            this.textFragment.callback = createTextCallback(fragmentActivity, viewGroup, i);
            this.textFragment.setArguments(new Bundle());
            FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
            transaction.replace(i, textFragment, "myTextLibFragmentTag");
            transaction.commit();
            this.anchorView = view;
        }

    }

    /**
     * Draws a text sticker's data onto a canvas of the given width: snap mode goes through the
     * TextStickerView snap helpers, other text through drawTextWithBackground at the stored xPos
     * and yPos.
     */
    public static void drawText(Canvas canvas, TextData textData, int width) {
        if (textData.getSnapMode()) {
            RectF snapRect = new RectF();
            Rect snapBounds = new Rect();
            TextStickerView.measureSnapRect(textData, snapRect, width + 1);
            // Centers the snap text, e.g. width 1080 and measured text 400 give a left edge of
            // 340.
            int left = (width - TextStickerView.measureTextWidth(textData, snapBounds, textData.message)) / 2;
            TextStickerView.drawSnapText(canvas, textData, left, TextStickerView.getSnapTextOffset(textData) + snapRect.top + TextStickerView.getSnapPadding(textData) - textData.textPaint.descent(), snapRect, TextStickerView.defaultPaint, snapBounds);
            return;
        }
        Rect lineBounds = new Rect();
        RectF backgroundRect = new RectF();
        Rect messageBounds = new Rect();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; this paint fills the background in its final color.
        Paint paint = new Paint(1);
        paint.setColor(textData.getBackgroundColorFinal());
        float size = (float) width;
        float totalHeight = 0.0f;
        Paint defaultPaint = TextStickerView.defaultPaint;
        PointF pointF = new PointF();
        String[] split = textData.message.split("\n");
        float maxWidth = 0.0f;
        // Each line subtracts its height (descent plus minus ascent) from totalHeight, and
        // maxWidth keeps the widest line's width plus twice its left bearing.
        for (String str : split) {
            float ascent = -textData.textPaint.ascent();
            totalHeight -= textData.textPaint.descent() + ascent;
            textData.textPaint.getTextBounds(str, 0, str.length(), lineBounds);
            if (((float) lineBounds.width()) > maxWidth) {
                maxWidth = ((float) lineBounds.width()) + ((float) (lineBounds.left * 2));
            }
        }
        float lastAscent = -textData.textPaint.ascent();
        pointF.set(maxWidth, textData.textPaint.descent() + lastAscent + totalHeight);
        float textWidth = pointF.x;
        float textHeight = pointF.y;
        // Padding is a thirtieth of the canvas width, e.g. 36 px for 1080.
        float padding = size / 30.0f;
        float descent = textData.textPaint.descent();
        Paint textPaint = textData.textPaint;
        String message = textData.message;
        textPaint.getTextBounds(message, 0, message.length(), messageBounds);
        // The background extends padding beyond the text on the left and right, and vertically
        // from the message bound height above yPos, shifted by textHeight, down to descent below
        // yPos.
        backgroundRect.set(textData.xPos - padding, (textData.yPos - ((float) messageBounds.height())) - padding + textHeight, textData.xPos + textWidth + padding, textData.yPos + padding + descent);
        TextStickerView.drawTextWithBackground(canvas, textData.message, textData.xPos, textData.yPos, textData.textPaint, textData, lineBounds, backgroundRect, paint);
    }


    /**
     * Returns null when either argument is null. Otherwise stores the activity, recovers the
     * fragment by tag if none is held, and creates the callback only once, so its captured
     * activity, container and id are those of the first successful call.
     */
    public TextLibFragment.TextCallback createTextCallback(final FragmentActivity fragmentActivity, final ViewGroup rl, final int i) {
        if (fragmentActivity == null || rl == null) {
            return null;
        }
        this.activity = fragmentActivity;
        final FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();

        if (this.textFragment == null) {
            this.textFragment = (TextLibFragment) fragmentManager.findFragmentByTag("myTextLibFragmentTag");
        }

        if (this.textCallback == null) {
            this.textCallback = new TextLibFragment.TextCallback() {


                /**
                 * this method is called from the {@link TextLibFragment} on user Ok pressed.
                 *                 the method does add the new sticker to screen or just update
                 *                 it's text data.
                 */
                @Override
                public void onTextConfirmed(TextData textData) {
                    TextStickerView textViewSticker = null;

                    // The delete bitmap is decoded once and shared by every sticker the callback
                    // creates.
                    if (deleteIcon == null) {
                        deleteIcon = BitmapFactory.decodeResource(fragmentActivity.getResources(),
                                R.drawable.jic_delete);
                    }

                    //find old sticker for id and use it over again
                    for (int i = 0; i < rl.getChildCount(); i++) {
                        View v = rl.getChildAt(i);
                        if (v instanceof TextStickerView) {
                            TextStickerView candidate = (TextStickerView) v;
                            // A later matching child overwrites an earlier one, so the last
                            // sticker with this ID is reused.
                            if (candidate.getTextData().ID.compareTo(textData.ID) == 0) {
                                textViewSticker = candidate;
                            }
                        }
                    }

                    if (textViewSticker == null) {
                        Rect temp = new Rect();
                        int bound = 0;

                        String[] measureText = textData.message.split("\n");

                        for (String str : measureText) {
                            int topAsci = (int) (textData.textPaint.ascent() );
                            int bottomDec = (int) (textData.textPaint.descent() );
                            textData.textPaint.getTextBounds(str,0, str.length(),temp);
                            if (temp.width() > bound) {
                                bound = temp.width();
                            }

                        }
                        textData.textPaint.ascent();
                        textData.textPaint.descent();

                        /** places the new text at the top-left corner.
                         */
                        textData.xPos = 0;
                        textData.yPos = 0;


                        // Screen size is the target for the fit matrix and the centre of the
                        // scaling.
                        int maxHeight = fragmentActivity.getResources().getDisplayMetrics().heightPixels;
                        int maxWidth = fragmentActivity.getResources().getDisplayMetrics().widthPixels;


                        textViewSticker = new TextStickerView(fragmentActivity, textData, deleteIcon,null,null,null,null,0, R.drawable.jic_delete_newpic,0, R.drawable.jic_resize_newpic);

                        // rl and fragmentActivity were checked at the start of createTextCallback,
                        // so these ternaries always take the listener branch.
                        textViewSticker.setTextAndStickerViewSelectedListener(rl == null ? null : new StickerListener(TextStickerController.this));
                        // The loop variable i ended with its loop, so i here is the id passed to
                        // createTextCallback.
                        textViewSticker.setSingleTapListener(fragmentActivity == null || rl == null ? null : new TapListener(TextStickerController.this,fragmentActivity,rl,i));
                        textViewSticker.setPreview(false);

                        RectF textRect = textViewSticker.getRectText();


                        //scale level from the text width, clamped to 1..6 tenths.
                        int scaleLevel = ((int) textRect.right)/ 50;
                        // E.g. a text rect with right edge 230 gives level 4 and scale 0.4; right
                        // edges under 100 give 1, and 300 or more give 6.
                        scaleLevel = (scaleLevel < 1) ? 1 : ((scaleLevel > 6) ? 6 : scaleLevel);

                        // The bitmap only passes the text size to MatrixUtils; Bitmap.createBitmap
                        // throws IllegalArgumentException if the truncated width or height is
                        // zero.
                        Bitmap bitmap = Bitmap.createBitmap((int) textRect.width(), (int) textRect.height(),
                                Bitmap.Config.ARGB_8888);
                        MyMatrix textMatrix = new MyMatrix();
                        Matrix transMat = MatrixUtils.getFitMatrix(bitmap, maxWidth, maxHeight);
                        textMatrix.set(transMat);
                        textMatrix.mapRect(textRect);
                        float scaleFactor = 0.1f * scaleLevel;
                        // Shrinks the fitted text around the screen centre, e.g. around 540, 960
                        // on a 1080 by 1920 screen.
                        textMatrix.postScale(scaleFactor, scaleFactor, maxWidth / 2.0f, maxHeight / 2.0f);

                        textViewSticker.setMatrix(textMatrix);
                        rl.addView(textViewSticker);


                    } else {

                        // An existing sticker takes over the new data, and its font is reloaded
                        // with the activity when a font path is set.
                        textViewSticker.getTextData().set(textData);
                        if (textData.getFontPath() != null) {
                            textViewSticker.getTextData().setTextFont(textData.getFontPath(),fragmentActivity);
                        }
                    }

                    PermissionChecker.hasPermission(fragmentActivity);

                    textViewSticker.invalidate();

                    // Confirm removes the text entry fragment just as onCancel does.
                    fragmentManager.beginTransaction()
                            .remove(textFragment)
                            .commit();

                    textViewSticker.setTextCanvasListener(new TextStickerView.TextCanvasListener(){

                    });

                    // Shows the done button and text menu, hides the support container and brings
                    // the header to the front of the TextFragment.
                    if (fragmentCallback != null) {
                        TextFragment fragment = ((TextFragment.StickerEventHandler) fragmentCallback).fragment;
                        fragment.buttonDone.setVisibility(View.VISIBLE);
                        fragment.textMenu.setVisibility(View.VISIBLE);
                        fragment.textSupportContainer.setVisibility(View.INVISIBLE);
                        fragment.headerView.bringToFront();
                    }
                }

                @Override
                public void onCancel() {
                    fragmentActivity.getSupportFragmentManager().beginTransaction()
                            .remove(textFragment)
                            .commit();
                }
            };
        }
        return textCallback;
    }

    /**
     * Stores the data of the container's children under "base_data_array", only when both the
     * container and the bundle are non-null and there is at least one child. The array has one
     * slot per child at the child's index, so children that are neither TextStickerView nor
     * ImageItem leave null slots. BaseData must be Parcelable for this call to compile.
     */
    public void saveStickers(Bundle savedInstance, ViewGroup viewGroup, Matrix imageMat) {
        if (viewGroup != null && savedInstance != null) {
            int count = viewGroup.getChildCount();
            if (count > 0) {
                BaseData[] data = new BaseData[count];
                for (int i = 0; i < count; i++) {
                    View v = viewGroup.getChildAt(i);
                    if (v instanceof TextStickerView) {
                        data[i] = ((TextStickerView) v).getTextData();
                    }
                    if (v instanceof ImageItem) {
                        data[i] = ((ImageItem)v).getStickerData();
                    }

                }
                    savedInstance.putParcelableArray("base_data_array", data);
            }
        }
    }
}
