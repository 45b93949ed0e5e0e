/*
 * Tracks the first two pointers of a touch stream and reports how far the line between them has
 * turned. When the second finger lands, both positions are stored as the reference line. Each
 * later move measures the angle from that line to the current one into rotationAngle and calls the
 * listener. Pointer ids are cleared on pointer up, up and cancel, so moves are ignored until two
 * fingers are down again.
 */
package gesture;

import android.view.MotionEvent;

public class RotationGestureDetector {

  private static final int INVALID_POINTER_ID = -1;
  /**
   * First and second finger positions taken at ACTION_POINTER_DOWN; ACTION_MOVE never updates
   * them, so the angle is measured from the start of the gesture.
   */
  public float fX, fY, sX, sY;
  public int ptrID1, ptrID2;
  public float rotationAngle;

  public OnRotationListener mListener;

  public RotationGestureDetector(OnRotationListener listener) {
    ptrID1 = INVALID_POINTER_ID;
    ptrID2 = INVALID_POINTER_ID;
    mListener = listener;
  }

  public boolean onTouchEvent(MotionEvent event) {

    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        // First finger is placed
        ptrID1 = event.getPointerId(event.getActionIndex());
        break;
      case MotionEvent.ACTION_POINTER_DOWN:
        ptrID2 = event.getPointerId(event.getActionIndex());

        int pIndex1 = event.findPointerIndex(ptrID1);
        int pIndex2 = event.findPointerIndex(ptrID2);
        int pCount = event.getPointerCount();

        // If invalid indices
        if (pIndex1 < 0 || pIndex1 >= pCount || pIndex2 < 0 || pIndex2 >= pCount) {
          // findPointerIndex gives -1 for an unknown id; clearing ptrID2 keeps ACTION_MOVE from
          // using a reference that was never recorded.
          ptrID2 = INVALID_POINTER_ID;
          break;
        }

        fX = event.getX(pIndex1);
        fY = event.getY(pIndex1);
        sX = event.getX(pIndex2);
        sY = event.getY(pIndex2);

        // First two fingers are placed
        break;
      case MotionEvent.ACTION_MOVE:
        if (ptrID1 != INVALID_POINTER_ID && ptrID2 != INVALID_POINTER_ID) {
          int newIndex1, newIndex2, pCount2;
          newIndex1 = event.findPointerIndex(ptrID1);
          newIndex2 = event.findPointerIndex(ptrID2);
          pCount2 = event.getPointerCount();

          // If invalid indices
          if (newIndex1 < 0 || newIndex1 >= pCount2 || newIndex2 < 0 || newIndex2 >= pCount2) {
            // Returns early, so the listener is not called for this event.
            return true;
          }

          float nfX, nfY, nsX, nsY;
          nfX = event.getX(event.findPointerIndex(ptrID1));
          nfY = event.getY(event.findPointerIndex(ptrID1));
          nsX = event.getX(event.findPointerIndex(ptrID2));
          nsY = event.getY(event.findPointerIndex(ptrID2));

          rotationAngle = angleBetweenLines(fX, fY, sX, sY, nfX, nfY, nsX, nsY);
          if (mListener != null) {
            mListener.onRotation(this);
          }
        }
        break;

      case MotionEvent.ACTION_POINTER_UP:
        // Any non-final pointer lifting clears ptrID2, which stops rotation reports until another
        // ACTION_POINTER_DOWN.
        ptrID2 = INVALID_POINTER_ID;
        break;
      case MotionEvent.ACTION_UP:
        ptrID1 = INVALID_POINTER_ID;
        break;
      case MotionEvent.ACTION_CANCEL:
        ptrID1 = INVALID_POINTER_ID;
        ptrID2 = INVALID_POINTER_ID;
        break;
    }
    return true;
  }

  private float angleBetweenLines(
      float fX, float fY, float sX, float sY, float nfX, float nfY, float nsX, float nsY) {
    float angle1 = (float) Math.atan2((sY - fY), (sX - fX));
    float angle2 = (float) Math.atan2((nsY - nfY), (nsX - nfX));

    // Wraps the difference into -180..180; a reference line at 170° and a current line at -170°
    // give 340, which becomes -20.
    float angle = (float) Math.toDegrees(angle1 - angle2) % 360.0f;
    if (angle < -180.f) angle += 360.0f;
    if (angle > 180.f) angle -= 360.0f;
    return angle;
  }

  public interface OnRotationListener {
    public void onRotation(RotationGestureDetector rotationDetector);
  }
}
