/*
 * Each setter stores its value and then calls refresh, as does setSelected, so the icon and text
 * colour follow the latest values and selection in any order of calls.
 */
package crown.heart.emoji.photo.editor.art.footer.custom.inter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A menu tab of an icon and a label (its first ImageView and TextView children). Selecting it
 * switches both to their selected drawable and colour.
 */
public class MenuConstrainLayout extends ConstraintLayout {
    private int colorText;
    private int colorTextSelect;
    private int resDrawableImv;
    private int resDrawableSelect;

    public MenuConstrainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageView getImageView() {
        return (ImageView) findChild(ImageView.class);
    }

    public TextView getTextView() {
        return (TextView) findChild(TextView.class);
    }

    /**
     * Returns the first direct child that is an instance of type, subclasses included, or null;
     * nested views are not searched, and the scan runs again on every call.
     */
    private View findChild(Class<?> type) {
        for (int i = 0; i < getChildCount(); i++) {
            if (type.isInstance(getChildAt(i))) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public void setColorText(int color) {
        colorText = color;
        refresh();
    }

    public void setColorTextSelect(int color) {
        colorTextSelect = color;
        refresh();
    }

    public void setResDrawableImv(int res) {
        resDrawableImv = res;
        refresh();
    }

    public void setResDrawableSelect(int res) {
        resDrawableSelect = res;
        refresh();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        refresh();
    }

    private void refresh() {
        // A resource of 0 means none was set, so the current image is left in place rather than
        // cleared.
        int res = isSelected() ? resDrawableSelect : resDrawableImv;
        if (res != 0 && getImageView() != null) {
            getImageView().setImageResource(res);
        }
        if (getTextView() != null) {
            // Both colours start at 0, which is fully transparent, until their setter is called.
            getTextView().setTextColor(isSelected() ? colorTextSelect : colorText);
        }
    }
}
