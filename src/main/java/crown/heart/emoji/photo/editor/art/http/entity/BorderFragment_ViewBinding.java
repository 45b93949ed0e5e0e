package crown.heart.emoji.photo.editor.art.http.entity;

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

import frame.art.master.crown.heart.emoji.photo.editor.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds every BorderFragment field to its view and routes the cancel, apply, outside and inside
 * clicks to onViewClicked; unbind undoes all of it.
 */
public class BorderFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind. Null afterwards marks the bindings as already cleared.
     */
    public BorderFragment target;
    /**
     * These four click views are kept only so unbind can detach their listeners, each of which
     * captures the fragment.
     */
    public View buttonCancelView;
    public View buttonApplyView;
    public View buttonOutsideView;
    public View buttonInsideView;

    @UiThread
    public BorderFragment_ViewBinding(final BorderFragment target, View view) {
        this.target = target;
        // Each lookup passes a description naming the field, plus onViewClicked where a click is
        // wired, so a lookup failure points at the member that needs the view.
        View rootView = Utils.findRequiredView(view, R.id.layout, "field 'rootView'");

        target.rootView = Utils.castView(rootView, R.id.layout, "field 'rootView'",
                LinearLayout.class);

        View cancelView = Utils.findRequiredView(view, R.id.buttonCancel, "field 'buttonCancel' and method 'onViewClicked'");

        target.buttonCancel = Utils.castView(cancelView, R.id.buttonCancel, "field 'buttonCancel'",
                ImageButton.class);

        // Stored so unbind can remove this listener later.
        this.buttonCancelView = cancelView;
        this.buttonCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View confirmView = Utils.findRequiredView(view, R.id.buttonApply,
                "field 'buttonApply' and method 'onViewClicked'");

        target.buttonApply = Utils.castView(confirmView, R.id.buttonApply,
                "field 'buttonApply'", ImageButton.class);

        this.buttonApplyView = confirmView;
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View outerView = Utils.findRequiredView(view, R.id.skbOuter,
                "field 'skbOuter'");

        target.skbOuter = Utils.castView(outerView, R.id.skbOuter,
                "field 'skbOuter'", SeekBar.class);

        View outerCountView = Utils.findRequiredView(view, R.id.tvOuterCount,
                "field 'tvOuterCount'");

        target.tvOuterCount = Utils.castView(outerCountView, R.id.tvOuterCount,
                "field 'tvOuterCount'", TextView.class);

        View outerPickView = Utils.findRequiredView(view, R.id.btnOuterPick, "field 'btnOuterPick'");

        target.btnOuterPick = Utils.castView(outerPickView, R.id.btnOuterPick,
                "field 'btnOuterPick'", Button.class);

        View innerView = Utils.findRequiredView(view, R.id.skbInner, "field 'skbInner'");

        target.skbInner = Utils.castView(innerView, R.id.skbInner,
                "field 'skbInner'", SeekBar.class);

        View innerCountView = Utils.findRequiredView(view, R.id.tvInnerCount, "field 'tvInnerCount'");

        target.tvInnerCount = Utils.castView(innerCountView, R.id.tvInnerCount,
                "field 'tvInnerCount'", TextView.class);

        View innerPickView = Utils.findRequiredView(view, R.id.btnInnerPick, "field 'btnInnerPick'");

        target.btnInnerPick = Utils.castView(innerPickView, R.id.btnInnerPick,
                "field 'btnInnerPick'", Button.class);

        View radiusView = Utils.findRequiredView(view, R.id.skbRadius, "field 'skbRadius'");

        target.skbRadius = Utils.castView(radiusView, R.id.skbRadius,
                "field 'skbRadius'", SeekBar.class);

        View radiusCountView = Utils.findRequiredView(view, R.id.tvRadiusCount, "field 'tvRadiusCount'");

        target.tvRadiusCount =  Utils.castView(radiusCountView, R.id.tvRadiusCount,
                "field 'tvRadiusCount'", TextView.class);

        View supportFooterView = Utils.findRequiredView(view, R.id.supportFooter, "field 'supportFooter'");

        target.supportFooter = Utils.castView(supportFooterView, R.id.supportFooter,
                "field 'supportFooter'", LinearLayout.class);

        View footerView = Utils.findRequiredView(view, R.id.buttonOutside,
                "field 'buttonOutside' and method 'onViewClicked'");

        target.buttonOutside =  Utils.castView(footerView, R.id.buttonOutside,
                "field 'buttonOutside'", LinearLayout.class);

        this.buttonOutsideView = footerView;
        footerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View buttonInside = Utils.findRequiredView(view, R.id.buttonInside,
                "field 'buttonInside' and method 'onViewClicked'");

        target.buttonInside = Utils.castView(buttonInside, R.id.buttonInside,
                "field 'buttonInside'", LinearLayout.class);

        this.buttonInsideView = buttonInside;
        buttonInside.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View textView = Utils.findRequiredView(view, R.id.tvOuter, "field 'tvOuter'");


        target.tvOuter = Utils.castView(textView, R.id.tvOuter, "field 'tvOuter'",
                TextView.class);

        View innerTextView = Utils.findRequiredView(view, R.id.tvInner, "field 'tvInner'");

        target.tvInner = Utils.castView(innerTextView, R.id.tvInner, "field 'tvInner'",
                TextView.class);

        View radiusTextView = Utils.findRequiredView(view, R.id.tvRadius, "field 'tvRadius'");

        target.tvRadius = Utils.castView(radiusTextView, R.id.tvRadius, "field 'tvRadius'",
                TextView.class);

        // fml_edit_sponsored is bound here and cleared in unbind but gets no listener.
        View fmlView = Utils.findRequiredView(view, R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'");

        target.fml_edit_sponsored = Utils.castView(fmlView, R.id.fml_edit_sponsored,
                "field 'fml_edit_sponsored'", FrameLayout.class);
    }

    /**
     * Calling unbind twice throws IllegalStateException. The first call clears target before
     * anything else, so any second call always hits that check.
     */
    @Override
    @CallSuper
    public void unbind() {
        BorderFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Fields are nulled so the fragment keeps no views once its layout is gone.
            target.rootView = null;
            target.buttonCancel = null;
            target.buttonApply = null;
            target.skbOuter = null;
            target.tvOuterCount = null;
            target.btnOuterPick = null;
            target.skbInner = null;
            target.tvInnerCount = null;
            target.btnInnerPick = null;
            target.skbRadius = null;
            target.tvRadiusCount = null;
            target.supportFooter = null;
            target.buttonOutside = null;
            target.buttonInside = null;
            target.tvOuter = null;
            target.tvInner = null;
            target.tvRadius = null;
            target.fml_edit_sponsored = null;

            // Only the four views that received click listeners need detaching; after this the
            // binding holds no view references.
            this.buttonCancelView.setOnClickListener(null);
            this.buttonCancelView = null;
            this.buttonApplyView.setOnClickListener(null);
            this.buttonApplyView = null;
            this.buttonOutsideView.setOnClickListener(null);
            this.buttonOutsideView = null;
            this.buttonInsideView.setOnClickListener(null);
            this.buttonInsideView = null;
        }
    }
}
