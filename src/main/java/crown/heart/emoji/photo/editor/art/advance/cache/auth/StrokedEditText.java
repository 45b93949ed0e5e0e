package crown.heart.emoji.photo.editor.art.advance.cache.auth;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text whose text is outlined: each frame draws the text once as a stroke of strokeColor
 * and strokeWidth pixels, then once filled in the text colour on top.
 */
public class StrokedEditText extends AppCompatEditText {
    private int strokeColor = 0xFF000000;
    private float strokeWidth;
    private boolean drawingStroke;

    public StrokedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getColorText() {
        return getCurrentTextColor();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void set_strokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (strokeWidth > 0) {
            // The colour swaps below must not schedule another frame.
            drawingStroke = true;
            int textColor = getCurrentTextColor();
            Paint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            setTextColor(strokeColor);
            super.onDraw(canvas);
            paint.setStyle(Paint.Style.FILL);
            setTextColor(textColor);
            drawingStroke = false;
        }
        super.onDraw(canvas);
    }

    @Override
    public void invalidate() {
        if (!drawingStroke) {
            super.invalidate();
        }
    }
}
