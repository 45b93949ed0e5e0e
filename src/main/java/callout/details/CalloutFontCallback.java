/*
 * Handles font picks for the selected callout: it applies the typeface, plays a short animation
 * driven by m_2, and moves the font list's highlight. The highlight moves through the adapter's
 * listener. onSelectionChanged repaints the old and new rows of reFont only when they are laid
 * out.
 */
package callout.details;

import android.animation.ValueAnimator;

import com.applovin.exoplayer2.ui.m_2;

import crown.heart.emoji.photo.editor.art.trailing.roles.CalloutDetailsFragment;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import font.FontListAdapter;

public class CalloutFontCallback implements FontListAdapter.FontSelectionListener {
    public final CalloutDetailsFragment fragment;

    public CalloutFontCallback(CalloutDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFontSelected(int position) {
        if (fragment.selectedCallout != null) {
            // position indexes fontNames, so it must be inside that array's bounds. The adapter
            // turns the chosen name into a Typeface.
            fragment.selectedCallout.setTypeface(fragment.fontAdapter.getTypeface(fragment.fontNames[position]));

            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 20.0f);
            valueAnimator.setDuration(200L);
            valueAnimator.addUpdateListener(new m_2(fragment));
            // CalloutAnimationListener starts a second identical 0-to-20, 200 ms animator when
            // this one ends, so the animation plays twice.
            valueAnimator.addListener(new CalloutAnimationListener(fragment));
            valueAnimator.start();

            FontListAdapter fontAdapter = fragment.fontAdapter;
            // The previous position is read before it is overwritten so the listener can clear the
            // old highlight; for example, moving from 3 to 7 reports (3, 7). Nothing is repainted
            // if the adapter has no listener.
            int previousPosition = fontAdapter.selectedPosition;
            fontAdapter.selectedPosition = position;
            FontListAdapter.FontSelectionListener listener = fontAdapter.listener;
            if (listener != null) {
                listener.onSelectionChanged(previousPosition, position);
            }
        }
    }

    @Override
    public void onSelectionChanged(int prevPosition, int currentPosition) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, such as
        // rows scrolled off screen, and those are skipped here.
        FontListAdapter.FontViewHolder previousHolder =
                (FontListAdapter.FontViewHolder) fragment.reFont.findViewHolderForAdapterPosition(prevPosition);
        if (previousHolder != null) {
            previousHolder.itemView.setBackgroundColor(0);
        }
        FontListAdapter.FontViewHolder currentHolder =
                (FontListAdapter.FontViewHolder) fragment.reFont.findViewHolderForAdapterPosition(currentPosition);
        if (currentHolder != null) {
            currentHolder.itemView.setBackgroundResource(R.drawable.jselected_color_blue);
        }
    }
}
