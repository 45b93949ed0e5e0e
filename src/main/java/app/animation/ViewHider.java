/*
 * Hides a view by playing a 700 ms zoom-out-left animation, then setting it GONE after the same
 * delay.
 */
package app.animation;

import android.os.Handler;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class ViewHider {
    public static void hideWithAnimation(final View view) {

        YoYo.with(Techniques.ZoomOutLeft).duration(700).playOn(view);
        // Handler binds to the calling thread's looper, so call this from a looper thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            public void run() {
                view.setVisibility(View.GONE);
            }
        }, 700);
    }
}
