/*
 * Connects RotateFragment to its inflated layout. The constructor finds each view under the given
 * root, casts it to the expected widget type, and stores it in the fragment's matching field. All
 * six buttons send their clicks to the fragment's onViewClicked. The clickable views are also kept
 * here so unbind can detach their listeners and clear every field. unbind may run only once per
 * instance; a second call throws IllegalStateException.
 */
package crown.heart.emoji.photo.editor.art.advance.cache;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import binding.ViewClickListener;
import binding.ViewFinder;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import frame.art.master.crown.heart.emoji.photo.editor.R;

public class RotateFragment_ViewBinding implements Unbinder {

    /**
     * Fragment whose fields this object fills; it is set to null by unbind.
     */
    public RotateFragment target;

    /**
     * The six clickable views are kept in fields like this one so unbind can remove their
     * listeners.
     */
    public View cancelView;

    public View doneView;

    public View leftView;

    public View rightView;

    public View horizontalView;

    public View verticalView;

    @UiThread
    public RotateFragment_ViewBinding(final RotateFragment target, View source) {
        this.target = target;
        // The root layout is bound first and gets no click handler. The description string names
        // the field in the error raised if the view is missing.
        target.rootView = Utils.castView(Utils.findRequiredView(source, R.id.layout, "field 'rootView'"), R.id.layout, "field 'rootView'", LinearLayout.class);
        View view = ViewFinder.findView(source, R.id.buttonCancel, "field 'buttonCancel' and method 'onViewClicked'");

        // The view is cast to ImageButton before being stored; the description string identifies
        // the field if the cast fails.
        target.buttonCancel = ViewFinder.castView(view, R.id.buttonCancel, "field 'buttonCancel'", ImageButton.class);
        this.cancelView = view;
        // Each of the six listeners forwards the clicked view unchanged, so onViewClicked can tell
        // the buttons apart by view id.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View view2 = ViewFinder.findView(source, R.id.buttonDone, "field 'buttonDone' and method 'onViewClicked'");
        target.buttonDone = ViewFinder.castView(view2, R.id.buttonDone, "field 'buttonDone'", ImageButton.class);
        this.doneView = view2;
        view2.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View view3 = ViewFinder.findView(source, R.id.btnLeft, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = ViewFinder.castView(view3, R.id.btnLeft, "field 'btnLeft'", Button.class);
        this.leftView = view3;
        view3.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View view4 = ViewFinder.findView(source, R.id.btnRight, "field 'btnRight' and method 'onViewClicked'");
        target.btnRight = ViewFinder.castView(view4, R.id.btnRight, "field 'btnRight'", Button.class);
        this.rightView = view4;
        view4.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View view5 = ViewFinder.findView(source, R.id.btnHorizontal, "field 'btnHorizontal' and method 'onViewClicked'");
        target.btnHorizontal = ViewFinder.castView(view5, R.id.btnHorizontal, "field 'btnHorizontal'", Button.class);
        this.horizontalView = view5;
        view5.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view6 = ViewFinder.findView(source, R.id.btnVertical, "field 'btnVertical' and method 'onViewClicked'");
        target.btnVertical = ViewFinder.castView(view6, R.id.btnVertical, "field 'btnVertical'", Button.class);
        this.verticalView = view6;
        view6.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The image view and the banner container are bound as fields only, with no listener, so
        // no view reference is kept for them here.
        target.imageRoot = ViewFinder.castView(ViewFinder.findView(source, R.id.imageRoot, "field 'imageRoot'"), R.id.imageRoot, "field 'imageRoot'", ImageView.class);
        target.fml_edit_sponsored = ViewFinder.castView(ViewFinder.findView(source, R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'"), R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and then cleared straight away, so a second unbind finds null and
        // reaches the exception.
        RotateFragment target = this.target;
        if (target != null) {
            this.target = null;
            // The fragment's view fields are nulled so it no longer holds any views after
            // unbinding.
            target.rootView = null;
            target.buttonCancel = null;
            target.buttonDone = null;
            target.btnLeft = null;
            target.btnRight = null;
            target.btnHorizontal = null;
            target.btnVertical = null;
            target.imageRoot = null;
            target.fml_edit_sponsored = null;
            // Each anonymous listener captures the fragment, so removing them stops the views from
            // keeping it reachable.
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
            this.doneView.setOnClickListener(null);
            this.doneView = null;
            this.leftView.setOnClickListener(null);
            this.leftView = null;
            this.rightView.setOnClickListener(null);
            this.rightView = null;
            this.horizontalView.setOnClickListener(null);
            this.horizontalView = null;
            this.verticalView.setOnClickListener(null);
            this.verticalView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
