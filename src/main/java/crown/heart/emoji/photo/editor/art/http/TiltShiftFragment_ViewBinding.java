/*
 * Binds TiltShiftFragment's views. The constructor fills the fragment's public view fields from
 * source, using Utils for rootView and layout and c_2 for the others. It gives the four button
 * views click listeners, and all four call target.onViewClicked, which switches on the view id.
 * Those four views are kept in this object's fields so unbind can detach their listeners. unbind
 * then nulls every bound field and the target.
 */
package crown.heart.emoji.photo.editor.art.http;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import i.b_2;
import i.c_2;

public class TiltShiftFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a repeated call.
     */
    public TiltShiftFragment target;
    /**
     * These four hold the clickable views so unbind can remove their listeners; the other bound
     * fields get no listener here.
     */
    public View viewButtonCancel;
    public View viewButtonDone;
    public View viewBtnLinear;
    public View viewBtnRadial;

    @UiThread
    public TiltShiftFragment_ViewBinding(final TiltShiftFragment target, View source) {
        this.target = target;
        // Utils.findRequiredView throws IllegalStateException when the id is missing from source,
        // and castView throws when the view is not a LinearLayout, so layout mismatches fail at
        // bind time.
        target.rootView = Utils.castView(Utils.findRequiredView(source, R.id.layout, "field 'rootView'"), R.id.layout, "field 'rootView'", LinearLayout.class);
        View view = c_2.b(source, R.id.buttonCancel, "field 'buttonCancel' and method 'onViewClicked'");
        target.buttonCancel = c_2.a(view, R.id.buttonCancel, "field 'buttonCancel'", ImageButton.class);
        viewButtonCancel = view;
        // The anonymous b_2 overrides a and forwards the clicked view. It captures the
        // constructor's final target, not this.target, so clearing this.target does not reach it,
        // which is why unbind removes the listener itself.
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
        View view2 = c_2.b(source, R.id.buttonDone, "field 'buttonDone' and method 'onViewClicked'");
        target.buttonDone = c_2.a(view2, R.id.buttonDone, "field 'buttonDone'", ImageButton.class);
        viewButtonDone = view2;
        view2.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
        target.supportFooter = c_2.a(c_2.b(source, R.id.supportFooter, "field 'supportFooter'"), R.id.supportFooter, "field 'supportFooter'", LinearLayout.class);
        View view3 = c_2.b(source, R.id.btnLinear, "field 'btnLinear' and method 'onViewClicked'");
        target.btnLinear = c_2.a(view3, R.id.btnLinear, "field 'btnLinear'", Button.class);
        viewBtnLinear = view3;
        view3.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
        View view4 = c_2.b(source, R.id.btnRadial, "field 'btnRadial' and method 'onViewClicked'");
        target.btnRadial = c_2.a(view4, R.id.btnRadial, "field 'btnRadial'", Button.class);
        viewBtnRadial = view4;
        view4.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
        // layout is bound from R.id.container while rootView came from R.id.layout; the field
        // names and ids do not match, so go by the ids.
        target.layout = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'layout'"), R.id.container, "field 'layout'", LinearLayout.class);
        target.sbBlur = c_2.a(c_2.b(source, R.id.sbBlur, "field 'sbBlur'"), R.id.sbBlur, "field 'sbBlur'", SeekBar.class);
        target.tvAmount = c_2.a(c_2.b(source, R.id.tvAmount, "field 'tvAmount'"), R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.btnDemo = c_2.a(c_2.b(source, R.id.btnDemo, "field 'btnDemo'"), R.id.btnDemo, "field 'btnDemo'", ImageButton.class);
        target.fml_edit_sponsored = c_2.a(c_2.b(source, R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'"), R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'", FrameLayout.class);
    }

    /**
     * this.target is cleared first, so a repeated call finds null and throws instead of touching
     * views that are already cleared.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        TiltShiftFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.rootView = null;
            target.buttonCancel = null;
            target.buttonDone = null;
            target.supportFooter = null;
            target.btnLinear = null;
            target.btnRadial = null;
            target.layout = null;
            target.sbBlur = null;
            target.tvAmount = null;
            target.btnDemo = null;
            target.fml_edit_sponsored = null;
            // Listeners are removed through the saved view references, because the fragment's
            // matching fields were just set to null.
            this.viewButtonCancel.setOnClickListener(null);
            this.viewButtonCancel = null;
            this.viewButtonDone.setOnClickListener(null);
            this.viewButtonDone = null;
            this.viewBtnLinear.setOnClickListener(null);
            this.viewBtnLinear = null;
            this.viewBtnRadial.setOnClickListener(null);
            this.viewBtnRadial = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
