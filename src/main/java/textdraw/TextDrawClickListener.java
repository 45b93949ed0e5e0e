/*
 * One click handler for the buttons of TextDrawFragment, chosen by action. Actions 0 and 1 set
 * textMode and open the color picker. Action 2 sends the typed text and its style to
 * DrawImageFragment's drawView and closes this fragment. Action 3 runs onDoneClicked, and any
 * other value resets both color previews and the text colors to black. Every branch picks
 * strokedInput or plainInput by SDK level, because onCreateView binds only one of them.
 */
package textdraw;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import crown.heart.emoji.photo.editor.art.home.messages.view.EditActivity;
import crown.heart.emoji.photo.editor.art.leading.DrawImageFragment;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import navigation.ActivityNavigator;

public final class TextDrawClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; onCreateView passes 0 for bgImage, 1 for strokeImage, 2 for done, 3
     * for cancel and 4 for reset.
     */
    public final int action;

    public TextDrawClickListener(TextDrawFragment textDrawFragment, int i) {
        this.action = i;
        this.fragment = textDrawFragment;
    }

    public final TextDrawFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TextDrawFragment textDrawFragment = this.fragment;
                // textMode records which swatch opened the picker: 0 for bgImage here, 1 for
                // strokeImage below.
                textDrawFragment.textMode = 0;
                textDrawFragment.showColorPicker();
                return;
            case 1:
                TextDrawFragment textDrawFragment2 = this.fragment;
                textDrawFragment2.textMode = 1;
                textDrawFragment2.showColorPicker();
                return;
            case 2:
                TextDrawFragment textDrawFragment3 = this.fragment;
                int sdkVersion = Build.VERSION.SDK_INT;
                // The level is read once and reused below, so the emptiness check and the copy use
                // the same field.
                if (sdkVersion >= 21) {
                    // Empty text shows R.string.emty_toast and returns, leaving the fragment open.
                    if (textDrawFragment3.strokedInput.getText().toString().isEmpty()) {
                        Toast.makeText(textDrawFragment3.getContext(), textDrawFragment3.getContext().getResources().getString(R.string.emty_toast), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (textDrawFragment3.plainInput.getText().toString().isEmpty()) {
                    Toast.makeText(textDrawFragment3.getContext(), textDrawFragment3.getContext().getResources().getString(R.string.emty_toast), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Found by tag; if it is missing, the click stops here and this fragment stays
                // open.
                DrawImageFragment drawImageFragment = (DrawImageFragment) textDrawFragment3.getActivity().getSupportFragmentManager().findFragmentByTag("drawImageFragment");
                if (drawImageFragment != null) {
                    if (sdkVersion >= 21) {
                        String obj = textDrawFragment3.strokedInput.getText().toString();
                        int textSize = (int) textDrawFragment3.strokedInput.getTextSize();
                        int colorText = textDrawFragment3.strokedInput.getColorText();
                        int strokeColor = textDrawFragment3.strokedInput.getStrokeColor();
                        float strokeWidth = textDrawFragment3.strokedInput.getStrokeWidth();
                        Typeface typeface = textDrawFragment3.strokedInput.getTypeface();
                        // The drawView path is reset before the new text settings are applied, so
                        // the placement starts from an empty path.
                        drawImageFragment.drawView.path.reset();
                        drawImageFragment.drawView.setFont(typeface);
                        drawImageFragment.drawView.setTextDraw(obj);
                        drawImageFragment.drawView.setSizeText(textSize);
                        // Text color goes to setColorBgText and stroke color to
                        // setColorStrokeText; setTexting(true) with eraser and shape turned off
                        // puts drawView into text placement.
                        drawImageFragment.drawView.setColorBgText(colorText);
                        drawImageFragment.drawView.setColorStrokeText(strokeColor);
                        drawImageFragment.drawView.setTexting(true);
                        drawImageFragment.drawView.setWidthStroke(strokeWidth);
                        drawImageFragment.drawView.setErasering(false);
                        drawImageFragment.drawView.setIsShape(false);
                    } else {
                        // Below API 21 there is no stroke, so no stroke color or width is passed.
                        String obj2 = textDrawFragment3.plainInput.getText().toString();
                        int textSize2 = (int) textDrawFragment3.plainInput.getTextSize();
                        int currentTextColor = textDrawFragment3.plainInput.getCurrentTextColor();
                        Typeface typeface2 = textDrawFragment3.plainInput.getTypeface();
                        drawImageFragment.drawView.path.reset();
                        drawImageFragment.drawView.setFont(typeface2);
                        drawImageFragment.drawView.setTextDraw(obj2);
                        drawImageFragment.drawView.setSizeText(textSize2);
                        drawImageFragment.drawView.setColorBgText(currentTextColor);
                        drawImageFragment.drawView.setTexting(true);
                        drawImageFragment.drawView.setErasering(false);
                        drawImageFragment.drawView.setIsShape(false);
                    }
                    ((EditActivity) textDrawFragment3.getActivity()).removeFragment(textDrawFragment3);
                    // After removing this fragment it navigates, the same close sequence as
                    // onDoneClicked but without resetDrawMode, so the text settings just applied
                    // stay on drawView.
                    ActivityNavigator.navigate(textDrawFragment3.getActivity());
                    return;
                }
                return;
            case 3:
                this.fragment.onDoneClicked();
                return;
            default:
                TextDrawFragment textDrawFragment4 = this.fragment;
                // Color.rgb(0, 0, 0) and -16777216 (0xFF000000) are both opaque black.
                textDrawFragment4.bgImage.setBackgroundColor(Color.rgb(0, 0, 0));
                textDrawFragment4.strokeImage.setBackgroundColor(Color.rgb(0, 0, 0));
                int sdkVersion2 = Build.VERSION.SDK_INT;
                if (sdkVersion2 >= 21) {
                    textDrawFragment4.strokedInput.setTextColor(-16777216);
                    textDrawFragment4.strokedInput.setStrokeColor(-16777216);
                } else {
                    textDrawFragment4.plainInput.setTextColor(-16777216);
                }
                return;
        }
    }
}
