/*
 * Provides shared dialog button listeners, one for each actionId from 0 to 8. Only ids 3 and 4
 * call dismiss on the dialog. Every other branch reads one static field from a fragment or adapter
 * class into a local and returns.
 */
package text.editor.listeners;

import android.content.DialogInterface;

import crown.heart.emoji.photo.editor.art.advance.cache.animator.TextFragment;
import crown.heart.emoji.photo.editor.art.base.high.common.StickerFragment;
import crown.heart.emoji.photo.editor.art.leading.DrawImageFragment;
import crown.heart.emoji.photo.editor.art.leading.popup.BrushFragment;
import crown.heart.emoji.photo.editor.art.trailing.roles.CalloutDetailsFragment;

import app.eraser2.ColorListAdapter;

import textdraw.TextDrawFragment;

public final class DialogButtonAction implements DialogInterface.OnClickListener {

    /**
     * These are shared instances, and each constant's number is the actionId that selects its
     * branch in onClick.
     */
    public static final DialogButtonAction TEXT_TAB = new DialogButtonAction(0);
    public static final DialogButtonAction STICKER_TAB = new DialogButtonAction(1);
    public static final DialogButtonAction SESSION_TAB = new DialogButtonAction(2);
    public static final DialogButtonAction DRAW_TAB = new DialogButtonAction(3);
    public static final DialogButtonAction DRAW_TAB_ALT = new DialogButtonAction(4);
    public static final DialogButtonAction DRAW_DONE = new DialogButtonAction(5);
    public static final DialogButtonAction BRUSH_TAB = new DialogButtonAction(6);
    public static final DialogButtonAction CONFIG_TAB = new DialogButtonAction(7);
    public static final DialogButtonAction CALLOUT_TAB = new DialogButtonAction(8);

    /**
     * Set once at construction. Any id outside 0–7, including CALLOUT_TAB's 8, reaches the default
     * branch.
     */
    public final int actionId;

    public DialogButtonAction(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is never consulted, so positive, negative and neutral buttons behave
        // the same for a given action.
        switch (actionId) {
            case 0:
                int i2 = TextFragment.DEFAULT_ZERO;
                return;
            case 1:
                int i3 = StickerFragment.DEFAULT_CODE;
                return;
            case 2:
                int i4 = TextDrawFragment.DEFAULT_INDEX;
                return;
            case 3:
                int i5 = DrawImageFragment.defaultMode;
                // DRAW_TAB and DRAW_TAB_ALT close the dialog here, while DRAW_DONE (5) reads the
                // same field without dismissing.
                dialogInterface.dismiss();
                return;
            case 4:
                int i6 = DrawImageFragment.defaultMode;
                dialogInterface.dismiss();
                return;
            case 5:
                int i7 = DrawImageFragment.defaultMode;
                return;
            case 6:
                int i8 = BrushFragment.DEFAULT_MODE;
                return;
            case 7:
                int i9 = ColorListAdapter.Holder.DEFAULT_POSITION;
                return;
            default:
                int i10 = CalloutDetailsFragment.DEFAULT_CODE;
                return;
        }
    }
}
