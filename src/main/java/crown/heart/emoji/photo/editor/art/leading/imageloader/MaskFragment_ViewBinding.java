/*
 * Connects a MaskFragment to the views of its inflated layout. The constructor looks up each
 * required view by resource id, casts it to the expected widget class and stores it in a field of
 * the fragment. It also wires seven clickable views to the fragment's single onViewClicked handler
 * through debouncing listeners, and keeps its own references to those seven views. unbind uses
 * those references to detach the listeners, then clears every fragment field the constructor
 * assigned. unbind works only once per binding, because a second call finds the fragment reference
 * already null and throws.
 */
package crown.heart.emoji.photo.editor.art.leading.imageloader;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import frame.art.master.crown.heart.emoji.photo.editor.R;

/**
 * Implements the library's Unbinder contract, so the fragment can hold this object and release all
 * of its view references through one unbind call.
 */
public class MaskFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind treats null here as the sign that the bindings were already
     * cleared, which is why a second unbind call throws instead of returning quietly.
     */
    public MaskFragment maskedBackgroundFragment;
    /**
     * Kept apart from the fragment's own field so unbind can still reach this view to remove its
     * click listener after the fragment field has been set to null.
     */
    public View buttonCancelView;
    public View buttonDoneView;
    public View buttonEraserView;
    /**
     * The four layout containers stored below share onViewClicked with the three buttons above, so
     * that handler receives the clicked view itself and is the only place that tells the seven
     * sources apart.
     */
    public View rlLeftView;
    public View rlRightView;
    public View rlHorizontalView;
    public View rlVerticalView;

    /**
     * Every lookup goes through findRequiredView, so a layout missing any of these ids fails here
     * with an exception whose message carries the quoted description, rather than leaving a null
     * field for the fragment to hit later.
     */
    @UiThread
    public MaskFragment_ViewBinding(final MaskFragment fragment, View view) {
        // Stored first so that unbind can find the fragment; all later assignments go straight
        // onto the fragment passed in.
        this.maskedBackgroundFragment = fragment;
        // castView checks the found view against the expected class; for example, if R.id.layout
        // were a FrameLayout, binding would fail here with the 'rootView' description rather than
        // with a ClassCastException later inside the fragment.
        fragment.rootView = Utils.castView(Utils.findRequiredView(view, R.id.layout, "field 'rootView'"), R.id.layout, "field 'rootView'", LinearLayout.class);
        // The description names both a field and a method because this one lookup serves both the
        // field assignment and the click binding.
        View cancel = Utils.findRequiredView(view, R.id.buttonCancel, "field 'buttonCancel' and method 'onViewClicked'");
        // Assigned without castView, so the fragment's field accepts whatever view type the layout
        // uses for this id.
        fragment.buttonCancel = cancel;
        this.buttonCancelView = cancel;
        // The debouncing base class drops a rapid second tap that arrives before the library
        // re-enables clicks, so a quick double tap on cancel reaches onViewClicked only once.
        cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Passes the clicked view through unchanged; all seven listeners in this
                // constructor forward to this same method.
                fragment.onViewClicked(view);
            }
        });
        View done = Utils.findRequiredView(view, R.id.buttonDone, "field 'buttonDone' and method 'onViewClicked'");
        fragment.buttonDone = done;
        this.buttonDoneView = done;
        done.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        View eraser = Utils.findRequiredView(view, R.id.buttonEraser, "field 'buttonEraser' and method 'onViewClicked'");
        // Unlike cancel and done, the eraser is cast to ImageButton, so the layout must declare
        // that widget type, or a subclass of it, for this id.
        fragment.buttonEraser = Utils.castView(eraser, R.id.buttonEraser, "field 'buttonEraser'", ImageButton.class);
        this.buttonEraserView = eraser;
        eraser.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        // The opacity and hue seek bars are paired with the count text views on the following
        // lines; binding only looks them up and attaches no change listeners, so any progress
        // handling is left to the fragment.
        fragment.skbOpacity = Utils.castView(Utils.findRequiredView(view, R.id.skbOpacity, "field 'skbOpacity'"), R.id.skbOpacity, "field 'skbOpacity'", SeekBar.class);
        fragment.tvOpacityCount = Utils.castView(Utils.findRequiredView(view, R.id.tvOpacityCount, "field 'tvOpacityCount'"), R.id.tvOpacityCount, "field 'tvOpacityCount'", TextView.class);
        fragment.skbHue = Utils.castView(Utils.findRequiredView(view, R.id.skbHue, "field 'skbHue'"), R.id.skbHue, "field 'skbHue'", SeekBar.class);
        fragment.tvHueCount = Utils.castView(Utils.findRequiredView(view, R.id.tvHueCount, "field 'tvHueCount'"), R.id.tvHueCount, "field 'tvHueCount'", TextView.class);
        fragment.supportFooter = Utils.castView(Utils.findRequiredView(view, R.id.supportFooter, "field 'supportFooter'"), R.id.supportFooter, "field 'supportFooter'", LinearLayout.class);
        fragment.rcvMenu = Utils.castView(Utils.findRequiredView(view, R.id.rcvMenu, "field 'rcvMenu'"), R.id.rcvMenu, "field 'rcvMenu'", RecyclerView.class);
        fragment.llOverlay = Utils.castView(Utils.findRequiredView(view, R.id.llOverlay, "field 'llOverlay'"), R.id.llOverlay, "field 'llOverlay'", LinearLayout.class);
        fragment.skTransparent = Utils.castView(Utils.findRequiredView(view, R.id.skb_filter_transparent, "field 'skTransparent'"), R.id.skb_filter_transparent, "field 'skTransparent'", SeekBar.class);
        fragment.overlayRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.overlay_RecyclerView, "field 'overlayRecyclerView'"), R.id.overlay_RecyclerView, "field 'overlayRecyclerView'", RecyclerView.class);
        fragment.llTexture = Utils.castView(Utils.findRequiredView(view, R.id.llTexture, "field 'llTexture'"), R.id.llTexture, "field 'llTexture'", LinearLayout.class);
        fragment.skTexture = Utils.castView(Utils.findRequiredView(view, R.id.texture_filter_transparent, "field 'skTexture'"), R.id.texture_filter_transparent, "field 'skTexture'", SeekBar.class);
        fragment.textureRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.texture_RecyclerView, "field 'textureRecyclerView'"), R.id.texture_RecyclerView, "field 'textureRecyclerView'", RecyclerView.class);
        fragment.llGradient = Utils.castView(Utils.findRequiredView(view, R.id.llGradient, "field 'llGradient'"), R.id.llGradient, "field 'llGradient'", LinearLayout.class);
        fragment.opacityView = Utils.castView(Utils.findRequiredView(view, R.id.opacityView, "field 'opacityView'"), R.id.opacityView, "field 'opacityView'", LinearLayout.class);
        fragment.hueView = Utils.castView(Utils.findRequiredView(view, R.id.hueView, "field 'hueView'"), R.id.hueView, "field 'hueView'", LinearLayout.class);
        fragment.gradientRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.gradient_RecyclerView, "field 'gradientRecyclerView'"), R.id.gradient_RecyclerView, "field 'gradientRecyclerView'", RecyclerView.class);
        fragment.fml_edit_sponsored = Utils.castView(Utils.findRequiredView(view, R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'"), R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'", FrameLayout.class);
        fragment.rcv_SubLight = Utils.castView(Utils.findRequiredView(view, R.id.rcv_SubLight, "field 'rcv_SubLight'"), R.id.rcv_SubLight, "field 'rcv_SubLight'", RecyclerView.class);
        fragment.rcv_SubTexture = Utils.castView(Utils.findRequiredView(view, R.id.rcv_SubTexture, "field 'rcv_SubTexture'"), R.id.rcv_SubTexture, "field 'rcv_SubTexture'", RecyclerView.class);
        // The four RelativeLayout containers are the click targets for the left, right, horizontal
        // and vertical options, while the matching ImageViews bound at the end are only stored.
        View left = Utils.findRequiredView(view, R.id.rl_left, "field 'rl_left' and method 'onViewClicked'");
        fragment.rl_left = Utils.castView(left, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
        this.rlLeftView = left;
        left.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        View right = Utils.findRequiredView(view, R.id.rl_right, "field 'rl_right' and method 'onViewClicked'");
        fragment.rl_right = Utils.castView(right, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
        this.rlRightView = right;
        right.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        View horizontal = Utils.findRequiredView(view, R.id.rl_horizontal, "field 'rl_horizontal' and method 'onViewClicked'");
        fragment.rl_horizontal = Utils.castView(horizontal, R.id.rl_horizontal, "field 'rl_horizontal'", RelativeLayout.class);
        this.rlHorizontalView = horizontal;
        horizontal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        View vertical = Utils.findRequiredView(view, R.id.rl_vertical, "field 'rl_vertical' and method 'onViewClicked'");
        fragment.rl_vertical = Utils.castView(vertical, R.id.rl_vertical, "field 'rl_vertical'", RelativeLayout.class);
        this.rlVerticalView = vertical;
        vertical.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        // These ImageViews get no listener here; in this binding, clicks are wired only on the rl_
        // containers bound above.
        fragment.btnLeft = Utils.castView(Utils.findRequiredView(view, R.id.btnLeft, "field 'btnLeft'"), R.id.btnLeft, "field 'btnLeft'", ImageView.class);
        fragment.btnRight = Utils.castView(Utils.findRequiredView(view, R.id.btnRight, "field 'btnRight'"), R.id.btnRight, "field 'btnRight'", ImageView.class);
        fragment.btnHorizontal = Utils.castView(Utils.findRequiredView(view, R.id.btnHorizontal, "field 'btnHorizontal'"), R.id.btnHorizontal, "field 'btnHorizontal'", ImageView.class);
        fragment.btnVertical = Utils.castView(Utils.findRequiredView(view, R.id.btnVertical, "field 'btnVertical'"), R.id.btnVertical, "field 'btnVertical'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the binding field can be nulled before the fragment's fields are
        // cleared, marking this binding as cleared as soon as the work starts.
        MaskFragment fragment = this.maskedBackgroundFragment;
        if (fragment != null) {
            this.maskedBackgroundFragment = null;
            // Drops the fragment's references to the old view tree; after this, the fragment must
            // not read these fields until a new binding assigns them again.
            fragment.rootView = null;
            fragment.buttonCancel = null;
            fragment.buttonDone = null;
            fragment.buttonEraser = null;
            fragment.skbOpacity = null;
            fragment.tvOpacityCount = null;
            fragment.skbHue = null;
            fragment.tvHueCount = null;
            fragment.supportFooter = null;
            fragment.rcvMenu = null;
            fragment.llOverlay = null;
            fragment.skTransparent = null;
            fragment.overlayRecyclerView = null;
            fragment.llTexture = null;
            fragment.skTexture = null;
            fragment.textureRecyclerView = null;
            fragment.llGradient = null;
            fragment.opacityView = null;
            fragment.hueView = null;
            fragment.gradientRecyclerView = null;
            fragment.fml_edit_sponsored = null;
            fragment.rcv_SubLight = null;
            fragment.rcv_SubTexture = null;
            fragment.rl_left = null;
            fragment.rl_right = null;
            fragment.rl_horizontal = null;
            fragment.rl_vertical = null;
            fragment.btnLeft = null;
            fragment.btnRight = null;
            fragment.btnHorizontal = null;
            fragment.btnVertical = null;
            // Each listener is removed before its view reference is dropped; swapping the two
            // steps would null the field first and then throw a NullPointerException on
            // setOnClickListener.
            this.buttonCancelView.setOnClickListener(null);
            this.buttonCancelView = null;
            this.buttonDoneView.setOnClickListener(null);
            this.buttonDoneView = null;
            this.buttonEraserView.setOnClickListener(null);
            this.buttonEraserView = null;
            this.rlLeftView.setOnClickListener(null);
            this.rlLeftView = null;
            this.rlRightView.setOnClickListener(null);
            this.rlRightView = null;
            this.rlHorizontalView.setOnClickListener(null);
            this.rlHorizontalView = null;
            this.rlVerticalView.setOnClickListener(null);
            this.rlVerticalView = null;
            return;
        }
        // Reached only when maskedBackgroundFragment is already null, which means unbind was
        // called before on this binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
