/*
 * Feeds RotationDetector two synthetic two-finger events and checks the single callback. The
 * fingers start at (0,0) and (2,0), a line at 0°. They move to (0,0) and (2,2), a line at atan2(2,
 * 2) = 45°, so the step is 45°. The pivot asserted is (1,1), the midpoint of the new positions;
 * the old midpoint would have been (1,0).
 */
package gesture;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Two pointers turning around their midpoint report the angle step and the pivot. */
@RunWith(RobolectricTestRunner.class)
public class RotationDetectorTest {

    /**
     * Builds a two-pointer event with pointer ids 0 and 1 at the given coordinates.
     */
    private static MotionEvent event(int action, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[0].id = 0;
        props[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = x0;
        coords[0].y = y0;
        coords[1].x = x1;
        coords[1].y = y1;
        // The event has pointerCount 2, scale factors 1 and every other field 0.
        return MotionEvent.obtain(0, 0, action, 2, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    @Test
    public void reportsTheAngleStepAroundTheMidpoint() {
        List<float[]> rotations = new ArrayList<>();
        RotationDetector detector = new RotationDetector((degree, x, y) -> rotations.add(new float[]{degree, x, y}));

        // POINTER_DOWN with index 1 shifted into the pointer-index bits means the second finger
        // has gone down.
        detector.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 2, 0));
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 0, 0, 2, 2));

        // Only the move yields a rotation; the pointer-down just records the start.
        assertEquals(1, rotations.size());
        assertEquals(45f, rotations.get(0)[0], 0.01f);
        assertEquals(1f, rotations.get(0)[1], 0f);
        assertEquals(1f, rotations.get(0)[2], 0f);
    }
}
