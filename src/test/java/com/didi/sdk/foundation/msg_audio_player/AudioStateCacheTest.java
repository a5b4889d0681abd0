package com.didi.sdk.foundation.msg_audio_player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** VOICE-17: voice-message audio is kept in memory or in a file under the app's cache and read back by key. */
@RunWith(RobolectricTestRunner.class)
public class AudioStateCacheTest {

    @Test
    public void savesToMemoryOrFileAndLoadsBack() {
        AudioStateCache cache = AudioStateCache.getInstance();
        byte[] voice = {1, 2, 3};
        cache.save("msg-file", voice, false);
        assertTrue(cache.exists("msg-file"));
        assertArrayEquals(voice, cache.load("msg-file"));

        cache.save("msg-memory", new byte[]{4}, true);
        assertArrayEquals(new byte[]{4}, cache.load("msg-memory"));

        cache.save("msg-empty", new byte[0], false);
        assertFalse(cache.exists("msg-empty"));
        assertNull(cache.load("msg-empty"));
    }
}
