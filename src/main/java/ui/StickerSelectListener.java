/*
 * Turns a chosen sticker into a frame for the FrameFragment: the sticker's asset image becomes the
 * mask, a same-sized black bitmap becomes the background, and both go to setFrameBitmaps under the
 * given requestId. It then switches the fragment from the frame picker to the image editing views.
 */
package ui;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import crown.heart.emoji.photo.editor.art.advance.layout.StickerGridItem;
import crown.heart.emoji.photo.editor.art.builder.template.FrameFragment;

import sticker.callback.StickerClickListener;

import java.io.IOException;
import java.io.InputStream;

public class StickerSelectListener implements StickerClickListener {

    public final FrameFragment fragment;

    public StickerSelectListener(FrameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStickerSelected(StickerGridItem stickerGridItem, int requestId) {
        Bitmap maskBitmap = null;
        String maskPath = stickerGridItem.pathAssets;
        AssetManager assetManager = this.fragment.hostActivity.getAssets();
        InputStream istr;

        try {
            istr = assetManager.open(maskPath);
            maskBitmap = BitmapFactory.decodeStream(istr);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // maskBitmap stays null if the asset cannot be opened or decodeStream cannot decode it; in
        // that case null bitmaps are passed instead of skipping the call.
        if (maskBitmap == null) {
            this.fragment.setFrameBitmaps(requestId,null,null);
        } else {
            // The background matches the mask size, so a 300x400 mask gives a 300x400 opaque black
            // bitmap.
            Bitmap background = Bitmap.createBitmap(maskBitmap.getWidth(), maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(background);
            canvas.drawColor(Color.BLACK);
            this.fragment.setFrameBitmaps(requestId, maskBitmap, background);
        }
        // The view switch runs whether or not decoding succeeded: the pager and category list are
        // hidden, and the image, frame controls and OK button are shown.
        this.fragment.imbChooseFrame.setVisibility(View.VISIBLE);
        this.fragment.transparentFrame.setVisibility(View.VISIBLE);
        this.fragment.frameCategory.setVisibility(View.GONE);
        this.fragment.mViewPager.setVisibility(View.GONE);
        this.fragment.mViewImage.setVisibility(View.VISIBLE);
        this.fragment.mBtnOk.setVisibility(View.VISIBLE);
    }

}
