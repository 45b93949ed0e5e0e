/*
 * Handles a button click in a dialog opened from a drawing fragment by copying that fragment's
 * pending choices onto its draw view, then dismissing the dialog. Mode 0 applies the cached shape
 * bitmap and selected shape index; any other mode rebuilds the brush from every setting on the
 * fragment's preview view.
 */
package app.draw;

import android.content.DialogInterface;

import brush.BrushPreviewView;
import crown.heart.emoji.photo.editor.art.leading.DrawImageFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final DrawImageFragment fragment;

    public DialogClickListener(DrawImageFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // The mode is fixed when the listener is built, so 0 means shape and any other value,
        // negatives included, takes the brush branch.
        switch (this.mode) {
            case 0: {
                this.fragment.drawView.setShapeBitmap(this.fragment.cachedBitmap);
                this.fragment.drawView.setIndexShape(this.fragment.selectedIndex);
                dialog.dismiss();
                break;
            }
            default: {
                BrushPreviewView brushPreviewView = this.fragment.previewDrawView;

                // Clears the draw view's current path, then copies the preview's settings in turn:
                // size and colour go through buildTintedBrushes, followed by opacity, spacing,
                // size jitter, angle, angle jitter and plain colour.
                this.fragment.drawView.path.reset();
                this.fragment.drawView.setListBrush(this.fragment.buildTintedBrushes(
                        brushPreviewView.getSizeBrush(), brushPreviewView.getColorBrush()));
                this.fragment.drawView.setOpacityBrush(brushPreviewView.getOpacityBrush());
                this.fragment.drawView.setPercentSpacing(brushPreviewView.getPercentSpacing());
                this.fragment.drawView.setRangeSizeJitter(brushPreviewView.getRangeSizeJitter());
                this.fragment.drawView.setAngle(brushPreviewView.getAngle());
                this.fragment.drawView.setAngleJitter(brushPreviewView.getAngleJitter());
                this.fragment.drawView.setColorBrush(brushPreviewView.getColorBrush());

                dialog.dismiss();
                break;
            }
        }
    }
}
