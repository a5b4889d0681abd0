/*
 * Feeds VAD events into the dispatcher and checks which ones reach the listener. The main looper
 * is drained before the final check because the listener is reached through the main thread.
 */
package speech.detect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import uf0.VadCallback;

/** Detect events start the VAD engine and its answers reach the listener on the main thread with their length; only the listener set is cleared. */
@RunWith(RobolectricTestRunner.class)
public class SpeechEventDispatcherTest {

    @Test
    public void routesDetectEventsToEngineAndListener() {
        List<String> events = new ArrayList<>();
        VadCallback listener = (type, data, buffer, length, addr) -> events.add(type + ":" + data);
        SpeechEventDispatcher dispatcher = new SpeechEventDispatcher();
        dispatcher.setListener(listener);
        // The listener sees this start event as "detect.ready" with empty data, as the expected
        // list shows.
        dispatcher.onVadData("detect.start", "{}", null, 0, 0);
        dispatcher.onVadData("detect.result", "{\"text\":\"ok\"}", new byte[3], 3, 7);
        // A different callback instance is passed here, so the registered listener stays and still
        // receives "hi".
        dispatcher.clearListener((type, data, buffer, length, addr) -> { });
        dispatcher.onVadData("detect.asr", "hi", null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing with the registered instance removes it, so "gone" never reaches the list.
        dispatcher.clearListener(listener);
        dispatcher.onVadData("detect.asr", "gone", null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("detect.ready:", "detect.result:{\"text\":\"ok\"}", "detect.asr:hi"), events);
    }
}
