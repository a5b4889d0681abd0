/*
 * Receives the angle change in degrees since the last move, plus the midpoint between the two
 * pointers as the pivot.
 */
package gesture;

public interface RotationListener {
    void onRotate(float degree, float focusX, float focusY);
}
