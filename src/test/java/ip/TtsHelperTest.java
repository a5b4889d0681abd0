/*
 * Checks TtsHelper's queue under Robolectric. Each test calls init and then queues plays whose
 * listeners record completion order in done. The main looper is idled ten times so queued items
 * get their turn. The first test shows that a navi play goes ahead of PUSH_MSG items queued before
 * it. It also shows that a cancelled item neither finishes nor reports an error.
 */
package ip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.didi.sdk.foundation.tts.engine.TtsPlayer;
import com.didi.sdk.foundation.tts.queue.Priority;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** TtsHelper queues play data by priority and speaks it through the TTS player. */
@RunWith(RobolectricTestRunner.class)
public class TtsHelperTest {

    /**
     * Names are added in completion order; an error adds the name with " error", so a silent
     * cancel shows as absence.
     */
    private final List<String> done = new ArrayList<>();

    private TtsPlayer.Listener recorder(String name) {
        return new TtsPlayer.Listener() {
            @Override public void onStart(int id) { }
            @Override public void onDone(int id) { done.add(name); }
            @Override public void onError(int id) { done.add(name + " error"); }
        };
    }

    @Test
    public void playsByPriorityAndCancelsById() {
        TtsHelper.init(RuntimeEnvironment.getApplication());
        TtsHelper.playWithListener("first", Priority.PUSH_MSG, recorder("first"));
        // The returned id is what cancel takes.
        int dropped = TtsHelper.playWithListener("dropped", Priority.PUSH_MSG, recorder("dropped"));
        TtsHelper.playWithListener("push", Priority.PUSH_MSG, recorder("push"));
        TtsHelper.playNaviListener(Arrays.asList("turn", "left"), recorder("navi"));
        TtsHelper.cancel(dropped);
        // playDefault(2.5) queues nothing and returns NO_TASK_ID.
        assertEquals(TtsHelper.NO_TASK_ID, TtsHelper.playDefault(2.5));
        // Each idle runs the main looper's pending work; ten passes give every queued item time to
        // start and finish.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // navi finishes before push though queued after it, and "dropped" is absent with no error
        // entry.
        assertEquals(Arrays.asList("first", "navi", "push"), done);
    }

    @Test
    public void anArrayPlayCanBeCancelledById() {
        TtsHelper.init(RuntimeEnvironment.getApplication());
        TtsHelper.playWithListener("first", Priority.PUSH_MSG, recorder("first"));
        // An array play gets one id, and cancelling it removes the whole array.
        int array = TtsHelper.playWithListener(new String[]{"turn", "left"}, Priority.PUSH_MSG, recorder("array"));
        TtsHelper.cancel(array);
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("first"), done);
    }
}
