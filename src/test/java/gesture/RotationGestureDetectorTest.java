/*
 * Checks RotationGestureDetector with hand-built two-pointer MotionEvents: turning the line
 * between the fingers from horizontal to vertical must report 90 degrees.
 */
package gesture;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RotationGestureDetectorTest {

    /**
     * Pairs xy into one pointer per (x, y) with ids 0, 1 and so on; an odd trailing value is
     * dropped by the integer division.
     */
    private static MotionEvent event(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long t = SystemClock.uptimeMillis();
        return MotionEvent.obtain(t, t, action, n, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    @Test
    public void reportsTheTurnOfTheTwoFingerLineSinceTheSecondFingerWentDown() {
        float[] seen = new float[1];
        RotationGestureDetector d = new RotationGestureDetector(r -> seen[0] = r.rotationAngle);
        d.onTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 0));
        // Pointer index 1 shifted into the action marks the second finger going down, giving a
        // line from (0,0) to (100,0).
        d.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 100, 0));
        d.onTouchEvent(event(MotionEvent.ACTION_MOVE, 0, 0, 0, 100));
        // Moving finger 1 to (0,100) turns that line from the x axis to the y axis, 90 degrees;
        // abs leaves the sign of the turn unchecked.
        assertEquals(90f, Math.abs(seen[0]), 0.01f);
    }
}
