/*
 * Animator listener that finishes fragment c's view transition out of container a once its
 * animator ends, then hands the fragment back to d.o0 if the view has left the container.
 */
package androidx.fragment.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

class FragmentManagerImpl$4 extends AnimatorListenerAdapter {
   public final FragmentManagerImpl d;
   public final ViewGroup a;
   public final View b;
   public final Fragment c;

   public FragmentManagerImpl$4(FragmentManagerImpl impl, ViewGroup group, View view, Fragment fragment) {
      this.d = impl;
      this.a = group;
      this.b = view;
      this.c = fragment;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      // endViewTransition comes first so the container can drop view b if b was kept only for the
      // transition, before the check below.
      this.a.endViewTransition(this.b);
      Animator animatingAway = this.c.o();
      this.c.m0(null);
      // o0 runs only when o() still held an animator before it was cleared and b is no longer a
      // child of a; otherwise nothing more happens.
      if (animatingAway != null && this.a.indexOfChild(this.b) < 0) {
         FragmentManagerImpl manager = this.d;
         Fragment fragment = this.c;
         manager.o0(fragment, fragment.D(), 0, 0, false);
      }
   }
}
