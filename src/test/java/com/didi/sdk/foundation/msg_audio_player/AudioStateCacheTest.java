/*
 * Exercises the AudioStateCache singleton with keys saved either to memory or to a file, and plays
 * a short voice message through SpiDepsApi on a shadow media player.
 */
package com.didi.sdk.foundation.msg_audio_player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.business.api.PlayerApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Voice-message audio is kept in memory or in a file under the app's cache and read back by key, and played. */
@RunWith(RobolectricTestRunner.class)
public class AudioStateCacheTest {

    @Test
    public void savesToMemoryOrFileAndLoadsBack() {
        AudioStateCache cache = AudioStateCache.getInstance();
        byte[] voice = {1, 2, 3};
        // The last argument picks the store: false writes a file and true keeps the bytes in
        // memory. Both are read back by the same key.
        cache.save("msg-file", voice, false);
        assertTrue(cache.exists("msg-file"));
        assertArrayEquals(voice, cache.load("msg-file"));

        cache.save("msg-memory", new byte[]{4}, true);
        assertArrayEquals(new byte[]{4}, cache.load("msg-memory"));

        // An empty byte array is not stored, so exists is false and load returns null rather than
        // an empty array.
        cache.save("msg-empty", new byte[0], false);
        assertFalse(cache.exists("msg-empty"));
        assertNull(cache.load("msg-empty"));
    }

    @Test
    public void memoryCopyOutlivesAGarbageCollection() {
        AudioStateCache cache = AudioStateCache.getInstance();
        // Repeated System.gc calls check that the memory copy is held strongly enough to survive
        // collection.
        cache.save("msg-gc", new byte[]{5}, true);
        for (int i = 0; i < 3; i++) {
            System.gc();
        }
        assertArrayEquals(new byte[]{5}, cache.load("msg-gc"));
    }

    @Test
    public void voiceMessagePlaybackReportsItsEnd() {
        // Every media source reports a 500 ms duration and no preparation delay, so one second of
        // main looper time covers both start and completion.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        List<String> events = new ArrayList<>();
        int id = SpiDepsApi.playVoice(new byte[]{1, 2, 3}, 3, new PlayerApi.Listener() {
            @Override public void onStart(int taskId) { events.add("start " + taskId); }
            @Override public void onDone(int taskId) { events.add("done " + taskId); }
            @Override public void onError(int taskId) { events.add("error " + taskId); }
        }, "msg-1", null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Both events carry the task id that playVoice returned, start before done, with no error.
        assertEquals(List.of("start " + id, "done " + id), events);
    }
}
