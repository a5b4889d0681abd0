/*
 * Drives the wake-word engine singleton. release clears earlier state, init and start look for a
 * model registered in the speech resource store, and raw events dispatched into the underlying
 * WakeEventManager become listener calls. The first test runs the full path; the second checks
 * that a start without a model only reports the failure.
 */
package wakeup;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.didi.speech.res.store.SpeechResSP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import wakeimpl.WakeEventManager;

/** The wake engine needs its model, reports ready on start, then the wake word and coded errors. */
@RunWith(RobolectricTestRunner.class)
public class WakeUpEngineTest {

    @Test
    public void wakeEngineLoadsModelAndReportsEvents() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<String> events = new ArrayList<>();
        WakeListener listener = new WakeListener() {
            @Override public void onError(int status, Object obj) { events.add("error:" + status + ":" + obj); }
            @Override public void onEventStatusChange(int status, Object obj) { events.add("status:" + status + ":" + obj); }
        };
        WakeUpEngine engine = WakeUpEngine.getInstance(context, listener);
        engine.release();
        // With no model saved yet, init returns -1 and reports error 5001 to the listener, which
        // is the first entry in the expected list.
        assertEquals(-1, engine.init());

        File dir = new File(context.getFilesDir(), "wake");
        dir.mkdirs();
        // A one-byte kws.conf is enough for the model check, and its folder and file name are
        // saved under the "assistant_wakeup" key.
        Files.write(new File(dir, "kws.conf").toPath(), new byte[]{1});
        SpeechResSP.getInstance().save("assistant_wakeup", dir.getAbsolutePath(), "kws.conf");
        engine.start(listener, null);
        // The static wakeEngine field exposes the created engine, so the test can push raw events
        // into it.
        WakeEventManager manager = (WakeEventManager) WakeUpEngine.wakeEngine;
        manager.dispatch("wake.up", "{\"word\":\"hello\"}", null, 0, 0);
        // The error text "12#no audio" is split at '#' into code 12 and the message "no audio".
        manager.dispatch("wp.error", "{\"error\":\"12#no audio\"}", null, 0, 0);
        engine.release();
        assertEquals(List.of("error:5001:wakeUp Model init is error", "status:2001:0", "status:2002:hello", "error:12:no audio"), events);
    }

    @Test
    public void failedInitIsToldToTheNewListenerAndDoesNotStart() {
        List<String> events = new ArrayList<>();
        WakeListener listener = new WakeListener() {
            @Override public void onError(int status, Object obj) { events.add("error:" + status + ":" + obj); }
            @Override public void onEventStatusChange(int status, Object obj) { events.add("status:" + status + ":" + obj); }
        };
        // The singleton is fetched with a null listener, so the recorded error shows that start
        // passes the failure to its own listener.
        WakeUpEngine engine = WakeUpEngine.getInstance(RuntimeEnvironment.getApplication(), null);
        engine.release();
        engine.start(listener, null);
        engine.release();
        // Only the error is recorded: no 2001 ready status follows a failed start.
        assertEquals(List.of("error:5001:wakeUp Model init is error"), events);
    }
}
