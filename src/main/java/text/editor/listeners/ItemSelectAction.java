/*
 * Provides shared colour-change listeners, one for each actionId. Whatever colour arrives, each
 * branch of onColorChanged reads one static field from a fragment class into a local and returns,
 * so a change through any of these instances updates no state shown here.
 */
package text.editor.listeners;

import colorpicker.ColorChangeListener;

import crown.heart.emoji.photo.editor.art.advance.cache.animator.TextFragment;
import crown.heart.emoji.photo.editor.art.base.high.common.StickerFragment;
import crown.heart.emoji.photo.editor.art.leading.DrawImageFragment;
import crown.heart.emoji.photo.editor.art.leading.popup.BrushFragment;
import crown.heart.emoji.photo.editor.art.trailing.roles.CalloutDetailsFragment;

import textdraw.TextDrawFragment;

/**
 * Colour-changed callback of the colour picker. Every id above 4, including CALLOUT_ITEM's 5, takes the default
 * branch.
 */
public final class ItemSelectAction implements ColorChangeListener {
    /**
     * Each constant's number is its actionId: 0 through 4 have their own branches, and 5 falls to
     * the default branch.
     */
    public static final ItemSelectAction TEXT_ITEM = new ItemSelectAction(0);
    public static final ItemSelectAction STICKER_ITEM = new ItemSelectAction(1);
    public static final ItemSelectAction SESSION_ITEM = new ItemSelectAction(2);
    public static final ItemSelectAction DRAW_ITEM = new ItemSelectAction(3);
    public static final ItemSelectAction BRUSH_ITEM = new ItemSelectAction(4);
    public static final ItemSelectAction CALLOUT_ITEM = new ItemSelectAction(5);

    /**
     * Set once in the constructor and read on every colour change to choose the branch.
     */
    public final int actionId;

    public ItemSelectAction(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public void onColorChanged(int i) {
        // The branch depends only on actionId, never on the colour value i.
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
                return;
            case 4:
                int i6 = BrushFragment.DEFAULT_MODE;
                return;
            default:
                int i7 = CalloutDetailsFragment.DEFAULT_CODE;
                return;
        }
    }
}
