/*
 * Dispatches taps on the text editor's menu items by actionId. Id 0 opens the in-place text editor
 * through the fragment's TextStickerController. Ids 1 to 3 open the colour picker for shadow, text
 * and stroke, and id 9 cycles the selected sticker's alignment. The remaining ids switch
 * TextFragment's tab with selectTab, and ids 8 and 10 also set starting stroke or shadow values in
 * certain states. ToolClickBinder creates one instance per menu layout.
 */
package text.editor.listeners;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.SeekBar;

import crown.heart.emoji.photo.editor.art.advance.cache.animator.TextFragment;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import app.editor.ui.TextStickerController;
import sticker.TextStickerView;
import util.ValueMapper;

public final class ToolClickListener implements View.OnClickListener {

    public final TextFragment fragment;
    /**
     * Fixed when the listener is built and read on every tap.
     */
    public final int actionId;

    public ToolClickListener(TextFragment fragment, int actionId) {
        this.fragment = fragment;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View view) {
        // selectTab numbers don't follow the ids: 4→0, 5→1, 6→5, 7→2, 8→4, 10→6, 11→7, and the
        // default branch goes to 8.
        switch (actionId) {
            case 0:
                TextFragment textFragment = fragment;
                TextStickerController controller = textFragment.textStickerController;
                // Without a controller, the tap does nothing.
                if (controller != null) {
                    // The edit fragment is attached into R.id.pip_text_view_fragment_container.
                    // The mask, support container and header are then hidden with INVISIBLE, which
                    // keeps their layout space, and the pip container is raised above its siblings
                    // so it draws on top.
                    controller.attachFragment(textFragment.requireActivity(), textFragment.stickerContainer, R.id.pip_text_view_fragment_container, textFragment.mask);
                    textFragment.mask.setVisibility(View.INVISIBLE);
                    textFragment.textSupportContainer.setVisibility(View.INVISIBLE);
                    textFragment.layoutHeaderSupport.setVisibility(View.INVISIBLE);
                    textFragment.pipContainer.bringToFront();
                    TextStickerView textStickerView = textFragment.selectedSticker;
                    // The controller's callback is cast to TextFragment.StickerEventHandler, so any
                    // other callback type throws ClassCastException here.
                    if (textStickerView != null) {
                        ((TextFragment.StickerEventHandler) textFragment.textStickerController.fragmentCallback).onSelected(textStickerView);
                        // Runs only when a sticker is selected, after the handler has received
                        // that sticker.
                        textFragment.onTextEditOpened();
                    }
                }
                break;
            case 1:
                TextFragment textFragment2 = fragment;
                // tabThree, tabOne and tabTwo are the same fields that
                // RequestCallback.onColorPicked checks for shadow, text and stroke.
                textFragment2.openColorPicker(textFragment2.tabThree);
                break;
            case 2:
                TextFragment textFragment3 = fragment;
                textFragment3.openColorPicker(textFragment3.tabOne);
                break;
            case 3:
                TextFragment textFragment4 = fragment;
                textFragment4.openColorPicker(textFragment4.tabTwo);
                break;
            case 4:
                TextFragment textFragment5 = fragment;
                int i = TextFragment.DEFAULT_ZERO;
                textFragment5.selectTab(0);
                break;
            case 5:
                TextFragment textFragment6 = fragment;
                int i2 = TextFragment.DEFAULT_ZERO;
                textFragment6.selectTab(1);
                break;
            case 6:
                TextFragment textFragment7 = fragment;
                int i3 = TextFragment.DEFAULT_ZERO;
                textFragment7.selectTab(5);
                break;
            case 7:
                TextFragment textFragment8 = fragment;
                int i4 = TextFragment.DEFAULT_ZERO;
                textFragment8.selectTab(2);
                break;
            case 8:
                TextFragment textFragment9 = fragment;
                int i5 = TextFragment.DEFAULT_ZERO;
                textFragment9.selectTab(4);
                TextStickerView textStickerView2 = textFragment9.selectedSticker;
                SeekBar seekBar = textFragment9.strokeSeek;
                // When the stroke tool opens on a white stroke, the stroke turns black and the
                // slider moves to the progress ValueMapper.toProgress gives for width 3 on the 0–20
                // scale that StrokeWidthListener maps back with. Any other colour is left as is.
                if (textStickerView2 != null && textStickerView2.getTextData().getStrokeColor() == Color.WHITE) {
                    textStickerView2.getTextData().setStrokeColor(Color.BLACK);
                    seekBar.setProgress((int) ValueMapper.toProgress(3.0f, 0.0f, 20.0f));
                    textStickerView2.invalidate();
                }
                break;
            case 9:
                TextFragment textFragment10 = fragment;
                TextStickerView textStickerView3 = textFragment10.selectedSticker;
                if (textStickerView3 == null) {
                    return;
                }
                // Each click cycles LEFT → CENTER → RIGHT → LEFT; any other alignment also becomes
                // LEFT. With no selected sticker, the click is ignored.
                if (textStickerView3.getTextData().textPaint.getTextAlign() == Paint.Align.LEFT) {
                    textStickerView3.getTextData().textPaint.setTextAlign(Paint.Align.CENTER);
                } else if (textStickerView3.getTextData().textPaint.getTextAlign() == Paint.Align.CENTER) {
                    textStickerView3.getTextData().textPaint.setTextAlign(Paint.Align.RIGHT);
                } else {
                    textStickerView3.getTextData().textPaint.setTextAlign(Paint.Align.LEFT);
                }
                textStickerView3.invalidate();
                textFragment10.updateAlignMenu();
                return;
            case 10:
                TextFragment textFragment11 = fragment;
                int i6 = TextFragment.DEFAULT_ZERO;
                textFragment11.selectTab(6);
                TextStickerView textStickerView4 = textFragment11.selectedSticker;
                SeekBar seekBar2 = textFragment11.blurSeek;
                // Opening the shadow tool while blur is 0 sets a black shadow and moves the blur
                // slider to 5. SeekBar.setProgress notifies the bar's listener only when the value
                // actually changes, so if the bar already sits at 5 the stored blur stays 0.
                if (textStickerView4 != null && textStickerView4.getTextData().getBlurShadow() == 0) {
                    textStickerView4.getTextData().setColorShadow(Color.BLACK);
                    seekBar2.setProgress(5);
                    textStickerView4.invalidate();
                }
                break;
            case 11:
                TextFragment textFragment12 = fragment;
                int i7 = TextFragment.DEFAULT_ZERO;
                textFragment12.selectTab(7);
                break;
            default:
                TextFragment textFragment13 = fragment;
                int i8 = TextFragment.DEFAULT_ZERO;
                // Ids 12 and above, and any negative id, end up here.
                textFragment13.selectTab(8);
                break;
        }
    }
}
