/*
 * Applies colors chosen from a palette list or from a color dialog to the fragment's selected
 * callout. editTab picks the target: 4 recolors the callout's fill and 3 its text. Any other tab,
 * or no selected callout, ignores the choice. Only palette picks move the adapter's highlighted
 * row; dialog picks leave it as it is.
 */
package callout.details;

import android.content.DialogInterface;
import android.graphics.Color;

import crown.heart.emoji.photo.editor.art.trailing.roles.CalloutDetailsFragment;

import adapter.ColorAdapter;

import colordialog.DialogColorListener;

public final class CalloutColorCallback implements ColorAdapter.OnColorSelectedListener, DialogColorListener {
    public final CalloutDetailsFragment fragment;

    @Override
    public void onColorSelected(int position, String colorCode) {
        if (fragment.selectedCallout != null) {
            if (fragment.editTab == 4) {
                // The "none" entry maps to -1, which as an ARGB int is 0xFFFFFFFF, opaque white.
                // Any other code must be a string Color.parseColor accepts, such as "#FF0000", or
                // it throws IllegalArgumentException.
                if (colorCode.equals("none")) {
                    fragment.selectedCallout.setColorFill(-1);
                } else {
                    fragment.selectedCallout.setColorFill(Color.parseColor(colorCode));
                }

                ColorAdapter colorAdapter = fragment.colorAdapter;
                // Both the old and the new row are notified so the old one drops its highlight and
                // the new one shows it. For example, moving from 2 to 5 rebinds rows 2 and 5.
                // Picking the same row again notifies it twice.
                int previousSelectedPosition = colorAdapter.selectedPosition;
                colorAdapter.selectedPosition = position;
                colorAdapter.notifyItemChanged(previousSelectedPosition);
                colorAdapter.notifyItemChanged(colorAdapter.selectedPosition);
            } else if (fragment.editTab == 3) {
                if (colorCode.equals("none")) {
                    fragment.selectedCallout.getAutoResizeTextView().setTextColor(-1);
                } else {
                    fragment.selectedCallout.getAutoResizeTextView().setTextColor(Color.parseColor(colorCode));
                }

                // The text view and the callout that holds it are both invalidated, so each
                // redraws with the new text color.
                fragment.selectedCallout.getAutoResizeTextView().invalidate();
                fragment.selectedCallout.invalidate();

                ColorAdapter colorAdapter = fragment.colorAdapter;
                int previousSelectedPosition = colorAdapter.selectedPosition;
                colorAdapter.selectedPosition = position;
                colorAdapter.notifyItemChanged(previousSelectedPosition);
                colorAdapter.notifyItemChanged(colorAdapter.selectedPosition);
            }
        }
    }

    @Override
    public void onColorPicked(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        if (fragment.selectedCallout != null) {
            if (fragment.editTab == 4) {
                // Dialog colors arrive as resolved ints, so no parsing and no "none" case are
                // needed here.
                fragment.selectedCallout.setColorFill(selectedColor);
            } else if (fragment.editTab == 3) {
                fragment.selectedCallout.getAutoResizeTextView().setTextColor(selectedColor);
                fragment.selectedCallout.getAutoResizeTextView().invalidate();
                fragment.selectedCallout.invalidate();
            }
        }
    }

    public CalloutColorCallback(CalloutDetailsFragment fragment, int position) {
        this.fragment = fragment;
    }
}
