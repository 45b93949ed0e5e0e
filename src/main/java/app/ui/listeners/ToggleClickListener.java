/*
 * Click listener that either toggles a settings panel or opens a colour picker, depending on which
 * constructor built it.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.applovin.exoplayer2.a.m_2;

import crown.heart.emoji.photo.editor.art.leading.DrawImageFragment;

import frame.art.master.crown.heart.emoji.photo.editor.R;

/**
 * One listener serves two click actions. kind is fixed by the constructor used and decides how
 * target and argument are cast back.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                // Toggles the settings panel and swaps the button icon accordingly.
                final LinearLayout layout = (LinearLayout)this.target;
                final ImageButton button = (ImageButton)this.argument;
                int v = DrawImageFragment.defaultMode;

                // Only VISIBLE counts as shown; a panel that is GONE or INVISIBLE is made VISIBLE
                // on click, and hiding uses INVISIBLE so the panel keeps its layout space.
                if (layout.getVisibility() == View.VISIBLE) {
                    layout.setVisibility(View.INVISIBLE);
                    // The brush icon marks the hidden state and the back icon the shown state.
                    button.setImageResource(R.drawable.jic_setting_brush);
                } else {
                    layout.setVisibility(View.VISIBLE);
                    button.setImageResource(R.drawable.jic_back_setting);
                }

                break;
            }
            // Reached for kind 2, the only other value a constructor sets.
            default: {
                final DrawImageFragment drawImageFragment = (DrawImageFragment)this.target;
                final ImageButton colorButton = (ImageButton)this.argument;
                int v = DrawImageFragment.defaultMode;
                drawImageFragment.showColorPicker(new m_2(drawImageFragment, colorButton));
                break;
            }
        }

    }


    /**
     * Kind 1: target is the panel to toggle and argument the button whose icon follows it.
     */
    public ToggleClickListener(final LinearLayout target, final ImageButton argument) {
        this.kind = 1;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 2: target is the fragment that shows the picker and argument the colour button.
     */
    public ToggleClickListener(final DrawImageFragment target, final ImageButton argument) {
        this.kind = 2;
        this.target = target;
        this.argument = argument;
    }
}
