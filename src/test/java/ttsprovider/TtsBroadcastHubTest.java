package ttsprovider;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import nav.model.VoiceItem;

/** Speech that TextToSpeech stops before its end still runs its done callback. */
@RunWith(RobolectricTestRunner.class)
public class TtsBroadcastHubTest {

    @Test
    public void stoppedSpeechRunsItsDoneCallback() {
        TtsBroadcastHub.SystemTtsProvider provider = new TtsBroadcastHub.SystemTtsProvider(RuntimeEnvironment.getApplication());
        List<String> done = new ArrayList<>();
        provider.speak(new VoiceItem(0, "turn left", null, "e1"), () -> done.add("e1"));
        provider.removeNavHighPriority();
        // TextToSpeech reports speech cut off by stop through onStop, not onDone.
        provider.onStop("e1", true);
        // The done callback ran once, though speech ended through onStop and not onDone.
        assertEquals(List.of("e1"), done);
    }
}
