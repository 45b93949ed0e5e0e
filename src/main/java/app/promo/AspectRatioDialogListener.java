/*
 * One dialog click listener whose kind, fixed by the constructor chosen, decides how the three
 * stored objects are cast back. Kind 0 runs an optional fallback action and then opens the store
 * page for a package; kind 1 reads width and height fields and, when both parse and fit inside the
 * crop bitmap, sets that aspect ratio on the overlay and image views before refreshing the
 * resolution text and rescaling.
 */
package app.promo;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import crown.heart.emoji.photo.editor.art.advance.cache.CropActivity;

import java.util.Objects;

public final class AspectRatioDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public final Object target;
    public final Object widthInput;
    public final Object heightInput;

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.kind) {
            case 0: {
                final FallbackAction fallbackAction = (FallbackAction)this.target;
                // In kind 0 widthInput holds the Activity and heightInput the package name,
                // despite their names.
                Activity activity = (Activity) this.widthInput;
                String packageName = (String) this.heightInput;

                // A null fallback action is skipped; the store is opened either way.
                if (fallbackAction != null) {
                    fallbackAction.execute();
                }

                UpdateChecker.openStore(activity, packageName);
                break;
            }

            default: {
                final CropActivity cropActivity = (CropActivity)this.target;
                EditText widthText = (EditText) this.widthInput;
                EditText heightText = (EditText) this.heightInput;
                Objects.requireNonNull(cropActivity);
                String width = widthText.getText().toString();
                String height = heightText.getText().toString();
                int x;
                int y;

                // An empty field in either box ends the click with no change and no message.
                if (!width.isEmpty()) {
                    if (!height.isEmpty()) {
                        try {
                            x = Integer.parseInt(width);
                            y = Integer.parseInt(height);
                        } catch (NumberFormatException e) {
                            // Non-numeric or out-of-int-range text is likewise ignored silently.
                            break;
                        }
                        // Applies the entered ratio only when it fits inside the bitmap.
                        if (x <= cropActivity.bitmap.getWidth() && y <= cropActivity.bitmap.getHeight()) {
                            // Example: 16 and 9 give a target ratio of about 1.78, set on both
                            // views so the overlay and image agree.
                            cropActivity.overlayView.setTargetAspectRatio((float) x / (float) y);

                            cropActivity.cropImageView.setTargetAspectRatio((float) x / (float) y);

                            // Text refresh and rescale come after both views have the new ratio.
                            cropActivity.updateResolutionText();
                            cropActivity.animateToInitialScale();

                        } else {
                            Toast.makeText(cropActivity, "x must be smaller " + cropActivity.overlayView.getCropViewRect().width() + ", y must be smaller " + cropActivity.overlayView.getCropViewRect().height(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                break;
            }
        }

    }

    public AspectRatioDialogListener(final FallbackAction target, final Activity widthInput, final String heightInput) {
        this.kind = 0;
        this.target = target;
        this.widthInput = widthInput;
        this.heightInput = heightInput;
    }

    public AspectRatioDialogListener(final CropActivity target, final EditText widthInput, final EditText heightInput) {
        this.kind = 1;
        this.target = target;
        this.widthInput = widthInput;
        this.heightInput = heightInput;
    }
}
