/*
 * Animation listener that, when a fragment's view animation ends, posts follow-up work to
 * container a instead of acting inside the animation callback. The posted work does something only
 * while b.n() is non-null: it clears that value through l0(null) and hands fragment b back to c.o0
 * together with its D() value.
 */
package androidx.fragment.app;

import android.view.ViewGroup;
import android.view.animation.Animation;

class FragmentManagerImpl$3 implements Animation.AnimationListener {
   public final FragmentManagerImpl c;
   public final ViewGroup a;
   public final Fragment b;

   public FragmentManagerImpl$3(FragmentManagerImpl impl, ViewGroup group, Fragment fragment) {
      this.c = impl;
      this.a = group;
      this.b = fragment;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      this.a.post(new Runnable() {
         @Override
         public void run() {
            // The check runs when the posted task runs, not at animation end, so if n() has been
            // cleared in the meantime, o0 is not called.
            if (FragmentManagerImpl$3.this.b.n() != null) {
               FragmentManagerImpl$3.this.b.l0(null);
               FragmentManagerImpl manager = FragmentManagerImpl$3.this.c;
               Fragment fragment = FragmentManagerImpl$3.this.b;
               manager.o0(fragment, fragment.D(), 0, 0, false);
            }
         }
      });
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
   }
}
