/*
 * Checks the view's rotation before every draw and caches the last value it saw in impl.h. On API
 * 19 it switches the view between a software layer and no layer whenever the rotation changes.
 */
package fab;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.c_2;

public class RotationPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
    public final c_2 fab;
    
    public RotationPreDrawListener(final c_2 fab) {
        super();
        this.fab = fab;
    }

    @Override
    public boolean onPreDraw() {
        final c_2 impl = this.fab;
        final float rotation = impl.o.getRotation();
        if (impl.h != rotation) {
            impl.h = rotation;
            int type = Build.VERSION.SDK_INT;
            if (type == 19) {
                // Non-right-angle rotations need a software layer on API 19
                if (rotation % 90.0f != 0.0f) {
                    if (impl.o.getLayerType() != 1) {
                        impl.o.setLayerType(1, null);
                    }
                }
                else if (impl.o.getLayerType() != 0) {
                    impl.o.setLayerType(0, null);
                }
            }
        }
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
