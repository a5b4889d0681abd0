/*
 * Runs one listener through the voice view's show, hide, dismiss and remove calls, reading the
 * parent layout's visibility after each.
 */
package voiceassistant;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.service.bridge.VoiceView;

/** The voice view's parent layout hides while the view shows or is removed and comes back when it is dismissed. */
@RunWith(RobolectricTestRunner.class)
public class VoiceViewParentListenerTest {

    @Test
    public void parentHidesWhileVoiceViewShows() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // VoiceView is implemented by a lambda returning the parent, so the listener can only
        // reach the layout through that single method.
        VoiceView voiceView = () -> parent;
        VoiceViewParentListener listener = new VoiceViewParentListener();
        listener.onShow(voiceView);
        assertEquals(View.GONE, parent.getVisibility());
        listener.onHide(voiceView);
        // Hiding the view does not bring the parent back; only dismissing it does.
        assertEquals(View.GONE, parent.getVisibility());
        listener.onDismiss(voiceView);
        assertEquals(View.VISIBLE, parent.getVisibility());
        listener.onRemove(voiceView, 1);
        assertEquals(View.GONE, parent.getVisibility());
    }
}
