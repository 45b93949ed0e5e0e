/*
 * While a finger is down, the paint view shows the editor's source bitmap. Lifting or cancelling
 * puts back a new LayerDrawable built from the editor's layers.
 */
package skincolor;

import android.graphics.drawable.LayerDrawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hold to see the picture without the colour tool's layer.
 */
public class SkinColorTouchListener implements View.OnTouchListener {
    public final SkinColorEditor editor;

    public SkinColorTouchListener(SkinColorEditor editor) {
        this.editor = editor;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            editor.paintView.setImageBitmap(editor.sourceBitmap);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            editor.paintView.setImageDrawable(new LayerDrawable(editor.layers));
        }
        // Returning true for the down event keeps the rest of the gesture, including its up or
        // cancel, coming to this listener.
        return true;
    }
}
