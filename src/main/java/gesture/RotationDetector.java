/*
 * Turns two-finger touch movement into rotation callbacks. When a pointer goes down or up with
 * exactly two pointers, the detector records the slope of the line between pointers 0 and 1. On
 * each later move with two or more pointers, it converts the old and new slopes to angles with
 * atan and reports the difference, using the midpoint as the pivot. previousSlope links successive
 * events, so events must arrive in order from a single gesture.
 */
package gesture;

import android.view.MotionEvent;

public class RotationDetector {
    public static final int MAX_ROTATION_DEGREES = 120;
    public final RotationListener listener;
    public float firstX;
    public float firstY;
    public float secondX;
    public float secondY;

    public float previousSlope;
    public float currentSlope;

    public RotationDetector(RotationListener listener) {
        this.listener = listener;
    }

    public final float calculateSlope(MotionEvent event) {
        // Only work if there are at least 2 fingers on screen
        firstX = event.getX(0);
        firstY = event.getY(0);
        secondX = event.getX(1);
        secondY = event.getY(1);
        // Equal x values divide by zero, giving ±Infinity, which atan maps to ±90 degrees. If both
        // points coincide the result is NaN, and the angle check below then fails, so no callback
        // fires.
        return ((secondY - firstY) / (secondX - firstX));
    }

    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Make sure two touch points are active
                if (event.getPointerCount() > 1) {
                    currentSlope = calculateSlope(event);

                    // For example, a previous slope of 0 and a current slope of 1 give 45 - 0 = 45
                    // degrees. Crossing vertical jumps by nearly 180 degrees, for example 89 -
                    // (-89) = 178, which the 120-degree limit drops.
                    double angleInDegreesBetweenSlopes = Math.toDegrees(Math.atan(currentSlope))
                        - Math.toDegrees(Math.atan(previousSlope));

                    if (Math.abs(angleInDegreesBetweenSlopes) <= MAX_ROTATION_DEGREES) {
                        // calculate rotate center
                        float pivotX = (secondX + firstX) / 2f;
                        float pivotY = (secondY + firstY) / 2f;

                        listener.onRotate((float) angleInDegreesBetweenSlopes, pivotX, pivotY);
                    }
                    // This is updated even when the callback is skipped, so the next move measures
                    // from this position.
                    previousSlope = currentSlope;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // The pointer count includes the finger going up or down, so on POINTER_UP a count
                // of 2 means one finger remains.
                if (event.getPointerCount() == 2) {
                    previousSlope = calculateSlope(event);
                }
                break;
        }
    }
}
