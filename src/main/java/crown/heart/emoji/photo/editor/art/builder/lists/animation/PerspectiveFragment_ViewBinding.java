/*
 * Binds a PerspectiveFragment's views from an inflated layout and sends clicks on its four buttons
 * to the fragment's single onViewClicked handler. The constructor looks up each required view by
 * id, casts it where the fragment's field needs a specific type, and stores it on the fragment. It
 * also keeps the four clickable views in its own fields so that unbind can detach their listeners
 * later. unbind may run only once: it clears every fragment field and listener it set, and a
 * second call throws.
 */
package crown.heart.emoji.photo.editor.art.builder.lists.animation;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import binding.ViewClickListener;
import binding.ViewFinder;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

import frame.art.master.crown.heart.emoji.photo.editor.R;

public class PerspectiveFragment_ViewBinding implements Unbinder {
    public PerspectiveFragment target;
    /**
     * The clickable views are kept here as well as on the fragment because unbind nulls the
     * fragment's fields before it removes listeners from these views.
     */
    public View viewButtonCancel;
    public View viewButtonDone;
    public View viewBtnHorizontal;
    public View viewBtnVertical;

    @UiThread
    public PerspectiveFragment_ViewBinding(final PerspectiveFragment perspectiveFragment, View source) {
        this.target = perspectiveFragment;
        // Each lookup passes a description naming the field (and, for buttons, the click method)
        // that needs the view to exist in the layout.
        perspectiveFragment.rootView = Utils.castView(Utils.findRequiredView(source, R.id.layout, "field 'rootView'"), R.id.layout, "field 'rootView'", LinearLayout.class);
        View cancelView = ViewFinder.findRequiredView(source, R.id.buttonCancel, "field 'buttonCancel' and method 'onViewClicked'");
        // buttonCancel is stored as a plain View with no cast, so this id can be any view type in
        // the layout.
        perspectiveFragment.buttonCancel = cancelView;
        this.viewButtonCancel = cancelView;
        // The listener captures the fragment itself, not the target field, so it keeps calling the
        // fragment after target is cleared unless unbind removes it.
        cancelView.setOnClickListener(new ViewClickListener() {
            @Override // binding.ViewClickListener
            public void doClick(View v) {
                // All four buttons call this one handler, so onViewClicked has to tell them apart
                // by the view passed in.
                perspectiveFragment.onViewClicked(v);
            }
        });
        View doneView = ViewFinder.findRequiredView(source, R.id.buttonDone, "field 'buttonDone' and method 'onViewClicked'");
        perspectiveFragment.buttonDone = doneView;
        this.viewButtonDone = doneView;
        doneView.setOnClickListener(new ViewClickListener() {
            @Override // binding.ViewClickListener
            public void doClick(View v) {
                perspectiveFragment.onViewClicked(v);
            }
        });
        View horizontalView = ViewFinder.findRequiredView(source, R.id.btnHorizontal, "field 'btnHorizontal' and method 'onViewClicked'");
        // The typed Button goes to the fragment while the uncast view is kept here; both refer to
        // the same object, so either can be used to detach the listener.
        perspectiveFragment.btnHorizontal = ViewFinder.castView(horizontalView, R.id.btnHorizontal, "field 'btnHorizontal'", Button.class);
        this.viewBtnHorizontal = horizontalView;
        horizontalView.setOnClickListener(new ViewClickListener() {
            @Override // binding.ViewClickListener
            public void doClick(View v) {
                perspectiveFragment.onViewClicked(v);
            }
        });
        View verticalView = ViewFinder.findRequiredView(source, R.id.btnVertical, "field 'btnVertical' and method 'onViewClicked'");
        perspectiveFragment.btnVertical = ViewFinder.castView(verticalView, R.id.btnVertical, "field 'btnVertical'", Button.class);
        this.viewBtnVertical = verticalView;
        verticalView.setOnClickListener(new ViewClickListener() {
            @Override // binding.ViewClickListener
            public void doClick(View v) {
                perspectiveFragment.onViewClicked(v);
            }
        });
        // The progress wheel, the reset button and the frame get no listeners, so unbind only has
        // to null their fields.
        perspectiveFragment.horizontalProgressWheelView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.progress_degree, "field 'horizontalProgressWheelView'"), R.id.progress_degree, "field 'horizontalProgressWheelView'", HorizontalProgressWheelView.class);
        perspectiveFragment.resetDegree = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.textDegree, "field 'resetDegree'"), R.id.textDegree, "field 'resetDegree'", Button.class);
        perspectiveFragment.fml_edit_sponsored = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'"), R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'", FrameLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        PerspectiveFragment perspectiveFragment = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (perspectiveFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;
        perspectiveFragment.rootView = null;
        perspectiveFragment.buttonCancel = null;
        perspectiveFragment.buttonDone = null;
        perspectiveFragment.btnHorizontal = null;
        perspectiveFragment.btnVertical = null;
        perspectiveFragment.horizontalProgressWheelView = null;
        perspectiveFragment.resetDegree = null;
        perspectiveFragment.fml_edit_sponsored = null;
        // Listeners are removed through the views kept on this binding, because the fragment's
        // button fields were already nulled above.
        this.viewButtonCancel.setOnClickListener(null);
        this.viewButtonCancel = null;
        this.viewButtonDone.setOnClickListener(null);
        this.viewButtonDone = null;
        this.viewBtnHorizontal.setOnClickListener(null);
        this.viewBtnHorizontal = null;
        this.viewBtnVertical.setOnClickListener(null);
        this.viewBtnVertical = null;
    }
}
