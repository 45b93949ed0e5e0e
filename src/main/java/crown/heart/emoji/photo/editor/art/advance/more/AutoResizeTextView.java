package crown.heart.emoji.photo.editor.art.advance.more;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shrinks its text size, on the next layout after its text, size or box changed,
 * until the text fits inside its box; the callers set a large size first. After each fit the
 * resize listener is told.
 */
public class AutoResizeTextView extends AppCompatTextView {
    /**
     * The smallest size, in pixels, the text is shrunk to.
     */
    public static final float MIN_TEXT_SIZE = 8f;

    public interface OnResizeListener {
        void onTextResized();
    }

    private OnResizeListener mTextResizeListener;
    private boolean needsResize;
    private boolean resizing;

    public AutoResizeTextView(Context context) {
        super(context);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmTextResizeListener(OnResizeListener listener) {
        mTextResizeListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        needsResize = true;
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        if (!resizing) {
            needsResize = true;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        needsResize = needsResize || w != oldw || h != oldh;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (needsResize) {
            resizeText(right - left, bottom - top);
        }
    }

    /**
     * Sets the largest text size, not above the current one, at which the text fits in a box of
     * the given size less the padding, then tells the listener.
     */
    public void resizeText(int width, int height) {
        needsResize = false;
        int textWidth = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int textHeight = height - getCompoundPaddingTop() - getCompoundPaddingBottom();
        CharSequence text = getText();
        if (textWidth > 0 && textHeight > 0 && text.length() > 0 && !fits(text, textWidth, textHeight, getTextSize())) {
            float low = MIN_TEXT_SIZE;
            float high = getTextSize();
            while (high - low > 0.5f) {
                float middle = (low + high) / 2f;
                if (fits(text, textWidth, textHeight, middle)) {
                    low = middle;
                } else {
                    high = middle;
                }
            }
            resizing = true;
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, low);
            resizing = false;
        }
        if (mTextResizeListener != null) {
            mTextResizeListener.onTextResized();
        }
    }

    /**
     * Whether the text fits at this size with no word broken across lines.
     */
    private boolean fits(CharSequence text, int width, int height, float size) {
        TextPaint paint = new TextPaint(getPaint());
        paint.setTextSize(size);
        for (String word : text.toString().split("\\s+")) {
            if (paint.measureText(word) > width) {
                return false;
            }
        }
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        return layout.getHeight() <= height;
    }
}
