/*
 * Tests the log overlay's show, append, clear and close cycle on a live activity. show attaches
 * the overlay's root layout to the activity's content view. Each appended line ends with a
 * newline, the clear button empties the log view, and the close button detaches the root and sets
 * shown to false.
 */
package overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The log panel shows over the screen, takes lines, clears and closes. */
@RunWith(RobolectricTestRunner.class)
public class LogOverlayTest {

    @Test
    public void panelShowsLinesClearsAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LogOverlay overlay = new LogOverlay(activity);
        // show is what attaches the root layout, so the parent check below depends on it being
        // called first.
        overlay.show();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(content, overlay.rootLayout.getParent());

        overlay.appendLine("first");
        overlay.appendLine("second");
        // Each line ends with a newline, including the last one, so two lines give
        // "first\nsecond\n".
        assertEquals("first\nsecond\n", overlay.logView.getText().toString());
        // The clear button empties the text but leaves the overlay attached.
        overlay.btnClear.performClick();
        assertEquals("", overlay.logView.getText().toString());

        overlay.btnClose.performClick();
        // After close the root layout has no parent, and the shown flag is false.
        assertNull(overlay.rootLayout.getParent());
        assertFalse(overlay.shown);
    }
}
