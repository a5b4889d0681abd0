/*
 * Checks that waking the assistant adds the user id to the caller's request extras. It also checks
 * that status codes and errors from the speech client are forwarded to the callback in the order
 * they arrive, with a Double volume delivered as a float.
 */
package app.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A woken assistant sends the user with its request and passes the speech client's events on; volume may come as any number. */
@RunWith(RobolectricTestRunner.class)
public class DidiVoiceAssistantTest {

    @Test
    public void wakeUpSendsUserAndPassesEventsOn() {
        List<String> events = new ArrayList<>();
        DidiVoiceAssistant assistant = new DidiVoiceAssistant(RuntimeEnvironment.getApplication(), new VoiceCallback() {
            @Override public void onError(int error) { events.add("error:" + error); }
            @Override public void onVolume(float v) { events.add("volume:" + v); }
            @Override public void onSpeechStart() { events.add("speech"); }
            @Override public void onBegin() { events.add("begin"); }
            @Override public void onRecordEnd() { events.add("end"); }
            @Override public void onResult(Object obj) { events.add("result:" + obj); }
            @Override public void onEvent(Object obj) { events.add("event:" + obj); }
            @Override public void onMessage(String msg) { events.add("message:" + msg); }
        });
        Map<String, Object> extras = new HashMap<>();
        // wakeUp fills the caller's map in place; with no signed-in user the uid is empty and no
        // useMic key is added.
        assistant.wakeUp(extras);
        assertEquals("", extras.get("uid"));
        assertFalse(extras.containsKey("useMic"));
        // The speech client's config is read back through the listener; pid 27000 is the value the
        // assistant supplies.
        assertEquals(27000, assistant.speechListener.configCallBack().getIntExtra("pid", 0));

        // Status 1003 carries the volume as a Double here, and the callback still receives 0.5 as
        // a float.
        assistant.speechListener.onEventStatusChange(1003, 0.5d);
        assistant.speechListener.onEventStatusChange(2002, null);
        assistant.speechListener.onEventStatusChange(1007, "go home");
        assistant.speechListener.onError(3, null);
        assistant.stop();
        assistant.release();
        // Traced: begin comes before any status event, 1003 gives the volume, 2002 gives speech,
        // 1007 gives the result text, onError gives only its code, and end comes from stop or
        // release.
        assertEquals(List.of("begin", "volume:0.5", "speech", "result:go home", "error:3", "end"), events);
    }
}
