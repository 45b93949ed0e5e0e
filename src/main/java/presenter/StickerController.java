package presenter;

import android.view.View;

import app.undo.ActionListener;
import app.undo.Attachable;
import crown.heart.emoji.photo.editor.art.base.high.common.StickerFragment;
import sticker.SkewView;

/**
 * The sticker screen's presenter: closes the skew and rotate panels, keeping or dropping the
 * skew. view is the StickerFragment.
 */
public class StickerController implements Attachable<ActionListener> {
    public ActionListener view;

    public StickerController(StickerFragment fragment) {
        this.view = fragment;
    }

    @Override
    public void attach(ActionListener view) {
        this.view = view;
    }

    @Override
    public void detach() {
    }

    /**
     * Skew panel Done: the sticker takes the skewed bitmap.
     */
    public void cancelEdit() {
        closeSkew(true);
    }

    public void handleSkewDiscard() {
        closeSkew(false);
    }

    /**
     * Rotate panel Done; the turns and flips are already on the sticker.
     */
    public void applyEdit() {
        StickerFragment fragment = (StickerFragment) view;
        fragment.showOptionMenu();
        fragment.showDoneButton();
    }

    public void handleRotateDiscard() {
        applyEdit();
    }

    private void closeSkew(boolean apply) {
        StickerFragment fragment = (StickerFragment) view;
        SkewView skewView = fragment.skewView;
        if (skewView != null) {
            if (fragment.selectedSticker != null) {
                fragment.selectedSticker.setBitmapAlpha(skewView.getBitmapAlpha());
                if (apply) {
                    skewView.applySkew();
                }
            }
            fragment.flEraserSticker.removeView(skewView);
            fragment.flEraserSticker.setVisibility(View.GONE);
            fragment.skewView = null;
        }
        fragment.showOptionMenu();
        fragment.showDoneButton();
        fragment.buttonCancel.setVisibility(View.VISIBLE);
        fragment.btnShopSticker.setVisibility(View.VISIBLE);
    }
}
