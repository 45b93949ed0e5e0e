/*
 * Wires a TypeEffectAdapter.ViewHolder to its row layout: the constructor finds each required
 * child view by id, casts it into the holder's matching field and hooks the effect image and the
 * selection background to the holder's onViewClicked. unbind reverses this by clearing the
 * holder's fields and detaching both click listeners. unbind works once per binding, because the
 * first call nulls target and any later call throws IllegalStateException.
 */
package crown.heart.emoji.photo.editor.art.layoutmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;

import frame.art.master.crown.heart.emoji.photo.editor.R;

import binding.ViewClickListener;
import binding.ViewFinder;

import org.wysaid.view.ImageGLSurfaceView;

public class TypeEffectAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the holder's fields; a null value marks the bindings as already
     * cleared.
     */
    public TypeEffectAdapter.ViewHolder target;
    /**
     * This view and the next are kept only so unbind can remove the click listeners the
     * constructor set on them.
     */
    public View imvEffectView;
    public View backgroundSelectedView;

    @UiThread
    public TypeEffectAdapter$ViewHolder_ViewBinding(TypeEffectAdapter.ViewHolder ViewHolder, View view) {
        this.target = ViewHolder;
        // The description names both the field and the click method bound to this id, since the
        // view serves as the field and as a click source.
        View effectView = ViewFinder.findRequiredView(view, R.id.imvEffect, "field 'imvEffect' and method 'onViewClicked'");
        ViewHolder.imvEffect = ViewFinder.castView(effectView, R.id.imvEffect, "field 'imvEffect'", RoundedImageView.class);
        this.imvEffectView = effectView;
        effectView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                ViewHolder.onViewClicked(view);
            }
        });
        ViewHolder.tvEffectTitle = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tvEffectTitle, "field 'tvEffectTitle'"), R.id.tvEffectTitle, "field 'tvEffectTitle'", TextView.class);
        View backgroundView = ViewFinder.findRequiredView(view, R.id.backgroundSelected, "field 'backgroundSelected' and method 'onViewClicked'");
        ViewHolder.backgroundSelected = ViewFinder.castView(backgroundView, R.id.backgroundSelected, "field 'backgroundSelected'", RelativeLayout.class);
        this.backgroundSelectedView = backgroundView;
        backgroundView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                ViewHolder.onViewClicked(view);
            }
        });
        ViewHolder.imvSeting = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.imvSetting, "field 'imvSeting'"), R.id.imvSetting, "field 'imvSeting'", ImageView.class);
        ViewHolder.imageGL = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.imageGL, "field 'imageGL'"), R.id.imageGL, "field 'imageGL'", ImageGLSurfaceView.class);
        // imvLoading is declared as a plain View, so it is stored without a cast.
        ViewHolder.imvLoading = ViewFinder.findRequiredView(view, R.id.imvLoading, "field 'imvLoading'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TypeEffectAdapter.ViewHolder ViewHolder = this.target;
        if (ViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so that a repeated call fails the null check above
        // instead of clearing twice.
        this.target = null;
        ViewHolder.imvEffect = null;
        ViewHolder.tvEffectTitle = null;
        ViewHolder.backgroundSelected = null;
        ViewHolder.imvSeting = null;
        ViewHolder.imageGL = null;
        ViewHolder.imvLoading = null;
        // Listeners come off before the references are dropped, because these fields are the only
        // handles this binding keeps on the clicked views.
        this.imvEffectView.setOnClickListener(null);
        this.imvEffectView = null;
        this.backgroundSelectedView.setOnClickListener(null);
        this.backgroundSelectedView = null;
    }
}
