/*
 * Initialises TtsPlayer, installs a global SpeechCallback and speaks one task with id 7, then
 * calls the captured UtteranceProgressListener by hand to fire start and done. Both callbacks
 * write to one list, so the final assert also fixes their order: at each step the global callback
 * hears first, then the task's own listener.
 */
package com.didi.sdk.foundation.tts.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.UtteranceProgressListener;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;

import ip.SpeechCallback;

/** A spoken task reports start and done to its listener and the global callback, and its status follows. */
@RunWith(RobolectricTestRunner.class)
public class TtsPlayerTest {

    @Test
    public void spokenTaskReportsStartAndDone() {
        List<String> events = new ArrayList<>();
        // init has to run before speak, which uses the platform TextToSpeech engine.
        TtsPlayer.INSTANCE.init(RuntimeEnvironment.getApplication());
        TtsPlayer.INSTANCE.setListener(new SpeechCallback() {
            @Override public void onTaskStart(int id) { events.add("task-start:" + id); }
            @Override public void onTaskProgress(int id, byte[] data, int len) { }
            @Override public void onTaskDone(int id) { events.add("task-done:" + id); }
            @Override public void onTaskCancel(int id) { events.add("task-cancel:" + id); }
            @Override public void onError(int id) { events.add("task-error:" + id); }
        });
        // speak returns true when it accepts the task.
        assertTrue(TtsPlayer.INSTANCE.speak("pick up at gate 2", 7, new TtsPlayer.Listener() {
            @Override public void onStart(int id) { events.add("start:" + id); }
            @Override public void onDone(int id) { events.add("done:" + id); }
            @Override public void onError(int id) { events.add("error:" + id); }
        }));
        // The shadow of the last engine created shows the text that was handed to it.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals("pick up at gate 2", tts.getLastSpokenText());
        UtteranceProgressListener progress = tts.getUtteranceProgressListener();
        // The test calls onStart and onDone itself and checks task 7's status after each: playing,
        // then done.
        progress.onStart("u");
        assertEquals(Integer.valueOf(TextToSpeechSynthesizer.STATUS_PLAYING), TtsPlayer.INSTANCE.getTaskStatus(7));
        progress.onDone("u");
        assertEquals(Integer.valueOf(TextToSpeechSynthesizer.STATUS_DONE), TtsPlayer.INSTANCE.getTaskStatus(7));
        // Clears the global callback so it does not receive events from later tests.
        TtsPlayer.INSTANCE.setListener(null);
        assertEquals(List.of("task-start:7", "start:7", "task-done:7", "done:7"), events);
    }
}
