/*
 * Connects BorderFragment's annotated fields to the views of an inflated layout, and later undoes
 * that connection. The constructor looks up each required view by id, casts it to the field's type
 * and assigns it on the target. For buttonCancel, buttonApply, buttonOutside and buttonInside it
 * also installs a click listener that forwards to target.onViewClicked, and it keeps those views
 * so the listeners can be removed. unbind nulls the target's bound fields and detaches the four
 * listeners; calling it a second time throws.
 */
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
import butterknife.internal.Utils;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import bind.ViewClickListener;
import bind.ViewFinder;

public class BorderFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value means the bindings are already released.
     */
    public BorderFragment target;
    /**
     * The four clickable views are kept only so that unbind can detach their listeners.
     */
    public View buttonCancelView;
    public View buttonApplyView;
    public View buttonOutsideView;
    public View buttonInsideView;

    @UiThread
    public BorderFragment_ViewBinding(final BorderFragment target, View view) {
        this.target = target;
        // Each lookup passes a description naming the field, plus the click method where one is
        // bound. ButterKnife's Utils puts that text in the exception it throws when the id is
        // missing or the view has the wrong type.
        View rootView = Utils.findRequiredView(view, R.id.layout, "field 'rootView'");

        // castView checks the found view against LinearLayout before storing it in
        // target.rootView, which setupBorderView later adds the BorderView to.
        target.rootView = Utils.castView(rootView, R.id.layout, "field 'rootView'",
                LinearLayout.class);

        View cancelView = ViewFinder.findRequiredView(view, R.id.buttonCancel, "field 'buttonCancel' and method 'onViewClicked'");

        target.buttonCancel = ViewFinder.castView(cancelView, R.id.buttonCancel, "field 'buttonCancel'",
                ImageButton.class);

        this.buttonCancelView = cancelView;
        // The listener only forwards the clicked view. onViewClicked picks its action by comparing
        // that view's id with buttonApply and buttonCancel.
        this.buttonCancelView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View confirmView = ViewFinder.findRequiredView(view, R.id.buttonApply,
                "field 'buttonApply' and method 'onViewClicked'");

        target.buttonApply = ViewFinder.castView(confirmView, R.id.buttonApply,
                "field 'buttonApply'", ImageButton.class);

        this.buttonApplyView = confirmView;
        confirmView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View outerView = ViewFinder.findRequiredView(view, R.id.skbOuter,
                "field 'skbOuter'");

        target.skbOuter = ViewFinder.castView(outerView, R.id.skbOuter,
                "field 'skbOuter'", SeekBar.class);

        View outerCountView = ViewFinder.findRequiredView(view, R.id.tvOuterCount,
                "field 'tvOuterCount'");

        target.tvOuterCount = ViewFinder.castView(outerCountView, R.id.tvOuterCount,
                "field 'tvOuterCount'", TextView.class);

        View outerPickView = ViewFinder.findRequiredView(view, R.id.btnOuterPick, "field 'btnOuterPick'");

        target.btnOuterPick = ViewFinder.castView(outerPickView, R.id.btnOuterPick,
                "field 'btnOuterPick'", Button.class);

        View innerView = ViewFinder.findRequiredView(view, R.id.skbInner, "field 'skbInner'");

        target.skbInner = ViewFinder.castView(innerView, R.id.skbInner,
                "field 'skbInner'", SeekBar.class);

        View innerCountView = ViewFinder.findRequiredView(view, R.id.tvInnerCount, "field 'tvInnerCount'");

        target.tvInnerCount = ViewFinder.castView(innerCountView, R.id.tvInnerCount,
                "field 'tvInnerCount'", TextView.class);

        View innerPickView = ViewFinder.findRequiredView(view, R.id.btnInnerPick, "field 'btnInnerPick'");

        target.btnInnerPick = ViewFinder.castView(innerPickView, R.id.btnInnerPick,
                "field 'btnInnerPick'", Button.class);

        View radiusView = ViewFinder.findRequiredView(view, R.id.skbRadius, "field 'skbRadius'");

        target.skbRadius = ViewFinder.castView(radiusView, R.id.skbRadius,
                "field 'skbRadius'", SeekBar.class);

        View radiusCountView = ViewFinder.findRequiredView(view, R.id.tvRadiusCount, "field 'tvRadiusCount'");

        target.tvRadiusCount =  ViewFinder.castView(radiusCountView, R.id.tvRadiusCount,
                "field 'tvRadiusCount'", TextView.class);

        View supportFooterView = ViewFinder.findRequiredView(view, R.id.supportFooter, "field 'supportFooter'");

        target.supportFooter = ViewFinder.castView(supportFooterView, R.id.supportFooter,
                "field 'supportFooter'", LinearLayout.class);

        // buttonOutside and buttonInside also forward to onViewClicked, whose switch has no case
        // for their ids. BorderFragment.setupListeners sets a BorderActionListener on these same
        // views. A View holds a single click listener, so whichever setOnClickListener call runs
        // later is the one that stays.
        View footerView = ViewFinder.findRequiredView(view, R.id.buttonOutside,
                "field 'buttonOutside' and method 'onViewClicked'");

        target.buttonOutside =  ViewFinder.castView(footerView, R.id.buttonOutside,
                "field 'buttonOutside'", LinearLayout.class);

        this.buttonOutsideView = footerView;
        footerView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View buttonInside = ViewFinder.findRequiredView(view, R.id.buttonInside,
                "field 'buttonInside' and method 'onViewClicked'");

        target.buttonInside = ViewFinder.castView(buttonInside, R.id.buttonInside,
                "field 'buttonInside'", LinearLayout.class);

        this.buttonInsideView = buttonInside;
        buttonInside.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View textView = ViewFinder.findRequiredView(view, R.id.tvOuter, "field 'tvOuter'");


        target.tvOuter = ViewFinder.castView(textView, R.id.tvOuter, "field 'tvOuter'",
                TextView.class);

        View innerTextView = ViewFinder.findRequiredView(view, R.id.tvInner, "field 'tvInner'");

        target.tvInner = ViewFinder.castView(innerTextView, R.id.tvInner, "field 'tvInner'",
                TextView.class);

        View radiusTextView = ViewFinder.findRequiredView(view, R.id.tvRadius, "field 'tvRadius'");

        target.tvRadius = ViewFinder.castView(radiusTextView, R.id.tvRadius, "field 'tvRadius'",
                TextView.class);

        View fmlView = ViewFinder.findRequiredView(view, R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'");

        target.fml_edit_sponsored = ViewFinder.castView(fmlView, R.id.fml_edit_sponsored,
                "field 'fml_edit_sponsored'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BorderFragment target = this.target;
        // A second unbind is reported as an IllegalStateException rather than ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Only the target's bound view fields are cleared. bitmap and borderView are not
            // touched here, since this class never sets them.
            this.target = null;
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

            // setOnClickListener(null) removes whatever listener each view holds at this point,
            // including one the fragment set later. After this the view no longer refers to the
            // forwarding listener or calls onViewClicked.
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
