/*
 * Click handler shared by the border screen's controls, with the action number fixed at
 * construction selecting its behavior. Actions 0 and 1 switch the border view to mode -1 or -2,
 * relabel the slider caption to Radius or Opacity, and mark the matching toggle button selected.
 * Action 2 opens a flower-wheel color picker for the outer border color, and any other action
 * opens one for the inner color. Pressing ok passes the picked color to the matching pick
 * listener, which updates the button and border view. Live changes and cancel go to their own
 * listeners.
 */
package app.border;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.flask.colorpicker.ColorPickerView;

import crown.heart.emoji.photo.editor.art.http.entity.BorderFragment;

import colordialog.ColorPickerClickListener;
import colordialog.ColorPickerDialogBuilder;

public final class BorderActionListener implements View.OnClickListener {

    public final int action;
    public final BorderFragment fragment;

    public BorderActionListener(BorderFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BorderFragment fragment = this.fragment;
        switch (action) {
            case 0:
                // Mode -1 goes with the outside button and mode -2 (next case) with the inside
                // one, so exactly one toggle ends up selected.
                fragment.borderView.setMode(-1);
                fragment.tvRadius.setText("Radius");
                fragment.buttonOutside.setSelected(true);
                fragment.buttonInside.setSelected(false);
                break;

            case 1:
                fragment.borderView.setMode(-2);
                fragment.tvRadius.setText("Opacity");
                fragment.buttonOutside.setSelected(false);
                fragment.buttonInside.setSelected(true);
                break;

            case 2: {
                FragmentActivity activity = fragment.getActivity();
                ColorPickerDialogBuilder builder = new ColorPickerDialogBuilder(activity);
                builder.builder.setTitle("Choose color");
                // 0xffff0000 is opaque red in ARGB and is the starting color of the outer-border
                // picker.
                builder.initialColor(0xffff0000);
                builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
                // The same density and flower wheel are used for both pickers; only the start
                // color and listeners differ.
                builder.colorPickerView.setDensity(12);
                builder.colorPickerView.addOnColorChangedListener(new OuterColorChangeListener(fragment));
                OuterColorPickListener pickListener = new OuterColorPickListener(fragment);
                AlertDialog.Builder alertBuilder = builder.builder;
                ColorPickerClickListener positiveListener = new ColorPickerClickListener(builder, pickListener);
                alertBuilder.setPositiveButton("ok", positiveListener);
                OuterCancelListener cancelListener = new OuterCancelListener(fragment);
                alertBuilder.setNegativeButton("cancel", cancelListener);
                builder.build().show();
                break;
            }

            // Any action other than 0, 1 or 2 opens the inner-color picker, which starts from
            // opaque white (0xffffffff).
            default: {
                FragmentActivity activity = fragment.getActivity();
                ColorPickerDialogBuilder builder = new ColorPickerDialogBuilder(activity);
                builder.builder.setTitle("Choose color");
                builder.initialColor(0xffffffff);
                builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
                builder.colorPickerView.setDensity(12);
                builder.colorPickerView.addOnColorChangedListener(new InnerColorChangeListener(fragment));
                InnerColorPickListener pickListener = new InnerColorPickListener(fragment);
                AlertDialog.Builder alertBuilder = builder.builder;
                ColorPickerClickListener positiveListener = new ColorPickerClickListener(builder, pickListener);
                alertBuilder.setPositiveButton("ok", positiveListener);
                InnerCancelListener cancelListener = new InnerCancelListener(fragment);
                alertBuilder.setNegativeButton("cancel", cancelListener);
                builder.build().show();
                break;
            }
        }
    }
}
