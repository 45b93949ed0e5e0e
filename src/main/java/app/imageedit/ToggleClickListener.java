/*
 * Flips the option panel on each click; the panel is found anew in the fragment's rootView every
 * time.
 */
package app.imageedit;

import android.view.View;

import frame.art.master.crown.heart.emoji.photo.editor.R;

/** Shows or hides the option panel (tabs and brush bars). */
public class ToggleClickListener implements View.OnClickListener {
    public final BlurEraserFragment fragment;

    public ToggleClickListener(BlurEraserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        View options = fragment.rootView.findViewById(R.id.optionLayout);
        // GONE rather than INVISIBLE, so a hidden panel takes no layout space.
        options.setVisibility(options.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
