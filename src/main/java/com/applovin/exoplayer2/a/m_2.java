package com.applovin.exoplayer2.a;

import app.promo.FallbackAction;
import ads.AdCompletionCallback;
import gallery.albums.AlbumListFragment;
import adapter.ColorAdapter;
import picker.ItemPickerAdapter;
import selection.SelectionListener;
import sticker.TextStickerView;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.Toast;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import crown.heart.emoji.photo.editor.art.advance.cache.animator.TextFragment;
import crown.heart.emoji.photo.editor.art.advance.more.AutoResizeTextView;
import crown.heart.emoji.photo.editor.art.base.high.GalleryActivity;
import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;
import crown.heart.emoji.photo.editor.art.http.log.ads.ShareActivity;
import crown.heart.emoji.photo.editor.art.layoutmanager.receivers.frames.CalloutFragment;
import crown.heart.emoji.photo.editor.art.leading.DrawImageFragment;

import java.util.Objects;

import org.json.JSONArray;

/**
 * One class serving many single-method callbacks. Each constructor stores a target in b, a payload
 * in c and a tag in a. Each callback casts b and c to the types of its matching constructor, so
 * calling a callback on an instance built by another constructor throws ClassCastException.
 */
public final class m_2 implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.exoplayer2.l.p_2.b_2, com.applovin.impl.mediation.debugger.ui.d.d_2.a_2, com.applovin.impl.privacy.a.c_2.a_2, FallbackAction, ColorAdapter.OnColorSelectedListener, AlbumListFragment.AlbumListener, AdCompletionCallback, AutoResizeTextView.ResizeListener, SelectionListener, DrawImageFragment.ColorCallback {
    // Selects the listener call made by invoke(Object)
    public final int a;
    public final Object b;
    public final Object c;

    @Override
    public void onDataReady() {
        _a source = (_a) b;
        JSONArray jsonArray = (JSONArray) c;
        // Only checks the enclosing reference, throwing NullPointerException when it is null. The
        // array in c is not read.
        Objects.requireNonNull(source.this$0);
        Objects.requireNonNull(source.this$0);
    }

