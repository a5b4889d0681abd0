/*
 * Maps a prompt file name, with its .mp3 extension, to a raw resource. It checks the resource by
 * entry name and by reading one byte of audio, and expects the same name without the extension to
 * give -1.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

/** A prompt's file name gives the raw audio resource that plays it; an unknown name gives -1. */
@RunWith(RobolectricTestRunner.class)
public class VoicePromptMapTest {
    @Test
    public void promptNamesMapToRawAudio() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The full file name is the lookup key; the entry name it resolves to is the same name
        // without the extension.
        int id = VoicePromptMap.getPromptResId("carface_too_brigtness.mp3");

        assertEquals("carface_too_brigtness", context.getResources().getResourceEntryName(id));
        // Reading one byte proves the resource holds audio data, not just a valid id.
        try (InputStream audio = context.getResources().openRawResource(id)) {
            assertTrue(audio.read() != -1);
        }
        assertEquals(-1, VoicePromptMap.getPromptResId("carface_too_brigtness"));
    }
}
