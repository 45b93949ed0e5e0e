/*
 * Drives the floating action button's depth through the view's own elevation and translationZ
 * properties. d turns elevation plus k into shadow padding, j applies that padding as an inset
 * background, i installs per-state animators, and h sets the values directly when the running API
 * is 21. d, i and j each consult the outer FloatingActionButton's j flag. When that flag is off, d
 * reports zero padding and j clears the background.
 */
package fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.c_2;

import shadow.ShadowDelegate;
import shadow.ShadowPadding;

import widget.FabButton;

import java.util.ArrayList;

@RequiresApi
public class LollipopFabImpl extends c_2
{
    public LollipopFabImpl(final FabButton fabButton, final ShadowDelegate delegate) {
        super(fabButton, delegate);
    }
    
    @Override
    public float c() {
        return this.o.getElevation();
    }
    
    @Override
    public void d(final Rect rect) {
        final ShadowDelegate delegate = this.p;
        if (((FloatingActionButton.b_2) delegate).this$0.j) {
            ((FloatingActionButton.b_2) delegate).this$0.getSizeDimension();
            // Worked case: elevation 6 plus k 6 gives 12, so left and right become 12 and top and
            // bottom become ceil(18) = 18, making the vertical padding one and a half times the
            // horizontal.
            final float shadowSize = this.o.getElevation() + k;
            final int paddingValue = ShadowPadding.value;
            final int horizontal = (int)Math.ceil(shadowSize);
            final int vertical = (int)Math.ceil(shadowSize * 1.5f);
            rect.set(horizontal, vertical, horizontal, vertical);
        }
        else {
            rect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void g() {
        n();
    }

    @Override
    public void f() {
    }
    
    @Override
    public void i(final float elevation, final float hoverTranslationZ, final float pressedTranslationZ) {
        // On API 21 no StateListAnimator is installed, and h applies the values directly instead.
        if (Build.VERSION.SDK_INT == 21) {
            this.o.refreshDrawableState();
        }
        else {
            final StateListAnimator stateListAnimator = new StateListAnimator();
            // A StateListAnimator plays the animator of the first state spec that matches, so the
            // order of these addState calls decides which one wins when several specs match.
            stateListAnimator.addState(c_2.u, this.createElevationAnimator(elevation, pressedTranslationZ));
            stateListAnimator.addState(c_2.v, this.createElevationAnimator(elevation, hoverTranslationZ));
            stateListAnimator.addState(c_2.w, this.createElevationAnimator(elevation, hoverTranslationZ));
            stateListAnimator.addState(c_2.x, this.createElevationAnimator(elevation, hoverTranslationZ));
            // This sequence sets elevation at once, then on API 22–24 holds translationZ at its
            // current value for 100 ms, then takes translationZ to 0 over 100 ms, all with the
            // c_2.t interpolator.
            final AnimatorSet set = new AnimatorSet();
            final ArrayList<Object> animators = new ArrayList<Object>();
            animators.add(ObjectAnimator.ofFloat(this.o, "elevation", new float[] { elevation }).setDuration(0L));
            final int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 22 && sdk <= 24) {
                final ImageButton current = this.o;
                animators.add(ObjectAnimator.ofFloat(current, View.TRANSLATION_Z, new float[] { current.getTranslationZ() }).setDuration(100L));
            }
            final ImageButton target = this.o;
            animators.add(ObjectAnimator.ofFloat(target, View.TRANSLATION_Z, new float[] { 0.0f }).setDuration(100L));
            final ArrayList<Object> list = animators;
            set.playSequentially((Animator[])list.toArray(new Animator[list.size()]));
            set.setInterpolator(c_2.t);
            stateListAnimator.addState(c_2.y, (Animator)set);
            // Because it is added last, this 0/0 animator is used only when no earlier spec
            // matches.
            stateListAnimator.addState(c_2.z, this.createElevationAnimator(0.0f, 0.0f));
            this.o.setStateListAnimator(stateListAnimator);
        }
        if (((FloatingActionButton.b_2) this.p).this$0.j) {
            this.n();
        }
    }

    @Override
    public void h(final int[] state) {
        // Only API 21 uses these direct settings; other levels rely on the StateListAnimator from
        // i.
        if (Build.VERSION.SDK_INT != 21) {
            return;
        }
        if (this.o.isEnabled()) {
            this.o.setElevation(this.i);
            if (this.o.isPressed()) {
                // Pressed takes priority over focus and hover, so a pressed view gets translationZ
                // k even if it is also focused.
                this.o.setTranslationZ(this.k);
            }
            else {
                if (this.o.isFocused() || this.o.isHovered()) {
                    this.o.setTranslationZ(this.j);
                    return;
                }
                this.o.setTranslationZ(0.0f);
            }
        }
        else {
            // A disabled view drops to 0 elevation and 0 translationZ whatever its pressed or
            // focused state.
            this.o.setElevation(0.0f);
            this.o.setTranslationZ(0.0f);
        }
    }

    @NonNull
    public final Animator createElevationAnimator(final float elevation, final float translationZ) {
        final AnimatorSet set = new AnimatorSet();
        final AnimatorSet.Builder with = set.play(ObjectAnimator.ofFloat(this.o, "elevation", new float[] { elevation }).setDuration(0L));
        with.with(ObjectAnimator.ofFloat(this.o, View.TRANSLATION_Z, new float[] { translationZ }).setDuration(100L));
        set.setInterpolator(c_2.t);
        return (Animator)set;
    }
    
    @Override
    public void l(final ColorStateList list) {
    }
    
    @Override
    public void j(final Rect rect) {
        final FloatingActionButton button = ((FloatingActionButton.b_2) this.p).this$0;
        if (button.j) {
            // The InsetDrawable wraps no drawable, so it carries only the rect's four insets into
            // FloatingActionButton.c.
            final InsetDrawable backgroundDrawable = new InsetDrawable(null, rect.left, rect.top, rect.right, rect.bottom);
            FloatingActionButton.c(((FloatingActionButton.b_2) this.p).this$0, backgroundDrawable);
        }
        else {
            FloatingActionButton.c(button, null);
        }
    }
}
