/*
 * Collects several unrelated app callbacks into one class: each constructor stores two objects in
 * b and c and a fixed tag in a, and whichever interface method fires later casts b and c back to
 * the types its own constructor took. An instance therefore must only be handed to the interface
 * matching the constructor used, or the casts throw ClassCastException. The callbacks update text
 * sticker colors, drawing brush settings, adapter selections and a callout selection, or open the
 * share screen after a save. Starting an activity goes through the static wrapper at the end,
 * which passes the intent to an ad-click check first.
 */
package com.applovin.exoplayer2.a;

import app.promo.FallbackAction;
import ads.callbacks.AdCompletionCallback;
import app.promo.HostCallback;
import gallery.albums.AlbumListFragment;
import adapter.ColorAdapter;
import adapters.ItemPickerAdapter;
import selection.SelectionListener;
import sticker.TextStickerView;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.Toast;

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

public final class m_2 implements FallbackAction, ColorAdapter.OnColorSelectedListener, AlbumListFragment.AlbumListener, AdCompletionCallback, AutoResizeTextView.OnResizeListener, SelectionListener, DrawImageFragment.ColorCallback {
    // The tag of the constructor used (10 to 16); the callbacks do not read it.
    public final int a;
    /**
     * First stored object; its runtime type depends on the constructor, and each callback casts it
     * to the type it expects.
     */
    public final Object b;
    /**
     * Second stored object, cast by each callback to its constructor's second parameter type.
     */
    public final Object c;

    @Override
    public void execute() {
        // Only a tag-10 instance holds these types; the JSONArray is cast but not read afterwards.
        HostCallback source = (HostCallback) b;
        JSONArray jsonArray = (JSONArray) c;
        // requireNonNull throws NullPointerException when the activity is null; beyond that check
        // this callback does nothing.
        Objects.requireNonNull(source.activity);
        Objects.requireNonNull(source.activity);
    }

    @Override
    public void onComplete() {
        EditActivity.SaveImageTask finishRun = (EditActivity.SaveImageTask) b;
        // Unboxing below throws NullPointerException if the stored Boolean is null.
        Boolean isSuccess = (Boolean) c;
        int resultCode = EditActivity.SaveImageTask.initialValue;
        Objects.requireNonNull(finishRun);
        if (isSuccess) {
            Intent intent = new Intent(finishRun.activity, ShareActivity.class);
            // Without a saved URI no share screen is opened, yet a true flag still finishes the
            // activity below.
            if (finishRun.savedUriString != null) {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_CHOOSE", finishRun.savedUriString);
                // fromAct is added only when the flag is set, so the share screen can tell these
                // two cases apart.
                if (finishRun.flag)
                    bundle.putInt("fromAct", 1);

                intent.putExtras(bundle);
                safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(finishRun.activity, intent);
                finishRun.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            // Example: success, a saved URI and flag true open ShareActivity with KEY_CHOOSE and
            // fromAct 1 and a fade, then finish this activity; with flag false the editor stays
            // open.
            if (finishRun.flag) {
                finishRun.activity.finish();
            }
        } else {
            // On failure only a short toast is shown and nothing is started or finished.
            Toast.makeText(finishRun.activity, "Cannot save this photo", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onColorSelected(int colorGroup, String colorCode) {
        TextFragment textFragment = (TextFragment) b;
        ColorAdapter colorAdapter = (ColorAdapter) c;
        // The color is applied only when the selected sticker has text data; otherwise the choice
        // is ignored and the adapter selection is left unchanged.
        if (textFragment.selectedSticker.getTextData() != null) {
            TextStickerView selectedStickerView = textFragment.selectedSticker;
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as an unknown color name.
            selectedStickerView.getTextData().setTextColor(Color.parseColor(colorCode));
            selectedStickerView.invalidate();

            // Both the old and the new position are notified so the previous highlight is cleared
            // and the new one drawn; choosing the same row notifies it twice.
            int lastPosition = colorAdapter.selectedPosition;
            colorAdapter.selectedPosition = colorGroup;
            colorAdapter.notifyItemChanged(lastPosition);
            colorAdapter.notifyItemChanged(colorAdapter.selectedPosition);
        }
    }

    @Override
    public void onTextResized() {
        CalloutFragment calloutFragment = (CalloutFragment) b;
        String selectedKeyBoard = (String) c;
        int[] values = CalloutFragment.callouts;
        // Applies the string stored at construction; the resize event brings no data of its own.
        calloutFragment.applySelection(selectedKeyBoard);
    }

    @Override
    public void onColorSelected(int color) {
        DrawImageFragment fragment = (DrawImageFragment) b;
        ImageButton chosenColor = (ImageButton) c;
        int wColor = DrawImageFragment.defaultMode;
        Objects.requireNonNull(fragment);
        // The chosen color is shown on the button as well as given to the brush.
        chosenColor.setBackgroundColor(color);
        fragment.previewDrawView.setColorBrush(color);
        fragment.previewDrawView.resetBrush();
        fragment.previewDrawView.setColorBrush(color);
        // The size is read after resetBrush, so the tinted brush list is built with whatever size
        // the view holds after the reset.
        fragment.previewDrawView.setListBrush(fragment.buildTintedBrushes(fragment.previewDrawView.getSizeBrush(), color));
        fragment.previewDrawView.invalidate();
    }

    @Override
    public void onItemClicked(int position) {
        DrawImageFragment fragment = (DrawImageFragment) b;
        ItemPickerAdapter pickerAdapter = (ItemPickerAdapter) c;
        int wBrush = DrawImageFragment.defaultMode;
        Objects.requireNonNull(fragment);
        // Old selection is saved before overwriting so both rows can be redrawn.
        int selectedPosition = pickerAdapter.selectedPosition;
        pickerAdapter.selectedPosition = position;
        pickerAdapter.notifyItemChanged(selectedPosition);
        pickerAdapter.notifyItemChanged(pickerAdapter.selectedPosition);
        // The brush set is loaded before the reset and rebuild, so the tinted list uses the newly
        // picked set with the view's current size and color.
        fragment.loadBrushSet(position);
        fragment.previewDrawView.resetBrush();
        fragment.previewDrawView.setListBrush(fragment.buildTintedBrushes(fragment.previewDrawView.getSizeBrush(), fragment.previewDrawView.getColorBrush()));
        fragment.previewDrawView.invalidate();
    }

    /**
     * Tags 10 to 16 go to the app callbacks; each callback casts b and c to its constructor's
     * types and never reads the tag.
     */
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

    /**
     * Both DrawImageFragment constructors are told apart by the second parameter type: ImageButton
     * gives tag 16, ItemPickerAdapter gives 15.
     */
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

    public m_2(HostCallback source, JSONArray jSONArray) {
        this.b = source;
        this.c = jSONArray;
        this.a = 10;
    }

    // Reports the intent to the ad click detector before starting the activity.
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns silently: no ad-click check and no activity is started, though the
        // call has already been logged.
        if (intent == null) {
            return;
        }
        // The intent is checked before startActivity, so the check sees every launch made through
        // this wrapper.
        BrandSafetyUtils.detectAdClick(intent, "com.applovin");
        activity.startActivity(intent);
    }
}