    @Override
    public void onSaveFinished() {
        EditActivity.SaveImageTask finishRun = (EditActivity.SaveImageTask) b;
        Boolean isSuccess = (Boolean) c;
        int resultCode = EditActivity.SaveImageTask.initialValue;
        Objects.requireNonNull(finishRun);
        // Unboxing a null Boolean here throws NullPointerException.
        if (isSuccess) {
            Intent intent = new Intent(finishRun.this$0, ShareActivity.class);
            // Without a saved URI no screen is started, but the activity still finishes below when
            // flag is set.
            if (finishRun.savedUriString != null) {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_CHOOSE", finishRun.savedUriString);
                if (finishRun.flag)
                    bundle.putInt("fromAct", 1);

                intent.putExtras(bundle);
                // Started through the wrapper so the intent is reported before the activity
                // starts.
                safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(finishRun.this$0, intent);
                // Must come right after startActivity for the fade to apply to that transition.
                finishRun.this$0.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            if (finishRun.flag) {
                finishRun.this$0.finish();
            }
        } else {
            Toast.makeText(finishRun.this$0, "Cannot save this photo", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onColorSelected(int colorGroup, String colorCode) {
        TextFragment textFragment = (TextFragment) b;
        ColorAdapter colorAdapter = (ColorAdapter) c;
        // Does nothing when the sticker has no text data, so the adapter selection stays unchanged
        // too.
        if (textFragment.textStickerView.getTextData() != null) {
            TextStickerView selectedStickerView = textFragment.textStickerView;
            selectedStickerView.getTextData().setTextColor(Color.parseColor(colorCode));
            selectedStickerView.invalidate();

            // The old position is read before it is overwritten, so both rows redraw. Example:
            // moving from 2 to 5 notifies 2, then 5; picking the same row notifies it twice.
            int lastPosition = colorAdapter.selectedPosition;
            colorAdapter.selectedPosition = colorGroup;
            colorAdapter.notifyItemChanged(lastPosition);
            colorAdapter.notifyItemChanged(colorAdapter.selectedPosition);
        }
    }

    @Override
    public void onSelectionConfirmed() {
        CalloutFragment calloutFragment = (CalloutFragment) b;
        String selectedKeyBoard = (String) c;
        int[] values = CalloutFragment.values;
        calloutFragment.applySelection(selectedKeyBoard);
    }

    @Override
    public void onBrushColorSelected(int color) {
        DrawImageFragment fragment = (DrawImageFragment) b;
        ImageButton chosenColor = (ImageButton) c;
        int wColor = DrawImageFragment.defaultMode;
        Objects.requireNonNull(fragment);
        chosenColor.setBackgroundColor(color);
        fragment.previewDrawView.setColorBrush(color);
        fragment.previewDrawView.resetBrush();
        // Setting the color again after resetBrush() makes it the last value applied before the
        // tinted list is built.
        fragment.previewDrawView.setColorBrush(color);
        fragment.previewDrawView.setListBrush(fragment.buildTintedBrushes(fragment.previewDrawView.getSizeBrush(), color));
        fragment.previewDrawView.invalidate();
    }

    @Override
    public void onBrushSelected(int position) {
        DrawImageFragment fragment = (DrawImageFragment) b;
        ItemPickerAdapter pickerAdapter = (ItemPickerAdapter) c;
        int wBrush = DrawImageFragment.defaultMode;
        Objects.requireNonNull(fragment);
        // Same old-then-new refresh pattern as the color adapter.
        int selectedPosition = pickerAdapter.selectedPosition;
        pickerAdapter.selectedPosition = position;
        pickerAdapter.notifyItemChanged(selectedPosition);
        pickerAdapter.notifyItemChanged(pickerAdapter.selectedPosition);
        // The brush set must be loaded before the reset and the rebuild, which uses the view's
        // current color.
        fragment.loadBrushSet(position);
        fragment.previewDrawView.resetBrush();
        fragment.previewDrawView.setListBrush(fragment.buildTintedBrushes(fragment.previewDrawView.getSizeBrush(), fragment.previewDrawView.getColorBrush()));
        fragment.previewDrawView.invalidate();
    }

    /**
     * Tag 4 pairs with the two-argument invoke. Tags 0–3 and 5–7 go to the one-argument invoke, 8
     * to onClick, 9 to onFlowCompleted, and 10–16 to the UI callbacks. Those other callbacks never
     * read the tag.
     */
    public m_2(a_2 target, an payload) {
        this.b = target;
        this.c = payload;
        this.a = 4;
    }

    public m_2(b_2.a_2 target, ac payload) {
        this.b = target;
        this.c = payload;
        this.a = 7;
    }

    public m_2(b_2.a_2 target, ak payload) {
        this.b = target;
        this.c = payload;
        this.a = 5;
    }

    public m_2(b_2.a_2 target, am payload) {
        this.b = target;
        this.c = payload;
        this.a = 0;
    }

    public m_2(b_2.a_2 target, an.a_2 payload) {
        this.b = target;
        this.c = payload;
        this.a = 3;
    }

    public m_2(b_2.a_2 target, com.applovin.exoplayer2.g.a_2 payload) {
        this.b = target;
        this.c = payload;
        this.a = 1;
    }

    public m_2(b_2.a_2 target, com.applovin.exoplayer2.h.m_2 payload) {
        this.b = target;
        this.c = payload;
        this.a = 2;
    }

    public m_2(b_2.a_2 target, com.applovin.exoplayer2.m.o_2 payload) {
        this.b = target;
        this.c = payload;
        this.a = 6;
    }

    public m_2(com.applovin.impl.mediation.debugger.ui.f.a_2 target, com.applovin.impl.sdk.n_2 payload) {
        this.b = target;
        this.c = payload;
        this.a = 8;
    }

    public m_2(com.applovin.impl.privacy.a.c_2 target, com.applovin.impl.privacy.a.c_2.a_2 payload) {
        this.b = target;
        this.c = payload;
        this.a = 9;
    }

    public m_2(TextFragment target, ColorAdapter payload) {
        this.b = target;
        this.c = payload;
        this.a = 11;
    }

    public m_2(GalleryActivity target, AlbumListFragment payload) {
        this.b = target;
        this.c = payload;
        this.a = 12;
    }

    public m_2(EditActivity.SaveImageTask finishRun, Boolean aBoolean) {
        this.b = finishRun;
        this.c = aBoolean;
        this.a = 13;
    }

    public m_2(CalloutFragment finishRun, String string) {
        this.b = finishRun;
        this.c = string;
        this.a = 14;
    }

    public m_2(DrawImageFragment finishRun, ImageButton textView) {
        this.b = finishRun;
        this.c = textView;
        this.a = 16;
    }

    public m_2(DrawImageFragment fragment, ItemPickerAdapter textPickerAdapter) {
        this.b = fragment;
        this.c = textPickerAdapter;
        this.a = 15;
    }

    public m_2(_a source, JSONArray jSONArray) {
        this.b = source;
        this.c = jSONArray;
        this.a = 10;
    }

    // Reports the intent to the ad click detector before starting the activity.
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.applovin");
        activity.startActivity(intent);
    }

    @Override
    public void invoke(Object object) {
        // There is no case for tag 7, so its ac payload reaches default. Any other unlisted tag
        // also lands there and fails the cast of c unless the payload is an ac.
        switch (this.a) {
            case 0:
                a_2.k((b_2.a_2) b, (am) c, (b_2) object);
                return;
            case 1:
                a_2.d0((b_2.a_2) b, (com.applovin.exoplayer2.g.a_2) c, (b_2) object);
                return;
            case 2:
                a_2.h0((b_2.a_2) b, (com.applovin.exoplayer2.h.m_2) c, (b_2) object);
                return;
            case 3:
                a_2.v((b_2.a_2) b, (an.a_2) c, (b_2) object);
                return;
            case 5:
                a_2.g0((b_2.a_2) b, (ak) c, (b_2) object);
                return;
            case 6:
                a_2.w((b_2.a_2) b, (com.applovin.exoplayer2.m.o_2) c, (b_2) object);
                return;
            default:
                a_2.W((b_2.a_2) b, (ac) c, (b_2) object);
                return;
        }
    }

    @Override
    public void invoke(Object object, com.applovin.exoplayer2.l.m_2 timeline) {
        // Valid only for tag-4 instances; the casts fail for any other constructor.
        a_2.N((a_2) this.b, (an) this.c, (b_2) object, timeline);
    }

    @Override
    public void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 adapter, com.applovin.impl.mediation.debugger.ui.d.c_2 listItem) {
        com.applovin.impl.mediation.debugger.ui.f.a_2 screen = (com.applovin.impl.mediation.debugger.ui.f.a_2) this.b;
        com.applovin.impl.sdk.n_2 sdk = (com.applovin.impl.sdk.n_2) this.c;
        com.applovin.impl.mediation.debugger.ui.f.a_2.a(screen, sdk, adapter, listItem);
    }

    @Override
    public void onFlowCompleted(com.applovin.impl.privacy.a.a_2 result) {
        com.applovin.impl.privacy.a.c_2.e((com.applovin.impl.privacy.a.c_2) this.b, (com.applovin.impl.privacy.a.c_2.a_2) this.c, result);
    }
}
