package widget;

import android.content.Context;

import crown.heart.emoji.photo.editor.art.advance.more.AutoResizeTextView;

/**
 * The callout details screen's name for the AutoResizeTextView a callout draws its text from.
 */
public class CalloutStyleMenu extends AutoResizeTextView {
    /**
     * The resize listener under the callout details screen's name.
     */
    public interface StyleSelectionListener extends AutoResizeTextView.OnResizeListener {
    }

    public CalloutStyleMenu(Context context) {
        super(context);
    }
}
