/*
 * The constructor fills the target's fields by id, and Utils fails when a required view is missing
 * or has the wrong type. Button fields go through click, which finds the view, records it and
 * installs its listener before castView checks the type. unbind nulls every bound field and the
 * target reference, then detaches those listeners; calling it a second time throws.
 */
package crown.heart.emoji.photo.editor.art.advance.cache.animator;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds TextFragment's fields to views by id and routes its seven buttons to onViewClicked. The
 * clickable views are kept so unbind can detach their listeners.
 */
public class TextFragment_ViewBinding implements Unbinder {
    /**
     * This becomes null after unbind, which marks the binding as cleared.
     */
    public TextFragment target;
    /**
     * These are the views given a click listener, kept so unbind can remove every listener,
     * including btnEraser's, which has no field.
     */
    public final List<View> clickViews = new ArrayList<>();

    @UiThread
    public TextFragment_ViewBinding(final TextFragment target, View source) {
        this.target = target;
        // mask is bound as a plain View, so its type is not checked.
        target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
        target.textSupportContainer = Utils.findRequiredViewAsType(source, R.id.textSupportContainer, "field 'textSupportContainer'", RelativeLayout.class);
        target.textMenu = Utils.findRequiredViewAsType(source, R.id.textMenu, "field 'textMenu'", LinearLayout.class);
        target.fml_edit_sponsored = Utils.findRequiredViewAsType(source, R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'", FrameLayout.class);
        target.btnNewText = Utils.findRequiredViewAsType(source, R.id.btnNewText, "field 'btnNewText'", ImageButton.class);
        target.layoutHeaderSupport = Utils.findRequiredViewAsType(source, R.id.layoutHeaderSupport, "field 'layoutHeaderSupport'", RelativeLayout.class);
        target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
        target.llMenuBottom = Utils.findRequiredViewAsType(source, R.id.llMenuBottom, "field 'llMenuBottom'", HorizontalScrollView.class);
        target.mainEditorView = Utils.findRequiredViewAsType(source, R.id.mainEditorView, "field 'mainEditorView'", RelativeLayout.class);
        target.btnExtends = Utils.castView(click(source, R.id.btnExtends, "btnExtends"), R.id.btnExtends, "field 'btnExtends'", ImageButton.class);
        target.btnMoveUp = Utils.castView(click(source, R.id.btnMoveUp, "btnMoveUp"), R.id.btnMoveUp, "field 'btnMoveUp'", Button.class);
        target.btnMoveDown = Utils.castView(click(source, R.id.btnMoveDown, "btnMoveDown"), R.id.btnMoveDown, "field 'btnMoveDown'", Button.class);
        // btnEraser only has its clicks routed; there is no field for it, so unbind nulls nothing
        // for it.
        click(source, R.id.btnEraser, "btnEraser");
        target.btnDuplicate = Utils.castView(click(source, R.id.btnDuplicate, "btnDuplicate"), R.id.btnDuplicate, "field 'btnDuplicate'", Button.class);
        target.buttonCancel = Utils.castView(click(source, R.id.buttonCancel, "buttonCancel"), R.id.buttonCancel, "field 'buttonCancel'", ImageButton.class);
        target.buttonDone = Utils.castView(click(source, R.id.buttonDone, "buttonDone"), R.id.buttonDone, "field 'buttonDone'", ImageButton.class);
    }

    /**
     * Finds the view and sends its clicks to onViewClicked, which switches on the id.
     */
    private View click(View source, int id, String name) {
        // The description names both the field and onViewClicked, so the error raised for a
        // missing view says what needed it.
        View view = Utils.findRequiredView(source, id, "field '" + name + "' and method 'onViewClicked'");
        clickViews.add(view);
        // The debouncing listener drops rapid repeat clicks before they reach doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The target field is read at click time, not captured, so it must still be set
                // when a click arrives.
                target.onViewClicked(clickedView);
            }
        });
        return view;
    }

    @Override
    @CallSuper
    public void unbind() {
        TextFragment target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared first, so a repeat call fails the check above.
        this.target = null;
        target.mask = null;
        target.textSupportContainer = null;
        target.textMenu = null;
        target.fml_edit_sponsored = null;
        target.btnNewText = null;
        target.btnExtends = null;
        target.buttonDone = null;
        target.buttonCancel = null;
        target.layoutHeaderSupport = null;
        target.headerView = null;
        target.btnMoveUp = null;
        target.btnMoveDown = null;
        target.btnDuplicate = null;
        target.llMenuBottom = null;
        target.mainEditorView = null;
        // Once target is null, a click would call onViewClicked on null; detaching the listeners
        // stops late clicks from reaching it.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        // Emptying the list lets the binding stop holding the views.
        clickViews.clear();
    }
}
