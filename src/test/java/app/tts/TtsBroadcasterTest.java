/*
 * Installs a recording TtsBroadcastProvider on the hub and checks how TtsBroadcaster routes four
 * calls, in order. Text starting with '#' goes to speak, with the text after the mark as event id.
 * Other text goes to broadcast. speakText goes to speak with no event id and with its done
 * callback. removeNavHighPriority is forwarded.
 */
package app.tts;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import nav.model.VoiceItem;
import ttsprovider.TtsBroadcastHub;
import ttsprovider.TtsBroadcastProvider;

/** Navigation texts marked with '#' are spoken under their event id, others broadcast; the done callback is handed on. */
@RunWith(RobolectricTestRunner.class)
public class TtsBroadcasterTest {

    @Test
    public void routesMarkedTextToSpeakAndOthersToBroadcast() {
        List<String> calls = new ArrayList<>();
        TtsBroadcastHub.getInstance().setProvider(new TtsBroadcastProvider() {
            @Override public void speak(VoiceItem msg, TtsDoneCallback callback) {
                calls.add("speak:" + msg.eventId + ":" + msg.text);
                // Calling onDone at once puts done right after its speak line in the list.
                if (callback != null) callback.onDone();
            }
            @Override public void broadcast(VoiceItem msg, TtsDoneCallback callback) { calls.add("broadcast:" + msg.text); }
            @Override public void removeNavHighPriority() { calls.add("remove"); }
        });
        try {
            TtsBroadcaster.broadcastText("#turn_left");
            TtsBroadcaster.broadcastText("keep right");
            TtsBroadcaster.speakText("arrived", () -> calls.add("done"));
            TtsBroadcaster.removeNavHighPriority();
        } finally {
            // The hub is a shared singleton, so the provider is cleared even if a call throws.
            TtsBroadcastHub.getInstance().setProvider(null);
        }
        // The marked text keeps its # in the text; only the event id drops it.
        assertEquals(List.of("speak:turn_left:#turn_left", "broadcast:keep right", "speak:null:arrived", "done", "remove"), calls);
    }
}
